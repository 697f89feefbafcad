/*
 * Stands for a scale the system does not manage: every value is valid, no codes are listed,
 * conversion to a percentage gives NaN and conversion back gives "?".
 */
package it.galnetia.sbd.scale.sample;

import java.util.ArrayList;

public class None extends ScalaSample {

	private static final String nome="none";

	public String getNome(){
		return nome;
	}
	public String getDescrizione() {
		return "Scala non gestita dal sistema";
	}

	public final ArrayList<ElementoScala> getElementi(){
		ArrayList<ElementoScala> elementi=new ArrayList<ElementoScala>();
		return elementi;
	}

	public boolean isValid(String abbondanza) {
		return true;
	}

	public final float toPercentuale(String abbondanza) {
		return Float.NaN;
	}
	public final String parsePercentuale(float valore) {
		return "?";		
	}
	public String getAssente() {
		return ".";
	}
}
