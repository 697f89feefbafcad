package it.galnetia.sbd.saxHandlers;

import it.galnetia.sbd.Util;
import it.galnetia.sbd.obj.Classification;
import it.galnetia.sbd.obj.WrongVersion;

import java.util.logging.Logger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**Parser basato su sax per il tag classification: il nome e' il testo del tag
 */
public class SHClassification extends SbdHandler
{
    private StringBuffer stringa;
    private Classification classificazione;
    
    public static final String tag="classification";
    
    public SHClassification(String ver) throws WrongVersion
    {
        if (ver.charAt(0) != Util.SBD_VERSION_MAJOR) throw new WrongVersion(tag);
    }
    
    /**Restituisce l'oggetto Classification ottenuto dalla chiamata a parse.
     *@return L'oggetto ottenuto
     */
    public Classification getClassification() { return classificazione; }
    
    /** evento di inizio documento
     */
    public void startDocument() throws SAXException
    {
        Logger logger=Logger.getLogger("it.galnetia.debug");
        logger.fine("Avviato nuovo handler per Classification");
        classificazione=new Classification();
    }
    
    /**riceve gli eventi dei tag di apertura
     */
    public void startElement(String uri,String localName,String qName, Attributes atts)
    {
        if (qName.equals("classification"))
        {
            classificazione.setType(atts.getValue("type"));
            classificazione.setTypus(atts.getValue("typus"));
            stringa=new StringBuffer();
        }
    }
    
    /**riceve gli eventi di caratteri
     */
    public void characters(char[] ch,int start,int length)
    {
        if (stringa != null)
        {
            stringa.append(ch,start,length);
        }
    }
    
    /**riceve gli eventi di chiusura tag
     */
    public void endElement(String uri,String localName,String qName)
    {
        if (qName.equals("classification"))
        {
            classificazione.setName(stringa.toString());
            stringa=null;
            //l'oggetto è terminato
            setCompletato(true);
        }
    }
    
}
