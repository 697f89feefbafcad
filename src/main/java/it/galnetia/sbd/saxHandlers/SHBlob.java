/*
 * Builds a Blob from SAX events that the caller must feed in order: startDocument first, which
 * creates the object, then startElement, characters and endElement. While a directoryInfo child
 * handler is active, every event is forwarded to it until it reports completion; its result is
 * then attached to the blob and the handler is dropped. Text of any other element is buffered and
 * applied when that element closes, and the handler marks itself complete when the blob tag
 * closes.
 */
package it.galnetia.sbd.saxHandlers;

import it.galnetia.sbd.Util;
import it.galnetia.sbd.obj.Blob;
import it.galnetia.sbd.obj.WrongVersion;

import java.util.Base64;
import java.util.logging.Logger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Builds one Blob. Leaf elements go to the setter of the same name; data holds the bytes as
 * base64 text; directoryInfo goes to a child handler.
 */
public class SHBlob extends SbdHandler {
	/**
	 * Created in startDocument, so getBlob returns null until that has been called.
	 */
	private Blob blob;
	/**
	 * Non-null only between the start and end of a leaf element, so text outside leaf elements is
	 * dropped.
	 */
	private StringBuffer stringa;
	private String campoInEsame=null;
	/**
	 * Active child handler; while it is non-null, every event goes to it first.
	 */
	SbdHandler handler;
	private String versioneInAnalisi;
	public static final String tag="blob";
	
	public SHBlob(String ver) throws WrongVersion {
		this.versioneInAnalisi=ver;
		// Only the first character of ver is compared with the major version, so any minor part is
		// accepted; an empty string throws StringIndexOutOfBoundsException and null throws
		// NullPointerException.
		if (ver.charAt(0) != Util.SBD_VERSION_MAJOR) throw new WrongVersion(tag);
	}
	
	public Blob getBlob() { return blob; }
	
	@Override
	public void startDocument() throws SAXException {
		Logger logger = Logger.getLogger("it.galnetia.debug");
		logger.fine("Avviato nuovo handler per Blob");
		blob = new Blob();
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts)
			throws SAXException {
		// Delegation comes first, so elements nested inside directoryInfo are never read as blob
		// fields.
		if (handler != null) {
			handler.startElement(uri, localName, qName, atts);
			return;
		}
		if (qName.equals("blob")) {
			return;
		}
		if (qName.equals("directoryInfo")) {
			// The child is started and then handed the opening directoryInfo tag itself, so it
			// sees its own root element.
			handler = new SHDirectoryInfo(versioneInAnalisi);
			handler.startDocument();
			handler.startElement(uri, localName, qName, atts);
			return;
		}
		campoInEsame=qName;
		stringa = new StringBuffer();
	}
	
	@Override
	public void endElement (String uri, String localName, String qName) throws SAXException {
		if (handler != null) {
			handler.endElement(uri, localName, qName);
			if (! handler.isCompletato() ) return;
			handler.endDocument();
			// The cast holds because handler is only ever assigned an SHDirectoryInfo.
			blob.setDirectoryInfo( ((SHDirectoryInfo)handler).getDirectoryInfo() );
			handler = null;
			return;
		}
		if ("data".equals(campoInEsame)) {
			// The MIME decoder ignores line breaks and other characters outside the base64
			// alphabet, so base64 text wrapped over several lines still decodes.
			blob.setBloccoDati(Base64.getMimeDecoder().decode(stringa.toString()));
		} else if (campoInEsame != null) {
			impostaProprieta(blob, campoInEsame, stringa.toString());
		}
		// Clearing both means whitespace between elements is not collected and the next close does
		// not set the property again.
		stringa = null;
		campoInEsame=null;
		if (qName.equals("blob")) {
			this.setCompletato(true);
		}
	}

	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		if (handler != null) {
			handler.characters(ch, start, length);
			return;
		}
		if (stringa != null) {
			stringa.append(ch, start, length);
		}
	}
}
