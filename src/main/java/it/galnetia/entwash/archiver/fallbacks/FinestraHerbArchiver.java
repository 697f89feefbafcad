/*
 * Builds an archive window for specimen objects, with a horizontal split pane holding the object
 * editor on one side and, on the other, a search form above the result list, plus a status bar
 * underneath. Objects reach the window through the two visualizza overloads: a single object goes
 * to the editor together with the list it came from, and an array goes to the result list.
 * Exceptions raised while showing either kind are reported through Dispatcher and printed, never
 * rethrown.
 */
package it.galnetia.entwash.archiver.fallbacks;

import it.galnetia.entwash.Icone;
import it.galnetia.entwash.archiver.ElencoInterattivo;
import it.galnetia.entwash.archiver.FinestraArchiver;
import it.galnetia.entwash.archiver.GestoreEditor;
import it.galnetia.entwash.archiver.GestoreRicerca;
import it.galnetia.entwash.componenti.ElencoSpecimen;
import it.galnetia.entwash.componenti.FornitoreGestoreMessaggi;
import it.galnetia.entwash.componenti.GestoreMessaggi;
import it.galnetia.entwash.componenti.StatusBar;
import it.galnetia.entwash.componenti.VisualizzatoreOggetti;
import it.galnetia.entwash.editor.SpecimenEditorLinguette;
import it.galnetia.entwash.editor.SpecimenEditorScroll;
import it.galnetia.entwash.editor.SpecimenEditorSintetico;
import it.galnetia.entwash.nucleo.Dispatcher;
import it.galnetia.entwash.nucleo.Proprieta;
import it.galnetia.sbd.obj.OggettoSBD;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

/**
 * Variante generica della {@link FinestraArchiver }, usata quando non e` definito nessun schema
 * in particolare configurato. Fornisce in ogni caso i menu fondamentali di gestione.
 * 
 *
 */
public class FinestraHerbArchiver extends JFrame implements FornitoreGestoreMessaggi, VisualizzatoreOggetti {

    private static final long serialVersionUID = 1L;

    JPanel pannelloPrincipale = new JPanel(new BorderLayout());
    JSplitPane pannelloDiviso = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
    JPanel pannelloRicerche = new JPanel(new BorderLayout());
    StatusBar barraDiStato = new StatusBar();
    
    /**
     * Holds the same ElencoSpecimen placed in the panel, so results shown through it are the ones
     * the user sees.
     */
    ElencoInterattivo gestoreTrovati;
    GestoreEditor gestoreEditor;


    public FinestraHerbArchiver() {
	
	setTitle("archiver");
	setIconImage(Icone.LogoAnArchive.getImage());

	ElencoSpecimen trovati = new ElencoSpecimen();
	gestoreTrovati = trovati;
	
	// Only the value "singolo" picks the scroll editor; any other value picks
	// SpecimenEditorLinguette.
	if(Proprieta.recupera("herbaria.interfaccia").equals("singolo")){
	    gestoreEditor = new GestoreEditor(new SpecimenEditorScroll());
	} else {
	    gestoreEditor = new GestoreEditor(new SpecimenEditorLinguette());
	}

	getContentPane().add(pannelloPrincipale);
	pannelloPrincipale.add(pannelloDiviso, BorderLayout.CENTER);
	pannelloPrincipale.add(barraDiStato, BorderLayout.SOUTH);
	
	// In a JSplitPane the first added component takes the left slot and the second the right.
	pannelloDiviso.add(gestoreEditor);
	pannelloDiviso.add(pannelloRicerche);
	pannelloRicerche.add(new GestoreRicerca(new SpecimenEditorSintetico()), BorderLayout.NORTH);
	pannelloRicerche.add(trovati, BorderLayout.CENTER);
	
	pannelloDiviso.setOneTouchExpandable(true);

	// Runs after all panels are in place and before pack(), so the packed size includes whatever
	// it adds.
	FinestraArchiver.aggiungiMenuStandard(this);
		
	pack();
    }
    /**
     * The status bar serves as this window's message handler.
     */
    public GestoreMessaggi getGestoreMessaggi(){
	return barraDiStato;
    }
    
    /**
     * Returns false, leaving the editor untouched, only when the editor rejects the object; it
     * returns true even if loading the object throws.
     */
    public boolean visualizza(OggettoSBD oggetto, ElencoInterattivo elenco) {
	if(gestoreEditor.isVisualizzabile(oggetto)){
	    try {
		gestoreEditor.setOggettoSBD(oggetto, elenco);
	    } catch (Exception e) {
		Dispatcher.consegna(this, e);
		e.printStackTrace();
	    }
	    return true;
	} else {
	    return false;
	}
    }
    
    /**
     * The whole array is passed to isVisualizzabile as one Object, so acceptance is decided for
     * the array, not per element.
     */
    public boolean visualizza(OggettoSBD oggetti[], OggettoSBD pattern) {
	if(gestoreTrovati.isVisualizzabile(oggetti)){
	    try {
		gestoreTrovati.setOggettoSBD(oggetti, pattern);
		// Solo Apri… passa un pattern null: l'editor non mostra piu` l'oggetto dell'archivio di prima.
		if(pattern == null)
		    gestoreEditor.setOggettoSBD(null, gestoreTrovati);
	    } catch (Exception e) {
		// This window is passed as the source, and the exception is swallowed after printing.
		Dispatcher.consegna(this, e);
		e.printStackTrace();
	    }
	    return true;
	} else {
	    return false;
	}
    }

}
