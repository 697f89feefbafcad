/*
 * Fills a Place object from the SAX events of a place element. startDocument creates the Place.
 * startElement maps each text child to a property name, usually the tag itself, and opens a buffer
 * that characters fills. endElement passes the buffer to the inherited impostaProprieta and then
 * clears both the buffer and the name. protectedArea and point copy their attributes into the
 * Place directly, and the areaProtetta flag decides whether a name tag fills the place's own name
 * or the protected area's name.
 */
package it.galnetia.sbd.saxHandlers;

import it.galnetia.sbd.Util;
import it.galnetia.sbd.obj.Place;
import it.galnetia.sbd.obj.WrongVersion;

import java.util.logging.Logger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**Parser basato su sax per il tag place
 */
public class SHPlace extends SbdHandler
{
    private String campoInEsame=null;
    private StringBuffer stringa;
    private Place localita;
    /**
     * True between the opening and closing protectedArea tags; it decides which property a name
     * element fills.
     */
    private boolean areaProtetta=false;
    
    
    public static final String tag="place";
    
    public SHPlace(String ver) throws WrongVersion
    {
        // As in the other handlers, only the leading character of ver is checked against the major
        // version.
        if (ver.charAt(0) != Util.SBD_VERSION_MAJOR) throw new WrongVersion(tag);
    }
    
    /**Restituisce l'oggetto Place ottenuto dalla chiamata a parse.
     *@return L'oggetto ottenuto
     */
    public Place getPlace() { return localita; }
    
    /** evento di inizio documento
     */
    public void startDocument() throws SAXException
    {
        Logger logger=Logger.getLogger("it.galnetia.debug");
        logger.fine("Avviato nuovo handler per Place");
        localita=new Place();
    }
    
    /**riceve gli eventi dei tag di apertura
     */
    public void startElement(String uri,String localName,String qName, Attributes atts)
    {
        
        Logger logger=Logger.getLogger("it.galnetia.debug");
        
	logger.fine(qName);
        
        if (qName.equals("place"))
        {
            return;
        }
        
        // Tested before protectedArea is handled: outside a protected area, name fills the
        // property "name"; inside one, this test fails and control reaches the protectedAreaName
        // branch below.
        if (qName.equals("name") && !areaProtetta)
        {
            campoInEsame=qName;
            stringa=new StringBuffer();
            return;
        }
        if (qName.equals("town"))
        {
            campoInEsame=qName;
            stringa=new StringBuffer();
            return;
        }
        if (qName.equals("province"))
        {
            campoInEsame=qName;
            stringa=new StringBuffer();
            return;
        }
        if (qName.equals("region"))
        {
            campoInEsame=qName;
            stringa=new StringBuffer();
            return;
        }
        if (qName.equals("country"))
        {
            campoInEsame=qName;
            stringa=new StringBuffer();
            return;
        }
        if (qName.equals("macroPlace"))
        {
            campoInEsame=qName;
            stringa=new StringBuffer();
            return;
        }
        
        // There is no return here: after the type attribute is recorded and the flag is raised,
        // the remaining tests fail for this tag, and campoInEsame stays null, so the closing
        // protectedArea tag stores nothing.
        if (qName.equals("protectedArea"))
        {
            localita.setProtectedAreaType(atts.getValue("type"));
            areaProtetta=true;
        }
        if (qName.equals("name") && areaProtetta)
        {
            campoInEsame="protectedAreaName";
            stringa=new StringBuffer();
            return;
        }
        if (qName.equals("mainGrid"))
        {
            campoInEsame="mainGrid";
            stringa=new StringBuffer();
            return;
        }
        if (qName.equals("secondaryGrid"))
        {
            campoInEsame="secondaryGrid";
            stringa=new StringBuffer();
            return;
        }
        if (qName.equals("idInfc"))
        {
            campoInEsame="idInfc";
            stringa=new StringBuffer();
            return;
        }
        // point supplies only attributes; its latitude, longitude and precision children are read
        // as separate fields, with precision stored as pointPrecision.
        if (qName.equals("point"))
        {
            localita.setPointSource(atts.getValue("source"));
            localita.setPointEpsg(atts.getValue("epsg"));
        }
        if (qName.equals("latitude"))
        {
            campoInEsame="latitude";
            stringa=new StringBuffer();
            return;
        }
        if (qName.equals("longitude"))
        {
            campoInEsame="longitude";
            stringa=new StringBuffer();
            return;
        }
        if(qName.equals("precision"))
        {
            campoInEsame="pointPrecision";
            stringa=new StringBuffer();
            return;
        }
        if (qName.equals("elevation"))
        {
            campoInEsame=qName;
            stringa=new StringBuffer();
            return;
        }
        if (qName.equals("exposition"))
        {
            campoInEsame=qName;
            stringa=new StringBuffer();
            return;
        }
        if (qName.equals("inclination"))
        {
            campoInEsame=qName;
            stringa=new StringBuffer();
            return;
        }
        if (qName.equals("substratum"))
        {
            campoInEsame=qName;
            stringa=new StringBuffer();
            return;
        }
        if(qName.equals("habitat"))
        {
            campoInEsame=qName;
            stringa=new StringBuffer();
            return;
        }
    }
    
    /**riceve gli eventi di chiusura tag
     */
    public void endElement(String uri,String localName,String qName)
    {
        // Example: <town>X</town> leaves campoInEsame as "town" and stringa as "X", so
        // impostaProprieta receives those two; nulling stringa then drops any whitespace until the
        // next field opens.
        if (campoInEsame != null)
        {
            impostaProprieta(localita,campoInEsame,stringa.toString());
            stringa=null;
        }
        
        if (qName.equals("protectedArea"))
        {
            areaProtetta=false;
        }
        if (qName.equals("place"))
        {
            //l'oggetto è terminato
            setCompletato(true);
        }
        // Cleared last, so closing a container such as point or protectedArea, which opened no
        // field, passes nothing to impostaProprieta.
        campoInEsame=null;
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
