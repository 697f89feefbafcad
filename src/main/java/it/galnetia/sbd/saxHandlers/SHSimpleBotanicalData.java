/*
 * Top-level SAX handler that turns a whole simpleBotanicalData document into a SimpleBotanicalData
 * object, read back with getSimpleBotanicalData after parsing. The root element supplies the
 * version and id, and service is built directly from its attributes. Most other known children are
 * handed to a dedicated SbdHandler kept in handler, which gets every event until it reports itself
 * completed; endElement then calls its endDocument and adds its result to sbd. Elements outside a
 * child with unknown names are ignored, and parse errors are only printed to standard error.
 */
package it.galnetia.sbd.saxHandlers;

import it.galnetia.sbd.obj.Service;
import it.galnetia.sbd.obj.SimpleBotanicalData;

import java.util.logging.Logger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Gestore del campo simpleBotanicalData (usato dal Sax parser)
 */

public class SHSimpleBotanicalData extends DefaultHandler
{

	/**
	 * Created in startDocument, which the parser calls before any element.
	 */
	private SimpleBotanicalData	sbd;
	private Logger				logger;
	/**
	 * Active child handler, or null when events belong to this handler.
	 */
	SbdHandler					handler;
	/**
	 * Taken from the root's version attribute and passed to every child constructor; SHSample and
	 * SHSpecieRef read its first character there, so the root element must precede any delegated
	 * child or a null version makes charAt throw.
	 */
	String						versioneInAnalisi;
	/**
	 * Single SHSpecimen created for the first specimen element and reused for every later one.
	 */
	private SbdHandler			riciclaggioSHSpecimen			= null;
	

	public SimpleBotanicalData getSimpleBotanicalData()
	{
		return sbd;
	}

	public void startDocument() throws SAXException
	{
		logger = Logger.getLogger("it.galnetia.debug");
		logger.fine("Avviato nuovo parser per simpleBotanicalData");
		sbd = new SimpleBotanicalData();
	}

	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException
	{
		// Inside a delegated element, every event goes to the child.
		if (handler != null) {
			handler.startElement(uri, localName, qName, atts);
			return;
		}
		
		if (qName.equals("simpleBotanicalData")) {
			versioneInAnalisi = atts.getValue("version");
			sbd.setVersion(versioneInAnalisi);
			sbd.setId(atts.getValue("id"));

		}

		// Questi sono immediati
		else if (qName.equals("service")) {
			String name = atts.getValue("name");
			// Simulation is true only when the attribute is present and exactly "true"; a missing
			// attribute or any other value gives false.
			boolean simulation = atts.getValue("simulation") != null && atts.getValue("simulation").equals("true");
			String hint = atts.getValue("hint");
			sbd.setService(new Service(name,simulation,hint));
		}
		// Questi usano delegate
		else if (qName.equals("identity")) {
			handler = new SHIdentity(versioneInAnalisi);
			handler.startDocument();
			handler.startElement(uri, localName, qName, atts);
		} else if (qName.equals("message")) {
			handler = new SHMessage(versioneInAnalisi);
			handler.startDocument();
			handler.startElement(uri, localName, qName, atts);
		} else if (qName.equals("rights")) {
			handler = new SHRights(versioneInAnalisi);
			handler.startDocument();
			handler.startElement(uri, localName, qName, atts);
		} else if (qName.equals("nameList")) {
			handler = new SHNameList(versioneInAnalisi);
			handler.startDocument();
			handler.startElement(uri, localName, qName, atts);
		}else if (qName.equals("attributeInfo")) {
			// Unlike the other children, the result is taken and the handler dropped right after
			// the opening tag, so any content inside attributeInfo reaches this handler, not
			// SHAttributeInfo.
			handler = new SHAttributeInfo(versioneInAnalisi);
			handler.startDocument();
			handler.startElement(uri, localName, qName, atts);
			sbd.addAttributeInfo(((SHAttributeInfo) handler).getAttributeInfo());
			handler = null;
			return;
		} 
		
		else if (qName.equals("containerInfo")) {
			handler = new SHContainerInfo(versioneInAnalisi);
			handler.startDocument();
			handler.startElement(uri, localName, qName, atts);
		} else if (qName.equals("specieSpecification")) {
			handler = new SHSpecieSpecification(versioneInAnalisi);
			handler.startDocument();
			handler.startElement(uri, localName, qName, atts);
		} else if (qName.equals("specieRef")) {
			handler = new SHSpecieRef(versioneInAnalisi);
			handler.startDocument();
			handler.startElement(uri, localName, qName, atts);
		} else if (qName.equals("specimen")) {
			// Only the first specimen constructs the handler; later specimens reuse the stored one
			// and merely call startDocument on it again.
			if (riciclaggioSHSpecimen == null) {
				handler = new SHSpecimen(versioneInAnalisi);
				riciclaggioSHSpecimen = handler;
			} else
				handler = riciclaggioSHSpecimen;
			handler.startDocument();
			handler.startElement(uri, localName, qName, atts);
		} else if (qName.equals("sample")) {
			handler = new SHSample(versioneInAnalisi);
			handler.startDocument();
			handler.startElement(uri, localName, qName, atts);
		} else if (qName.equals("publication")) {
			handler = new SHPublication(versioneInAnalisi);
			handler.startDocument();
			handler.startElement(uri, localName, qName, atts);
		} else if (qName.equals("place")) {
			handler = new SHPlace(versioneInAnalisi);
			handler.startDocument();
			handler.startElement(uri, localName, qName, atts);
		} 
		else if (qName.equals("blob")) {
			handler = new SHBlob(versioneInAnalisi);
			handler.startDocument();
			handler.startElement(uri, localName, qName, atts);
		} 
		else if (qName.equals("link")) {
			handler = new SHLink(versioneInAnalisi);
			handler.startDocument();
			handler.startElement(uri, localName, qName, atts);
		}
		

	}

	public void endElement(String uri, String localName, String qName)
			throws SAXException
	{
		if (handler != null) {
			// The closing tag goes to the child first; an incomplete child means the tag was
			// nested inside it, so nothing is collected yet.
			handler.endElement(uri, localName, qName);
			if (!handler.isCompletato())
				return;
			
		}
		// No branch returns, but each sets handler to null, so the instanceof tests after it fail
		// and at most one branch runs per closing tag.
		if (qName.equals("identity") && handler instanceof SHIdentity)
		{
			handler.endDocument();
			// Identity is set, so a later identity replaces it, while every other kind is added
			// and repeated elements each contribute one entry.
			sbd.setIdentity(((SHIdentity) handler).getIdentity());
			handler = null;
		}
		if (qName.equals("message") && handler instanceof SHMessage)
		{
			handler.endDocument();
			sbd.addMessage(((SHMessage) handler).getMessage());
			handler = null;
		}
		if (qName.equals("rights") && handler instanceof SHRights)
		{
			handler.endDocument();
			sbd.addRights(((SHRights) handler).getRights());
			handler = null;
		}
		if (qName.equals("nameList") && handler instanceof SHNameList)
		{
			handler.endDocument();
			sbd.addNameList(((SHNameList) handler).getNameList());
			handler = null;
		}
		if (qName.equals("containerInfo") && handler instanceof SHContainerInfo)
		{
			handler.endDocument();
			sbd.addContainerInfo(((SHContainerInfo) handler).getContainerInfo());
			handler = null;
		}
		if (qName.equals("specieSpecification") && handler instanceof SHSpecieSpecification)
		{
			handler.endDocument();
			sbd.addSpecieSpecification(((SHSpecieSpecification) handler).getSpecieSpecification());
			handler = null;
		}
		if (qName.equals("specimen") && handler instanceof SHSpecimen)
		{
			handler.endDocument();
			sbd.addSpecimen(((SHSpecimen) handler).getSpecimen());
			handler = null;
		}
		if (qName.equals("sample") && handler instanceof SHSample)
		{
			handler.endDocument();
			sbd.addSample(((SHSample) handler).getSample());
			handler = null;
		}
		if (qName.equals("publication") && handler instanceof SHPublication)
		{
			handler.endDocument();
			sbd.addPublication(((SHPublication) handler).getPublication());
			handler = null;
		}
		if (qName.equals("specieRef") && handler instanceof SHSpecieRef)
		{
			handler.endDocument();
			sbd.addSpecieRef(((SHSpecieRef) handler).getSpecieRef());
			handler = null;
		}
		if (qName.equals("place") && handler instanceof SHPlace)
		{
			handler.endDocument();
			sbd.addPlace(((SHPlace) handler).getPlace());
			handler = null;
		}
		if (qName.equals("blob") && handler instanceof SHBlob)
		{
			handler.endDocument();
			sbd.addBlob(((SHBlob) handler).getBlob());
			handler = null;
		}
		if (qName.equals("link") && handler instanceof SHLink)
		{
			handler.endDocument();
			sbd.addLink(((SHLink) handler).getLink());
			handler = null;
		}


	}

	public void characters(char ch[], int start, int length)
			throws SAXException
	{
		// Text directly under the root is not used; only an active child receives characters.
		if (handler != null) {
			handler.characters(ch, start, length);
			return;
		}
	}

	// Gestori errori
	public void error(SAXParseException exception){System.err.println("Notification of a recoverable error: " + exception.getMessage());}
	/**
	 * These override DefaultHandler, whose fatalError throws; here warnings, errors and fatal
	 * errors are only printed, and none is rethrown.
	 */
	public void fatalError(SAXParseException exception){System.err.println("Notification of a non-recoverable error: " + exception.getMessage());}
	public void warning(SAXParseException exception){System.err.println("Notification of a warning: " + exception.getMessage());}



}
