/*
 * Frames a top-level editor with its hint above and Previous/Next buttons below. The buttons start
 * disabled because no list is known yet. setOggettoSBD supplies the object and the list it came
 * from. After that, each button moves that list's selection, and any failure is reported to the
 * enclosing window through Dispatcher.
 */
package it.galnetia.entwash.archiver;

import it.galnetia.entwash.nucleo.Dispatcher;
import it.galnetia.sbd.obj.OggettoSBD;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Contiene l'editor dell'oggetto corrente, con i pulsanti per passare all'oggetto precedente o
 * successivo dell'elenco da cui proviene.
 */
public class GestoreEditor extends JPanel {

	private static final long serialVersionUID = 1L;

	private final TopLevelEditor editor;
	/**
	 * Null until the first setOggettoSBD call, and replaced by each later call.
	 */
	private ElencoInterattivo elenco;
	private final JButton precedente = new JButton("< Precedente");
	private final JButton successivo = new JButton("Successivo >");

	public GestoreEditor(TopLevelEditor editor) {
		super(new BorderLayout());
		this.editor = editor;
		add(new JLabel(editor.getSuggerimenti()), BorderLayout.NORTH);
		add((Component) editor, BorderLayout.CENTER);
		JPanel pulsanti = new JPanel();
		pulsanti.add(precedente);
		pulsanti.add(successivo);
		add(pulsanti, BorderLayout.SOUTH);
		precedente.setEnabled(false);
		successivo.setEnabled(false);
		// L'elenco consegna alla finestra l'oggetto della riga selezionata.
		precedente.addActionListener(e -> {
			try {
				elenco.getPrecedente();
			} catch (Exception ex) {
				Dispatcher.consegna(this, ex);
			}
		});
		successivo.addActionListener(e -> {
			try {
				elenco.getSuccessivo();
			} catch (Exception ex) {
				Dispatcher.consegna(this, ex);
			}
		});
	}

	public boolean isVisualizzabile(OggettoSBD oggetto) {
		return editor.isVisualizzabile(oggetto);
	}

	/**
	 * The list is stored before the editor is loaded. If loading throws, the new list is kept but
	 * the buttons keep their previous enabled state.
	 */
	public void setOggettoSBD(OggettoSBD oggetto, ElencoInterattivo elenco) throws Exception {
		this.elenco = elenco;
		editor.setOggettoSBD(oggetto);
		precedente.setEnabled(true);
		successivo.setEnabled(true);
	}
}
