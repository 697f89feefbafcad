/*
 * Search form for Specimen showing the paths not marked notForSearch, with a fresh pattern per
 * search.
 */
package it.galnetia.entwash.editor;

import it.galnetia.sbd.obj.Specimen;

public class SpecimenEditorSintetico extends EditorOggettoSBD {

	private static final long serialVersionUID = 1L;

	public SpecimenEditorSintetico() {
		super(Specimen.class, Impaginazione.SINTETICO);
	}
}
