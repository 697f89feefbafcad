/*
 * Builds one Specimen from the SAX events of a specimen element, after startDocument has created
 * the object. The root's attributes fill its flags and id. Each text element's content is buffered
 * and stored in endElement through a reflective setter named by campoInEsame. The legit and
 * determinavit flags give their name and date children distinct property names. specieRef, place
 * and directoryInfo subtrees go to nested handlers, whose results are copied in when they
 * complete.
 */
package it.galnetia.sbd.saxHandlers;

import it.galnetia.sbd.Util;
import it.galnetia.sbd.obj.Specimen;
import it.galnetia.sbd.obj.WrongVersion;

import java.util.logging.Logger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class SHSpecimen extends SbdHandler {
	private Specimen cartellino;
	private Logger logger;
	private StringBuffer stringa;
	private String campoInEsame=null;
	SbdHandler handler;
	private String versioneInAnalisi;
	/**
	 * True while legit is open, so its name and date children become legitName and legitDate;
	 * determinavitIniziato works the same way with its own prefix.
	 */
	private boolean legitIniziato=false;
	private boolean determinavitIniziato=false;
	public static final String tag="specimen";
	
	/**
	 * Only the first character of ver is compared with Util.SBD_VERSION_MAJOR; the full string is
	 * kept for the nested handlers.
	 */
	public SHSpecimen(String ver) throws WrongVersion {
		this.versioneInAnalisi=ver;
		switch (ver.charAt(0)) {
		case Util.SBD_VERSION_MAJOR:
			break;
		default:
			throw new WrongVersion(tag);
		}
	}
	
	public Specimen getSpecimen() { return cartellino; }
	
	@Override
	public void startDocument() throws SAXException {
		logger = Logger.getLogger("it.galnetia.debug");
    	logger.fine("Avviato nuovo parser per Cartellini");
    	cartellino = new Specimen();
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts)
			throws SAXException {
		// Every event of a delegated subtree is forwarded unchanged until that handler completes.
		if (handler != null) {
			handler.startElement(uri, localName, qName, atts);
			return;
		}

		if (qName.equals("specimen")) {
			cartellino.setNewSign(atts.getValue("newSign"));
			cartellino.setLocked(atts.getValue("locked"));
			cartellino.setTypus(atts.getValue("typus"));
			cartellino.setLegitType(atts.getValue("legitType"));
			cartellino.setSpecieAssignedBy(atts.getValue("specieAssignedBy"));
			cartellino.setId(atts.getValue("id"));
			cartellino.setAdmitLoan(atts.getValue("admitLoan"));
			return;
		}
		
		if (qName.equals("originalName")) {
			campoInEsame=qName;
			stringa = new StringBuffer();
			return;
		}
		// legit opens no buffer and sets no field; it only switches how the following name and
		// date are named.
		if (qName.equals("legit")) {
			legitIniziato=true;
			return;
		}
		// Other children of legit are not consumed here and fall through to the checks below.
		if (legitIniziato) {
			if (qName.equals("name")) {
				campoInEsame="legitName";
				stringa = new StringBuffer();
				return;
			}
			if (qName.equals("date")) {
				campoInEsame="legitDate";
				stringa = new StringBuffer();
				return;
			}
		}
		if (qName.equals("determinavit")) {
			determinavitIniziato=true;
			return;
		}
		if (determinavitIniziato) {
			if (qName.equals("name")) {
				campoInEsame="determinavitName";
				stringa = new StringBuffer();
				return;
			}
			if (qName.equals("date")) {
				campoInEsame="determinavitDate";
				stringa = new StringBuffer();
				return;
			}
		}
		if (qName.equals("project")) {
			campoInEsame=qName;
			stringa = new StringBuffer();
			return;
		}
		if (qName.equals("history")) {
			campoInEsame=qName;
			stringa = new StringBuffer();
			return;
		}
		if (qName.equals("conservationStatus")) {
			campoInEsame=qName;
			stringa = new StringBuffer();
			return;
		}
		if (qName.equals("numberOfSheets")) {
			campoInEsame=qName;
			stringa = new StringBuffer();
			return;
		}
		// origin and possession carry both text and a mode attribute. The attribute is stored at
		// once, the text at the closing tag.
		if (qName.equals("origin")) {
			campoInEsame=qName;
			stringa = new StringBuffer();
			cartellino.setOriginMode( atts.getValue("mode") );
			return;
		}
		if (qName.equals("possession")) {
			campoInEsame=qName;
			stringa = new StringBuffer();
			cartellino.setPossessionMode( atts.getValue("mode") );
			return;
		}
		if (qName.equals("specieRef")) {
			// The nested handler gets startDocument and then this opening tag, so it sees the root
			// element it expects.
			handler=new SHSpecieRef( versioneInAnalisi );
			handler.startDocument();
			handler.startElement(uri, localName, qName, atts);
			return;
		}
		if (qName.equals("place")) {
			handler=new SHPlace(versioneInAnalisi);
			handler.startDocument();
			handler.startElement(uri, localName, qName, atts);
			return;
		}
		if (qName.equals("directoryInfo")) {
			handler = new SHDirectoryInfo( versioneInAnalisi );
			handler.startDocument();
			handler.startElement(uri, localName, qName, atts);
			return;
		}
		if (qName.equals("characteristics")) {
			campoInEsame=qName;
			stringa = new StringBuffer();
			return;
		}
		if (qName.equals("inAssociationWith")) {
			campoInEsame=qName;
			stringa = new StringBuffer();
			return;
		}
		if (qName.equals("collocation")) {
			campoInEsame=qName;
			stringa = new StringBuffer();
			return;
		}
		if (qName.equals("note")) {
			campoInEsame=qName;
			stringa = new StringBuffer();
			return;
		}
		if (qName.equals("countrysideReference")) {
			campoInEsame=qName;
			stringa = new StringBuffer();
			return;
		}
		if (qName.equals("originalNote")) {
			campoInEsame=qName;
			stringa = new StringBuffer();
			return;
		}
	}
	
	@Override
	public void endElement (String uri, String localName, String qName) throws SAXException {
		if (handler != null) {
			handler.endElement(uri, localName, qName);
			// Until the nested handler signals completion, closing tags inside its subtree stop
			// here.
			if (! handler.isCompletato() ) return;
		}
		
		if (qName.equals("specieRef")) {
			handler.endDocument();
			this.cartellino.setSpecieRef( ((SHSpecieRef)handler).getSpecieRef() );
			handler = null;
			return;
		}
		if (qName.equals("place")) {
			handler.endDocument();
			this.cartellino.setPlace( ((SHPlace)handler).getPlace() );
			handler = null;
			return;
		}
		if (qName.equals("directoryInfo")) {
			handler.endDocument();
			this.cartellino.setDirectoryInfo( ((SHDirectoryInfo)handler).getDirectoryInfo() );
			handler = null;
			return;
		}
		
		//	L'ordine di questi "if" e' importante
		
		if (this.campoInEsame != null) {	// e' null alla chiusura di elementi senza testo, come "legit" o "determinavit"
			// For example, a name X inside legit reaches here as legitName and calls setLegitName
			// with X.
			impostaProprieta(cartellino, campoInEsame, stringa.toString());
		}
		
		// The buffer itself is not cleared; with the field null, text that keeps arriving is never
		// stored.
		campoInEsame=null;
		
		if (qName.equals("legit")) {
			legitIniziato=false;
			return;
		}
		if (qName.equals("determinavit")) {
			determinavitIniziato=false;
			return;
		}
		
		// Completion lets the creating handler read getSpecimen.
		if (qName.equals("specimen")) {
			this.setCompletato(true);
			return;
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
