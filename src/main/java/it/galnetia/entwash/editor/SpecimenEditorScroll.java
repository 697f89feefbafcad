/*
 * Editor for Specimen as one scrolling column whose edits apply at once.
 */
package it.galnetia.entwash.editor;

import it.galnetia.sbd.obj.Specimen;

public class SpecimenEditorScroll extends EditorOggettoSBD {

	private static final long serialVersionUID = 1L;

	public SpecimenEditorScroll() {
		super(Specimen.class, Impaginazione.SCROLL);
	}
}
