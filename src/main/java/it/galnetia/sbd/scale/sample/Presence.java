/*
 * Records only the presence or absence of a species, with the codes "." and "p". Validation is an
 * exact lookup in a two-entry table. No percentage can be derived, and converting back gives "1"
 * for any positive percentage and "0" for anything else.
 */
package it.galnetia.sbd.scale.sample;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class Presence extends ScalaSample {

	private static HashMap<String,ElementoScala> valori;
	private static final String nome="presence";

	static{
		valori= new HashMap<String,ElementoScala>();
		addtoHash(valori, new ElementoScala(".",10,"specie assente"));
		addtoHash(valori, new ElementoScala("p",40,"specie presente"));
	}

	public String getNome(){
		return nome;
	}
	public String getDescrizione() {
		return "Scala presenza/assenza {.,p}";
	}

	public final ArrayList<ElementoScala> getElementi(){
		ArrayList<ElementoScala> elementi=new ArrayList<ElementoScala>(valori.values());
		Collections.sort(elementi);
		return elementi;
	}

	public boolean isValid(String abbondanza) {
		return valori.containsKey(abbondanza);
	}

	public final float toPercentuale(String abbondanza) {
		return Float.NaN;
	}

	/**
	 * NaN and negative values fail the test and give "0"; the result is "1" rather than "p".
	 */
	public final String parsePercentuale(float valore) {
		if (valore>0){
			return "1";							
		}else{
			return "0";
		}
	}
	public String getAssente() {
		return "0";
	}
}
