/*
 * Holds one species entry of a survey: the species reference as flat strings (name, alias, id)
 * plus determination, abundance, sample and flags, and renders it as a surveyedSpecie XML element.
 * compareTo, sameSurveyedSpecie and hashCode each apply their own idea of sameness. compareTo
 * orders by name and then alias. sameSurveyedSpecie matches either by id or by name and alias, in
 * both cases together with determination. hashCode is derived from the id and the determination
 * when an id is present.
 */
package it.galnetia.sbd.obj;

import java.io.Serializable;

public class SurveyedSpecie extends OggettoSBD implements Comparable <SurveyedSpecie>, Cloneable, Serializable{
	private static final long serialVersionUID = 1L;
	
	private String specieRefName;
	private String specieRefAliasOf;
	private String specieRefId;
	private String determination;
	private String locked;
	private String abundance;
	private String sampleId;
	private String note;
	private String juvenile;
	private String incidence;
	
	public SurveyedSpecie() { }
	
	/**
	 * Builds a copy of s by copying its scalar fields, the same way clone does.
	 */
	public SurveyedSpecie(SurveyedSpecie s){
		OggettoSBD.clonaCampiElementari(s, this);
	}
	
	public SurveyedSpecie clone(){
		SurveyedSpecie clone = new SurveyedSpecie();
		OggettoSBD.clonaCampiElementari(this, clone);
		return clone;
	}
	
	public String toString(){
		// For example, name "Abies", alias "X" and abundance "3" give "Abies (X) val:3". The alias
		// and abundance parts are dropped when null, while a null name prints as "null".
		return specieRefName + 
				(this.specieRefAliasOf != null ? " (" + this.specieRefAliasOf + ")" : "") + 
				(abundance != null ? " val:" + abundance : "");
	}
	
	public String toXMLString(boolean iv){
		StringBuffer out = new StringBuffer("<surveyedSpecie");
		SET_BUFFER(out);
		
		INSERISCI_ATTRIBUTO(iv, locked, "locked");
		INSERISCI_ATTRIBUTO(iv, determination, "determination");
		INSERISCI_ATTRIBUTO(iv, juvenile, "juvenile");
		INSERISCI_ATTRIBUTO(iv, incidence, "incidence");
		
		out.append(">");
		// The nested specieRef element is written only when the name passes TEST. The id attribute
		// is added only when the id also passes.
		if (TEST(iv, specieRefName)){
			if (TEST(iv, specieRefId)){
				out.append("<specieRef id=\"" + specieRefId + "\">");
			} else {
				out.append("<specieRef>");
			}
			INSERISCI_ELEMENTO(iv, specieRefName, "name");
			INSERISCI_ELEMENTO(iv, specieRefAliasOf, "aliasOf");
			out.append("</specieRef>");
		}
		INSERISCI_ELEMENTO(iv, abundance, "abundance");
		INSERISCI_ELEMENTO(iv, sampleId, "sampleId");
		INSERISCI_ELEMENTO(iv, note, "note");
		
		out.append("</surveyedSpecie>");
		
		return out.toString();
	}
	

	/**
	 * A null name sorts first, and two null names compare equal. Ties on the name fall through to
	 * the alias comparison.
	 */
	public int compareTo(SurveyedSpecie altro) {
		if (specieRefName == null){
			return altro.specieRefName == null ? 0 : -1;
		}
		if (altro.specieRefName == null){
			return 1;
		}
		int comparazione = specieRefName.compareTo(altro.specieRefName);
		if (comparazione != 0){
			return comparazione;
		}
		// When either alias is null the two entries compare equal. Determination is never
		// consulted, so compareTo can return 0 for entries that sameSurveyedSpecie tells apart.
		if (this.specieRefAliasOf != null && altro.specieRefAliasOf != null){
			return this.specieRefAliasOf.compareTo(altro.specieRefAliasOf);
		}
		return 0;
	}

	/**
	 * On every path the determination must match, with null equal only to null.
	 */
	public boolean sameSurveyedSpecie(SurveyedSpecie altra) {
		boolean risposta;
		
		// Se uno dei due non ha l'ID, controllo per nome
		if (this.specieRefId == null || altra.specieRefId == null){
			// Without ids, name, alias and determination must all match, and a null field matches
			// only another null.
			risposta = 
					( (this.specieRefName == null && altra.specieRefName == null) || 
						(this.specieRefName != null && altra.specieRefName != null && 
						this.specieRefName.equals(altra.specieRefName)) ) && 
					( (this.specieRefAliasOf == null && altra.specieRefAliasOf == null) || 
						(this.specieRefAliasOf != null && altra.specieRefAliasOf != null && 
						this.specieRefAliasOf.equals(altra.specieRefAliasOf)) ) &&
					( (this.determination == null && altra.determination == null) || 
						(this.determination != null && altra.determination != null && 
						this.determination.equals(altra.determination)) );
		} else {
			// With both ids present, name and alias are ignored. For example, ids "5" and "5" with
			// determinations "group" and null give false.
			risposta = 
					this.specieRefId.equals(altra.specieRefId) &&
					( (this.determination == null && altra.determination == null) || 
						(this.determination != null && altra.determination != null &&
						this.determination.equals(altra.determination)) );
		}
		return risposta;
	}

	@Override
	public int hashCode() {
		if (specieRefId != null && specieRefId.length() > 0){
			// specieRefId must parse as a decimal int, otherwise parseInt throws
			// NumberFormatException. The id is scaled by ten and the last digit encodes the
			// determination: id "42" with "dubt-specie" gives 423. A null or unlisted
			// determination adds nothing.
			int val = Integer.parseInt(specieRefId) * 10;
			if (determination != null){
				if (determination.equals("group")){
					val += 1;
				} else if (determination.equals("only-genus")){
					val += 2;
				} else if (determination.equals("dubt-specie")){
					val += 3;
				} else if (determination.equals("only-specie")){
					val += 4;
				} else if (determination.equals("dubt-subspecie")){
					val += 5;
				} else if (determination.equals("only-subspecie")){
					val += 6;
				} else if (determination.equals("dubt-variety")){
					val += 7;
				}
			}
			return val;
		} else {
			// Without an id, the hash comes from the characters of name, alias and determination
			// concatenated, where a null part adds the text "null".
			char perHash[] = (specieRefName + specieRefAliasOf + determination).toCharArray();
			int ris = 0;
			for (int i=0; i<perHash.length/2; i++){
				ris += perHash[i] << 16 + perHash[i*2];
			}
			return ris;		
		}
	}

	public String getSpecieRefName() {
		return specieRefName;
	}

	public void setSpecieRefName(String specieRefName) {
		this.specieRefName = specieRefName;
	}

	public String getSpecieRefAliasOf() {
		return specieRefAliasOf;
	}

	public void setSpecieRefAliasOf(String specieRefAliasOf) {
		this.specieRefAliasOf = specieRefAliasOf;
	}

	public String getSpecieRefId() {
		return specieRefId;
	}

	public void setSpecieRefId(String specieRefId) {
		this.specieRefId = specieRefId;
	}

	public String getDetermination() {
		return determination;
	}

	public void setDetermination(String determination) {
		this.determination = determination;
	}

	public String getLocked() {
		return locked;
	}

	public void setLocked(String locked) {
		this.locked = locked;
	}

	public String getAbundance() {
		return abundance;
	}

	public void setAbundance(String abundance) {
		this.abundance = abundance;
	}

	public String getSampleId() {
		return sampleId;
	}

	public void setSampleId(String sampleId) {
		this.sampleId = sampleId;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getJuvenile() {
		return juvenile;
	}

	public void setJuvenile(String juvenile) {
		this.juvenile = juvenile;
	}

	public String getIncidence() {
		return incidence;
	}

	public void setIncidence(String incidence) {
		this.incidence = incidence;
	}
	
}
