/*
 * Builds a Sample from one sample element of a SAX stream, acting as a delegate that a parent
 * handler feeds with events after calling startDocument. Plain text children are gathered into a
 * buffer and handed to impostaProprieta when they close. Structured children (place, level, cell,
 * directoryInfo, publicationRef, classification) each get their own handler, held in handler,
 * which receives every event until it reports itself completed; its result is then stored on the
 * sample. Closing the sample tag marks this handler completed, so the parent can collect
 * getSample.
 */
package it.galnetia.sbd.saxHandlers;

import it.galnetia.sbd.Util;
import it.galnetia.sbd.obj.Cell;
import it.galnetia.sbd.obj.Sample;
import it.galnetia.sbd.obj.WrongVersion;

import java.util.logging.Logger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Gestore del campo sample (usato dal Sax parser)
 */

public class SHSample extends SbdHandler
{

	/**
	 * Created afresh by startDocument, so every other callback needs startDocument to have run
	 * first.
	 */
	private Sample	sample;
	/**
	 * Name of the text element being read, or null when none is; it is passed to impostaProprieta
	 * as the property name.
	 */
	private String	campoInEsame	= null;
	private Logger	logger;
	/**
	 * Accumulates the text of the current field; a new buffer replaces it at each field start, so
	 * earlier text and whitespace between fields are dropped.
	 */
	private StringBuffer stringa;
	/**
	 * Active child handler, or null; while it is set, it receives every event first.
	 */
	SbdHandler handler;
	SHCell linkHandlerCella = null;
	/**
	 * Version string passed on to each child handler's constructor.
	 */
	private String versioneInAnalisi;
	
	public static final String tag = "sample";

	public Sample getSample()
	{
		return sample;
	}

	/**
	 * Accepts only versions whose first character equals Util.SBD_VERSION_MAJOR and otherwise
	 * throws WrongVersion naming this tag; ver needs at least one character, or charAt(0) throws.
	 */
	public SHSample(String ver) throws WrongVersion
	{
		versioneInAnalisi = ver;
		if (ver.charAt(0) == Util.SBD_VERSION_MAJOR)
			return;
		else {
			throw new WrongVersion(tag);
		}
	}

	public void startDocument() throws SAXException
	{
		logger = Logger.getLogger("it.galnetia.debug");
		logger.fine("Avviato nuovo parser per Sample");
		sample = new Sample();
	}

	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException
	{
		// Nested content belongs to the active child, so this handler's own dispatch is skipped.
		if (handler != null) {
			handler.startElement(uri, localName, qName, atts);
			return;
		}
		
		// This test stands outside the else-if chain below; on the sample tag none of those names
		// match, so only id and pattern are read.
		if (qName.equals("sample")) {
			sample.setId(atts.getValue("id"));			
			sample.setPattern(atts.getValue("pattern"));
		}

		if (qName.equals("keywords")) {
			campoInEsame = qName;
			stringa = new StringBuffer();
		}

		else if (qName.equals("date")) {
			campoInEsame = qName;
			stringa = new StringBuffer();
		}

		else if (qName.equals("surveyer")) {
			campoInEsame = qName;
			stringa = new StringBuffer();
		}

		else if (qName.equals("community")) {
			campoInEsame = qName;
			stringa = new StringBuffer();
		}

		else if (qName.equals("arrivalTime")) {
			campoInEsame = qName;
			stringa = new StringBuffer();
		}

		else if (qName.equals("startTime")) {
			campoInEsame = qName;
			stringa = new StringBuffer();
		}
		else if (qName.equals("stopTime")) {
			campoInEsame = qName;
			stringa = new StringBuffer();
		}
		else if (qName.equals("place")) {
			// The child also sees its own opening tag, so it can read that element's attributes.
			handler = new SHPlace(versioneInAnalisi);
			handler.startDocument();
			handler.startElement(uri, localName, qName, atts);
		} 
		
		else if (qName.equals("level")) {
			handler = new SHLevel(versioneInAnalisi);
			handler.startDocument();
			handler.startElement(uri, localName, qName, atts);
		} 
		else if (qName.equals("cell")) {
			linkHandlerCella = new SHCell(versioneInAnalisi);
			handler = linkHandlerCella;
			handler.startDocument();
			handler.startElement(uri, localName, qName, atts);
		} 
		
		else if (qName.equals("directoryInfo")) {
			handler = new SHDirectoryInfo(versioneInAnalisi);
			handler.startDocument();
			handler.startElement(uri, localName, qName, atts);
		} 
		
		else if (qName.equals("publicationRef")) {
			handler = new SHPublicationRef(versioneInAnalisi);
			handler.startDocument();
			handler.startElement(uri, localName, qName, atts);
		} 
		
		else if (qName.equals("classification")) {
			handler = new SHClassification(versioneInAnalisi);
			handler.startDocument();
			handler.startElement(uri, localName, qName, atts);
		} 
		

		else if (qName.equals("note")) {
			campoInEsame = qName;
			stringa = new StringBuffer();
		}

		else if (qName.equals("originalNote")) {
			campoInEsame = qName;
			stringa = new StringBuffer();
		}

	}

	public void endElement(String uri, String localName, String qName)
			throws SAXException
	{
		// The child is told of the closing tag first; while it is not completed, the tag was
		// inside its element and nothing here changes.
		if (handler != null) {
			handler.endElement(uri, localName, qName);
			if (!handler.isCompletato())
				return;
		}
		// Each branch checks both the tag and the handler type, so a completed child is collected
		// only on its own closing tag, with endDocument run before its result is read.
		if (qName.equals("cell") && handler instanceof SHCell)
		{
			handler.endDocument();
			sample.setCell(((SHCell) handler).getCell());
			handler = null;
			return;
		}
		if (qName.equals("place") && handler instanceof SHPlace)
		{
			handler.endDocument();
			sample.setPlace(((SHPlace) handler).getPlace());
			handler = null;
			return;
		}
		if (qName.equals("directoryInfo") && handler instanceof SHDirectoryInfo)
		{
			handler.endDocument();
			sample.setDirectoryInfo(((SHDirectoryInfo) handler).getDirectoryInfo());
			handler = null;
			return;
		} 
		if (qName.equals("publicationRef") && handler instanceof SHPublicationRef)
		{
			handler.endDocument();
			sample.setPublicationRef(((SHPublicationRef) handler).getPublicationRef());
			handler = null;
			return;
		} 
		if (qName.equals("classification") && handler instanceof SHClassification)
		{
			handler.endDocument();
			// Classifications are added, so a sample keeps several, while the other children are
			// set.
			sample.addClassification(((SHClassification) handler).getClassification());
			handler = null;
			return;
		} 
		if (qName.equals("level") && handler instanceof SHLevel)
		{
			// A sample has no levels of its own: they go to its main cell, made here if missing.
			handler.endDocument();
			if (sample.getCell() == null)
				sample.setCell(new Cell());
			sample.getCell().addLevel(((SHLevel) handler).getLevel());
			handler = null;
			return;
		}
				
		// Example: for <note>abc</note>, startElement set campoInEsame to note and characters
		// appended abc, so here impostaProprieta gets the sample, note and abc.
		if (campoInEsame != null) {
			impostaProprieta(sample, campoInEsame, stringa.toString());
		}
		// Cleared so that the closing tags of enclosing elements do not pass the field on again.
		campoInEsame = null;
		// The parent checks isCompletato after forwarding each closing tag, so this is its signal
		// to call getSample.
		if (qName.equals("sample"))
			setCompletato(true);
	}

	public void characters(char ch[], int start, int length)
			throws SAXException
	{
		if (handler != null) {
			handler.characters(ch, start, length);
			return;
		}
		// Text is kept only once a field start has made a buffer; text before the first field is
		// dropped.
		if (stringa != null) {
			stringa.append(ch, start, length);
		}
	}

}
