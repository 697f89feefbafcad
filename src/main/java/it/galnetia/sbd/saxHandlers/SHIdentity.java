package it.galnetia.sbd.saxHandlers;

import it.galnetia.sbd.Util;
import it.galnetia.sbd.obj.Identity;
import it.galnetia.sbd.obj.WrongVersion;

import java.util.logging.Logger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**Parser basato su sax per il tag identity
 */
public class SHIdentity extends SbdHandler
{
    private String campoInEsame=null;
    private StringBuffer stringa;
    private Identity identita;
    
    public static final String tag="identity";
    
    public SHIdentity(String ver) throws WrongVersion
    {
        if (ver.charAt(0) != Util.SBD_VERSION_MAJOR) throw new WrongVersion(tag);
    }
    
    /**Restituisce l'oggetto Identity ottenuto dalla chiamata a parse.
     *@return L'oggetto ottenuto
     */
    public Identity getIdentity() { return identita; }
    
    /** evento di inizio documento
     */
    public void startDocument() throws SAXException
    {
        Logger logger=Logger.getLogger("it.galnetia.debug");
        logger.fine("Avviato nuovo handler per Identity");
        identita=new Identity();
    }
    
    /**riceve gli eventi dei tag di apertura
     */
    public void startElement(String uri,String localName,String qName, Attributes atts)
    {
        if (qName.equals("name") || qName.equals("password"))
        {
            campoInEsame=qName;
            stringa=new StringBuffer();
            return;
        }
        if (qName.equals("software"))
        {
            identita.setSoftwareName(atts.getValue("name"));
            identita.setSoftwareVersion(atts.getValue("version"));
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
        if (campoInEsame != null)
        {
            impostaProprieta(identita,campoInEsame,stringa.toString());
            stringa=null;
        }
        if (qName.equals("identity"))
        {
            //l'oggetto è terminato
            setCompletato(true);
        }
        campoInEsame=null;
    }
    
}
