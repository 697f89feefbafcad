/*
 * Editor for Specimen with one tab per first getter step; edits go straight into the object.
 */
package it.galnetia.entwash.editor;

import it.galnetia.sbd.obj.Specimen;

public class SpecimenEditorLinguette extends EditorOggettoSBD {

	private static final long serialVersionUID = 1L;

	public SpecimenEditorLinguette() {
		super(Specimen.class, Impaginazione.LINGUETTE);
	}
}
