package it.galnetia.entwash.componenti;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

/**
 * Barra di stato: mostra l'ultimo messaggio o errore.
 */
public class StatusBar extends JLabel implements GestoreMessaggi {

	private static final long serialVersionUID = 1L;

	public StatusBar() {
		// Uno spazio, perche' una etichetta vuota non ha altezza.
		super(" ");
		setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));
	}

	public void mostraMessaggio(String messaggio) {
		setForeground(Color.BLACK);
		setText(messaggio);
	}

	public void mostraErrore(Exception errore) {
		setForeground(Color.RED);
		setText("Errore: " + (errore.getMessage() != null ? errore.getMessage() : errore.toString()));
	}
}
