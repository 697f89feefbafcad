package it.galnetia.sbd.saxHandlers;

import it.galnetia.sbd.Util;
import it.galnetia.sbd.obj.Rights;
import it.galnetia.sbd.obj.WrongVersion;

import java.util.logging.Logger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**Classe parser sax per il tag rights
 *
 */
public class SHRights extends SbdHandler
{
    private Rights diritto;
    
    public static final String tag="rights";
    
    public SHRights(String ver) throws WrongVersion
    {
        if (ver.charAt(0) != Util.SBD_VERSION_MAJOR) throw new WrongVersion(tag);
    }
    
    /** Restituisce il dataset Rights parsificato dal parser sax
     * @return Il dataset parsificato
     */
    public Rights getRights() { return diritto; }
    
    /** evento di inizio documento
     */
    public void startDocument() throws SAXException
    {
        Logger logger=Logger.getLogger("it.galnetia.debug");
        logger.fine("Avviato nuovo handler per Rights");
        diritto=new Rights();
    }
    
    /**riceve gli eventi dei tag di apertura
     */
    public void startElement(String uri,String localName,String qName, Attributes atts)
    {
        // All values come from attributes of the root tag. SAX returns null for any attribute that
        // is missing.
        if (qName.equals("rights"))
        {
            diritto.setName(atts.getValue("name"));
            diritto.setContainer(atts.getValue("container"));
            diritto.setSubContainer(atts.getValue("subContainer"));
            diritto.setReadRights(atts.getValue("readRights"));
            diritto.setWriteRights(atts.getValue("writeRights"));
            return;
        }
    }
    
    /**riceve gli eventi di chiusura tag
     */
    public void endElement(String uri,String localName,String qName)
    {
        // Completion is signalled only when the rights tag closes.
        if (qName.equals("rights"))
        {
            //l'oggetto è terminato
            setCompletato(true);
        }
    }
}
