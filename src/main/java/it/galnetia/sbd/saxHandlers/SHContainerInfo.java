package it.galnetia.sbd.saxHandlers;

import it.galnetia.sbd.Util;
import it.galnetia.sbd.obj.ContainerInfo;
import it.galnetia.sbd.obj.WrongVersion;

import java.util.logging.Logger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**Parser basato su sax per il tag containerInfo
 */
public class SHContainerInfo extends SbdHandler
{
    private String campoInEsame=null;
    private StringBuffer stringa;
    private ContainerInfo contenitore;
    
    public static final String tag="containerInfo";
    
    public SHContainerInfo(String ver) throws WrongVersion
    {
        if (ver.charAt(0) != Util.SBD_VERSION_MAJOR) throw new WrongVersion(tag);
    }
    
    /**Restituisce l'oggetto ContainerInfo ottenuto dalla chiamata a parse.
     *@return L'oggetto ottenuto
     */
    public ContainerInfo getContainerInfo() { return contenitore; }
    
    /** evento di inizio documento
     */
    public void startDocument() throws SAXException
    {
        Logger logger=Logger.getLogger("it.galnetia.debug");
        logger.fine("Avviato nuovo handler per ContainerInfo");
        contenitore=new ContainerInfo();
    }
    
    /**riceve gli eventi dei tag di apertura
     */
    public void startElement(String uri,String localName,String qName, Attributes atts)
    {
        if (qName.equals("containerInfo"))
        {
            contenitore.setContains(atts.getValue("contains"));
            return;
        }
        // name, publicName e address hanno lo stesso nome della proprietà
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
            impostaProprieta(contenitore,campoInEsame,stringa.toString());
            stringa=null;
        }
        if (qName.equals("containerInfo"))
        {
            //l'oggetto è terminato
            setCompletato(true);
        }
        campoInEsame=null;
    }
    
}
