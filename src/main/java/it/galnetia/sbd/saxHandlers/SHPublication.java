/*
 * Builds a Publication from the SAX events of a publication element. Attributes of the root tag go
 * straight into the object. Tags such as argument or administrativeRegion each add their id
 * attribute to a list, and text tags are buffered and passed by name to the inherited
 * impostaProprieta when they close, except toponym, whose text is appended to a list of toponyms.
 * A directoryInfo element is parsed by a nested SHDirectoryInfo: while handler is set, every event
 * goes to it, and once it reports completion its result is stored and the reference dropped.
 */
package it.galnetia.sbd.saxHandlers;

import it.galnetia.sbd.Util;
import it.galnetia.sbd.obj.Publication;
import it.galnetia.sbd.obj.WrongVersion;

import java.util.logging.Logger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**Parser basato su sax per il tag publication.
 * ATTENZIONE: utilizza il subhandler DirectoryInfo
 */
public class SHPublication extends SbdHandler
{
    private StringBuffer stringa;
    private Publication pubblicazione;
    
    String campoInEsame=null;
    /**
     * Nested handler for the current directoryInfo element, or null when events are handled here.
     */
    SbdHandler handler;
    /**
     * Kept so that the nested handler is built with the same version string.
     */
    private String versioneInAnalisi;
    
    public static final String tag="publication";
    
    public SHPublication(String ver) throws WrongVersion
    {
        versioneInAnalisi=ver;
        if (ver.charAt(0) != Util.SBD_VERSION_MAJOR) throw new WrongVersion(tag);
    }
    
    /** Restituisce il dataset Publication parsificato tramite sax
     * @return Il dataset
     */
    public Publication getPublication() { return pubblicazione; }
    
    /** evento di inizio documento
     */
    public void startDocument() throws SAXException
    {
        Logger logger=Logger.getLogger("it.galnetia.debug");
        logger.fine("Avviato nuovo handler per Publication");
        pubblicazione=new Publication();
    }
    
    /** evento di inizio tag
     */
    public void startElement(String uri, String localName,String qName, Attributes atts) throws SAXException
    {
        // Delegation comes first, so no tag inside directoryInfo reaches the branches below,
        // whatever its name.
        if (handler != null)
        {
            handler.startElement(uri,localName,qName,atts);
            return;
        }
        
        if (qName.equals("publication"))
        {
            pubblicazione.setId(atts.getValue("id"));
            pubblicazione.setReference(atts.getValue("reference"));
            pubblicazione.setType(atts.getValue("type"));
            return;
        }
        if (qName.equals("citation"))
        {
            campoInEsame=qName;
            stringa = new StringBuffer();
            return;
        }
        if (qName.equals("isbn"))
        {
            campoInEsame=qName;
            stringa=new StringBuffer();
            return;
        }
        if (qName.equals("title"))
        {
            campoInEsame=qName;
            stringa=new StringBuffer();
            return;
        }
        if (qName.equals("author"))
        {
            campoInEsame=qName;
            stringa=new StringBuffer();
            return;
        }
        if (qName.equals("edithor"))
        {
            campoInEsame=qName;
            stringa=new StringBuffer();
            return;
        }
        if (qName.equals("date"))
        {
            campoInEsame=qName;
            stringa=new StringBuffer();
            return;
        }
        if (qName.equals("description"))
        {
            campoInEsame=qName;
            stringa=new StringBuffer();
            return;
        }
        if (qName.equals("toponym"))
        {
            // A null campoInEsame together with an open buffer is how endElement recognises
            // toponym text and adds it to the list instead of setting a property.
            campoInEsame=null;
            stringa=new StringBuffer();
            return;
        }
        
        if (qName.equals("argument"))
        {
            pubblicazione.addArgomento(atts.getValue("id"));
            return;
        }
        
        if (qName.equals("administrativeRegion"))
        {
            pubblicazione.addRegioneAmministrativa(atts.getValue("id"));
            return;
        }
        if (qName.equals("geographicalRegion"))
        {
            pubblicazione.addRegioneGeografica(atts.getValue("id"));
            return;
        }
        if (qName.equals("vegetationCategory"))
        {
            pubblicazione.addCategoriaVegetazione(atts.getValue("id"));
            return;
        }
        if (qName.equals("directoryInfo"))
        {
            // The subhandler gets its own startDocument and then this same start event, so it
            // creates its object and reads the directoryInfo attributes itself.
            handler=new SHDirectoryInfo(versioneInAnalisi);
            handler.startDocument();
            handler.startElement(uri,localName,qName,atts);
        }
    }
    
    /** riceve gli eventi di chiusura tag
     */
    public void endElement(String uri,String localName,String qName) throws SAXException
    {
        if (handler != null)
        {
            handler.endElement(uri,localName,qName);
            // While the subhandler is not completed, the closing event stays with it; only the
            // event that completes it continues to the directoryInfo branch.
            if (!handler.isCompletato())
            {
                return;
            }
        }
        
        if (qName.equals("directoryInfo"))
        {
            handler.endDocument();
            // The cast holds because handler is only ever assigned an SHDirectoryInfo.
            pubblicazione.setDirectoryInfo(((SHDirectoryInfo)handler).getDirectoryInfo());
            handler=null;
            return;
        }
        
        if (campoInEsame != null)
       	{
            impostaProprieta(pubblicazione,campoInEsame,stringa.toString());
            stringa=null;
        }
        else
        {
            // Empty tags such as argument also arrive here with campoInEsame null; only toponym
            // reads the buffer, so the others add nothing.
            if (qName.equals("toponym"))
            {
                pubblicazione.addToponimo(stringa.toString());
            }
        }
        
        campoInEsame=null;
        
        if (qName.equals("publication"))
        {
            //oggetto terminato
            setCompletato(true);
        }
    }
    
    /**riceve gli eventi di caratteri
     */
    public void characters(char[] ch,int start,int length) throws SAXException
    {
        if (handler != null)
        {
            handler.characters(ch,start,length);
            return;
        }
        if (stringa != null)
        {
            stringa.append(ch,start,length);
        }
    }
    
}
