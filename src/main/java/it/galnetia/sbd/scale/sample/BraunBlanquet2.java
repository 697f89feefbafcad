package it.galnetia.sbd.scale.sample;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.logging.Logger;

/**
 * Braun-Blanquet scale without the 2m, 2a and 2b subclasses. The keys of valori are the only codes
 * isValid accepts, and the number is the sort position, not a cover value.
 */
public class BraunBlanquet2 extends ScalaSample {

	private static HashMap<String,ElementoScala> valori;
	private static final String nome="braun-blanquet-2";

	static{
		valori= new HashMap<String,ElementoScala>();
		addtoHash(valori, new ElementoScala(".",5,"assente"));
		addtoHash(valori, new ElementoScala("r",10,"specie sporadica con copertura non significativa"));
		addtoHash(valori, new ElementoScala("+",30,"copertura inferiore all'1%"));
		addtoHash(valori, new ElementoScala("1",70,"copertura compresa tra l'1 e il 5%"));
		addtoHash(valori, new ElementoScala("2",190,"copertura compresa tra 5 e 25%"));
		addtoHash(valori, new ElementoScala("3",370,"copertura compresa tra 25 e 50%"));
		addtoHash(valori, new ElementoScala("4",430,"copertura compresa tra 50 e 75%"));
		addtoHash(valori, new ElementoScala("5",490,"copertura compresa tra 75 e 100%"));
	}

	public String getNome(){
		return nome;
	}
	public String getDescrizione() {
		return "Questa è la scala di Braun-Blanquet con valori {.,r,+,1,2,3,4,5}";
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
		float valorePercentuale;
		if (abbondanza==null || abbondanza.length()==0){
			return 0;
		}
		// Only the first character decides the value, so any suffix is ignored.
		switch(abbondanza.charAt(0)){
		case '.':
			valorePercentuale=0;
			break;
		case 'r':
		case 'R':
			valorePercentuale=0.01f;
			break;
		case '+':
			valorePercentuale=0.5f;
			break;
		case '1':
			valorePercentuale=3f;
			break;
		case '2':
			valorePercentuale=15f;
			break;
		case '3':
			valorePercentuale=37.5f;
			break;
		case '4':
			valorePercentuale=62.5f;
			break;
		case '5':
			valorePercentuale=87.5f;
			break;
		default:
			Logger.getLogger("it.galnetia.debug").severe("Valore \""+abbondanza+"\" in braun-blanquet-2 non riconosciuto al primo carattere");
			valorePercentuale=Float.NaN;
			break;
		}
		return valorePercentuale;
	}
	/**
	 * Converts a percentage back to a code. Zero returns "0", which toAbbondazaSoltanto turns into
	 * ".".
	 */
	public final String parsePercentuale(float valore) {
		if (valore==0){//è assente
			return "0";
		}
		if (valore<=0.01f){
			return "r";
		}
		if (valore<=1f){
			return "+";
		}
		if (valore<5f){
			return "1";
		}
		if (valore<=25f){
			return "2";
		}
		if (valore<=50){
			return "3";
		}
		if (valore<=75){
			return "4";
		}else{
			return "5";
		}
	}
	public String getAssente() {
		return ".";
	}
}
