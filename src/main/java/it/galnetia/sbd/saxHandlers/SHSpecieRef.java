/*
 * Delegate that builds a SpecieRef from one specieRef element. The opening tag gives the id, and
 * the name and aliasOf texts are buffered and passed to impostaProprieta when they close. The
 * closing specieRef tag marks the handler completed for its parent.
 */
package it.galnetia.sbd.saxHandlers;

import it.galnetia.sbd.Util;
import it.galnetia.sbd.obj.SpecieRef;
import it.galnetia.sbd.obj.WrongVersion;

import java.util.logging.Logger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Gestore del campo specieRef (usato dal Sax parser)
 */

public class SHSpecieRef extends SbdHandler
{

    private String campoInEsame = null;
    private StringBuffer stringa;
    private SpecieRef specie;

	public static final String tag = "specieRef";

    
    /**
     * Applies the same first-character version rule as the other handlers but does not keep the
     * version, since this handler creates no children.
     */
    public SHSpecieRef(String ver) throws WrongVersion {
		if (ver.charAt(0) == Util.SBD_VERSION_MAJOR)
		return;
		else {
		throw new WrongVersion(tag);
		}
	}

	public SpecieRef getSpecieRef()
    {
        return specie;
    }

    public void startDocument() throws SAXException
    {
        Logger logger = Logger.getLogger("it.galnetia.debug");
        logger.fine("Avviato nuovo handler per SpecieRef");
        specie = new SpecieRef();
    }


    public void startElement ( String uri, String localName, String qName, Attributes atts )
    {
        if ( qName.equals ( "specieRef" ) ) {
            specie.setId( atts.getValue ( "id" ) );
        }
        else if(qName.equals("name")){
            campoInEsame = qName;
            stringa = new StringBuffer();
        }
        else if(qName.equals("aliasOf")){
            campoInEsame = qName;
            stringa = new StringBuffer();
        }

    }

    public void characters ( char ch[], int start, int length )
    {       
    	if(stringa!=null){
            stringa.append( ch, start, length );
        }
    }


    public void endElement ( String uri, String localName, String qName )
    {
        if(campoInEsame!=null){
            impostaProprieta(specie, campoInEsame, stringa.toString() );
            // Dropping the buffer makes characters ignore text until the next field starts.
            stringa = null;
        }
    	if(qName.equals( "specieRef" ))
            setCompletato(true);
    	campoInEsame = null;
    }


}
