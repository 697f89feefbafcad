package it.galnetia.entwash.componenti;

import it.galnetia.entwash.archiver.ElencoInterattivo;
import it.galnetia.sbd.obj.OggettoSBD;

import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;

/**
 * Lista degli oggetti trovati, uno per riga: la riga selezionata viene consegnata alla finestra
 * che contiene la lista.
 */
public class ElencoOggetti extends JScrollPane implements ElencoInterattivo {

	private static final long serialVersionUID = 1L;

	private final Class<? extends OggettoSBD[]> tipo;
	private final JList<OggettoSBD> lista = new JList<OggettoSBD>();

	protected ElencoOggetti(Class<? extends OggettoSBD[]> tipo) {
		this.tipo = tipo;
		setViewportView(lista);
		lista.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		lista.addListSelectionListener(e -> {
			if (!e.getValueIsAdjusting() && lista.getSelectedValue() != null)
				((VisualizzatoreOggetti) SwingUtilities.getAncestorOfClass(VisualizzatoreOggetti.class, this)).visualizza(lista.getSelectedValue(), this);
		});
	}

	public boolean isVisualizzabile(Object oggetto) {
		return tipo.isInstance(oggetto);
	}

	public void setOggettoSBD(OggettoSBD oggetti[], OggettoSBD pattern) {
		lista.setListData(oggetti);
	}

	public OggettoSBD getSuccessivo() {
		return sposta(1);
	}

	public OggettoSBD getPrecedente() {
		return sposta(-1);
	}

	/**
	 * Oltre la prima o l'ultima riga la selezione resta dov'e'; senza selezione va alla prima riga.
	 */
	private OggettoSBD sposta(int passo) {
		lista.setSelectedIndex(Math.max(0, lista.getSelectedIndex() + passo));
		lista.ensureIndexIsVisible(lista.getSelectedIndex());
		return lista.getSelectedValue();
	}
}
