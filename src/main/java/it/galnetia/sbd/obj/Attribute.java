package it.galnetia.sbd.obj;

import java.io.Serializable;

/**
 * Valore di un attributo di una voce di directory: un nome e il suo valore, scritto come
 * &lt;attribute name="..."&gt;valore&lt;/attribute&gt; dentro directoryInfo. Gli attributi
 * ammessi sono descritti a livello di documento da {@link AttributeInfo}.
 */
public class Attribute extends OggettoSBD implements Serializable {
	private static final long serialVersionUID = 1L;
	private String name;
	private String value;
	public Attribute() {
		super();
	}
	public Attribute clone() {
		Attribute clone=new Attribute();
		clonaCampiElementari(this,clone);
		return clone;
	}
	public String toXMLString(boolean includiVuoti) {
		StringBuffer out=new StringBuffer("<attribute");
		SET_BUFFER(out);
		INSERISCI_ATTRIBUTO(includiVuoti,name,"name");
		out.append(">");
		INSERISCI_TESTO(value);
		out.append("</attribute>");
		return out.toString();
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
}
