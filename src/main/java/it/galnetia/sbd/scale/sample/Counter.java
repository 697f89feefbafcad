/*
 * Defines an integer counting scale: a value is valid when it parses as a Java int, with no listed
 * codes and no conversion to or from a percentage.
 */
package it.galnetia.sbd.scale.sample;

import java.util.ArrayList;
import java.util.HashMap;

public class Counter extends ScalaSample {

	private static HashMap<String,ElementoScala> valori;
	private static final String nome="counter";

	static{
		valori= new HashMap<String,ElementoScala>();
		// This single blank-named entry only describes the accepted values; getElementi does not
		// return it.
		addtoHash(valori, new ElementoScala("",10,"qualsiasi valore intero"));
	}

	public String getNome(){
		return nome;
	}
	public String getDescrizione() {
		return "Un contatore";
	}

	public final ArrayList<ElementoScala> getElementi(){
		ArrayList<ElementoScala> elementi=new ArrayList<ElementoScala>();
		return elementi;
	}

	/**
	 * "-3" and "007" pass; "1.5", an empty string, null or a number beyond the int range fail
	 * because parseInt throws.
	 */
	public boolean isValid(String abbondanza) {
		try{
			Integer.parseInt(abbondanza);
			return true;
		}catch(Exception e){
			return false;
		}
	}

	public final float toPercentuale(String abbondanza) {
		return Float.NaN;
	}
	public final String parsePercentuale(float valore) {
		return "Undef";		
	}
	public String getAssente() {
		return "0";
	}
}
