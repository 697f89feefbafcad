/*
 * Editor for SpecieSpecification as one scrolling column whose edits apply to the object at once.
 */
package it.galnetia.entwash.editor;

import it.galnetia.sbd.obj.SpecieSpecification;

public class SpecieSpecificationEditorScroll extends EditorOggettoSBD {

	private static final long serialVersionUID = 1L;

	public SpecieSpecificationEditorScroll() {
		super(SpecieSpecification.class, Impaginazione.SCROLL);
	}
}
