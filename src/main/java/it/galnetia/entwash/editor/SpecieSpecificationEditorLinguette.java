/*
 * Editor for SpecieSpecification with one tab per first getter step; edits go straight into the
 * object.
 */
package it.galnetia.entwash.editor;

import it.galnetia.sbd.obj.SpecieSpecification;

public class SpecieSpecificationEditorLinguette extends EditorOggettoSBD {

	private static final long serialVersionUID = 1L;

	public SpecieSpecificationEditorLinguette() {
		super(SpecieSpecification.class, Impaginazione.LINGUETTE);
	}
}
