/*
 * Base type for the abundance scales: subclasses supply the name, description, listed codes,
 * validity check and percentage conversions, and fill their own static code tables through
 * addtoHash.
 */
package it.galnetia.sbd.scale.sample;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class ScalaSample {

	/**
	 * Keys the entry by its code, so a later entry with the same code replaces the earlier one.
	 */
	protected static void addtoHash(HashMap<String,ElementoScala> h,ElementoScala x){
		h.put(x.getNome(),x);
	}

	public abstract  String getNome();

	public abstract  String getDescrizione();

	public abstract ArrayList<ElementoScala> getElementi();

	public abstract boolean isValid(String abbondanza);

	public abstract float toPercentuale(String abbondanza);

	public abstract String parsePercentuale(float valore);

	public abstract String getAssente();

}
