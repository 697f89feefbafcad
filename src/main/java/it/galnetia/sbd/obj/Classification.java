/*
 * Holds one classification entry (name, type, typus), copies it, renders it as a <classification>
 * element with type and typus as attributes and name as text, and orders entries so that the type
 * "actual" comes first.
 */
package it.galnetia.sbd.obj;

import java.io.Serializable;

public class Classification extends OggettoSBD implements Serializable, Comparable<Classification>	{
	private static final long serialVersionUID = 1L;
	private String name;
	private String type;
	private String typus;
	public Classification() {
		super();
	}
	/**
	 * The copy starts from the no-argument constructor and is filled by the inherited
	 * clonaCampiElementari helper.
	 */
	public Classification clone() {
		Classification clone=new Classification();
		clonaCampiElementari(this,clone);
		return clone;
	}
	public String toXMLString(boolean includiVuoti) {
		StringBuffer out=new StringBuffer("<classification");
		SET_BUFFER(out);
		INSERISCI_ATTRIBUTO(includiVuoti,type,"type");
		INSERISCI_ATTRIBUTO(includiVuoti,typus,"typus");
		out.append(">");
		INSERISCI_TESTO(name);
		out.append("</classification>");
		return out.toString();
	}
	/**
	 * Any instance sorts before null. Same type compares names, e.g. "actual:A" before "actual:B";
	 * otherwise "actual" comes first whatever the other type is, and other types compare by type.
	 */
	public int compareTo(Classification o) {
		// Precondition: this instance's type and name are non-null, otherwise equals or compareTo
		// throws NullPointerException.
		int risposta=0;
		if(o==null) {
			risposta=-1;
		} else if(type.equals(o.type)) {
			risposta=name.compareTo(o.name);
		} else if(type.equals("actual")) {
			risposta=-1;
		} else if(o.type.equals("actual")) {
			risposta=1;
		} else {
			risposta=type.compareTo(o.type);
		}
		return risposta;
	}
	public String toString() {
		// The format is type:name [typus], e.g. "actual:A [x]"; a null field prints as "null".
		return type+":"+name+" ["+typus+"]";
	}
	public String getName() {
		return name;
	}
	public String getType() {
		return type;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getTypus() {
		return typus;
	}
	public void setTypus(String typus) {
		this.typus = typus;
	}
}
