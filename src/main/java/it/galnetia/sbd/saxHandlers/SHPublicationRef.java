package it.galnetia.sbd.saxHandlers;

import it.galnetia.sbd.Util;
import it.galnetia.sbd.obj.PublicationRef;
import it.galnetia.sbd.obj.WrongVersion;

import java.util.logging.Logger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**Parser basato su sax per il tag publicationRef
 */
public class SHPublicationRef extends SbdHandler
{
    private String campoInEsame=null;
    private StringBuffer stringa;
    private PublicationRef riferimentoPubblicazione;
    
    
    public static final String tag="publicationRef";
    
    public SHPublicationRef(String ver) throws WrongVersion
    {
        if (ver.charAt(0) != Util.SBD_VERSION_MAJOR) throw new WrongVersion(tag);
    }
    
    /**Restituisce l'oggetto PublicationRef ottenuto dalla chiamata a parse.
     *@return L'oggetto ottenuto
     */
    public PublicationRef getPublicationRef() { return riferimentoPubblicazione; }
    
    /** evento di inizio documento
     */
    public void startDocument() throws SAXException
    {
        Logger logger=Logger.getLogger("it.galnetia.debug");
        logger.fine("Avviato nuovo handler per PublicationRef");
        riferimentoPubblicazione=new PublicationRef();
    }
    
    /**riceve gli eventi dei tag di apertura
     */
    public void startElement(String uri,String localName,String qName, Attributes atts)
    {
        // reference is the only attribute read from the root tag.
        if (qName.equals("publicationRef"))
        {
            riferimentoPubblicazione.setReference(atts.getValue("reference"));
            return;
        }
        // Any other tag opens a field named after the tag itself. There is no list of accepted
        // names.
        campoInEsame=qName;
        stringa=new StringBuffer();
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
            impostaProprieta(riferimentoPubblicazione,campoInEsame,stringa.toString());
            // Reset, so text arriving after a field closes is dropped.
            stringa=null;
        }
        
        if (qName.equals("publicationRef"))
        {
            //l'oggetto è terminato
            setCompletato(true);
        }
        // Cleared after each closing tag, so each value is stored once.
        campoInEsame=null;
    }
    
}
