/*
 * Builds a form for one OggettoSBD class from the DescribedPath list that PropertyFinder returns,
 * with one text field or combo per path. percorsi and campi stay parallel, so index i ties a field
 * to its getterPath. setOggettoSBD loads values through leggi while caricamento blocks write-back.
 * Afterwards each keystroke or combo choice runs sincronizza, which writes changed fields into the
 * shown object through imposta. In the search layout, getOggettoSBD instead builds a fresh pattern
 * from the fields.
 */
package it.galnetia.entwash.editor;

import it.galnetia.entwash.archiver.TopLevelEditor;
import it.galnetia.entwash.nucleo.Dispatcher;
import it.galnetia.sbd.ValoreEnumeratoDescritto;
import it.galnetia.sbd.introspection.DescribedPath;
import it.galnetia.sbd.introspection.PropertyFinder;
import it.galnetia.sbd.introspection.ReflectUtil;
import it.galnetia.sbd.obj.OggettoSBD;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Base comune degli editor: un campo per ogni {@link DescribedPath} della classe, impaginati a
 * linguette, in una colonna scorrevole o come modulo di ricerca. Le modifiche sono scritte subito
 * nell'oggetto mostrato.
 */
public abstract class EditorOggettoSBD extends JPanel implements TopLevelEditor {

	private static final long serialVersionUID = 1L;

	/**
	 * Chooses the layout and the hint that getSuggerimenti returns. SINTETICO also changes which
	 * paths are skipped and makes getOggettoSBD build a new pattern.
	 */
	protected enum Impaginazione {
		LINGUETTE("Le modifiche valgono subito; le schede raggruppano gli oggetti collegati."),
		SCROLL("Le modifiche valgono subito."),
		SINTETICO("Scrivi una parte del testo da cercare nei campi che interessano.");

		final String suggerimento;

		Impaginazione(String suggerimento) {
			this.suggerimento = suggerimento;
		}
	}

	private final Class<? extends OggettoSBD> classe;
	private final Impaginazione impaginazione;
	private final ArrayList<DescribedPath> percorsi = new ArrayList<DescribedPath>();
	private final ArrayList<JComponent> campi = new ArrayList<JComponent>();
	private OggettoSBD oggetto;
	/**
	 * True only while setOggettoSBD fills the fields, so the listener events those fills fire are
	 * not written back.
	 */
	private boolean caricamento;

	/**
	 * Shared by every text field; each typed or deleted character triggers a full scrivi pass.
	 */
	private final DocumentListener sincronizzatore = new DocumentListener() {
		public void insertUpdate(DocumentEvent e) {sincronizza();}
		public void removeUpdate(DocumentEvent e) {sincronizza();}
		public void changedUpdate(DocumentEvent e) {sincronizza();}
	};

	protected EditorOggettoSBD(Class<? extends OggettoSBD> classe, Impaginazione impaginazione) {
		super(new BorderLayout());
		this.classe = classe;
		this.impaginazione = impaginazione;
		DescribedPath[] tutti;
		try {
			tutti = PropertyFinder.getInjectedFieldList(classe);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		// Con le linguette una colonna per ogni primo passo del getterPath, i campi propri per primi.
		LinkedHashMap<String, JPanel> colonne = new LinkedHashMap<String, JPanel>();
		colonne.put(classe.getSimpleName(), new JPanel(new GridBagLayout()));
		for (DescribedPath dp : tutti) {
			// The search form drops paths marked notForSearch, and the other layouts drop those
			// marked onlySearch.
			if (impaginazione == Impaginazione.SINTETICO ? dp.notForSearch : dp.onlySearch)
				continue;
			String scheda = classe.getSimpleName();
			// A getterPath such as "Place.Name" lands on a tab named "Place", while a one-step
			// path stays on the class's own tab. SCROLL and SINTETICO put every field in the class
			// column.
			if (impaginazione == Impaginazione.LINGUETTE && dp.getterPath.indexOf('.') != -1)
				scheda = dp.getterPath.substring(0, dp.getterPath.indexOf('.'));
			JComponent campo = creaCampo(dp);
			aggiungi(colonne.computeIfAbsent(scheda, k -> new JPanel(new GridBagLayout())), dp.getNome(), campo);
			percorsi.add(dp);
			campi.add(campo);
		}
		if (impaginazione == Impaginazione.LINGUETTE) {
			JTabbedPane schede = new JTabbedPane();
			for (Map.Entry<String, JPanel> colonna : colonne.entrySet())
				schede.addTab(colonna.getKey(), scorrevole(colonna.getValue(), 500));
			add(schede);
		} else {
			// Only the class column exists in these layouts; the search form is shorter, 200
			// pixels against 500.
			add(scorrevole(colonne.get(classe.getSimpleName()), impaginazione == Impaginazione.SINTETICO ? 200 : 500));
		}
	}

	private JComponent creaCampo(DescribedPath dp) {
		// Paths without a list of values get a free text field; the others get a combo of the
		// listed enumerato values.
		if (dp.values == null) {
			JTextField testo = new JTextField(15);
			testo.getDocument().addDocumentListener(sincronizzatore);
			return testo;
		}
		JComboBox<String> scelta = new JComboBox<String>();
		// The leading empty item leaves the value unset. Because scrivi skips text equal to what
		// leggi reads, choosing it over a null property writes nothing.
		scelta.addItem("");
		for (ValoreEnumeratoDescritto valore : dp.values)
			scelta.addItem(valore.enumerato);
		scelta.addActionListener(e -> sincronizza());
		return scelta;
	}

	private static void aggiungi(JPanel colonna, String etichetta, JComponent campo) {
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridy = GridBagConstraints.RELATIVE;
		gbc.insets = new Insets(2, 4, 2, 4);
		gbc.anchor = GridBagConstraints.WEST;
		gbc.gridx = 0;
		// A larghezza fissa le etichette lunghe vanno a capo e il campo resta in vista accanto.
		colonna.add(new JLabel("<html><body style='width:200px'>" + etichetta + "</body></html>"), gbc);
		gbc.gridx = 1;
		gbc.weightx = 1;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		colonna.add(campo, gbc);
	}

	private static JScrollPane scorrevole(JPanel colonna, int altezza) {
		JPanel inAlto = new JPanel(new BorderLayout());
		inAlto.add(colonna, BorderLayout.NORTH);
		JScrollPane scorrevole = new JScrollPane(inAlto);
		scorrevole.setPreferredSize(new Dimension(480, altezza));
		scorrevole.getVerticalScrollBar().setUnitIncrement(16);
		return scorrevole;
	}

	public void setOggettoSBD(OggettoSBD oggetto) {
		this.oggetto = oggetto;
		caricamento = true;
		// Fields and paths are walked by shared index. A null object shows every field empty,
		// since leggi returns "" at its first step.
		for (int i = 0; i < campi.size(); i++)
			mostra(campi.get(i), leggi(oggetto, percorsi.get(i).getterPath));
		caricamento = false;
	}

	/**
	 * L'oggetto mostrato, con le modifiche; il modulo di ricerca restituisce un oggetto nuovo con
	 * quanto scritto.
	 */
	public OggettoSBD getOggettoSBD() throws Exception {
		if (impaginazione != Impaginazione.SINTETICO)
			return oggetto;
		// Each call makes a new instance through the no-argument constructor, so the class must
		// have one, and then fills it through scrivi.
		OggettoSBD pattern = classe.getDeclaredConstructor().newInstance();
		scrivi(pattern);
		return pattern;
	}

	public boolean isVisualizzabile(Object oggetto) {
		return classe.isInstance(oggetto);
	}

	public String getSuggerimenti() {
		return impaginazione.suggerimento;
	}

	private void sincronizza() {
		// Skipped while loading or before any object is set. A write failure is reported to the
		// enclosing window via Dispatcher instead of being thrown into Swing.
		if (caricamento || oggetto == null)
			return;
		try {
			scrivi(oggetto);
		} catch (Exception e) {
			Dispatcher.consegna(this, e);
		}
	}

	/**
	 * Scrive nell'oggetto i campi il cui testo e' cambiato.
	 */
	private void scrivi(OggettoSBD destinazione) throws Exception {
		for (int i = 0; i < campi.size(); i++) {
			String testo = testo(campi.get(i));
			// Comparing with the current value avoids needless writes. It also stops an empty
			// field over a null property from creating intermediate objects in imposta.
			if (!testo.equals(leggi(destinazione, percorsi.get(i).getterPath)))
				imposta(destinazione, percorsi.get(i).getterPath, testo);
		}
	}

	private static String testo(JComponent campo) {
		if (campo instanceof JTextField)
			return ((JTextField) campo).getText();
		return (String) ((JComboBox<?>) campo).getSelectedItem();
	}

	@SuppressWarnings("unchecked")
	private static void mostra(JComponent campo, String valore) {
		if (campo instanceof JTextField) {
			((JTextField) campo).setText(valore);
			return;
		}
		JComboBox<String> scelta = (JComboBox<String>) campo;
		// Un valore fuori dall'elenco viene aggiunto, altrimenti resterebbe la scelta precedente.
		if (((DefaultComboBoxModel<String>) scelta.getModel()).getIndexOf(valore) == -1)
			scelta.addItem(valore);
		scelta.setSelectedItem(valore);
	}

	/**
	 * Il valore della proprieta' indicata dal getterPath, "" se essa o un oggetto intermedio e' null.
	 */
	public static String leggi(Object oggetto, String getterPath) {
		// Splits the path on dots and calls one getter per step. For "Place.Name" it reads the
		// Place and then its Name, returning "" as soon as a step yields null.
		for (String passo : getterPath.split("\\.")) {
			if (oggetto == null)
				return "";
			oggetto = ReflectUtil.getViaReflection(oggetto, new String[] {passo});
		}
		return oggetto == null ? "" : oggetto.toString();
	}

	/**
	 * Imposta la proprieta', creando gli oggetti intermedi (Place, DirectoryInfo...) che mancano.
	 */
	private static void imposta(Object oggetto, String getterPath, String valore) throws Exception {
		String[] passi = getterPath.split("\\.");
		for (int i = 0; i < passi.length - 1; i++) {
			Method getter = oggetto.getClass().getMethod("get" + passi[i]);
			Object interno = getter.invoke(oggetto);
			if (interno == null) {
				// A missing intermediate is built with the no-argument constructor of the getter's
				// return type and stored with the matching setter before descending. A type
				// without such a constructor makes the write fail.
				interno = getter.getReturnType().getDeclaredConstructor().newInstance();
				oggetto.getClass().getMethod("set" + passi[i], getter.getReturnType()).invoke(oggetto, interno);
			}
			oggetto = interno;
		}
		ReflectUtil.setViaReflection(oggetto, passi[passi.length - 1], valore);
	}
}
