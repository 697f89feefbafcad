/*
 * Search form for SpecieSpecification showing the paths not marked notForSearch, with a fresh
 * pattern object per search.
 */
package it.galnetia.entwash.editor;

import it.galnetia.sbd.obj.SpecieSpecification;

public class SpecieSpecificationEditorSintetico extends EditorOggettoSBD {

	private static final long serialVersionUID = 1L;

	public SpecieSpecificationEditorSintetico() {
		super(SpecieSpecification.class, Impaginazione.SINTETICO);
	}
}
