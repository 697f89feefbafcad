/*
 * Builds one SurveyedSpecie from a surveyedSpecie element, with no nested handlers. Root
 * attributes are copied directly. specieRef is handled inline: its id attribute is stored, and its
 * name and aliasOf children map to specieRefName and specieRefAliasOf. Other text elements are
 * buffered and stored through reflective setters in endElement. startDocument must run first to
 * create the object.
 */
package it.galnetia.sbd.saxHandlers;

import it.galnetia.sbd.Util;
import it.galnetia.sbd.obj.SurveyedSpecie;
import it.galnetia.sbd.obj.WrongVersion;

import java.util.logging.Logger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class SHSurveyedSpecie extends SbdHandler {
	private SurveyedSpecie specieRilevata;
	private String campoInEsame=null;
	private Logger logger;
	private StringBuffer stringa;
	private boolean specieRefIniziato=false;
	public static final String tag="surveyedSpecie";
	
	/**
	 * Only the first character is checked against Util.SBD_VERSION_MAJOR. The version is not kept,
	 * since no nested handler is created.
	 */
	public SHSurveyedSpecie(String ver) throws WrongVersion {
		switch (ver.charAt(0)) {
		case Util.SBD_VERSION_MAJOR:
			break;
		default:
			throw new WrongVersion(tag);
		}
	}
	
	public SurveyedSpecie getSurveyedSpecie() { return specieRilevata; }
	
	@Override
	public void startDocument() throws SAXException {
		logger = Logger.getLogger("it.galnetia.debug");
    	logger.fine("Avviato nuovo parser per SurveyedSpecie");
    	specieRilevata = new SurveyedSpecie();
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts)
			throws SAXException {
		if (qName.equals("surveyedSpecie")) {
			this.specieRilevata.setLocked(atts.getValue("locked"));
			this.specieRilevata.setDetermination(atts.getValue("determination"));
			this.specieRilevata.setJuvenile(atts.getValue("juvenile"));
			this.specieRilevata.setIncidence(atts.getValue("incidence"));
			return;
		}
		if (qName.equals("specieRef")) {
			this.specieRilevata.setSpecieRefId(atts.getValue("id"));
			specieRefIniziato=true;
			return;
		}
		// name and aliasOf are recognised only inside specieRef; elsewhere no later branch matches
		// them and they are ignored.
		if (specieRefIniziato) {
			if (qName.equals("name")) {
				campoInEsame="specieRefName";
				stringa=new StringBuffer();
				return;
			}
			if (qName.equals("aliasOf")) {
				campoInEsame="specieRefAliasOf";
				stringa=new StringBuffer();
				return;
			}
		}
		if (qName.equals("abundance")) {
			campoInEsame=qName;
			stringa=new StringBuffer();
			return;
		}
		if (qName.equals("sampleId")) {
			campoInEsame=qName;
			stringa=new StringBuffer();
			return;
		}
		if (qName.equals("note")) {
			campoInEsame=qName;
			stringa=new StringBuffer();
			return;
		}
	}
	
	@Override
	public void endElement (String uri, String localName, String qName) throws SAXException {
		if (this.campoInEsame != null) {	// e' null quando l'elemento e' "specieRef"
			impostaProprieta(specieRilevata, campoInEsame, stringa.toString());
		}
		// Cleared on each closing tag, so the end of specieRef, which follows its children, stores
		// nothing more.
		campoInEsame=null;
		if (qName.equals("specieRef")) {
			specieRefIniziato=false;
			return;
		}
		// Completion tells the creating handler that getSurveyedSpecie holds the finished object.
		if (qName.equals("surveyedSpecie")) {
			this.setCompletato(true);
			return;
		}
	}

	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		if (stringa != null) {
			stringa.append(ch, start, length);
		}
	}
}
