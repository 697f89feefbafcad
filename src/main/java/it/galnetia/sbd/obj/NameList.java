/*
 * Holds an ordered list of QualifiedName entries with a content type and a containing name, and
 * writes them as a nameList XML element. Entries enter through addName or addQualifiedName. clone
 * and trim extend the reflective copying and trimming in OggettoSBD to the list, and toXMLString
 * nests each entry's own XML.
 */
package it.galnetia.sbd.obj;

import java.io.Serializable;
import java.util.ArrayList;

/** Lista di nomi qualificati, con il tipo di contenuto e il contenitore di appartenenza */
public class NameList extends OggettoSBD implements Serializable{
	public static final String
		CONTENT_FAMILY = "family",
		CONTENT_COROLOGICALTYPE = "corologicalType",
		CONTENT_LIFEFORM = "lifeForm",
		CONTENT_SPECIENAME = "specieName",
		CONTENT_LEGIT = "legit",
		CONTENT_DETERMINAVIT = "determinavit",
		CONTENT_SUBCONTAINER = "subContainer";

	private static final long serialVersionUID = 1L;
	private String type, containedIn;
	ArrayList<QualifiedName> elenco = new ArrayList<QualifiedName>();

	public NameList clone(){
		NameList clone = new NameList();
		clonaCampiElementari(this, clone);
		// clonaCampiElementari copies only the String properties such as type and containedIn, so
		// the entries are copied here, and addQualifiedName clones each one again.
		for (QualifiedName x : elenco) clone.addQualifiedName(x);
		return clone;
	}


	public String getType(){return type;}
	public void setType(String t){type = t;}

	public String getContainedIn(){return containedIn;}
	public void setContainedIn(String c){containedIn = c;}

	public void addName(String nome){elenco.add(new QualifiedName(nome));}
	public void addQualifiedName(QualifiedName nome){elenco.add(nome.clone());}
	public int size(){return elenco.size();}
	public String getName(int n){return elenco.get(n).name;}
	public QualifiedName getQualifiedName(int n){return elenco.get(n);}

	@Override
	public String toXMLString(boolean includiVuoti){
		StringBuffer out = new StringBuffer("<nameList contains=\"" + type + "\"");
		// Must come before INSERISCI_ATTRIBUTO, which appends to the buffer set here.
		this.SET_BUFFER(out);
		this.INSERISCI_ATTRIBUTO(includiVuoti, containedIn, "containedIn");
		out.append('>');
		for (int i = 0; i < elenco.size(); i++) out.append(elenco.get(i).toXMLString(includiVuoti));
		out.append("</nameList>");
		return out.toString();
	}

	@Override
	public void trim(){
		super.trim();
		for (int i = 0; i < elenco.size(); i++)elenco.get(i).trim();
	}

}
