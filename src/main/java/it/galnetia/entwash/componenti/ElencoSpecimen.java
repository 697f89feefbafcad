/*
 * Result list that accepts only Specimen arrays, per ElencoOggetti.isVisualizzabile.
 */
package it.galnetia.entwash.componenti;

import it.galnetia.sbd.obj.Specimen;

public class ElencoSpecimen extends ElencoOggetti {

	private static final long serialVersionUID = 1L;

	public ElencoSpecimen() {
		super(Specimen[].class);
	}
}
