/*
 * Runs archiver windows as they are built at startup, driving them on the Swing event thread
 * through edt. Components are found by walking the component tree depth-first: editor text fields
 * are located through the label of a property path, and buttons by their text. Each test writes a
 * fresh three-record archive into a temporary folder. Results are checked either in the widgets or
 * by parsing the saved file again with SHSimpleBotanicalData. FinestraArchiver's static archivio
 * and file fields are shared between windows and tests, and @After disposes every frame so each
 * test starts without leftover windows.
 */
package it.galnetia.entwash.archiver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import it.galnetia.entwash.Icone;
import it.galnetia.entwash.archiver.fallbacks.FinestraHerbArchiver;
import it.galnetia.entwash.archiver.fallbacks.FinestraLinnaeus;
import it.galnetia.entwash.componenti.ElencoOggetti;
import it.galnetia.entwash.componenti.StatusBar;
import it.galnetia.entwash.editor.EditorOggettoSBD;
import it.galnetia.entwash.editor.SpecieSpecificationEditorLinguette;
import it.galnetia.entwash.editor.SpecimenEditorLinguette;
import it.galnetia.entwash.editor.SpecimenEditorScroll;
import it.galnetia.entwash.editor.SpecimenEditorSintetico;
import it.galnetia.sbd.introspection.DescribedPath;
import it.galnetia.sbd.introspection.PropertyFinder;
import it.galnetia.sbd.obj.SimpleBotanicalData;
import it.galnetia.sbd.obj.SpecieSpecification;
import it.galnetia.sbd.obj.Specimen;
import it.galnetia.sbd.saxHandlers.SHSimpleBotanicalData;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.xml.parsers.SAXParserFactory;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Le finestre come le costruisce l'avvio, sotto Xvfb.
 */
public class FinestraArchiverTest {

	/**
	 * A new temporary folder for each test, removed afterwards, so the archive files never
	 * collide.
	 */
	@Rule
	public TemporaryFolder cartella = new TemporaryFolder();

	interface Azione {
		void esegui() throws Exception;
	}

	/**
	 * Runs the action on the event thread and waits for it. A checked exception is kept in the
	 * one-slot array and rethrown on the caller's thread. A failed assertion is an Error, so
	 * invokeAndWait reports it wrapped in an InvocationTargetException.
	 */
	static void edt(Azione azione) throws Exception {
		Exception errore[] = new Exception[1];
		SwingUtilities.invokeAndWait(() -> {
			try {
				azione.esegui();
			} catch (Exception e) {
				errore[0] = e;
			}
		});
		if (errore[0] != null)
			throw errore[0];
	}

	/**
	 * Collects matches depth-first in component order, including nested descendants but not the
	 * container passed in.
	 */
	static <T> List<T> tutti(Container contenitore, Class<T> tipo) {
		List<T> trovati = new ArrayList<T>();
		for (Component figlio : contenitore.getComponents()) {
			if (tipo.isInstance(figlio))
				trovati.add(tipo.cast(figlio));
			if (figlio instanceof Container)
				trovati.addAll(tutti((Container) figlio, tipo));
		}
		return trovati;
	}

	static <T> T primo(Container contenitore, Class<T> tipo) {
		// Throws IndexOutOfBoundsException when no component of the type exists.
		return tutti(contenitore, tipo).get(0);
	}

	static JList<?> lista(JFrame finestra) {
		// The list is the view inside ElencoOggetti's viewport.
		return (JList<?>) primo(finestra, ElencoOggetti.class).getViewport().getView();
	}

	/** Il campo che segue l'etichetta della proprieta' nell'editor. */
	static JTextField campo(Container editor, Class<?> classe, String getterPath) throws Exception {
		// Takes the display name of the last DescribedPath whose getterPath matches. If none
		// matches, nome stays null and the label search below fails.
		String nome = null;
		for (DescribedPath dp : PropertyFinder.getInjectedFieldList(classe))
			if (dp.getterPath.equals(getterPath))
				nome = dp.getNome();
		for (JLabel etichetta : tutti(editor, JLabel.class))
			if (etichetta.getText().endsWith(">" + nome + "</body></html>")) {
				Container colonna = etichetta.getParent();
				return (JTextField) colonna.getComponent(Arrays.asList(colonna.getComponents()).indexOf(etichetta) + 1);
			}
		throw new AssertionError(getterPath);
	}

	static AbstractButton pulsante(Container contenitore, String testo) {
		// Returns the first button in depth-first order whose text matches exactly.
		for (AbstractButton pulsante : tutti(contenitore, AbstractButton.class))
			if (pulsante.getText().equals(testo))
				return pulsante;
		throw new AssertionError(testo);
	}

	/** Tre specimen (legit Rossi, Bianchi, Rossini) e tre specie. */
	File archivioDiProva() throws Exception {
		SimpleBotanicalData archivio = new SimpleBotanicalData();
		// Yields specimens S0, S1 and S2 with legit names Rossi, Bianchi and Rossini, and species
		// T0 to T2 with genera Genere0 to Genere2.
		String nomi[] = {"Rossi", "Bianchi", "Rossini"};
		for (int i = 0; i < nomi.length; i++) {
			Specimen specimen = new Specimen();
			specimen.setId("S" + i);
			specimen.setLegitName(nomi[i]);
			archivio.addSpecimen(specimen);
			SpecieSpecification specie = new SpecieSpecification();
			specie.setId("T" + i);
			specie.setGenusName("Genere" + i);
			archivio.addSpecieSpecification(specie);
		}
		File file = cartella.newFile("archivio.xml");
		Files.writeString(file.toPath(), archivio.toXMLString(false));
		return file;
	}

	static String[] righe(JList<?> lista) {
		String righe[] = new String[lista.getModel().getSize()];
		// Rows are compared through each model element's toString.
		for (int i = 0; i < righe.length; i++)
			righe[i] = lista.getModel().getElementAt(i).toString();
		return righe;
	}

	@After
	public void chiudi() throws Exception {
		edt(() -> {
			for (Frame finestra : Frame.getFrames())
				finestra.dispose();
		});
	}

	@Test
	public void leFinestreSiAprono() throws Exception {
		// Both streams go into one buffer that is restored in finally, so startup that prints
		// anything fails the check below.
		PrintStream out = System.out, err = System.err;
		ByteArrayOutputStream console = new ByteArrayOutputStream();
		System.setOut(new PrintStream(console));
		System.setErr(new PrintStream(console));
		try {
			edt(() -> {
				JFrame herbArchiver = FinestraArchiver.avvia();
				JFrame linnaeus = FinestraArchiver.avvia("check-list");
				assertTrue(herbArchiver instanceof FinestraHerbArchiver && herbArchiver.isShowing());
				assertTrue(linnaeus instanceof FinestraLinnaeus && linnaeus.isShowing());
				assertSame(Icone.LogoAnArchive.getImage(), herbArchiver.getIconImage());
				JMenu menu = linnaeus.getJMenuBar().getMenu(0);
				assertEquals("File", menu.getText());
				assertEquals("Apri…", menu.getItem(0).getText());
				assertEquals(1, tutti(herbArchiver, SpecimenEditorLinguette.class).size());
				assertEquals(1, tutti(linnaeus, SpecieSpecificationEditorLinguette.class).size());
				assertEquals(1, tutti(herbArchiver, GestoreRicerca.class).size());
				assertEquals(1, tutti(linnaeus, StatusBar.class).size());
			});
		} finally {
			System.setOut(out);
			System.setErr(err);
		}
		// Checked after the streams are restored, so a failure message is printed normally.
		assertEquals("", console.toString());
	}

	@Test
	public void singoloSceglieLoScroll() throws Exception {
		// Cleared in finally so later tests start with the default interface.
		System.setProperty("herbaria.interfaccia", "singolo");
		try {
			edt(() -> assertEquals(1, tutti(FinestraArchiver.avvia(), SpecimenEditorScroll.class).size()));
		} finally {
			System.clearProperty("herbaria.interfaccia");
		}
	}

	@Test
	public void apriElencaIlTipoDellaFinestraESvuotaLEditor() throws Exception {
		File file = archivioDiProva();
		edt(() -> {
			JFrame herbArchiver = FinestraArchiver.avvia();
			FinestraArchiver.apri(herbArchiver, file);
			assertArrayEquals(new String[] {"ID: S0", "ID: S1", "ID: S2"}, righe(lista(herbArchiver)));
			JTextField legit = campo(primo(herbArchiver, SpecimenEditorLinguette.class), Specimen.class, "LegitName");
			lista(herbArchiver).setSelectedIndex(1);
			FinestraArchiver.apri(herbArchiver, file);
			// Opening a file again clears the editor even though a row was selected before.
			assertEquals("", legit.getText());
			legit.setText("Verdi"); // non va in nessun oggetto
			// Selecting row 0 after typing Verdi shows the text typed with no selection was
			// dropped; specimen 1 keeps Bianchi in the final check.
			lista(herbArchiver).setSelectedIndex(0);
			legit.setText("Neri");
			herbArchiver.getJMenuBar().getMenu(0).getItem(1).doClick(); // Salva
			JFrame linnaeus = FinestraArchiver.avvia("check-list");
			FinestraArchiver.apri(linnaeus, file);
			assertArrayEquals(new String[] {"Genere0", "Genere1", "Genere2"}, righe(lista(linnaeus)));
			JTextField genere = campo(primo(linnaeus, SpecieSpecificationEditorLinguette.class), SpecieSpecification.class, "GenusName");
			lista(linnaeus).setSelectedIndex(1);
			FinestraArchiver.apri(linnaeus, file);
			assertEquals("", genere.getText());
		});
		// Parsed after edt has returned, so the save done on the event thread has finished.
		SHSimpleBotanicalData lettore = new SHSimpleBotanicalData();
		SAXParserFactory.newInstance().newSAXParser().parse(file, lettore);
		assertEquals("Neri", lettore.getSimpleBotanicalData().getSpecimen(0).getLegitName());
		assertEquals("Bianchi", lettore.getSimpleBotanicalData().getSpecimen(1).getLegitName());
	}

	@Test
	public void laRigaScelta_ePrecedenteESuccessivo_vannoNellEditor() throws Exception {
		File file = archivioDiProva();
		edt(() -> {
			JFrame finestra = FinestraArchiver.avvia();
			FinestraArchiver.apri(finestra, file);
			JTextField legit = campo(primo(finestra, SpecimenEditorLinguette.class), Specimen.class, "LegitName");
			lista(finestra).setSelectedIndex(1);
			assertEquals("Bianchi", legit.getText());
			// From row 1, Successivo moves to row 2, and two Precedente clicks bring the editor
			// back to row 0.
			pulsante(finestra, "Successivo >").doClick();
			assertEquals("Rossini", legit.getText());
			pulsante(finestra, "< Precedente").doClick();
			pulsante(finestra, "< Precedente").doClick();
			assertEquals("Rossi", legit.getText());
		});
	}

	@Test
	public void laRicercaFiltra() throws Exception {
		File file = archivioDiProva();
		edt(() -> {
			JFrame finestra = FinestraArchiver.avvia();
			FinestraArchiver.apri(finestra, file);
			// The summary editor's field is the search key; the expected rows show that ROSS is
			// meant to match Rossi and Rossini regardless of case.
			campo(primo(finestra, SpecimenEditorSintetico.class), Specimen.class, "LegitName").setText("ROSS");
			pulsante(finestra, "Cerca").doClick();
			assertArrayEquals(new String[] {"ID: S0", "ID: S2"}, righe(lista(finestra)));
		});
	}

	@Test
	public void leModificheSalvateRestanoNelFile() throws Exception {
		File file = archivioDiProva();
		edt(() -> {
			JFrame finestra = FinestraArchiver.avvia();
			FinestraArchiver.apri(finestra, file);
			lista(finestra).setSelectedIndex(2);
			EditorOggettoSBD editor = primo(finestra, SpecimenEditorLinguette.class);
			campo(editor, Specimen.class, "LegitName").setText("Verdi");
			// Il Place manca: viene creato scrivendo in un suo campo.
			campo(editor, Specimen.class, "Place.Town").setText("Pisa");
			finestra.getJMenuBar().getMenu(0).getItem(1).doClick(); // Salva
		});
		SHSimpleBotanicalData lettore = new SHSimpleBotanicalData();
		SAXParserFactory.newInstance().newSAXParser().parse(file, lettore);
		Specimen specimen = lettore.getSimpleBotanicalData().getSpecimen(2);
		assertEquals("Verdi", specimen.getLegitName());
		// Reading the town back confirms that the Place created by the edit was saved.
		assertEquals("Pisa", specimen.getPlace().getTown());
	}

	@Test
	public void unFileIlleggibileMostraLErroreENonCambiaNulla() throws Exception {
		File file = archivioDiProva(), rotto = cartella.newFile("rotto.xml");
		// Plain text that is not XML, so parsing it fails.
		Files.writeString(rotto.toPath(), "non e' un archivio");
		edt(() -> {
			JFrame finestra = FinestraArchiver.avvia();
			FinestraArchiver.apri(finestra, file);
			// A reference kept so the failed open can be checked to leave the same object in
			// place.
			SimpleBotanicalData archivio = FinestraArchiver.archivio;
			FinestraArchiver.apri(finestra, rotto);
			// The error appears in the status bar, while the archive, the file and the three-row
			// list stay as they were.
			assertTrue(primo(finestra, StatusBar.class).getText().startsWith("Errore: "));
			assertSame(archivio, FinestraArchiver.archivio);
			assertEquals(file, FinestraArchiver.file);
			assertEquals(3, lista(finestra).getModel().getSize());
		});
	}
}
