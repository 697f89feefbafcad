package it.galnetia.entwash.archiver;

import it.galnetia.sbd.obj.OggettoSBD;

/**
 * Interfaccia che definisce i componenti in grado di permettere l'interazione utente e' la comparsa dell'elemento cercato.
 * 
 *
 */
public interface ElencoInterattivo {

	public void setOggettoSBD(OggettoSBD oggetti[], OggettoSBD pattern) throws Exception;
	public OggettoSBD getSuccessivo() throws Exception;
	public OggettoSBD getPrecedente() throws Exception;
	/**
	 * The windows pass the whole result array here, not a single element.
	 */
	public boolean isVisualizzabile(Object oggetto);
}
