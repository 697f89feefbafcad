package it.galnetia.sbd.saxHandlers;

import it.galnetia.sbd.Util;
import it.galnetia.sbd.obj.QualifiedName;
import it.galnetia.sbd.obj.WrongVersion;

import java.util.logging.Logger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**Parser basato su sax per il tag qualifiedName.
 */
public class SHQualifiedName extends SbdHandler
{
    private String campoInEsame=null;
    private StringBuffer stringa;
    private QualifiedName nome;
    
    public static final String tag="qualifiedName";
    
    public SHQualifiedName(String ver) throws WrongVersion
    {
        if (ver.charAt(0) != Util.SBD_VERSION_MAJOR) throw new WrongVersion(tag);
    }
    
    /**Restituisce l'oggetto QualifiedName ottenuto dalla chiamata a parse.
     *@return L'oggetto ottenuto
     */
    public QualifiedName getQualifiedName() { return nome; }
    
    /** evento di inizio documento
     */
    public void startDocument() throws SAXException
    {
        Logger logger=Logger.getLogger("it.galnetia.debug");
        logger.fine("Avviato nuovo handler per QualifiedName");
        nome=new QualifiedName();
    }
    
    /**riceve gli eventi dei tag di apertura
     */
    public void startElement(String uri,String localName,String qName, Attributes atts)
    {
        if (qName.equals("qualifiedName"))
        {
            nome.setQualification(atts.getValue("qualification"));
            // The name is the text of the qualifiedName tag itself. Nested tags open no field, and
            // their text joins the same buffer.
            campoInEsame="name";
            stringa=new StringBuffer();
            return;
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
            // Stored at the first closing tag after the name opens; the field is then cleared.
            impostaProprieta(nome,campoInEsame,stringa.toString());
            stringa=null;
        }
        
        // SHNameList stops forwarding events once this flag is set.
        if (qName.equals("qualifiedName"))
        {
            //l'oggetto è terminato
            setCompletato(true);
        }
        campoInEsame=null;
    }
    
}
