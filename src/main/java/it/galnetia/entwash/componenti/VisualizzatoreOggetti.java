package it.galnetia.entwash.componenti;

import it.galnetia.entwash.archiver.ElencoInterattivo;
import it.galnetia.sbd.obj.OggettoSBD;

/**
 * Una finestra che mostra un oggetto nel suo editor e un elenco di oggetti nella sua lista.
 * Entrambi i metodi restituiscono false se il tipo non e' di sua competenza.
 */
public interface VisualizzatoreOggetti {
	public boolean visualizza(OggettoSBD oggetto, ElencoInterattivo elenco);
	public boolean visualizza(OggettoSBD oggetti[], OggettoSBD pattern);
}
