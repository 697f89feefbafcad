/*
 * Receives status text and errors to show; StatusBar displays them in black or red.
 */
package it.galnetia.entwash.componenti;

public interface GestoreMessaggi {
	public void mostraMessaggio(String messaggio);
	public void mostraErrore(Exception errore);
}
