package it.galnetia.sbd.saxHandlers;

import it.galnetia.sbd.Util;
import it.galnetia.sbd.obj.Attribute;
import it.galnetia.sbd.obj.WrongVersion;

import java.util.logging.Logger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**Parser basato su sax per il tag attribute di directoryInfo: il valore e' il testo del tag
 */
public class SHAttribute extends SbdHandler
{
    private StringBuffer stringa;
    private Attribute attributo;
    
    public static final String tag="attribute";
    
    public SHAttribute(String ver) throws WrongVersion
    {
        if (ver.charAt(0) != Util.SBD_VERSION_MAJOR) throw new WrongVersion(tag);
    }
    
    /**Restituisce l'oggetto Attribute ottenuto dalla chiamata a parse.
     *@return L'oggetto ottenuto
     */
    public Attribute getAttribute() { return attributo; }
    
    /** evento di inizio documento
     */
    public void startDocument() throws SAXException
    {
        Logger logger=Logger.getLogger("it.galnetia.debug");
        logger.fine("Avviato nuovo handler per Attribute");
        attributo=new Attribute();
    }
    
    /**riceve gli eventi dei tag di apertura
     */
    public void startElement(String uri,String localName,String qName, Attributes atts)
    {
        if (qName.equals("attribute"))
        {
            attributo.setName(atts.getValue("name"));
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
        if (qName.equals("attribute"))
        {
            attributo.setValue(stringa.toString());
            stringa=null;
            //l'oggetto è terminato
            setCompletato(true);
        }
    }
    
}
