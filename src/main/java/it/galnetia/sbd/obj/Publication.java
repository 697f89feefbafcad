/*
 * Models a publication record made of String properties such as title, author and citation, a
 * nested DirectoryInfo, and five string lists for arguments, toponyms, administrative and
 * geographical regions and vegetation categories. The String properties go through OggettoSBD's
 * reflective clone and trim. Those helpers skip the lists and the DirectoryInfo, so this class
 * copies and trims them by hand. toXMLString writes a publication element with attributes, simple
 * elements, the nested directory XML and one element per list entry.
 */
package it.galnetia.sbd.obj;

import java.io.Serializable;
import java.util.ArrayList;

public final class Publication extends OggettoSBD implements Serializable{
	private static final long serialVersionUID = 1L;
	private String id, reference, type, isbn, title, author, edithor, date, description, citation;
	DirectoryInfo systemRelated;
	/**
	 * Created in the constructor and never reassigned, so clone, trim and toXMLString use them
	 * without null checks.
	 */
	private ArrayList<String> argomento, toponimo, regioneAmministrativa, regioneGeografica, categoriaVegetazione;

	public Publication(){
		argomento = new ArrayList<String>();
		toponimo = new ArrayList<String>();
		regioneAmministrativa = new ArrayList<String>();
		regioneGeografica = new ArrayList<String>();
		categoriaVegetazione = new ArrayList<String>();
	}

	public Publication clone(){
		Publication clone = new Publication();
		// Only String, int, double and boolean getters are copied, which leaves out the String[]
		// list getters and getDirectoryInfo, hence the explicit copies below; the list strings
		// themselves are shared.
		clonaCampiElementari(this, clone);
		if(systemRelated != null) clone.systemRelated = systemRelated.clone();
		for(String x : argomento) clone.addArgomento(x);
		for(String x : toponimo) clone.addToponimo(x);
		for(String x : regioneAmministrativa) clone.addRegioneAmministrativa(x);
		for(String x : regioneGeografica) clone.addRegioneGeografica(x);
		for(String x : categoriaVegetazione) clone.addCategoriaVegetazione(x);
		return clone;
	}
	
	public void addArgomento(String ra){argomento.add(ra);}
	/**
	 * Returns a new array filled from the list, so writing into it does not change this object.
	 */
	public String[] getArgomento(){
		String[] res = new String[argomento.size()];
		for (int i = 0; i < res.length; i++) res[i] = argomento.get(i);
		return res;
	}
	/**
	 * Appends after the existing entries rather than replacing them; the set methods of the other
	 * lists behave the same way.
	 */
	public void setArgomento(String[] v){for (int i = 0; i < v.length; i++) argomento.add(v[i]);}

	public void addToponimo(String ra){toponimo.add(ra);}
	public String[] getToponimo(){
		String[] res = new String[toponimo.size()];
		for (int i = 0; i < res.length; i++) res[i] = toponimo.get(i);
		return res;
	}
	public void setToponimo(String[] v){for (int i = 0; i < v.length; i++) toponimo.add(v[i]);}

	public void addRegioneAmministrativa(String ra){regioneAmministrativa.add(ra);}
	public String[] getRegioneAmministrativa(){
		String[] res = new String[regioneAmministrativa.size()];
		for (int i = 0; i < res.length; i++) res[i] = regioneAmministrativa.get(i);
		return res;
	}
	public void setRegioneAmministrativa(String[] v){for (int i = 0; i < v.length; i++) regioneAmministrativa.add(v[i]);}

	public void addRegioneGeografica(String ra){regioneGeografica.add(ra);}
	public String[] getRegioneGeografica(){
		String[] res = new String[regioneGeografica.size()];
		for (int i = 0; i < res.length; i++) res[i] = regioneGeografica.get(i);
		return res;
	}
	public void setRegioneGeografica(String[] v){for (int i = 0; i < v.length; i++) regioneGeografica.add(v[i]);}

	public void addCategoriaVegetazione(String ra){categoriaVegetazione.add(ra);}
	public String[] getCategoriaVegetazione(){
		String[] res = new String[categoriaVegetazione.size()];
		for (int i = 0; i < res.length; i++) res[i] = categoriaVegetazione.get(i);
		return res;
	}
	public void setCategoriaVegetazione(String[] v){for (int i = 0; i < v.length; i++) categoriaVegetazione.add(v[i]);}
	
	
	public DirectoryInfo getDirectoryInfo(){return systemRelated;}
	public void setDirectoryInfo(DirectoryInfo systemRelated){this.systemRelated = systemRelated;}

	@Override
	public String toString(){return toString(false);}
	public String toString(boolean corto){
		// Both forms need a title and an author; otherwise "" is returned.
		if (title == null || author == null) return "";
		// The short form prefers reference; without it, title "Flora" and author "Anon" give
		// "Flora-Anon".
		if (corto) return (reference != null ? reference : title + "-" + author);
		// Long values are cut to 19 characters plus "...": a 25-character title shows its first
		// 19, one of 20 or fewer stays whole, and a null date prints as null.
		return "\"" + (title.length() > 20 ? title.substring(0, 19) + "..." : title) + "\" " +
			(author.length() > 20 ? author.substring(0, 19) + "..." : author) + ", " + date;
	}

	@Override
	public String toXMLString(boolean includiVuoti){
		StringBuffer out = new StringBuffer("<publication");
		this.SET_BUFFER(out);
		INSERISCI_ATTRIBUTO(includiVuoti, id, "id");
		INSERISCI_ATTRIBUTO(includiVuoti, reference, "reference");
		INSERISCI_ATTRIBUTO(includiVuoti, type, "type");
		out.append(">");
		// systemRelated writes its own XML, or nothing when it is null.
		INSERISCI_ELEMENTO(includiVuoti, systemRelated);
		INSERISCI_ELEMENTO(includiVuoti, citation, "citation");
		INSERISCI_ELEMENTO(includiVuoti, isbn, "isbn");
		INSERISCI_ELEMENTO(includiVuoti, title, "title");
		INSERISCI_ELEMENTO(includiVuoti, author, "author");
		INSERISCI_ELEMENTO(includiVuoti, edithor, "edithor");
		INSERISCI_ELEMENTO(includiVuoti, date, "date");
		INSERISCI_ELEMENTO(includiVuoti, description, "description");
		// The lists render differently: argomento ["a1"] gives <argument id="a1"/>, while toponimo
		// ["Etna"] gives <toponym>Etna</toponym>.
		if (argomento.size() > 0) out.append(concatenaAttr("argument", "id", argomento));
		if (toponimo.size() > 0) out.append(concatena("toponym", toponimo));
		if (regioneAmministrativa.size() > 0) out.append(concatenaAttr("administrativeRegion", "id", regioneAmministrativa));
		if (regioneGeografica.size() > 0) out.append(concatenaAttr("geographicalRegion", "id", regioneGeografica));
		if (categoriaVegetazione.size() > 0) out.append(concatenaAttr("vegetationCategory", "id", categoriaVegetazione));
		out.append("</publication>");
		return out.toString();
	}

	private static String concatena(String nome, ArrayList<String> v){
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < v.size(); i++){
			sb.append("<" + nome + ">");
			sb.append(v.get(i));
			sb.append("</" + nome + ">");
		}
		return sb.toString();
	}
	private static String concatenaAttr(String elemento, String attributo, ArrayList<String> v){
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < v.size(); i++){
			sb.append("<"+ elemento + " " + attributo + "=\"");
			sb.append(v.get(i));
			sb.append("\"/>");
		}
		return sb.toString();
	}

	@Override
	public void trim(){
		// super.trim covers only the String properties, so the nested object and each list entry
		// are trimmed separately.
		super.trim();
		if (systemRelated != null) systemRelated.trim();
		int i;
		for (i = 0; i < argomento.size(); i++) argomento.set(i, argomento.get(i).trim());
		for (i = 0; i < toponimo.size(); i++) toponimo.set(i, toponimo.get(i).trim());
		for (i = 0; i < regioneAmministrativa.size(); i++) regioneAmministrativa.set(i, regioneAmministrativa.get(i).trim());
		for (i = 0; i < regioneGeografica.size(); i++) regioneGeografica.set(i, regioneGeografica.get(i).trim());
		for (i = 0; i < categoriaVegetazione.size(); i++) categoriaVegetazione.set(i, categoriaVegetazione.get(i).trim());
	}


	/**
	 * Reflection finds these pairs by name for clone, trim and nullToEmpty, so a getter renamed
	 * without its setter is no longer copied or trimmed.
	 */
	public String getId(){return id;}
	public void setId(String id){this.id = id;}

	public String getReference(){return reference;}
	public void setReference(String reference){this.reference = reference;}

	public String getType(){return type;}
	public void setType(String type){this.type = type;}

	public String getIsbn(){return isbn;}
	public void setIsbn(String isbn){this.isbn = isbn;}

	public String getTitle(){return title;}
	public void setTitle(String title){this.title = title;}

	public String getAuthor(){return author;}
	public void setAuthor(String author){this.author = author;}

	public String getEdithor(){return edithor;}
	public void setEdithor(String edithor){this.edithor = edithor;}

	public String getDate(){return date;}
	public void setDate(String date){this.date = date;}

	public String getDescription(){return description;}
	public void setDescription(String description){this.description = description;}

	public String getCitation(){return citation;}
	public void setCitation(String citation){this.citation = citation;}

}
