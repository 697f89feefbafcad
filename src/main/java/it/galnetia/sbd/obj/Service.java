/*
 * Holds a service's name, a simulation flag and an optional hint, which may take one of the listed
 * hint values. toXMLString writes these into one self-closing <service> element, and trim strips
 * surrounding whitespace from the two text fields.
 */
package it.galnetia.sbd.obj;

import java.io.Serializable;

/**
 * Contiene i dati di un servizio: nome, modalità di simulazione ed
 * eventuale hint
 */
public class Service extends OggettoSBD implements Serializable{
	private static final long serialVersionUID = 1L;

	/* valori ammessi per hint */
	public static final String HINT_AVOID_AMBIGUITY = "avoidAmbiguity";
	public static final String HINT_CANONICAL_FOR_NEW_SPECIE = "canonicalForNewSpecie";
	public static final String HINT_CANONICAL_FOR_SAME_SPECIE = "canonicalForSameSpecie";
	public static final String HINT_SYNTHETIC = "synthetic";
	public static final String HINT_INTERNAL_SUBSTRING = "internalSubstring";
	public static final String HINT_NO_EQUIVALENT_OBJECTS = "noEquivalentObjects";
	public static final String HINT_START_SUBSTRING = "startSubstring";

	/**
	 * Nome del servizio
	 */
	private String name;

	/**
	 * indica se il servizio è a simulazione
	 */
	private boolean simulation;

	/**
	 * eventuale hint per specializzare il servizio
	 */
	private String hint;

	public Service() {
	    // nulla da inizializzare
	}
	
	/**
	 * The hint may be null; toXMLString passes it to INSERISCI_ATTRIBUTO as it is.
	 */
	public Service(String name, boolean simulation, String hint) {
		super();
		this.name = name;
		this.simulation = simulation;
		this.hint = hint;
	}
    /**
     * Only the elementary fields are copied by the inherited helper; there is no nested object to
     * copy.
     */
    @Override
    public Service clone() {
        Service clone = new Service();
        this.clonaCampiElementari(this, clone);
        return clone;
    }
	public String getHint() {
		return hint;
	}

	public void setHint(String hint) {
		this.hint = hint;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isSimulation() {
		return simulation;
	}

	public void setSimulation(boolean flag) {
		this.simulation = flag;
	}

	public String toXMLString(boolean iv) {
		StringBuffer out = new StringBuffer("<service");
		SET_BUFFER(out);
		INSERISCI_ATTRIBUTO(iv, name, "name");
		INSERISCI_ATTRIBUTO(iv, hint, "hint");
		// The flag is always written as the text "true" or "false", so the attribute appears even
		// when simulation is off.
		INSERISCI_ATTRIBUTO(iv, simulation ? "true" : "false", "simulation");
		out.append("/>");
		return out.toString();
	}
	/**
	 * Trims name and hint directly; either one left null stays null.
	 */
	public void trim() {
		if(name != null)
			name = name.trim();
		if(hint != null)
			hint = hint.trim();
	}

}
