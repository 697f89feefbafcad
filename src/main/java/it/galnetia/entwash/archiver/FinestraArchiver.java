package it.galnetia.entwash.archiver;

import it.galnetia.entwash.archiver.fallbacks.FinestraHerbArchiver;
import it.galnetia.entwash.archiver.fallbacks.FinestraLinnaeus;
import it.galnetia.entwash.componenti.FornitoreGestoreMessaggi;
import it.galnetia.entwash.componenti.VisualizzatoreOggetti;
import it.galnetia.entwash.nucleo.Dispatcher;
import it.galnetia.sbd.obj.SimpleBotanicalData;
import it.galnetia.sbd.saxHandlers.SHSimpleBotanicalData;

import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;
import javax.xml.parsers.SAXParserFactory;

/**
 * L'avvio del programma, il menu standard delle finestre e l'archivio aperto, che le finestre
 * mostrano e modificano.
 */
public class FinestraArchiver {

	static SimpleBotanicalData archivio = new SimpleBotanicalData();
	static File file;

	/**
	 * Con l'argomento "check-list" apre {@link FinestraLinnaeus}, altrimenti {@link FinestraHerbArchiver}.
	 */
	public static void main(String[] args) {
		SwingUtilities.invokeLater(() -> avvia(args));
	}

	public static JFrame avvia(String... args) {
		JFrame finestra = args.length > 0 && args[0].equals("check-list") ? new FinestraLinnaeus() : new FinestraHerbArchiver();
		finestra.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		finestra.setVisible(true);
		return finestra;
	}

	/**
	 * Il menu File con Apri, Salva ed Esci; la finestra deve essere anche un
	 * {@link VisualizzatoreOggetti} e un {@link FornitoreGestoreMessaggi}.
	 */
	public static void aggiungiMenuStandard(JFrame finestra) {
		JMenu menuFile = new JMenu("File");
		JMenuItem apri = new JMenuItem("Apri…");
		apri.addActionListener(e -> {
			JFileChooser scelta = new JFileChooser(file);
			if (scelta.showOpenDialog(finestra) == JFileChooser.APPROVE_OPTION)
				apri(finestra, scelta.getSelectedFile());
		});
		menuFile.add(apri);
		JMenuItem salva = new JMenuItem("Salva");
		salva.addActionListener(e -> salva(finestra));
		menuFile.add(salva);
		menuFile.addSeparator();
		JMenuItem esci = new JMenuItem("Esci");
		esci.addActionListener(e -> finestra.dispatchEvent(new WindowEvent(finestra, WindowEvent.WINDOW_CLOSING)));
		menuFile.add(esci);
		JMenuBar barra = new JMenuBar();
		barra.add(menuFile);
		finestra.setJMenuBar(barra);
	}

	/**
	 * Legge il file come archivio aperto e ne passa alla finestra specimen e specie; se la lettura
	 * fallisce l'errore va sulla barra di stato e l'archivio aperto resta quello di prima.
	 */
	public static void apri(JFrame finestra, File daAprire) {
		try {
			SHSimpleBotanicalData lettore = new SHSimpleBotanicalData();
			SAXParserFactory.newInstance().newSAXParser().parse(daAprire, lettore);
			archivio = lettore.getSimpleBotanicalData();
			file = daAprire;
			((VisualizzatoreOggetti) finestra).visualizza(archivio.getSpecimen(), null);
			((VisualizzatoreOggetti) finestra).visualizza(archivio.getSpecieSpecification(), null);
			((FornitoreGestoreMessaggi) finestra).getGestoreMessaggi().mostraMessaggio("Aperto " + file);
		} catch (Exception e) {
			Dispatcher.consegna(finestra, e);
		}
	}

	/**
	 * Riscrive l'archivio aperto, con le modifiche, nel suo file.
	 */
	public static void salva(JFrame finestra) {
		try {
			if (file == null)
				throw new IllegalStateException("nessun archivio aperto");
			Files.writeString(file.toPath(), archivio.toXMLString(false));
			((FornitoreGestoreMessaggi) finestra).getGestoreMessaggi().mostraMessaggio("Salvato " + file);
		} catch (Exception e) {
			Dispatcher.consegna(finestra, e);
		}
	}
}
