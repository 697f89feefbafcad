/*
 * Pairs an optional language code with a text value and renders them as a text element, with the
 * language as its xml:lang attribute. The fields are public as well as reachable through getters
 * and setters, and trim strips surrounding whitespace from both.
 */
package it.galnetia.sbd.obj;

import java.io.Serializable;

public class Text extends OggettoSBD implements Serializable, Cloneable {
	private static final long serialVersionUID = 1L;
	
	public String lang;
	public String text;
	
	public Text(){
		lang = null;
		text = null;
	}
	
	public Text(String lang, String text){
		this.lang = lang;
		this.text = text;
	}
	
	public Text clone(){
		Text clone = new Text();
		OggettoSBD.clonaCampiElementari(this, clone);
		return clone;
	}
	
	public String getLang() {
		return lang;
	}
	public void setLang(String lang) {
		this.lang = lang;
	}
	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}

	public String toXMLString(boolean includiVuoti) {
		StringBuffer out = new StringBuffer();
		SET_BUFFER(out);
		out.append("<text");
		// The attribute must go in before '>' is appended, since the helpers write straight into
		// out.
		INSERISCI_ATTRIBUTO(includiVuoti, lang, "xml:lang");
		out.append(">");
		INSERISCI_TESTO(text);
		out.append("</text>");
		
		return out.toString();
	}

	/**
	 * Null fields are left null, and only non-null ones are trimmed.
	 */
	public void trim(){
		if (lang != null){ lang = lang.trim(); }
		if (text != null){ text = text.trim(); }
	}

}
