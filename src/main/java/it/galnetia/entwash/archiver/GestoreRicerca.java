/*
 * Pairs a search form editor with a Cerca button. cerca takes a pattern from the form and fetches
 * every object of the pattern's class from the archive held in FinestraArchiver.archivio. It keeps
 * only the objects that match every filled field. It then passes the typed result array, with the
 * pattern, to the enclosing VisualizzatoreOggetti, and any failure goes to Dispatcher.
 */
package it.galnetia.entwash.archiver;

import it.galnetia.entwash.componenti.VisualizzatoreOggetti;
import it.galnetia.entwash.editor.EditorOggettoSBD;
import it.galnetia.entwash.nucleo.Dispatcher;
import it.galnetia.sbd.introspection.DescribedPath;
import it.galnetia.sbd.introspection.PropertyFinder;
import it.galnetia.sbd.introspection.ReflectUtil;
import it.galnetia.sbd.obj.OggettoSBD;

import java.awt.BorderLayout;
import java.awt.Component;
import java.lang.reflect.Array;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Il modulo di ricerca e il pulsante che cerca nell'archivio aperto gli oggetti della classe del
 * modulo i cui campi contengono, senza badare alle maiuscole, il testo scritto nel modulo.
 */
public class GestoreRicerca extends JPanel {

	private static final long serialVersionUID = 1L;

	private final TopLevelEditor editor;

	public GestoreRicerca(TopLevelEditor editor) {
		super(new BorderLayout());
		this.editor = editor;
		add(new JLabel(editor.getSuggerimenti()), BorderLayout.NORTH);
		add((Component) editor, BorderLayout.CENTER);
		JButton cerca = new JButton("Cerca");
		cerca.addActionListener(e -> cerca());
		add(cerca, BorderLayout.SOUTH);
	}

	private void cerca() {
		try {
			OggettoSBD pattern = editor.getOggettoSBD();
			// getSpecimen() o getSpecieSpecification(), secondo la classe del pattern
			OggettoSBD tutti[] = (OggettoSBD[]) ReflectUtil.getViaReflection(FinestraArchiver.archivio, new String[] {pattern.getClass().getSimpleName()});
			DescribedPath percorsi[] = PropertyFinder.getInjectedFieldList(pattern.getClass());
			ArrayList<OggettoSBD> trovati = new ArrayList<OggettoSBD>();
			for (OggettoSBD oggetto : tutti)
				if (corrisponde(oggetto, pattern, percorsi))
					trovati.add(oggetto);
			// The array is created with the pattern's runtime class. For a Specimen pattern it is
			// a Specimen[], which ElencoSpecimen's type check accepts, and no matches yield an
			// empty array of that type.
			OggettoSBD risultati[] = trovati.toArray((OggettoSBD[]) Array.newInstance(pattern.getClass(), 0));
			((VisualizzatoreOggetti) SwingUtilities.getAncestorOfClass(VisualizzatoreOggetti.class, this)).visualizza(risultati, pattern);
		} catch (Exception e) {
			Dispatcher.consegna(this, e);
		}
	}

	/**
	 * Every field must match. A pattern field holding "ros" lets "Rosa canina" pass, because its
	 * lowercase form contains "ros". A pattern field that reads "" sets no condition, so an empty
	 * form matches every object.
	 */
	private static boolean corrisponde(OggettoSBD oggetto, OggettoSBD pattern, DescribedPath percorsi[]) {
		for (DescribedPath dp : percorsi) {
			String cercato = EditorOggettoSBD.leggi(pattern, dp.getterPath).toLowerCase();
			if (cercato.length() > 0 && !EditorOggettoSBD.leggi(oggetto, dp.getterPath).toLowerCase().contains(cercato))
				return false;
		}
		return true;
	}
}
