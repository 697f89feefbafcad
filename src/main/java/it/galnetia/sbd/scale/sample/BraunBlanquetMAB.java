/*
 * Defines the Braun-Blanquet cover-abundance scale, used to validate, list and convert species
 * abundance codes. A static table, filled once when the class loads, maps each accepted code to an
 * ElementoScala whose sort position fixes the display order. isValid and getElementi read only
 * that table. toPercentuale and parsePercentuale never consult it: they convert between codes and
 * cover percentages by switching on characters and comparing against fixed thresholds.
 */
package it.galnetia.sbd.scale.sample;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.logging.Logger;

public class BraunBlanquetMAB extends ScalaSample {

	/**
	 * Shared by all instances and keyed by the exact code text, so lookups are sensitive to case
	 * and punctuation.
	 */
	private static HashMap<String,ElementoScala> valori;
	private static final String nome="braun-blanquet-mab";

	static{
		valori= new HashMap<String,ElementoScala>();
		// Sort positions step by 10, with a gap between groups (2b.5 at 300, then 3 at 370);
		// compareTo uses only their relative order.
		addtoHash(valori, new ElementoScala(".",5,"assente"));
		addtoHash(valori, new ElementoScala("r",10,"specie sporadica con copertura non significativa"));
		addtoHash(valori, new ElementoScala("(r)",20,"come \"r\" ma specie rilevata è al difuori dell'area oggetto di rilievo"));
		addtoHash(valori, new ElementoScala("+",30,"copertura inferiore all'1%"));
		addtoHash(valori, new ElementoScala("(+)",40,"come \"+\" ma specie rilevata è al difuori dell'area oggetto di rilievo"));
		// Entries with a null description, such as the dotted sub-codes, are still valid codes for
		// isValid.
		addtoHash(valori, new ElementoScala("+.2",50,null));
		addtoHash(valori, new ElementoScala("+.3",60,null));
		addtoHash(valori, new ElementoScala("1",70,"copertura compresa tra l'1 e il 5%"));
		addtoHash(valori, new ElementoScala("1.1",80,null));
		addtoHash(valori, new ElementoScala("1.2",90,null));
		addtoHash(valori, new ElementoScala("1.3",100,null));
		addtoHash(valori, new ElementoScala("1.4",110,null));
		addtoHash(valori, new ElementoScala("1.5",120,null));
		// The 2m codes sort at 130-180, after 1.5 (120) and before 2a (190), as toPercentuale gives
		// 2m a lower cover (5) than 2a (8.75).
		addtoHash(valori, new ElementoScala("2m",130,"individui molto numerosi ma di piccole dimensioni"));
		addtoHash(valori, new ElementoScala("2m.1",140,null));
		addtoHash(valori, new ElementoScala("2m.2",150,null));
		addtoHash(valori, new ElementoScala("2m.3",160,null));
		addtoHash(valori, new ElementoScala("2m.4",170,null));
		addtoHash(valori, new ElementoScala("2m.5",180,null));
		addtoHash(valori, new ElementoScala("2a",190,null));
		addtoHash(valori, new ElementoScala("2a.1",200,null));
		addtoHash(valori, new ElementoScala("2a.2",210,null));
		addtoHash(valori, new ElementoScala("2a.3",220,null));
		addtoHash(valori, new ElementoScala("2a.4",230,null));
		addtoHash(valori, new ElementoScala("2a.5",240,null));
		addtoHash(valori, new ElementoScala("2b",250,null));
		addtoHash(valori, new ElementoScala("2b.1",260,null));
		addtoHash(valori, new ElementoScala("2b.2",270,null));
		addtoHash(valori, new ElementoScala("2b.3",280,null));
		addtoHash(valori, new ElementoScala("2b.4",290,null));
		addtoHash(valori, new ElementoScala("2b.5",300,null));
		addtoHash(valori, new ElementoScala("3",370,"copertura compresa tra 25 e 50%"));
		addtoHash(valori, new ElementoScala("3.1",380,null));
		addtoHash(valori, new ElementoScala("3.2",390,null));
		addtoHash(valori, new ElementoScala("3.3",400,null));
		addtoHash(valori, new ElementoScala("3.4",410,null));
		addtoHash(valori, new ElementoScala("3.5",420,null));
		addtoHash(valori, new ElementoScala("4",430,"copertura compresa tra 50 e 75%"));
		addtoHash(valori, new ElementoScala("4.1",440,null));
		addtoHash(valori, new ElementoScala("4.2",450,null));
		addtoHash(valori, new ElementoScala("4.3",460,null));
		addtoHash(valori, new ElementoScala("4.4",470,null));
		addtoHash(valori, new ElementoScala("4.5",480,null));
		addtoHash(valori, new ElementoScala("5",490,"copertura compresa tra 75 e 100%"));
		addtoHash(valori, new ElementoScala("5.1",500,null));
		addtoHash(valori, new ElementoScala("5.2",510,null));
		addtoHash(valori, new ElementoScala("5.3",520,null));
		addtoHash(valori, new ElementoScala("5.4",530,null));
		addtoHash(valori, new ElementoScala("5.5",540,null));
	}

	public String getNome(){
		return nome;
	}
	public String getDescrizione() {
		return "Questa è la scala di Braun-Blanquet con valori {.,r,+,2m,2a,2b,3,4,5}";
	}

	public final ArrayList<ElementoScala> getElementi(){
		// Copies the map values into a new list on each call, so sorting it leaves the shared
		// table untouched.
		ArrayList<ElementoScala> elementi=new ArrayList<ElementoScala>(valori.values());
		// Sorted by posizioneSort, not by code, so "2m" is listed before "2a".
		Collections.sort(elementi);
		return elementi;
	}

	/**
	 * Exact key lookup: "1.3" is valid, but "R", "2" and " 1" are not, even though toPercentuale
	 * handles "R" and "2".
	 */
	public boolean isValid(String abbondanza) {
		return valori.containsKey(abbondanza);
	}

	/**
	 * Returns the midpoint of the code's band as parsePercentuale draws it: "1" gives 3 (1-5), "3"
	 * gives 37.5 (25-50), "2b" gives 18.75 (12.5-25). Everything after the first character is
	 * ignored except after '2', so "1.3" also gives 3. An unrecognised character is logged as
	 * severe and gives NaN.
	 */
	public final float toPercentuale(String abbondanza) {
		float valorePercentuale;
		// Null or empty input counts as absent and gives 0 without logging.
		if (abbondanza==null || abbondanza.length()==0){
			return 0;
		}
		char carattere=abbondanza.charAt(0);
		switch(carattere){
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
		// Both "(r)" and "(+)" land here and add no cover, since the species lies outside the
		// surveyed area.
		case '(':
			valorePercentuale=0f;
			break;
		case '1':
			valorePercentuale=3f;
			break;
		// Only codes starting with '2' look at a second character; for example "2a.4" gives 8.75,
		// and "2x" is logged and gives NaN.
		case '2':
			if (abbondanza.length()<2){//non hanno specificato nemmeno la seconda lettera, metto un generico "2"
				valorePercentuale=15f;
			}else{
				switch(abbondanza.charAt(1)){
					case '.':
						valorePercentuale=15f; //come "2"
						break;
					case 'm':
						valorePercentuale=5f;
						break;
					case 'a':
						valorePercentuale=8.75f;
						break;
					case 'b':
						valorePercentuale=18.75f;
						break;
					default:
						Logger.getLogger("it.galnetia.debug").severe("Valore \""+abbondanza+"\" in braun-blanquet non riconosciuto al secondo carattere");
						valorePercentuale=Float.NaN;
						break;
				}
			}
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
			Logger.getLogger("it.galnetia.debug").severe("Valore \""+abbondanza+"\" in braun-blanquet non riconosciuto al primo carattere");
			valorePercentuale=Float.NaN;
			break;
		}
		return valorePercentuale;
	}
	/**
	 * Tests ascending upper bounds, so the first band that holds the value wins. For example, 8.75
	 * gives "2a", 0.5 gives "+" and 0.01 gives "r", but the plain "2" value 15 comes back as "2b".
	 */
	public final String parsePercentuale(float valore) {
		// Zero gives "0", not the "." that getAssente and the table use for absence.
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
		// Only exactly 5 maps to "2m": 4.99 gives "1" and 5.01 gives "2a".
		if (valore==5f){
			return "2m";
		}
		if (valore<=12.5){
			return "2a";
		}
		if (valore<=25f){
			return "2b";
		}
		if (valore<=50){
			return "3";
		}
		// Anything above 75 gives "5", and so does NaN, because each comparison above is false for
		// NaN.
		if (valore<=75){
			return "4";
		}else{
			return "5";
		}
		
	}
	/**
	 * Code stored for an absent species, matching the "." table entry.
	 */
	public String getAssente() {
		return ".";
	}
}
