/*
 * Holds one specimen record as plain string fields plus three nested objects (a Place, a SpecieRef
 * and a DirectoryInfo), and renders it as XML. toXMLString writes the full record and
 * toXMLShortString a subset; both build a specimen element whose flag-like fields become
 * attributes and whose other fields become child elements. Nested objects render themselves
 * through their own toXMLString and receive the same iv flag. check collects validation messages
 * from the place, the species reference and the legit name. The PropertyDescription annotations
 * tie selected getters to XPath locations relative to the specimen element.
 */
package it.galnetia.sbd.obj;

import it.galnetia.sbd.Util;
import it.galnetia.sbd.introspection.PropertyDescription;

import java.io.Serializable;

/**
 * Ordering through Identifiable depends only on the species reference; see compareTo at the end.
 */
public class Specimen extends OggettoSBD  implements Serializable, Identifiable {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Written as the id attribute, and shown by toString when there is no directoryInfo.
	 */
	private String  id;
	private String  originalName;
	private String  legitName;
	private String  legitDate;
	private String  legitType;
	private String  specieAssignedBy;
	private String  determinavitName;
	private String  determinavitDate;
	private String  history;
	private String  conservationStatus;
	/**
	 * Stored as text like every other scalar field here; nothing in this class parses it.
	 */
	private String  numberOfSheets;
	/**
	 * origin and possession are each written as element text, with their mode field as the
	 * element's mode attribute.
	 */
	private String  origin;
	private String  originMode;
	private String  possession;
	private String  possessionMode;
	private String  characteristics;
	private String  inAssociationWith;
	private String  collocation;
	private String originalNote;
	private String note;
	private String countrysideReference;
	private String newSign;
	private String admitLoan;
	private String locked;
	private String typus;
	private String project;

	/**
	 * Exposed through getPlace and setPlace; it is rendered after the possession block in the full
	 * XML and is left out of the short XML.
	 */
	private Place    localita  = null;
	private SpecieRef   specieRef;
	private DirectoryInfo   directoryInfo = null;

	public Specimen(){
		specieRef = null;
	}
	
	/**
	 * clonaCampiElementari handles the scalar fields. Each non-null object field is then replaced
	 * by the result of its own clone(), so the copy does not hold the same Place, SpecieRef or
	 * DirectoryInfo instances.
	 */
	public Specimen clone(){
		Specimen clone = new Specimen();
		OggettoSBD.clonaCampiElementari(this, clone);
		if (localita != null){
			clone.localita = localita.clone();
		}
		if (specieRef != null){
			clone.specieRef = specieRef.clone();
		}
		if (directoryInfo != null){
			clone.directoryInfo = directoryInfo.clone();
		}
		return clone;
	}
	
	public DirectoryInfo getDirectoryInfo(){
		return directoryInfo;
	}
	
	public void setDirectoryInfo(DirectoryInfo directoryInfo){
		this.directoryInfo = directoryInfo;
	}
	
	public Place getPlace(){
		return localita;
	}
	
	public void setPlace(Place loc){
		localita = loc;
	}
	
	public SpecieRef getSpecieRef(){
		return specieRef;
	}
	
	public void setSpecieRef(SpecieRef spe){
		specieRef = spe;
	}

	public String toString(){
		// For example, with no directoryInfo and id "12" this returns "ID: 12"; a null id gives
		// "ID: null".
		return (directoryInfo != null) ? directoryInfo.toString() : "ID: " + id;
	}
	
	/**
	 * Attributes must all be inserted before the closing '>' is appended, because the helpers
	 * write straight into out. Child elements appear in the order of the calls below.
	 */
	public String toXMLString(boolean iv){
		StringBuffer out = new StringBuffer("<specimen");
		// The inherited INSERISCI_ and TEST helpers take no buffer argument, so out is registered
		// here before any of them runs.
		SET_BUFFER(out);
		INSERISCI_ATTRIBUTO(iv, newSign, "newSign");
		INSERISCI_ATTRIBUTO(iv, locked, "locked");
		INSERISCI_ATTRIBUTO(iv, typus, "typus");
		INSERISCI_ATTRIBUTO(iv, specieAssignedBy, "specieAssignedBy");
		INSERISCI_ATTRIBUTO(iv, legitType, "legitType");
		INSERISCI_ATTRIBUTO(iv, id, "id");
		INSERISCI_ATTRIBUTO(iv, admitLoan, "admitLoan");
		
		out.append(">");
		INSERISCI_ELEMENTO(iv, directoryInfo);
		INSERISCI_ELEMENTO(iv, originalName, "originalName");
		if (specieRef != null){
			out.append(specieRef.toXMLString(iv));
		}
		// The legit wrapper depends only on legitName, so a legitDate with no name is not written.
		// The determinavit block below follows the same rule.
		if (TEST(iv, legitName)){
			out.append("<legit>");
			INSERISCI_ELEMENTO(iv, legitName, "name");
			INSERISCI_ELEMENTO(iv, legitDate, "date");
			out.append("</legit>");
		}
		if (TEST(iv, determinavitName)){
			out.append("<determinavit>");
			INSERISCI_ELEMENTO(iv, determinavitName, "name");
			INSERISCI_ELEMENTO(iv, determinavitDate, "date");
			out.append("</determinavit>");
		}
		INSERISCI_ELEMENTO(iv, project, "project");
		INSERISCI_ELEMENTO(iv, history, "history");
		INSERISCI_ELEMENTO(iv, conservationStatus, "conservationStatus");
		INSERISCI_ELEMENTO(iv, numberOfSheets, "numberOfSheets");
		INSERISCI_ELEMENTO(iv, characteristics, "characteristics");
		
		if (TEST(iv, origin)){
			// The mode goes in as an attribute of the origin element. The whole block depends on
			// origin, so originMode on its own never reaches the XML.
			out.append(	"<origin mode=\"" + originMode + "\">");
			if (TEST(iv, origin)){
				out.append(origin);
			}
			out.append("</origin>");
		}
		
		if (TEST(iv, possession)){
			out.append(	"<possession mode=\"" + possessionMode + "\">");
			if (TEST(iv, possession)){
				out.append(possession);
			}
			out.append("</possession>");
		}
		
		// The place is written only when one is set, through its own toXMLString and the same iv
		// flag.
		if (localita != null){
			out.append(localita.toXMLString(iv));
		}
		
		INSERISCI_ELEMENTO(iv, inAssociationWith, "inAssociationWith");
		INSERISCI_ELEMENTO(iv, collocation, "collocation");
		INSERISCI_ELEMENTO(iv, originalNote, "originalNote");
		INSERISCI_ELEMENTO(iv, note, "note");
		INSERISCI_ELEMENTO(iv, countrysideReference, "countrysideReference");
		out.append("</specimen>");

		return out.toString();
	}
	
	
	/**
	 * Writes the same attributes as toXMLString, but only directoryInfo, the species reference,
	 * legit, determinavit and project as children. History, notes, origin, possession and place
	 * are omitted.
	 */
	public String toXMLShortString(boolean iv){
		StringBuffer out = new StringBuffer("<specimen");
		SET_BUFFER(out);
		INSERISCI_ATTRIBUTO(iv, newSign, "newSign");
		INSERISCI_ATTRIBUTO(iv, locked, "locked");
		INSERISCI_ATTRIBUTO(iv, typus, "typus");
		INSERISCI_ATTRIBUTO(iv, specieAssignedBy, "specieAssignedBy");
		INSERISCI_ATTRIBUTO(iv, legitType, "legitType");
		INSERISCI_ATTRIBUTO(iv, id, "id");
		INSERISCI_ATTRIBUTO(iv, admitLoan, "admitLoan");
		
		out.append(">");
		// Unlike toXMLString, directoryInfo is appended through its own toXMLString rather than
		// INSERISCI_ELEMENTO.
		if (directoryInfo != null){
			out.append(directoryInfo.toXMLString(iv));
		}
		if (specieRef != null){
			out.append(specieRef.toXMLString(iv));
		}
		if (TEST(iv, legitName)){
			out.append("<legit>");
			INSERISCI_ELEMENTO(iv, legitName, "name");
			INSERISCI_ELEMENTO(iv, legitDate, "date");
			out.append("</legit>");
		}
		if (TEST(iv, determinavitName)){
			out.append("<determinavit>");
			INSERISCI_ELEMENTO(iv, determinavitName, "name");
			INSERISCI_ELEMENTO(iv, determinavitDate, "date");
			out.append("</determinavit>");
		}
		INSERISCI_ELEMENTO(iv, project, "project");
		out.append("</specimen>");

		return out.toString();
	}
	
	/**
	 * Builds one message from the place check and the species check, then the legit check, joined
	 * by Util.coalesce with ", " separators in that order.
	 */
	public String check(){
		// A missing place or species is checked as an empty one.
		String risultato = Util.coalesce((localita == null ? new Place() : localita).check(), (specieRef == null ? new SpecieRef() : specieRef).check(), ", ");
		// A null legitName and an empty legitName both add the same message.
		if ( legitName == null || legitName.length() == 0 ){
			risultato = Util.coalesce(risultato, "manca il legit", ", ");
		}
		return risultato;
	}

	/**
	 * A path starting with @ names an attribute of the specimen element, matching the attributes
	 * written by toXMLString.
	 */
	@PropertyDescription(xpath = "@id")
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getOriginalName() {
		return originalName;
	}

	public void setOriginalName(String originalName) {
		this.originalName = originalName;
	}

	/**
	 * A path starting with / names a child element, here the name inside the legit wrapper written
	 * by toXMLString.
	 */
	@PropertyDescription(xpath = "/legit/name")
	public String getLegitName() {
		return legitName;
	}

	public void setLegitName(String legitName) {
		this.legitName = legitName;
	}

	@PropertyDescription(xpath = "/legit/date")
	public String getLegitDate() {
		return legitDate;
	}

	public void setLegitDate(String legitDate) {
		this.legitDate = legitDate;
	}

	@PropertyDescription(xpath = "@legitType")
	public String getLegitType() {
		return legitType;
	}

	public void setLegitType(String legitType) {
		this.legitType = legitType;
	}

	@PropertyDescription(xpath = "@specieAssignedBy")
	public String getSpecieAssignedBy() {
		return specieAssignedBy;
	}

	public void setSpecieAssignedBy(String specieAssignedBy) {
		this.specieAssignedBy = specieAssignedBy;
	}

	@PropertyDescription(xpath = "/determinavit/name")
	public String getDeterminavitName() {
		return determinavitName;
	}

	public void setDeterminavitName(String determinavitName) {
		this.determinavitName = determinavitName;
	}

	@PropertyDescription(xpath = "/determinavit/date")
	public String getDeterminavitDate() {
		return determinavitDate;
	}

	public void setDeterminavitDate(String determinavitDate) {
		this.determinavitDate = determinavitDate;
	}

	public String getHistory() {
		return history;
	}

	public void setHistory(String history) {
		this.history = history;
	}

	public String getConservationStatus() {
		return conservationStatus;
	}

	public void setConservationStatus(String conservationStatus) {
		this.conservationStatus = conservationStatus;
	}

	public String getNumberOfSheets() {
		return numberOfSheets;
	}

	public void setNumberOfSheets(String numberOfSheets) {
		this.numberOfSheets = numberOfSheets;
	}

	public String getOrigin() {
		return origin;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	/**
	 * The mode attribute sits on the origin element, as written in toXMLString.
	 */
	@PropertyDescription(xpath = "/origin@mode")
	public String getOriginMode() {
		return originMode;
	}

	public void setOriginMode(String originMode) {
		this.originMode = originMode;
	}

	public String getPossession() {
		return possession;
	}

	public void setPossession(String possession) {
		this.possession = possession;
	}

	@PropertyDescription(xpath = "/possession@mode")
	public String getPossessionMode() {
		return possessionMode;
	}

	public void setPossessionMode(String possessionMode) {
		this.possessionMode = possessionMode;
	}

	public String getCharacteristics() {
		return characteristics;
	}

	public void setCharacteristics(String characteristics) {
		this.characteristics = characteristics;
	}

	public String getInAssociationWith() {
		return inAssociationWith;
	}

	public void setInAssociationWith(String inAssociationWith) {
		this.inAssociationWith = inAssociationWith;
	}

	public String getCollocation() {
		return collocation;
	}

	public void setCollocation(String collocation) {
		this.collocation = collocation;
	}

	public String getOriginalNote() {
		return originalNote;
	}

	public void setOriginalNote(String originalNote) {
		this.originalNote = originalNote;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getCountrysideReference() {
		return countrysideReference;
	}

	public void setCountrysideReference(String countrysideReference) {
		this.countrysideReference = countrysideReference;
	}

	@PropertyDescription(xpath = "@newSign")
	public String getNewSign() {
		return newSign;
	}

	public void setNewSign(String newSign) {
		this.newSign = newSign;
	}

	@PropertyDescription(xpath = "@admitLoan")
	public String getAdmitLoan() {
		return admitLoan;
	}

	public void setAdmitLoan(String admitLoan) {
		this.admitLoan = admitLoan;
	}

	@PropertyDescription(xpath = "@locked")
	public String getLocked() {
		return locked;
	}

	public void setLocked(String locked) {
		this.locked = locked;
	}

	@PropertyDescription(xpath = "@typus")
	public String getTypus() {
		return typus;
	}

	public void setTypus(String typus) {
		this.typus = typus;
	}

	public String getProject() {
		return project;
	}

	public void setProject(String project) {
		this.project = project;
	}

	@Override
	public int compareTo(Identifiable altro) {
		if (this.getSpecieRef() != null &&
				( (Specimen)altro).getSpecieRef() != null){
			return this.getSpecieRef().compareTo(((Specimen)altro).getSpecieRef());
		}
		return 0;
	}

	
}
