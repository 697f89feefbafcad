/*
 * Walks up the parent chain from the component to the first FornitoreGestoreMessaggi and shows the
 * error there. If there is no such ancestor, the error is silently dropped.
 */
package it.galnetia.entwash.nucleo;

import it.galnetia.entwash.componenti.FornitoreGestoreMessaggi;

import java.awt.Component;

/**
 * Consegna gli errori alla finestra che contiene il componente.
 */
public class Dispatcher {

	public static void consegna(Component componente, Exception errore) {
		for (Component c = componente; c != null; c = c.getParent()) {
			if (c instanceof FornitoreGestoreMessaggi) {
				((FornitoreGestoreMessaggi) c).getGestoreMessaggi().mostraErrore(errore);
				return;
			}
		}
	}
}
