/*
 * Builds one SpecieSpecification from the SAX events of a specieSpecification element.
 * startDocument must run first, because it creates the object that every later callback writes
 * into. Each text-bearing element opens a fresh buffer that characters fills. endElement then
 * hands the text either to a reflective setter named by campoInEsame or, for alias, to
 * addSinonimo. Flags record which container element is open, so a shared child such as name or
 * author maps to a different property. directoryInfo, publicationRef and message subtrees go whole
 * to a nested handler, whose result is copied in once it reports completion.
 */
package it.galnetia.sbd.saxHandlers;

import it.galnetia.sbd.Util;
import it.galnetia.sbd.obj.SpecieSpecification;
import it.galnetia.sbd.obj.WrongVersion;

import java.util.logging.Logger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class SHSpecieSpecification extends SbdHandler {
	private SpecieSpecification specie;
	private StringBuffer stringa;
	private Logger logger;
	/**
	 * Tells the first name inside hibridationData apart from later ones; it is reset each time a
	 * hibridationData element starts.
	 */
	private boolean giaPresoUnIbrido=false;
	/**
	 * Property that the buffered text goes to at the next closing tag. The setter is found as set
	 * plus this name with its first letter upper-cased, so hibridationDataName1 calls
	 * setHibridationDataName1; null means nothing is stored.
	 */
	private String campoInEsame=null;
	private boolean hibridationDataIniziato=false;
	private boolean codeIniziato=false;
	private boolean genusIniziato=false;
	private boolean specieIniziato=false;
	private boolean subspecieIniziato=false;
	private boolean varietyIniziato=false;
	private boolean subvarietyIniziato=false;
	private boolean formIniziato=false;
	private boolean raceIniziato=false;
	private boolean sublususIniziato=false;
	private boolean cultivarIniziato=false;
	/**
	 * True while an alias element is open; its text goes to addSinonimo instead of a setter.
	 */
	private boolean accodaAlias=false;
	/**
	 * Nested handler that receives every event while a directoryInfo, publicationRef or message
	 * subtree is open; null at all other times.
	 */
	SbdHandler handler;
	private String versioneInAnalisi;
	public static final String tag="specieSpecification";
	
	/**
	 * Only the first character of ver is compared with Util.SBD_VERSION_MAJOR, and any other value
	 * raises WrongVersion naming this tag. An empty string fails in charAt before the check. The
	 * full string is kept so it can be passed to nested handlers.
	 */
	public SHSpecieSpecification(String ver) throws WrongVersion {
		this.versioneInAnalisi=ver;
		switch (ver.charAt(0)) {
		case Util.SBD_VERSION_MAJOR:
			break;
		default:
			throw new WrongVersion(tag);
		}
	}
	
	public SpecieSpecification getSpecieSpecification() { return specie; }
	
	@Override
	public void startDocument() throws SAXException {
		logger = Logger.getLogger("it.galnetia.debug");
    	logger.fine("Avviato nuovo handler perSpecie");
    	// The object is created here, so startDocument must come before any startElement call.
    	specie = new SpecieSpecification();
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts)
			throws SAXException {
		// While a subtree is delegated, every element goes to the nested handler, even names this
		// handler would otherwise match, such as name or note.
		if (handler != null) {
			handler.startElement(uri, localName, qName, atts);
			return;
		}

		// A missing attribute reaches its setter as null, since Attributes.getValue returns null
		// for an absent name.
		if (qName.equals(tag)) {
			specie.setId( atts.getValue("id") );
			specie.setUse( atts.getValue("use") );
			specie.setBasionym( atts.getValue("basionym") );
			specie.setHibridAt( atts.getValue("hibridAt") );
			specie.setProParte(atts.getValue("proParte"));
		}
		else if (qName.equals("hibridationData")) {
			hibridationDataIniziato=true;
			giaPresoUnIbrido=false;
		}
		else if (hibridationDataIniziato && qName.equals("name")) {
			// Example: two names A and B store A through setHibridationDataName1 and B through
			// setHibridationDataName2. A third name would also go to name2, because the flag stays
			// true.
			campoInEsame = giaPresoUnIbrido ? "hibridationDataName2" : "hibridationDataName1";
			giaPresoUnIbrido=true;
			stringa = new StringBuffer();
		}
		else if (qName.equals("aliasOf")) {
			campoInEsame="aliasOf";
			stringa = new StringBuffer();
		}
		else if (qName.equals("alias")) {
			accodaAlias=true;
			stringa = new StringBuffer();
		}
		else if (qName.equals("code")) {
			codeIniziato=true;
			stringa = new StringBuffer();
		}
		else if (codeIniziato) {
			campoInEsame = qName;
			stringa = new StringBuffer();
		}
		else if (qName.equals("family")) {
			campoInEsame = qName;
			stringa = new StringBuffer();
		}
		else if (qName.equals("genus")) {
			// Containers open a buffer but set no campoInEsame, so the text they collect is never
			// stored; a child's start replaces the buffer.
			genusIniziato=true;
			stringa = new StringBuffer();
		}
		else if (genusIniziato && qName.equals("name")) {
			campoInEsame="genusName";
			stringa = new StringBuffer();
		}
		else if (qName.equals("specie")) {
			specieIniziato=true;
			stringa = new StringBuffer();
		}
		else if (specieIniziato && (qName.equals("name") || qName.equals("author"))) {
			if (qName.equals("name")) {
				campoInEsame="specieName";
				stringa = new StringBuffer();
			}
			else if (qName.equals("author")) {
				campoInEsame="specieAuthor";
				stringa = new StringBuffer();
			}
		}
		else if (qName.equals("subspecie")) {
			subspecieIniziato=true;
			stringa = new StringBuffer();
		}
		else if (subspecieIniziato && (qName.equals("name") || qName.equals("author"))) {
			if (qName.equals("name")) {
				campoInEsame="subspecieName";
				stringa = new StringBuffer();
			}
			else if (qName.equals("author")) {
				campoInEsame="subspecieAuthor";
				stringa = new StringBuffer();
			}
		}
		else if (qName.equals("variety")) {
			varietyIniziato=true;
			stringa = new StringBuffer();
		}
		else if (varietyIniziato && (qName.equals("name") || qName.equals("author"))) {
			if (qName.equals("name")) {
				campoInEsame="varietyName";
				stringa = new StringBuffer();
			}
			else if (qName.equals("author")) {
				campoInEsame="varietyAuthor";
				stringa = new StringBuffer();
			}
		}
		else if (qName.equals("subvariety")) {
			subvarietyIniziato=true;
			stringa = new StringBuffer();
		}
		else if (subvarietyIniziato && (qName.equals("name") || qName.equals("author"))) {
			if (qName.equals("name")) {
				campoInEsame="subvarietyName";
				stringa = new StringBuffer();
			}
			else if (qName.equals("author")) {
				campoInEsame="subvarietyAuthor";
				stringa = new StringBuffer();
			}
		}
		else if (qName.equals("form")) {
			formIniziato=true;
			stringa = new StringBuffer();
		}
		else if (formIniziato && (qName.equals("name") || qName.equals("author"))) {
			if (qName.equals("name")) {
				campoInEsame="formName";
				stringa = new StringBuffer();
			}
			else if (qName.equals("author")) {
				campoInEsame="formAuthor";
				stringa = new StringBuffer();
			}
		}
		else if (qName.equals("race")) {
			raceIniziato=true;
			stringa = new StringBuffer();
		}
		else if (raceIniziato && (qName.equals("name") || qName.equals("author"))) {
			if (qName.equals("name")) {
				campoInEsame="raceName";
				stringa = new StringBuffer();
			}
			else if (qName.equals("author")) {
				campoInEsame="raceAuthor";
				stringa = new StringBuffer();
			}
		}
		else if (qName.equals("sublusus")) {
			sublususIniziato=true;
			stringa = new StringBuffer();
		}
		else if (sublususIniziato && (qName.equals("name") || qName.equals("author"))) {
			if (qName.equals("name")) {
				campoInEsame="sublususName";
				stringa = new StringBuffer();
			}
			else if (qName.equals("author")) {
				campoInEsame="sublususAuthor";
				stringa = new StringBuffer();
			}
		}
		else if (qName.equals("cultivar")) {
			cultivarIniziato=true;
			stringa = new StringBuffer();
		}
		else if (cultivarIniziato && qName.equals("name")) {
			campoInEsame="cultivarName";
			stringa = new StringBuffer();
		}
		else if (qName.equals("corologicalType")) {
			campoInEsame = qName;
			stringa = new StringBuffer();
		}
		else if (qName.equals("lifeForm")) {
			campoInEsame = qName;
			stringa = new StringBuffer();
		}
		else if (qName.equals("trophicGroup")) {
			campoInEsame = qName;
			stringa = new StringBuffer();
		}
		else if (qName.equals("ie1")) {
			campoInEsame = qName;
			stringa = new StringBuffer();
		}
		else if (qName.equals("ie2")) {
			campoInEsame = qName;
			stringa = new StringBuffer();
		}
		else if (qName.equals("ie3")) {
			campoInEsame = qName;
			stringa = new StringBuffer();
		}
		else if (qName.equals("ie4")) {
			campoInEsame = qName;
			stringa = new StringBuffer();
		}
		else if (qName.equals("ie5")) {
			campoInEsame = qName;
			stringa = new StringBuffer();
		}
		else if (qName.equals("ie6")) {
			campoInEsame = qName;
			stringa = new StringBuffer();
		}
		else if (qName.equals("ie7")) {
			campoInEsame = qName;
			stringa = new StringBuffer();
		}
		else if (qName.equals("ie8")) {
			campoInEsame = qName;
			stringa = new StringBuffer();
		}
		else if (qName.equals("note")) {
			campoInEsame = qName;
			stringa = new StringBuffer();
		}
		else if (qName.equals("directoryInfo")) {
			// The new handler gets startDocument and then this same opening tag, so it sees its
			// own root element as if it were parsing alone.
			handler = new SHDirectoryInfo( versioneInAnalisi );
			handler.startDocument();
			handler.startElement(uri, localName, qName, atts);
		}
		else if (qName.equals("publicationRef")) {
			handler = new SHPublicationRef( versioneInAnalisi );
			handler.startDocument();
			handler.startElement(uri, localName, qName, atts);
		}
		else if (qName.equals("message")) {
			handler = new SHMessage(versioneInAnalisi);
			handler.startDocument();
			handler.startElement(uri, localName, qName, atts);
		}
	}
	
	@Override
	public void endElement (String uri, String localName, String qName) throws SAXException {
		// The closing tag goes to the nested handler first. Control falls through to copy its
		// result only once that handler reports completion.
		if (handler != null) {
			handler.endElement(uri, localName, qName);
			if (! handler.isCompletato() ) return;
		}
		
		// Reached with handler set only after the nested handler completed, so the cast matches
		// the type created for this tag. Setting handler to null returns later events to this
		// handler.
		if (qName.equals("directoryInfo")) {
			handler.endDocument();
			this.specie.setDirectoryInfo( ((SHDirectoryInfo)handler).getDirectoryInfo() );
			handler = null;
			return;
		}
		if (qName.equals("publicationRef")) {
			handler.endDocument();
			this.specie.setPublicationRef( ((SHPublicationRef)handler).getPublicationRef() );
			handler = null;
			return;
		}
		if (qName.equals("message")) {
			handler.endDocument();
			this.specie.addMessage( ((SHMessage)handler).getMessage() );
			handler = null;
			return;
		}
		// Alias text is added as a synonym; any other pending field is set by reflection. An
		// element with no characters passes an empty string, and a name without a matching setter
		// throws IllegalArgumentException.
		if (accodaAlias || this.campoInEsame != null) {
			if ( qName.equals("alias") ) {
				specie.addSinonimo( stringa.toString() );
				accodaAlias=false;
			} else {
				impostaProprieta(specie, campoInEsame, stringa.toString());
			}
			// Dropping the buffer stops later text, such as whitespace, from being collected until
			// the next field opens.
			stringa=null;
		}
		// Cleared on every closing tag, so the end of an enclosing element such as genus finds no
		// field and stores nothing.
		campoInEsame=null;
		// Each container's flag is cleared on its own closing tag, so a later name or author is
		// mapped by whichever container opens next.
		if (qName.equals("hibridationData")) {
			hibridationDataIniziato=false;
			return;
		}
		if (qName.equals("code")) {
			codeIniziato=false;
			return;
		}
		if (qName.equals("genus")) {
			genusIniziato=false;
			return;
		}
		if (qName.equals("specie")) {
			specieIniziato=false;
			return;
		}
		if (qName.equals("subspecie")) {
			subspecieIniziato=false;
			return;
		}
		if (qName.equals("variety")) {
			varietyIniziato=false;
			return;
		}
		if (qName.equals("subvariety")) {
			subvarietyIniziato=false;
			return;
		}
		if (qName.equals("form")) {
			formIniziato=false;
			return;
		}
		if (qName.equals("race")) {
			raceIniziato=false;
			return;
		}
		if (qName.equals("sublusus")) {
			sublususIniziato=false;
			return;
		}
		if (qName.equals("cultivar")) {
			cultivarIniziato=false;
			return;
		}
		// Closing the root sets the completed flag, which a creating handler reads through
		// isCompletato before calling getSpecieSpecification.
		if (qName.equals("specieSpecification")) {
			this.setCompletato(true);
			return;
		}
	}

	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		if (handler != null) {
			handler.characters(ch, start, length);
			return;
		}

		// SAX may split one text node across several calls, so text is appended rather than
		// assigned. Text arriving while no buffer is open is dropped.
		if (stringa != null)
			stringa.append(ch, start, length);
	}
}
