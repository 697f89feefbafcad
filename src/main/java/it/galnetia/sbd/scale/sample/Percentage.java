/*
 * Treats abundance as a plain cover percentage: conversion to a percentage is a float parse and
 * conversion back is the float's string form. There is no list of codes; a value is valid only if
 * it parses as a float.
 */
package it.galnetia.sbd.scale.sample;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.logging.Logger;

public class Percentage extends ScalaSample {

	private static HashMap<String,ElementoScala> valori;
	private static final String nome="percentage";

	static{
		valori= new HashMap<String,ElementoScala>();
		addtoHash(valori, new ElementoScala("",10,"qualsiasi valore tra 0 e 100 compresi"));
	}

	public String getNome(){
		return nome;
	}
	public String getDescrizione() {
		return "Scala percentuale {x | 0\u2264x\u2264100}"; //\u2264 è il codice unicode per il minore uguale
	}
	public final ArrayList<ElementoScala> getElementi(){
		ArrayList<ElementoScala> elementi=new ArrayList<ElementoScala>();
		return elementi;
	}

	public boolean isValid(String abbondanza) {
		try{
			Float.parseFloat(abbondanza);
			return true;
		}catch(Exception e){
			return false;
		}
	}
	public final float toPercentuale(String abbondanza) {
		float valorePercentuale;
		try{
			// Commas become dots first, so "12,5" gives 12.5; null or unparsable text is logged
			// and gives NaN.
			valorePercentuale=Float.parseFloat(abbondanza.replace(",", "."));
		}catch(Exception ex){
			Logger.getLogger("it.galnetia.debug").severe("Valore \""+abbondanza+"\" in percentage non riconosciuto al secondo carattere");
			valorePercentuale=Float.NaN;
		}
		return valorePercentuale;
	}
	public final String parsePercentuale(float valore) {
		// Uses Java's float formatting, so 12.5f gives "12.5" and 5f gives "5.0".
		return valore+"";
	}
	public String getAssente() {
		return "0.0";
	}
}
