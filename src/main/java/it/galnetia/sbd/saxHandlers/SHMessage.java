package it.galnetia.sbd.saxHandlers;

import it.galnetia.sbd.Util;
import it.galnetia.sbd.obj.Message;
import it.galnetia.sbd.obj.MessageType;
import it.galnetia.sbd.obj.Text;
import it.galnetia.sbd.obj.WrongVersion;

import java.util.logging.Logger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/** Parser basato su sax per il tag message
 */
public class SHMessage extends SbdHandler
{
    private StringBuffer stringa;
    private Message messaggio;
    private Text testo;
    
    public static final String tag="message";
    
    public SHMessage(String ver) throws WrongVersion
    {
        if (ver.charAt(0) != Util.SBD_VERSION_MAJOR) throw new WrongVersion(tag);
    }
    
    /**Restituisce l'oggetto Message ottenuto dalla chiamata a parse.
     *@return L'oggetto ottenuto
     */
    public Message getMessage() { return messaggio; }
    
    /** evento di inizio documento
     */
    public void startDocument() throws SAXException
    {
        Logger logger=Logger.getLogger("it.galnetia.debug");
        logger.fine("Avviato nuovo handler per Message");
        messaggio=new Message();
    }
    
    /**riceve gli eventi dei tag di apertura
     */
    public void startElement(String uri,String localName,String qName, Attributes atts)
    {
        // Type, code and param come only from attributes of the root tag. SAX returns null for any
        // attribute that is missing.
        if (qName.equals("message"))
        {
            messaggio.setType(MessageType.byDescription(atts.getValue("type")));
            messaggio.setCode(atts.getValue("code"));
            messaggio.setParam(atts.getValue("param"));
            return;
        }
        if (qName.equals("text"))
        {
            // Each text tag starts a new Text with its own xml:lang, so several languages give
            // several entries.
            testo=new Text();
            testo.lang=atts.getValue("xml:lang");
            stringa=new StringBuffer();
        }
    }
    
    /**riceve gli eventi di chiusura tag
     */
    public void endElement(String uri,String localName,String qName)
    {
        // The buffer is reset afterwards, so characters outside text tags are dropped.
        if (qName.equals("text") && stringa != null)
        {
            testo.text=stringa.toString();
            messaggio.addText(testo);
            stringa=null;
        }
        if (qName.equals("message"))
        {
            //l'oggetto è terminato
            setCompletato(true);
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
}
