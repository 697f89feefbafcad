package it.galnetia.sbd.saxHandlers;

import it.galnetia.sbd.Util;
import it.galnetia.sbd.obj.NameList;
import it.galnetia.sbd.obj.WrongVersion;

import java.util.logging.Logger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**Classe parser per il tag nameList
 * Utilizza un subhandler
 */
public class SHNameList extends SbdHandler
{
    private StringBuffer stringa;
    private NameList listaNomi;
    private String versioneInAnalisi;
    
    SHQualifiedName subHandler = null;
    
    public static final String tag="nameList";
    
    public SHNameList(String ver) throws WrongVersion
    {
        // Kept so subhandlers are built with the same version string.
        versioneInAnalisi=ver;
        if (ver.charAt(0) != Util.SBD_VERSION_MAJOR) throw new WrongVersion(tag);
    }
    
    
    /**Restituisce l'oggetto NameList ottenuto dalla chiamata a parse.
     *@return L'oggetto ottenuto
     */
    public NameList getNameList() { return listaNomi; }
    
    /**evento di inizio documento
     */
    public void startDocument() throws SAXException
    {
        Logger logger=Logger.getLogger("it.galnetia.debug");
        logger.fine("Avviato nuovo handler per NameList");
        listaNomi=new NameList();
    }
    
    /**riceve gli eventi dei tag di apertura
     */
    public void startElement(String uri,String localName,String qName, Attributes atts) throws SAXException
    {
        // While a qualifiedName is open, every event goes to the subhandler, which sees the whole
        // element.
        if (subHandler != null)
        {
            //dobbiamo passare l'evento al subhandler
            subHandler.startElement(uri,localName,qName,atts);
            return;
        }
        
        if (qName.equals("nameList"))
        {
            listaNomi.setType(atts.getValue("contains"));
            listaNomi.setContainedIn(atts.getValue("containedIn"));
            return;
        }
        if (qName.equals("qualifiedName"))
        {
            subHandler=new SHQualifiedName(versioneInAnalisi);
            subHandler.startDocument();
            // The opening tag is passed on too, so the subhandler reads the qualification
            // attribute.
            subHandler.startElement(uri,localName,qName,atts);
            return;
        }
        // Any other element is a plain name, whose text is collected up to its closing tag.
        stringa=new StringBuffer();
    }
    
    /**riceve gli eventi di chiusura tag
     */
    public void endElement(String uri,String localName,String qName) throws SAXException
    {
        if (subHandler != null)
        {
            subHandler.endElement(uri,localName,qName);
            // Closing tags inside qualifiedName stay with the subhandler until it reports
            // completion.
            if (!subHandler.isCompletato())
            {
                return;
            }
        }
        
        // Reached only after the subhandler completed on this tag. Its result is added to the list
        // and delegation ends.
        if (qName.equals("qualifiedName"))
        {
            subHandler.endDocument();
            listaNomi.addQualifiedName(subHandler.getQualifiedName());
            subHandler=null;
            return;
        }
        
        if (stringa != null)
        {
            listaNomi.addName(stringa.toString());
            Logger.getLogger("it.galnetia.debug").finest("nuovo nome: '"+stringa+"'");
            stringa=null;
        }
        
        if (qName.equals("nameList"))
        {
            //l'oggetto è terminato
            setCompletato(true);
            
            //debug togliere !!!
            Logger.getLogger("it.galnetia.debug").finest("elementi nella sequenza: "+listaNomi.size());
        }
    }
    
    /**riceve gli eventi di caratteri
     */
    public void characters(char[] ch,int start,int length)
    {
        if (subHandler != null)
        {
            subHandler.characters(ch,start,length);
            return;
        }
        if (stringa != null)
        {
            stringa.append(ch,start,length);
        }
    }
    
}
