/*
 * Builds a Level from SAX events. The id comes from the level tag's attribute, and every other
 * leaf element is buffered and set under its own tag name. Each surveyedSpecie is handed to an
 * SHSurveyedSpecie child, which receives all events until it reports completion; its result is
 * then added to the level and the child is cleared. startDocument must run first, because it
 * creates the Level.
 */
package it.galnetia.sbd.saxHandlers;

import it.galnetia.sbd.Util;
import it.galnetia.sbd.obj.Level;
import it.galnetia.sbd.obj.WrongVersion;

import java.util.logging.Logger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Builds one Level. Leaf elements go to the setter of the same name; each surveyedSpecie goes to
 * an SHSurveyedSpecie child handler.
 */
public class SHLevel extends SbdHandler {
	/**
	 * Created in startDocument; getLevel returns null before that.
	 */
	private Level livello;
	private StringBuffer stringa;
	private String campoInEsame=null;
	/**
	 * Active SHSurveyedSpecie child; while it is non-null, every event goes to it first.
	 */
	SbdHandler handler;
	private String versioneInAnalisi;
	public static final String tag="level";
	
	public SHLevel(String ver) throws WrongVersion {
		this.versioneInAnalisi=ver;
		// Only the first character of ver is checked, so an empty string throws
		// StringIndexOutOfBoundsException.
		if (ver.charAt(0) != Util.SBD_VERSION_MAJOR) throw new WrongVersion(tag);
	}
	
	public Level getLevel() { return livello; }
	
	@Override
	public void startDocument() throws SAXException {
		Logger logger = Logger.getLogger("it.galnetia.debug");
		logger.fine("Avviato nuovo handler per Level");
		livello = new Level();
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts)
			throws SAXException {
		// Delegation comes first, so a name or note inside surveyedSpecie is not taken as a level
		// field.
		if (handler != null) {
			handler.startElement(uri, localName, qName, atts);
			return;
		}
		if (qName.equals("level")) {
			livello.setId(atts.getValue("id"));
			return;
		}
		if (qName.equals("surveyedSpecie")) {
			handler = new SHSurveyedSpecie(versioneInAnalisi);
			handler.startDocument();
			// The child receives the opening surveyedSpecie tag so it starts from its own root.
			handler.startElement(uri, localName, qName, atts);
			return;
		}
		// name, coverage, height, heightMin, heightMax, note
		campoInEsame=qName;
		stringa = new StringBuffer();
	}
	
	@Override
	public void endElement (String uri, String localName, String qName) throws SAXException {
		if (handler != null) {
			handler.endElement(uri, localName, qName);
			// An incomplete child means the closing tag belonged to something nested inside the
			// species.
			if (! handler.isCompletato() ) return;
			handler.endDocument();
			// The cast holds because handler is only assigned an SHSurveyedSpecie.
			livello.addSurveyedSpecie( ((SHSurveyedSpecie)handler).getSurveyedSpecie() );
			handler = null;
			return;
		}
		if (this.campoInEsame != null) {
			impostaProprieta(livello, campoInEsame, stringa.toString());
			stringa = null;
		}
		campoInEsame=null;
		// Closing level with no child active completes this handler.
		if (qName.equals("level")) {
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
