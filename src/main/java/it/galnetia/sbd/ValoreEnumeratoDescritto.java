package it.galnetia.sbd;

/**
 * Memorizza un valore enumerato con la sua descrizione
 */
public class ValoreEnumeratoDescritto {
	
	public String enumerato;
	public String descrizione;

	public ValoreEnumeratoDescritto(String enumerato, String descrizione) {
		this.enumerato=enumerato;
		this.descrizione=descrizione;
	}
	
	/**
	 * A missing description prints as "null", e.g. "ab: null".
	 */
	public String toString() {
		return enumerato+": "+descrizione;
	}

}
