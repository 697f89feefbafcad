package it.galnetia.entwash.componenti;

/**
 * Una finestra che mostra messaggi ed errori attraverso un {@link GestoreMessaggi}.
 */
public interface FornitoreGestoreMessaggi {
	public GestoreMessaggi getGestoreMessaggi();
}
