/*
 * Holds an attachment's text fields, its raw bytes and an optional DirectoryInfo, and renders them
 * as a blob element. toXMLString calls the INSERISCI_ helpers between SET_BUFFER(out) and the
 * closing tag, in the order the child elements appear. directoryInfo comes first and data last,
 * and the iv flag is passed through to each helper.
 */
package it.galnetia.sbd.obj;

import java.io.Serializable;
import java.util.Base64;

/**
 * Allegato binario (una foto, un documento) con le sue informazioni di directory. I byte sono
 * scritti nell'elemento data come testo base64.
 */
public class Blob extends OggettoSBD implements Serializable {
	private static final long serialVersionUID = 1L;
	private String name;
	private String author;
	private String description;
	private String date;
	private String content;
	private String mimeType;
	private String size;
	/**
	 * Raw bytes, held only in memory and encoded as base64 text when written out.
	 */
	private byte[] bloccoDati;
	private DirectoryInfo directoryInfo = null;

	public Blob() {
		super();
	}

	/**
	 * directoryInfo e' clonata, mentre i byte sono copiati in un nuovo vettore.
	 */
	public Blob clone() {
		Blob clone = new Blob();
		clonaCampiElementari(this, clone);
		if (directoryInfo != null) clone.directoryInfo = directoryInfo.clone();
		if (bloccoDati != null) clone.bloccoDati = bloccoDati.clone();
		return clone;
	}

	public String toXMLString(boolean iv) {
		StringBuffer out = new StringBuffer("<blob>");
		SET_BUFFER(out);
		INSERISCI_ELEMENTO(iv, directoryInfo);
		INSERISCI_ELEMENTO(iv, name, "name");
		INSERISCI_ELEMENTO(iv, author, "author");
		INSERISCI_ELEMENTO(iv, description, "description");
		INSERISCI_ELEMENTO(iv, date, "date");
		INSERISCI_ELEMENTO(iv, content, "content");
		INSERISCI_ELEMENTO(iv, mimeType, "mimeType");
		INSERISCI_ELEMENTO(iv, size, "size");
		// The data element is considered only when bytes exist, whatever iv says; the other fields
		// reach their helper even when null.
		if (bloccoDati != null) INSERISCI_ELEMENTO(iv, Base64.getEncoder().encodeToString(bloccoDati), "data");
		out.append("</blob>");
		return out.toString();
	}

	/**
	 * Besides the inherited trim, this also trims the nested DirectoryInfo when one is present.
	 */
	public void trim() {
		super.trim();
		if (directoryInfo != null) directoryInfo.trim();
	}

	public DirectoryInfo getDirectoryInfo() {
		return directoryInfo;
	}
	public void setDirectoryInfo(DirectoryInfo directoryInfo) {
		this.directoryInfo = directoryInfo;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getAuthor() {
		return author;
	}
	public void setAuthor(String author) {
		this.author = author;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getMimeType() {
		return mimeType;
	}
	public void setMimeType(String mimeType) {
		this.mimeType = mimeType;
	}
	public String getSize() {
		return size;
	}
	public void setSize(String size) {
		this.size = size;
	}
	/**
	 * Returns the stored array itself, so changes made by the caller alter this Blob's bytes.
	 */
	public byte[] getBloccoDati() {
		return bloccoDati;
	}
	/**
	 * Keeps the caller's array reference, so later changes to that array show up here.
	 */
	public void setBloccoDati(byte[] bloccoDati) {
		this.bloccoDati = bloccoDati;
	}
}
