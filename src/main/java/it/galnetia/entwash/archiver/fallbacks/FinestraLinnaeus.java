/*
 * Builds an archive window for species-specification objects, with a horizontal split pane holding
 * the object editor on one side and, on the other, a search form above the result list, plus a
 * status bar underneath. A single object goes to the editor through one visualizza overload,
 * together with the list it came from. An array goes to the result list through the other.
 * Exceptions from either are reported through Dispatcher with this window as source and printed,
 * then swallowed.
 */
package it.galnetia.entwash.archiver.fallbacks;

import it.galnetia.entwash.Icone;
import it.galnetia.entwash.archiver.ElencoInterattivo;
import it.galnetia.entwash.archiver.FinestraArchiver;
import it.galnetia.entwash.archiver.GestoreEditor;
import it.galnetia.entwash.archiver.GestoreRicerca;
import it.galnetia.entwash.componenti.ElencoSpecieSpecification;
import it.galnetia.entwash.componenti.FornitoreGestoreMessaggi;
import it.galnetia.entwash.componenti.GestoreMessaggi;
import it.galnetia.entwash.componenti.StatusBar;
import it.galnetia.entwash.componenti.VisualizzatoreOggetti;
import it.galnetia.entwash.editor.SpecieSpecificationEditorLinguette;
import it.galnetia.entwash.editor.SpecieSpecificationEditorScroll;
import it.galnetia.entwash.editor.SpecieSpecificationEditorSintetico;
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
public class FinestraLinnaeus extends JFrame implements FornitoreGestoreMessaggi,
	VisualizzatoreOggetti {

    private static final long serialVersionUID = 1L;

    JPanel pannelloPrincipale = new JPanel(new BorderLayout());
    JSplitPane pannelloDiviso = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
    JPanel pannelloRicerche = new JPanel(new BorderLayout());
    StatusBar barraDiStato = new StatusBar();
    
    /**
     * Holds the same ElencoSpecieSpecification added to the panel, and is also handed to the
     * editor as its list when the results are replaced.
     */
    ElencoInterattivo gestoreTrovati;
    GestoreEditor gestoreEditor;

    public FinestraLinnaeus() {
	
	setTitle("archiver");
	setIconImage(Icone.LogoAnArchive.getImage());

	ElencoSpecieSpecification trovati = new ElencoSpecieSpecification();
	gestoreTrovati = trovati;
	
	// Reads the "check-list.interfaccia" property; only "singolo" selects the scroll editor, and
	// any other value selects SpecieSpecificationEditorLinguette.
	if(Proprieta.recupera("check-list.interfaccia").equals("singolo")){
	    gestoreEditor = new GestoreEditor(new SpecieSpecificationEditorScroll());
	} else {
	    gestoreEditor = new GestoreEditor(new SpecieSpecificationEditorLinguette());
	}

	getContentPane().add(pannelloPrincipale);
	pannelloPrincipale.add(pannelloDiviso, BorderLayout.CENTER);
	pannelloPrincipale.add(barraDiStato, BorderLayout.SOUTH);
	
	// The editor goes into the split pane's left slot and the search panel into its right,
	// following the order of the add calls.
	pannelloDiviso.add(gestoreEditor);
	pannelloDiviso.add(pannelloRicerche);
	pannelloRicerche.add(new GestoreRicerca(new SpecieSpecificationEditorSintetico()), BorderLayout.NORTH);
	pannelloRicerche.add(trovati, BorderLayout.CENTER);
	
	pannelloDiviso.setOneTouchExpandable(true);

	// Runs once the layout is complete and before pack(), so pack() sizes the frame with the
	// standard menus included.
	FinestraArchiver.aggiungiMenuStandard(this);
		
	pack();
    }
    
    /**
     * The status bar doubles as the message handler for this window.
     */
    public GestoreMessaggi getGestoreMessaggi(){
	return barraDiStato;
    }
    
    /**
     * Gives false only when the editor rejects the object; true is returned even if setOggettoSBD
     * throws.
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
     * Acceptance is checked on the whole array as one Object; when it is accepted, the result list
     * is replaced before the editor is touched.
     */
    public boolean visualizza(OggettoSBD oggetti[], OggettoSBD pattern) {
	if(gestoreTrovati.isVisualizzabile(oggetti)){
	    try {
		gestoreTrovati.setOggettoSBD(oggetti, pattern);
		// Solo Apri… passa un pattern null: l'editor non mostra piu` l'oggetto dell'archivio di prima.
		if(pattern == null)
		    gestoreEditor.setOggettoSBD(null, gestoreTrovati);
	    } catch (Exception e) {
		// The failure is reported and printed but still counts as handled, so the method returns
		// true.
		Dispatcher.consegna(this, e);
		e.printStackTrace();
	    }
	    return true;
	} else {
	    return false;
	}
    }

}
