/*
 * Builds a DirectoryInfo from SAX events. The access rights come from the root tag's attributes.
 * Text inside container or subContainer is stored under a name that combines the open container
 * with the child tag. Insertion and lastUpdate are read from attributes only, and note text is
 * buffered. Each attribute element is delegated to an SHAttribute child, which receives every
 * event until it completes; its result is then added to the list and the child is cleared.
 */
package it.galnetia.sbd.saxHandlers;

import it.galnetia.sbd.Util;
import it.galnetia.sbd.obj.DirectoryInfo;
import it.galnetia.sbd.obj.WrongVersion;

import java.util.logging.Logger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Builds one DirectoryInfo. The rights are attributes of the root tag; container and subContainer
 * are containers whose name, seqNo and externalId children map to containerName,
 * subContainerSeqNo and so on; insertion and lastUpdate carry only attributes. Each attribute
 * element goes to an SHAttribute child handler.
 */
public class SHDirectoryInfo extends SbdHandler {
	/**
	 * Created in startDocument; getDirectoryInfo returns null before that.
	 */
	private DirectoryInfo informazioni;
	private StringBuffer stringa;
	private String campoInEsame=null;
	/**
	 * "container" or "subContainer" while one of them is open, null otherwise.
	 */
	private String contenitoreIniziato=null;
	/**
	 * Active SHAttribute child; while it is non-null, all events go to it.
	 */
	SbdHandler handler;
	/**
	 * Passed on to child handlers so they apply the same version check.
	 */
	private String versioneInAnalisi;
	public static final String tag="directoryInfo";
	
	public SHDirectoryInfo(String ver) throws WrongVersion {
		this.versioneInAnalisi=ver;
		if (ver.charAt(0) != Util.SBD_VERSION_MAJOR) throw new WrongVersion(tag);
	}
	
	public DirectoryInfo getDirectoryInfo() { return informazioni; }
	
	@Override
	public void startDocument() throws SAXException {
		Logger logger = Logger.getLogger("it.galnetia.debug");
		logger.fine("Avviato nuovo handler per DirectoryInfo");
		informazioni = new DirectoryInfo();
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts)
			throws SAXException {
		if (handler != null) {
			handler.startElement(uri, localName, qName, atts);
			return;
		}
		// Each right is stored as the raw attribute string, or null when the attribute is absent.
		if (qName.equals("directoryInfo")) {
			informazioni.setOwnerReadRights(atts.getValue("ownerReadRights"));
			informazioni.setOwnerWriteRights(atts.getValue("ownerWriteRights"));
			informazioni.setContainerReadRights(atts.getValue("containerReadRights"));
			informazioni.setContainerWriteRights(atts.getValue("containerWriteRights"));
			informazioni.setOthersReadRights(atts.getValue("othersReadRights"));
			informazioni.setOthersWriteRights(atts.getValue("othersWriteRights"));
			return;
		}
		// Opening a container only records which one is open; its text comes from its children.
		if (qName.equals("container") || qName.equals("subContainer")) {
			contenitoreIniziato=qName;
			return;
		}
		// Inside container, name gives containerName; inside subContainer, subContainerName.
		if (contenitoreIniziato != null) {
			// For example, seqNo inside subContainer becomes "subContainerSeqNo", and externalId
			// inside container becomes "containerExternalId".
			campoInEsame=contenitoreIniziato+Character.toUpperCase(qName.charAt(0))+qName.substring(1);
			stringa = new StringBuffer();
			return;
		}
		// Checked only outside a container, because the branch above returns for every tag inside
		// one.
		if (qName.equals("insertion")) {
			informazioni.setInsertionName(atts.getValue("name"));
			informazioni.setInsertionTimeStamp(atts.getValue("timeStamp"));
			return;
		}
		if (qName.equals("lastUpdate")) {
			informazioni.setLastUpdateName(atts.getValue("name"));
			informazioni.setLastUpdateTimeStamp(atts.getValue("timeStamp"));
			return;
		}
		if (qName.equals("note")) {
			campoInEsame=qName;
			stringa = new StringBuffer();
			return;
		}
		// Tags not matched above start no buffer and are ignored.
		if (qName.equals("attribute")) {
			handler = new SHAttribute(versioneInAnalisi);
			handler.startDocument();
			handler.startElement(uri, localName, qName, atts);
		}
	}
	
	@Override
	public void endElement (String uri, String localName, String qName) throws SAXException {
		if (handler != null) {
			handler.endElement(uri, localName, qName);
			if (! handler.isCompletato() ) return;
			handler.endDocument();
			// The cast holds because handler is only ever assigned an SHAttribute.
			informazioni.addAttribute( ((SHAttribute)handler).getAttribute() );
			handler = null;
			return;
		}
		// Set only for container children and note; elements with attributes only leave
		// campoInEsame null.
		if (this.campoInEsame != null) {
			impostaProprieta(informazioni, campoInEsame, stringa.toString());
			stringa = null;
		}
		campoInEsame=null;
		// Closing the open container clears the state, so later name or note tags are no longer
		// prefixed; the return skips the completion check.
		if (qName.equals(contenitoreIniziato)) {
			contenitoreIniziato=null;
			return;
		}
		// The handler reports completion only when its own root tag closes.
		if (qName.equals("directoryInfo")) {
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
