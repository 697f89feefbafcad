/*
 * Turns the SAX events of one link element into a Link object. startDocument must run first,
 * because it creates the Link that later events fill. startElement picks a property name for each
 * child that carries text and opens a fresh buffer, characters appends into it, and endElement
 * hands the name and the collected text to the inherited impostaProprieta. The closing link tag
 * marks the handler as completed, after which getLink returns the result.
 */
package it.galnetia.sbd.saxHandlers;

import it.galnetia.sbd.Util;
import it.galnetia.sbd.obj.Link;
import it.galnetia.sbd.obj.WrongVersion;

import java.util.logging.Logger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/** parser basato su SAX per gli oggetti collegamenti
 *
 */
public class SHLink extends SbdHandler
{
    private Link link;
    private Logger logger;
    private StringBuffer stringa;
    /**
     * Name of the Link property that the buffered text is meant for, or null when no field is
     * open; endElement resets it on every closing tag.
     */
    private String campoInEsame=null;
    /**
     * Set while inside from or to, so that the shared child tags name and seqNo map to
     * fromName/fromSeqNo or toName/toSeqNo.
     */
    private boolean fromIniziato=false;
    private boolean toIniziato=false;
    
    public final static String tag="link";
    
    public SHLink(String ver) throws WrongVersion
    {
        // Only the first character of ver is compared with the major version, so "2.1" and "2.9"
        // are treated alike; an empty ver makes charAt throw.
        if (ver.charAt(0) != Util.SBD_VERSION_MAJOR) throw new WrongVersion(tag);
    }
    
    /**Restituisce l'oggetto Link ottenuto dalla chiamata a parse.
     *@return L'oggetto ottenuto
     */
    public Link getLink() { return link; }
    
    
    /**evento di inizio documento
     */
    public void startDocument() throws SAXException
    {
        logger=Logger.getLogger("it.galnetia.debug");
	logger.fine("Avviato nuovo parser per Link");
        link=new Link();
    }
    
    /**riceve gli eventi dei tag di apertura
     */
    public void startElement(String uri,String localName,String qName,Attributes atts) throws SAXException
    {
        if (qName.equals("originalName"))
        {
            campoInEsame=qName;
            stringa=new StringBuffer();
            return;
        }
        
        if (qName.equals("from"))
        {
            fromIniziato=true;
            return;
        }
        // Example: <from><seqNo>3</seqNo></from> sets campoInEsame to "fromSeqNo" here, and the
        // closing seqNo tag then stores "3" under that name.
        if (fromIniziato)
        {
            if (qName.equals("name"))
            {
                campoInEsame="fromName";
                stringa=new StringBuffer();
                return;
            }
            if (qName.equals("seqNo"))
            {
                campoInEsame="fromSeqNo";
                stringa=new StringBuffer();
                return;
            }
        }
        
        if (qName.equals("to"))
        {
            toIniziato=true;
            return;
        }
        if (toIniziato)
        {
            if (qName.equals("name"))
            {
                campoInEsame="toName";
                stringa=new StringBuffer();
                return;
            }
            if (qName.equals("seqNo"))
            {
                campoInEsame="toSeqNo";
                stringa=new StringBuffer();
                return;
            }
        }
        
        if (qName.equals("url"))
        {
            campoInEsame=qName;
            stringa=new StringBuffer();
            return;
        }
        
    }
    
    /**Riceve gli eventi di chiusura tag
     */
    public void endElement(String uri,String localName,String qName) throws SAXException
    {
        //eventualmente imposto il campo
        if (campoInEsame != null)
        {
            // Runs on every closing tag, so each value is stored when its own element closes,
            // before the from/to flags are cleared below.
            impostaProprieta(link,campoInEsame,stringa.toString());
        }
        
        campoInEsame=null;
        
        if (qName.equals("from"))
        {
            fromIniziato=false;
            return;
        }
        if (qName.equals("to"))
        {
            toIniziato=false;
            return;
        }
        if (qName.equals("link"))
        {
            //l'oggetto è terminato
            setCompletato(true);
        }
    }
    
    /**riceve gli eventi di caratteri
     */
    public void characters(char[] ch,int start,int length) throws SAXException
    {
        if (stringa != null)
        {
            stringa.append(ch,start,length);
        }
    }
    
    
}
