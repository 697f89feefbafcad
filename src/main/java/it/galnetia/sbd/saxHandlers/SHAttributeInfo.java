package it.galnetia.sbd.saxHandlers;

import it.galnetia.sbd.Util;
import it.galnetia.sbd.obj.AttributeInfo;
import it.galnetia.sbd.obj.WrongVersion;

import java.util.logging.Logger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**Classe parser sax per il tag attributeInfo: tutti i valori sono attributi del tag
 */
public class SHAttributeInfo extends SbdHandler
{
    private AttributeInfo informazioni;
    
    public static final String tag="attributeInfo";
    
    public SHAttributeInfo(String ver) throws WrongVersion
    {
        if (ver.charAt(0) != Util.SBD_VERSION_MAJOR) throw new WrongVersion(tag);
    }
    
    /** Restituisce l'oggetto AttributeInfo parsificato dal parser sax
     */
    public AttributeInfo getAttributeInfo() { return informazioni; }
    
    /** evento di inizio documento
     */
    public void startDocument() throws SAXException
    {
        Logger logger=Logger.getLogger("it.galnetia.debug");
        logger.fine("Avviato nuovo handler per AttributeInfo");
        informazioni=new AttributeInfo();
    }
    
    /**riceve gli eventi dei tag di apertura
     */
    public void startElement(String uri,String localName,String qName, Attributes atts)
    {
        if (qName.equals("attributeInfo"))
        {
            informazioni.setName(atts.getValue("name"));
            informazioni.setType(atts.getValue("type"));
            informazioni.setValidValues(atts.getValue("validValues"));
            informazioni.setValidIn(atts.getValue("validIn"));
            informazioni.setDescription(atts.getValue("description"));
        }
    }
    
    /**riceve gli eventi di chiusura tag
     */
    public void endElement(String uri,String localName,String qName)
    {
        if (qName.equals("attributeInfo"))
        {
            //l'oggetto è terminato
            setCompletato(true);
        }
    }
}
