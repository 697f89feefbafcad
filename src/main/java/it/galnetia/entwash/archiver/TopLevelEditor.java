package it.galnetia.entwash.archiver;

import it.galnetia.sbd.obj.OggettoSBD;

/**
 * Interfaccia che definisce le componenti in grado di svolgere le funzioni di GestoreEditor e GestoreRicerca
 *
 */
public interface TopLevelEditor {
	public void setOggettoSBD (OggettoSBD oggetto) throws Exception;
	public OggettoSBD getOggettoSBD() throws Exception;
	/**
	 * Lets a caller test whether an object fits before calling setOggettoSBD.
	 */
	public boolean isVisualizzabile(Object oggetto);
	public String getSuggerimenti();
}
