/*
 * Result list that accepts only SpecieSpecification arrays, as ElencoOggetti.isVisualizzabile
 * checks.
 */
package it.galnetia.entwash.componenti;

import it.galnetia.sbd.obj.SpecieSpecification;

public class ElencoSpecieSpecification extends ElencoOggetti {

	private static final long serialVersionUID = 1L;

	public ElencoSpecieSpecification() {
		super(SpecieSpecification[].class);
	}
}
