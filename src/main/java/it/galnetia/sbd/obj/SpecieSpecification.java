/*
 * Holds one taxon name record as strings: ranks from genus down to cultivar, each rank's name and
 * author, codes, family, ecological fields and a note, plus a list of synonyms, a list of
 * messages, a publication reference and directory info. toXMLString serialises the record into a
 * specieSpecification element through helpers inherited from OggettoSBD. getNome builds a readable
 * name from the rank fields, and toString returns that name. clone copies the nested objects and
 * lists into a new instance, and trim strips whitespace from the synonyms and the publication
 * reference after the superclass has run its own trim.
 */
package it.galnetia.sbd.obj;

import it.galnetia.sbd.introspection.PropertyDescription;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.logging.Logger;

public class SpecieSpecification extends OggettoSBD implements Serializable, Identifiable  {

	private static final long serialVersionUID = 1L;

	private String id;
	private String use;
	private String basionym;
	private String hibridAt;
	private String proParte;
	private String hibridationDataName1;
	private String hibridationDataName2;
	private String aliasOf;
	private String genusCode;
	private String specieCode;
	private String subspecieCode;
	private String family;
	private String corologicalType;
	private String lifeForm;
	private String trophicGroup;
	private String ie1;
	private String ie2;
	private String ie3;
	private String ie4;
	private String ie5;
	private String ie6;
	private String ie7;
	private String ie8;
	private String note;
	private String genusName;
	private String specieName;
	private String specieAuthor;
	private String subspecieName;
	private String subspecieAuthor;
	private String varietyName;
	private String varietyAuthor;
	private String subvarietyName;
	private String subvarietyAuthor;
	private String formName;
	private String formAuthor;
	private String raceName;
	private String raceAuthor;
	private String sublususName;
	private String sublususAuthor;
	private String cultivarName;
	/**
	 * Synonym strings, written as alias elements by toXMLString. The list itself is never handed
	 * out: getSinonimo() returns a new array holding the same strings.
	 */
	private ArrayList<String> sinonimi;
	/**
	 * Messages attached to this record. They are written first inside the XML element, before any
	 * other child.
	 */
	private ArrayList<Message> messaggi;
	private PublicationRef riferimentoPubblicazione = null;

	private DirectoryInfo directoryInfo = null;

	/**
	 * Rank separators that getNome puts between a rank's hybrid marker and its name, with a space
	 * on each side, for example " subsp. " before the subspecies name.
	 */
	public final static String SEP_SUBSPECIE = "subsp.";
	public final static String SEP_VARIETY = "var.";
	public final static String SEP_SUBVARIETY = "subvar.";
	public final static String SEP_FORM = "f.";
	public final static String SEP_RACE = "race";
	public final static String SEP_SUBLUSUS = "sublusus";
	public final static String SEP_CULTIVAR = "cv.";
	/**
	 * Suffix that getNome appends, after a space, only when proParte is exactly "true".
	 */
	public final static String CODA_PROPARTE = "p.p.";
	
	//livello tassonomico
	public final static String LIVELLO_NONE = "none";
	/**
	 * These values are the same strings that getNome compares hibridAt against, from "genus" to
	 * "cultivar", so a hibridAt set from them picks the rank that gets the hybrid marker; "none"
	 * matches no comparison and adds no marker.
	 */
	public final static String LIVELLO_GENUS = "genus";
	public final static String LIVELLO_SPECIE = "specie";
	public final static String LIVELLO_SUBSPECIE = "subspecie";
	public final static String LIVELLO_VARIETY = "variety";
	public final static String LIVEELO_SUBVARIETY = "subvariety";
	public final static String LIVELLO_FORM = "form";
	public final static String LIVELLO_RACE = "race";
	public final static String LIVELLO_SUBLUSUS = "sublusus";
	public final static String LIVELLO_CULTIVAR = "cultivar";

	
	/**
	 * Both lists are created here, so every list method can use them without a null check. A new
	 * record starts with no publication reference and no directory info.
	 */
	public SpecieSpecification() {
		super();
		this.sinonimi = new ArrayList<String>();
		this.messaggi = new ArrayList<Message>();
		this.riferimentoPubblicazione = null;
	}

	@Override
	public SpecieSpecification clone() {
		SpecieSpecification clone = new SpecieSpecification();
		
		this.clonaCampiElementari(this, clone);
		// Directory info and the publication reference are cloned on their own, only when present,
		// so the copy does not share these objects with the original.
		if(this.directoryInfo != null) clone.directoryInfo = this.directoryInfo.clone();
		if(this.riferimentoPubblicazione != null) clone.riferimentoPubblicazione = this.riferimentoPubblicazione.clone();
		
		// Each synonym goes into the clone's own list, so later changes to either list do not
		// affect the other; the strings themselves are shared.
		for(String x : this.sinonimi) {
			clone.addSinonimo(x);
		}
		// Messages are added by reference and are not cloned, so the original and the copy share
		// the same Message objects.
		for(Message x : this.messaggi) {
			clone.addMessage(x);
		}
		
		return(clone);
	}
	
	/**
	 * @return the directoryInfo
	 */
	public DirectoryInfo getDirectoryInfo() {
		return directoryInfo;
	}

	/**
	 * @param directoryInfo the directoryInfo to set
	 */
	public void setDirectoryInfo(DirectoryInfo directoryInfo) {
		this.directoryInfo = directoryInfo;
	}


	/**
	 * @return the riferimentoPubblicazione
	 */
	public PublicationRef getPublicationRef() {
		return riferimentoPubblicazione;
	}


	/**
	 * @param pr the riferimentoPubblicazione to set
	 */
	public void setPublicationRef(PublicationRef pr) {
		this.riferimentoPubblicazione = pr;
	}


	/**
	 * Copies into a new array sized to the list; an empty list gives a zero-length array, never
	 * null.
	 */
	public String[] getSinonimo() {
		String vs[] = new String[sinonimi.size()];
		for(int i = 0; i < sinonimi.size(); i++) {
			vs[i] = sinonimi.get(i);
		}
		
		return(vs);
	}
	
	public String getSinonimo(int n) {
		return(sinonimi.get(n));
	}
	
	/**
	 * Appends to the synonyms already held and does not clear them first, unlike setMessage. A
	 * null array throws NullPointerException before anything is added.
	 */
	public void setSinonimo(String[] s) {
		for(int i = 0; i < s.length; i++) {
			sinonimi.add(s[i]);
		}
	}
	
	/**
	 * Replaces an existing entry only; n must be between 0 and size minus 1, or ArrayList throws
	 * IndexOutOfBoundsException.
	 */
	public void setSinonimo(int n, String s) {
		sinonimi.set(n, s);
	}
	
	public void addSinonimo(String s) {
		sinonimi.add(s);
	}
	
	public int getSinonimoSize() {
		return(sinonimi.size());
	}
	
	public void removeAllSinonimi() {
		sinonimi.clear();
	}
	
	public Message[] getMessage() {
		Message vs[] = new Message[messaggi.size()];
		for(int i = 0; i < messaggi.size(); i++) {
			vs[i] = messaggi.get(i);
		}
		
		return(vs);
	}
	
	public Message getMessage(int n) {
		return(messaggi.get(n));
	}
	
	/**
	 * The list is cleared before the loop, so a null array empties the list and then throws
	 * NullPointerException on m.length.
	 */
	public void setMessage(Message m[]) {
		messaggi.clear();
		for(int i = 0 ; i < m.length; i++) {
			messaggi.add(m[i]);
		}
	}
	
	public void setMessage(int n, Message m) {
		messaggi.set(n, m);
	}
	
	public void addMessage(Message m) {
		messaggi.add(m);
	}
	
	public int getMessageSize() {
		return(messaggi.size());
	}
	
	public void removeAllMessage() {
		messaggi.clear();
	}
	
	@Override
	public String toXMLString(boolean iv) {
		StringBuffer out = new StringBuffer("<specieSpecification");
		
		// Called with out before any inherited helper runs; the helpers below take no buffer
		// argument.
		SET_BUFFER(out);
		
		// The five attribute calls come before ">" is appended, while the opening tag is still
		// open.
		INSERISCI_ATTRIBUTO(iv, id, "id");  
		INSERISCI_ATTRIBUTO(iv, use, "use");  
		INSERISCI_ATTRIBUTO(iv, basionym, "basionym");  
		INSERISCI_ATTRIBUTO(iv, hibridAt, "hibridAt");  
		INSERISCI_ATTRIBUTO(iv, proParte, "proParte");  
		
		out.append(">");  
		
		// Child order is fixed: messages, directory info, publication reference, hybridation data,
		// aliasOf, aliases, codes, family, the rank blocks, the ecological fields, then note.
		for(int i = 0; i < this.messaggi.size(); i++) {
			INSERISCI_ELEMENTO(iv, messaggi.get(i)); 
		}
				
		INSERISCI_ELEMENTO(iv, directoryInfo);
		
		INSERISCI_ELEMENTO(iv, riferimentoPubblicazione); 
		// The hybridationData wrapper depends on name1 alone; name2 is not tested here and goes
		// inside the wrapper through the same helper.
		if(TEST(iv, hibridationDataName1)) {
			out.append("<hibridationData>"); 
			INSERISCI_ELEMENTO(iv, hibridationDataName1, "name"); 
			INSERISCI_ELEMENTO(iv, hibridationDataName2, "name"); 
			out.append("</hibridationData>"); 
		}  
		INSERISCI_ELEMENTO(iv, aliasOf, "aliasOf"); 
		
		for(int i = 0; i < this.sinonimi.size(); i++) {
			INSERISCI_ELEMENTO(iv, sinonimi.get(i), "alias");
		}
		
		// The code wrapper is written when at least one of the three codes passes TEST, and all
		// three are then handed to the helper.
		if(TEST(iv, genusCode) || TEST(iv, specieCode) || TEST(iv, subspecieCode)) {
			out.append("<code>");
			INSERISCI_ELEMENTO(iv, genusCode, "genusCode");
			INSERISCI_ELEMENTO(iv, specieCode, "specieCode");
			INSERISCI_ELEMENTO(iv, subspecieCode, "subspecieCode");
			out.append("</code>");
		}
		
		INSERISCI_ELEMENTO(iv, family, "family");  

		// The genus name is appended straight into the buffer and does not go through
		// INSERISCI_ELEMENTO like the other names; genus has no author element.
		if(TEST(iv, genusName)) {
			out.append("<genus><name>"); 
			out.append(genusName); 
			out.append("</name></genus>"); 
		}  

		// Each rank block depends only on its name passing TEST. The author is handed to the
		// helper inside the block, so an author without a name is never written.
		if((TEST(iv, specieName))) {
			out.append("<specie>"); 
			INSERISCI_ELEMENTO(iv, specieName, "name"); 
			INSERISCI_ELEMENTO(iv, specieAuthor, "author"); 
			out.append("</specie>");
		}   
		if((TEST(iv, subspecieName))) {
			out.append("<subspecie>"); 
			INSERISCI_ELEMENTO(iv, subspecieName, "name"); 
			INSERISCI_ELEMENTO(iv, subspecieAuthor, "author"); 
			out.append("</subspecie>");
		}   
		if((TEST(iv, varietyName))) {
			out.append("<variety>"); 
			INSERISCI_ELEMENTO(iv, varietyName, "name"); 
			INSERISCI_ELEMENTO(iv, varietyAuthor, "author"); 
			out.append("</variety>");
		}   
		if((TEST(iv, subvarietyName))) {
			out.append("<subvariety>"); 
			INSERISCI_ELEMENTO(iv, subvarietyName, "name"); 
			INSERISCI_ELEMENTO(iv, subvarietyAuthor, "author"); 
			out.append("</subvariety>");
		}   
		if((TEST(iv, formName))) {
			out.append("<form>"); 
			INSERISCI_ELEMENTO(iv, formName, "name"); 
			INSERISCI_ELEMENTO(iv, formAuthor, "author"); 
			out.append("</form>");
		}   

		if((TEST(iv, raceName))) {
			out.append("<race>"); 
			INSERISCI_ELEMENTO(iv, raceName, "name"); 
			INSERISCI_ELEMENTO(iv, raceAuthor, "author"); 
			out.append("</race>");
		}   

		if((TEST(iv, sublususName))) {
			out.append("<sublusus>"); 
			INSERISCI_ELEMENTO(iv, sublususName, "name"); 
			INSERISCI_ELEMENTO(iv, sublususAuthor, "author"); 
			out.append("</sublusus>");
		}   

		// Like genus, the cultivar name is appended straight into the buffer and has no author
		// element.
		if(TEST(iv, cultivarName)) {
			out.append("<cultivar><name>"); 
			out.append(cultivarName); 
			out.append("</name></cultivar>");
		} 
		
		// Flat fields follow the rank blocks, each handed to the helper under a tag that matches
		// its field name.
		INSERISCI_ELEMENTO(iv, corologicalType, "corologicalType");  
		INSERISCI_ELEMENTO(iv, lifeForm, "lifeForm");  
		INSERISCI_ELEMENTO(iv, trophicGroup, "trophicGroup");  
		INSERISCI_ELEMENTO(iv, ie1, "ie1");  
		INSERISCI_ELEMENTO(iv, ie2, "ie2");  
		INSERISCI_ELEMENTO(iv, ie3, "ie3");  
		INSERISCI_ELEMENTO(iv, ie4, "ie4");  
		INSERISCI_ELEMENTO(iv, ie5, "ie5");  
		INSERISCI_ELEMENTO(iv, ie6, "ie6");  
		INSERISCI_ELEMENTO(iv, ie7, "ie7");  
		INSERISCI_ELEMENTO(iv, ie8, "ie8");  

		INSERISCI_ELEMENTO(iv, note, "note");  

		out.append("</specieSpecification>");

		// Logged at FINE on the "it.galnetia.debug" logger, so it shows only where that logger is
		// set to FINE or finer.
		Logger.getLogger("it.galnetia.debug").fine("costruita stringa XML per SpecieSpecification");  
		
		return(out.toString());
	}

	public String toString() {
		return(getNome());
	}
	
	/**
	 * Builds the name rank by rank. A rank's name, with its separator and author, is added only
	 * when the name is non-null and non-empty; an author is added only after its name. The hybrid
	 * marker " x" goes right before the rank named in hibridAt. Example: genus "Abies", specie
	 * "alba", author "Mill.", hibridAt "specie" gives "Abies x alba Mill.".
	 */
	public String getNome() {

		StringBuffer sb = new StringBuffer();
		
		// A genus-level hybrid is shown with a leading "X ", so hibridAt "genus" with genus
		// "Abies" starts the name as "X Abies".
		if(hibridAt != null && hibridAt.equals("genus")) {
			sb.append("X ");
		}
		
		// genus
		sb.append(genusName);

		if(hibridAt != null && hibridAt.equals("specie")) {
			sb.append(" x");
		}
		
		// specie
		if(specieName != null && specieName.length() > 0) {
			sb.append(" "); 
			sb.append(specieName);
			if(specieAuthor != null && specieAuthor.length() > 0) {
				sb.append(' '); 
				sb.append(specieAuthor);
			}
		}

		// With hibridAt "subspecie", genus "Abies", specie "alba" and subspecie "nebrodensis", the
		// result is "Abies alba x subsp. nebrodensis".
		if(hibridAt != null && hibridAt.equals("subspecie")) {
			sb.append(" x");
		}
		
		// subspecie
		if(subspecieName != null && subspecieName.length() > 0) {
			sb.append(' '); 
			sb.append(SpecieSpecification.SEP_SUBSPECIE); 
			sb.append(' '); 
			sb.append(subspecieName);
			if(subspecieAuthor != null && subspecieAuthor.length() > 0) {
				sb.append(' '); 
				sb.append(subspecieAuthor);
			}
		}

		// variety
		if(hibridAt != null && hibridAt.equals("variety")) {
			sb.append(" x");
		}
		
		if(varietyName != null && varietyName.length() > 0) {
			sb.append(' '); 
			sb.append(SpecieSpecification.SEP_VARIETY); 
			sb.append(' '); 
			sb.append(varietyName);
			if(varietyAuthor != null && varietyAuthor.length() > 0) {
				sb.append(' '); 
				sb.append(varietyAuthor);
			}
		}

		// subvariety
		if(hibridAt != null && hibridAt.equals("subvariety")) {
			sb.append(" x");
		}
		
		if(subvarietyName != null && subvarietyName.length() > 0) {
			sb.append(' '); 
			sb.append(SpecieSpecification.SEP_SUBVARIETY); 
			sb.append(' '); 
			sb.append(subvarietyName);
			if(subvarietyAuthor != null && subvarietyAuthor.length() > 0) {
				sb.append(' '); 
				sb.append(subvarietyAuthor);
			}
		}

		// form
		if(hibridAt != null && hibridAt.equals("form")) {
			sb.append(" x");
		}
		
		if(formName != null && formName.length() > 0) {
			sb.append(' '); 
			sb.append(SpecieSpecification.SEP_FORM); 
			sb.append(' '); 
			sb.append(formName);
			if(formAuthor != null && formAuthor.length() > 0) {
				sb.append(' '); 
				sb.append(formAuthor);
			}
		}

		// race
		if(hibridAt != null && hibridAt.equals("race")) {
			sb.append(" x");
		}
		
		if(raceName != null && raceName.length() > 0) {
			sb.append(' '); 
			sb.append(SpecieSpecification.SEP_RACE); 
			sb.append(' '); 
			sb.append(raceName);
			if(raceAuthor != null && raceAuthor.length() > 0) {
				sb.append(' '); 
				sb.append(raceAuthor);
			}
		}

		// sublusus
		if(hibridAt != null && hibridAt.equals("sublusus")) {
			sb.append(" x");
		}
		
		if(sublususName != null && sublususName.length() > 0) {
			sb.append(' '); 
			sb.append(SpecieSpecification.SEP_SUBLUSUS); 
			sb.append(' '); 
			sb.append(sublususName);
			if(sublususAuthor != null && sublususAuthor.length() > 0) {
				sb.append(' '); 
				sb.append(sublususAuthor);
			}
		}

		// cultivar
		if(hibridAt != null && hibridAt.equals("cultivar")) {
			sb.append(" x");
		}
		
		// The cultivar has a separator but no author, matching the XML, which writes no cultivar
		// author.
		if(cultivarName != null && cultivarName.length() > 0) {
			sb.append(' '); 
			sb.append(SpecieSpecification.SEP_CULTIVAR); 
			sb.append(' '); 
			sb.append(cultivarName);
		}
		
		// proParte is a string flag compared exactly, so "TRUE" or "yes" does not add " p.p.".
		if(this.proParte != null && this.proParte.equals("true")) {
			sb.append(' '); 
			sb.append(SpecieSpecification.CODA_PROPARTE); 
		}

		return(sb.toString());
	}
	
	@Override
	public void trim() {
		// The superclass trim runs first; this method then trims the values it holds in lists and
		// nested objects.
		super.trim();
		
		for(int i = 0; i < this.sinonimi.size(); i++) {
			// Each synonym is replaced by its trimmed copy in place. Every entry must be non-null
			// here, although addSinonimo accepts null.
			sinonimi.set(i, sinonimi.get(i).trim());
		}
		
		// The publication reference is trimmed only when one is set.
		if(this.riferimentoPubblicazione != null) {
			this.riferimentoPubblicazione.trim();
		}
	}
	
	@PropertyDescription(xpath = "@id")
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	@PropertyDescription(xpath = "@use")
	public String getUse() {
		return use;
	}

	public void setUse(String use) {
		this.use = use;
	}

	@PropertyDescription(xpath = "@basionym")
	public String getBasionym() {
		return basionym;
	}

	public void setBasionym(String basionym) {
		this.basionym = basionym;
	}

	@PropertyDescription(xpath = "@hibridAt")
	public String getHibridAt() {
		return hibridAt;
	}

	public void setHibridAt(String hibridAt) {
		this.hibridAt = hibridAt;
	}

	@PropertyDescription(xpath = "@proParte")
	public String getProParte() {
		return proParte;
	}

	public void setProParte(String proParte) {
		this.proParte = proParte;
	}

	/**
	 * Both hybridation names are annotated with the same xpath. In the XML they are told apart
	 * only by order, with name1 written before name2.
	 */
	@PropertyDescription(xpath = "/hibridationData/name")
	public String getHibridationDataName1() {
		return hibridationDataName1;
	}

	public void setHibridationDataName1(String hibridationDataName1) {
		this.hibridationDataName1 = hibridationDataName1;
	}

	@PropertyDescription(xpath = "/hibridationData/name")
	public String getHibridationDataName2() {
		return hibridationDataName2;
	}

	public void setHibridationDataName2(String hibridationDataName2) {
		this.hibridationDataName2 = hibridationDataName2;
	}

	public String getAliasOf() {
		return aliasOf;
	}

	public void setAliasOf(String aliasOf) {
		this.aliasOf = aliasOf;
	}

	public String getGenusCode() {
		return genusCode;
	}

	public void setGenusCode(String genusCode) {
		this.genusCode = genusCode;
	}

	public String getSpecieCode() {
		return specieCode;
	}

	public void setSpecieCode(String specieCode) {
		this.specieCode = specieCode;
	}

	public String getSubspecieCode() {
		return subspecieCode;
	}

	public void setSubspecieCode(String subspecieCode) {
		this.subspecieCode = subspecieCode;
	}

	public String getFamily() {
		return family;
	}

	public void setFamily(String family) {
		this.family = family;
	}

	public String getCorologicalType() {
		return corologicalType;
	}

	public void setCorologicalType(String corologicalType) {
		this.corologicalType = corologicalType;
	}

	public String getLifeForm() {
		return lifeForm;
	}

	public void setLifeForm(String lifeForm) {
		this.lifeForm = lifeForm;
	}

	public String getTrophicGroup() {
		return trophicGroup;
	}

	public void setTrophicGroup(String trophicGroup) {
		this.trophicGroup = trophicGroup;
	}

	public String getIe1() {
		return ie1;
	}

	public void setIe1(String ie1) {
		this.ie1 = ie1;
	}

	public String getIe2() {
		return ie2;
	}

	public void setIe2(String ie2) {
		this.ie2 = ie2;
	}

	public String getIe3() {
		return ie3;
	}

	public void setIe3(String ie3) {
		this.ie3 = ie3;
	}

	public String getIe4() {
		return ie4;
	}

	public void setIe4(String ie4) {
		this.ie4 = ie4;
	}

	public String getIe5() {
		return ie5;
	}

	public void setIe5(String ie5) {
		this.ie5 = ie5;
	}

	public String getIe6() {
		return ie6;
	}

	public void setIe6(String ie6) {
		this.ie6 = ie6;
	}

	public String getIe7() {
		return ie7;
	}

	public void setIe7(String ie7) {
		this.ie7 = ie7;
	}

	public String getIe8() {
		return ie8;
	}

	public void setIe8(String ie8) {
		this.ie8 = ie8;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	@PropertyDescription(xpath = "/genus/name")
	public String getGenusName() {
		return genusName;
	}

	public void setGenusName(String genusName) {
		this.genusName = genusName;
	}

	@PropertyDescription(xpath = "/specie/name")
	public String getSpecieName() {
		return specieName;
	}

	public void setSpecieName(String specieName) {
		this.specieName = specieName;
	}

	@PropertyDescription(xpath = "/specie/author")
	public String getSpecieAuthor() {
		return specieAuthor;
	}

	public void setSpecieAuthor(String specieAuthor) {
		this.specieAuthor = specieAuthor;
	}

	@PropertyDescription(xpath = "/subspecie/name")
	public String getSubspecieName() {
		return subspecieName;
	}

	public void setSubspecieName(String subspecieName) {
		this.subspecieName = subspecieName;
	}

	@PropertyDescription(xpath = "/subspecie/author")
	public String getSubspecieAuthor() {
		return subspecieAuthor;
	}

	public void setSubspecieAuthor(String subspecieAuthor) {
		this.subspecieAuthor = subspecieAuthor;
	}

	@PropertyDescription(xpath = "/variety/name")
	public String getVarietyName() {
		return varietyName;
	}

	public void setVarietyName(String varietyName) {
		this.varietyName = varietyName;
	}

	@PropertyDescription(xpath = "/variety/author")
	public String getVarietyAuthor() {
		return varietyAuthor;
	}

	public void setVarietyAuthor(String varietyAuthor) {
		this.varietyAuthor = varietyAuthor;
	}

	@PropertyDescription(xpath = "/subvariety/name")
	public String getSubvarietyName() {
		return subvarietyName;
	}

	public void setSubvarietyName(String subvarietyName) {
		this.subvarietyName = subvarietyName;
	}

	@PropertyDescription(xpath = "/subvariety/author")
	public String getSubvarietyAuthor() {
		return subvarietyAuthor;
	}

	public void setSubvarietyAuthor(String subvarietyAuthor) {
		this.subvarietyAuthor = subvarietyAuthor;
	}

	@PropertyDescription(xpath = "/form/name")
	public String getFormName() {
		return formName;
	}

	public void setFormName(String formName) {
		this.formName = formName;
	}

	@PropertyDescription(xpath = "/form/author")
	public String getFormAuthor() {
		return formAuthor;
	}

	public void setFormAuthor(String formAuthor) {
		this.formAuthor = formAuthor;
	}

	@PropertyDescription(xpath = "/race/name")
	public String getRaceName() {
		return raceName;
	}

	public void setRaceName(String raceName) {
		this.raceName = raceName;
	}

	@PropertyDescription(xpath = "/race/author")
	public String getRaceAuthor() {
		return raceAuthor;
	}

	public void setRaceAuthor(String raceAuthor) {
		this.raceAuthor = raceAuthor;
	}

	@PropertyDescription(xpath = "/sublusus/name")
	public String getSublususName() {
		return sublususName;
	}

	public void setSublususName(String sublususName) {
		this.sublususName = sublususName;
	}

	@PropertyDescription(xpath = "/sublusus/author")
	public String getSublususAuthor() {
		return sublususAuthor;
	}

	public void setSublususAuthor(String sublususAuthor) {
		this.sublususAuthor = sublususAuthor;
	}

	@PropertyDescription(xpath = "/cultivar/name")
	public String getCultivarName() {
		return cultivarName;
	}

	public void setCultivarName(String cultivarName) {
		this.cultivarName = cultivarName;
	}


	/**
	 * Always returns 0, so any two Identifiable values compare as equal and a sort keeps their
	 * existing order.
	 */
	public int compareTo(Identifiable o) {
		return(0);
	}

}
