/*
 * Models a survey level: an id, name, coverage, height with minimum and maximum, a note and an
 * ordered list of SurveyedSpecie. Species are added, removed by match or all at once, and read by
 * index, as an array or as the live list. clone deep-copies them, trim trims them, and toXMLString
 * appends them to the <level> XML after the level's own fields.
 */
package it.galnetia.sbd.obj;

import java.io.Serializable;
import java.util.ArrayList;

public class Level extends OggettoSBD implements Serializable {
	private static final long serialVersionUID = 1L;
	private String id;
	private String name;
	private String coverage;
	private String height;
	private String heightMin,heightMax,note;
	/**
	 * Starts non-null and must stay so, since setSpecie(null) would make the other species methods
	 * throw.
	 */
	private ArrayList<SurveyedSpecie> specie=new ArrayList<SurveyedSpecie>();
	public Level() {
		super();
	}
	public Level clone() {
		Level clone=new Level();
		clonaCampiElementari(this,clone);
		for(SurveyedSpecie x:specie) {
			clone.addSurveyedSpecie(x.clone());
		}
		return clone;
	}
	public void addSurveyedSpecie(SurveyedSpecie s) {
		specie.add(s);
	}
	public void removeSurveyedSpecie(SurveyedSpecie s) {
		// Removes every species matching s, not just the first; i-- re-checks the index that the
		// next element shifted into, so with [a,b,b] and s matching b, both b entries go.
		for(int i=0;i<specie.size();i++) {
			if(specie.get(i).sameSurveyedSpecie(s)) {
				specie.remove(i);
				i--;
			}
		}
	}
	public void removeAllSurveyedSpecie() {
		while(specie.size()>0)
			specie.remove(specie.size()-1);
	}
	public int getSurveyedSpecieCount() {
		return specie.size();
	}
	public SurveyedSpecie getSurveyedSpecie(int n) {
		return specie.get(n);
	}	
	/**
	 * Returns a new array holding the same species objects: resizing the array leaves the list
	 * intact, but edits to its elements are seen through the list.
	 */
	public SurveyedSpecie[] getSurveyedSpecie() {
		SurveyedSpecie[] sp=new SurveyedSpecie[specie.size()];
		for(int i=0;i<specie.size();i++) {
			sp[i]=specie.get(i);
		}
		return sp;
	}

	/**
	 * Returns the live list; getSpecie returns the same object.
	 */
	public ArrayList<SurveyedSpecie> getSurveyedSpecieList() {
		return specie;
	}
	public String toString() {
		return id+"-"+name+" cop:"+coverage + " alt:"+height;
	}	
	public String toXMLString(boolean includiVuoti) {
		StringBuffer out=new StringBuffer("<level");
		SET_BUFFER(out);
		INSERISCI_ATTRIBUTO(includiVuoti,id,"id");
		out.append(">");
		INSERISCI_ELEMENTO(includiVuoti,name,"name");
		INSERISCI_ELEMENTO(includiVuoti,coverage,"coverage");
		INSERISCI_ELEMENTO(includiVuoti,height,"height");
		INSERISCI_ELEMENTO(includiVuoti,heightMin,"heightMin");
		INSERISCI_ELEMENTO(includiVuoti,heightMax,"heightMax");
		INSERISCI_ELEMENTO(includiVuoti,note,"note");
		for(int i=0;i<specie.size();i++) {
			// Species are always rendered with false, whatever includiVuoti the level was given.
			out.append(specie.get(i).toXMLString(false));
		} 
		out.append("</level>");
		return out.toString();
	}
	public void trim() {
		// Runs the superclass trim first, then trims each species.
		super.trim();
		for(int i=0;i<specie.size();i++) {
			specie.get(i).trim();
		}
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getCoverage() {
		return coverage;
	}
	public void setCoverage(String coverage) {
		this.coverage = coverage;
	}
	public String getHeight() {
		return height;
	}
	public void setHeight(String height) {
		this.height = height;
	}
	public String getNote() {
		return note;
	}
	public void setNote(String note) {
		this.note = note;
	}
	public ArrayList<SurveyedSpecie> getSpecie() {
		return specie;
	}
	public void setSpecie(ArrayList<SurveyedSpecie> specie) {
		this.specie = specie;
	}
	public String getHeightMin() {
		return heightMin;
	}
	public void setHeightMin(String heightMin) {
		this.heightMin = heightMin;
	}
	public String getHeightMax() {
		return heightMax;
	}
	public void setHeightMax(String heightMax) {
		this.heightMax = heightMax;
	}
}
