/*
 * Converts between the codes "0" to "9" of a ten-class abundance scale and percentage cover. A
 * static map built once at class load holds one ElementoScala per code. isValid and getElementi
 * read that map. toPercentuale turns a code into a representative percentage, and parsePercentuale
 * turns a percentage back into a code by threshold bands.
 */
package it.galnetia.sbd.scale.sample;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.logging.Logger;

/**
 * Rappresenta la scala di VanDerMaarel.
 */
public class VanDerMaarel extends ScalaSample {
	/**
	 * Shared by all instances. isValid treats its keys as the set of valid codes.
	 */
	static private HashMap<String, ElementoScala> valori = new HashMap<String, ElementoScala>();
	static {
		addtoHash(valori, new ElementoScala("0", 2, "assente"));
		addtoHash(valori, new ElementoScala("1", 10, null));
		addtoHash(valori, new ElementoScala("2", 20, null));
		addtoHash(valori, new ElementoScala("3", 30, null));
		addtoHash(valori, new ElementoScala("4", 40, null));
		addtoHash(valori, new ElementoScala("5", 50, null));
		addtoHash(valori, new ElementoScala("6", 60, null));
		addtoHash(valori, new ElementoScala("7", 70, null));
		addtoHash(valori, new ElementoScala("8", 80, null));
		addtoHash(valori, new ElementoScala("9", 90, null));
	}

	private final static String nome = "vandermaarel";

	public String getNome() {
		return nome;
	}

	public String getDescrizione() {
		return "Scala di Pignatti {0,1,2,3,4,5}";
	}

	/**
	 * Builds a new list on each call, so callers can reorder it without touching the shared map.
	 * The order comes from ElementoScala's natural ordering.
	 */
	public final ArrayList<ElementoScala> getElementi() {
		ArrayList<ElementoScala> elementi = new ArrayList<ElementoScala>(valori.values());
		Collections.sort(elementi);
		return elementi;
	}

	public boolean isValid(String abbondanza) {
		return valori.containsKey(abbondanza);
	}

	public final float toPercentuale(String abbondanza) {
		float valorePercentuale;
		// Only the first character is read, so "35" is handled as '3' and gives 3. An empty string
		// throws StringIndexOutOfBoundsException.
		char carattere = abbondanza.charAt(0);
		switch (carattere) {
		case '0':
			valorePercentuale = 0f;
			break;
		case '1':
			valorePercentuale = 0.01f;
			break;
		case '2':
			valorePercentuale = 0.5f;
			break;
		case '3':
			valorePercentuale = 3f;
			break;
		case '4':
			valorePercentuale = 5f;
			break;
		case '5':
			valorePercentuale = 8.75f;
			break;
		case '6':
			valorePercentuale = 18.75f;
			break;
		case '7':
			valorePercentuale = 37.5f;
			break;
		case '8':
			valorePercentuale = 62.5f;
			break;
		case '9':
			valorePercentuale = 87.5f;
			break;
		default:
			Logger.getLogger("it.galnetia.debug").severe(
					"Valore \"" + abbondanza
							+ "\" in braun-blanquet non riconosciuto al primo carattere");
			// NaN compares unequal to every value, including itself, so callers must test the
			// result with Float.isNaN.
			valorePercentuale = Float.NaN;
		}
		return valorePercentuale;
	}

	public static void main(String[] argv) {
		VanDerMaarel vdm = new VanDerMaarel();
		// 0.001 falls in the band above 0 and up to 0.01, so this prints ">>>1".
		System.out.println(">>>" + vdm.parsePercentuale(0.001f));
		BraunBlanquet2 bb = new BraunBlanquet2();
		System.out.println(">>>" + bb.parsePercentuale(0.001f));

	}

	/** converte la percentuale in abbondanza. */
	public final String parsePercentuale(float percentuale) {
		// Bands are tested top-down and the first match wins: exactly 0 gives "0", up to 0.01
		// gives "1", up to 1 gives "2", below 5 gives "3", exactly 5 gives "4", then 12.5, 25, 50
		// and 75 are the upper limits of "5" to "8". Negative values land in "1". NaN fails every
		// comparison and lands in "9".
		if (percentuale == 0f) {
			return "0";
		} else if (percentuale <= 0.01f) {
			return "1";
		} else if (percentuale <= 1.0f) {
			return "2";
		} else if (percentuale < 5f) {
			return "3";
		} else if (percentuale == 5f) {
			return "4";
		} else if (percentuale <= 12.5d) {
			return "5";
		} else if (percentuale <= 25f) {
			return "6";
		} else if (percentuale <= 50f) {
			return "7";
		} else if (percentuale <= 75f) {
			return "8";
		} else {
			return "9";
		}
	}

	public String getAssente() {
		return "0";
	}

}
