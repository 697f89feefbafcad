/*
 * Defines the Pignatti cover scale, with bands 1 to 5 of 20 percentage points each. A static map
 * of codes to ElementoScala entries, built once at class load, answers isValid and getElementi.
 * toPercentuale and parsePercentuale convert between codes and percentages through fixed rules and
 * never read the map.
 */
package it.galnetia.sbd.scale.sample;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.logging.Logger;

public class Pignatti extends ScalaSample {

	private static HashMap<String,ElementoScala> valori;
	private static final String nome="pignatti";

	static{
		valori= new HashMap<String,ElementoScala>();
		// Sort positions go up in tens for main codes (50 for 1, 60 for 2 and so on), with dotted
		// sub-codes one apart after each, so sorting keeps every sub-code under its main code.
		addtoHash(valori, new ElementoScala(".",5,"assente"));
		addtoHash(valori, new ElementoScala("r",10,"specie sporadica con copertura non significativa"));
		addtoHash(valori, new ElementoScala("(r)",20,"come \"r\" ma specie rilevata è al difuori dell'area oggetto di rilievo"));
		addtoHash(valori, new ElementoScala("+",30,"copertura inferiore all'1%"));
		// The parenthesised and dotted "+" codes take 35, 37 and 38, so they sort after "+" (30)
		// and before "1" (50).
		addtoHash(valori, new ElementoScala("(+)",35,"come \"+\" ma specie rilevata è al difuori dell'area oggetto di rilievo"));
		addtoHash(valori, new ElementoScala("+.2",37,null));
		addtoHash(valori, new ElementoScala("+.3",38,null));
		addtoHash(valori, new ElementoScala("1",50,"copertura compresa tra 1 e 20%"));
		addtoHash(valori, new ElementoScala("1.1",51,null));
		addtoHash(valori, new ElementoScala("1.2",52,null));
		addtoHash(valori, new ElementoScala("1.3",53,null));
		addtoHash(valori, new ElementoScala("1.4",54,null));
		addtoHash(valori, new ElementoScala("1.5",55,null));
		addtoHash(valori, new ElementoScala("2",60,"copertura compresa tra 20 e 40%"));
		addtoHash(valori, new ElementoScala("2.1",61,null));
		addtoHash(valori, new ElementoScala("2.2",62,null));
		addtoHash(valori, new ElementoScala("2.3",63,null));
		addtoHash(valori, new ElementoScala("2.4",64,null));
		addtoHash(valori, new ElementoScala("2.5",65,null));
		addtoHash(valori, new ElementoScala("3",70,"copertura compresa tra 40 e 60%"));
		addtoHash(valori, new ElementoScala("3.1",71,null));
		addtoHash(valori, new ElementoScala("3.2",72,null));
		addtoHash(valori, new ElementoScala("3.3",73,null));
		addtoHash(valori, new ElementoScala("3.4",74,null));
		addtoHash(valori, new ElementoScala("3.5",75,null));
		addtoHash(valori, new ElementoScala("4",80,"copertura compresa tra 60 e 80%"));
		addtoHash(valori, new ElementoScala("4.1",81,null));
		addtoHash(valori, new ElementoScala("4.2",82,null));
		addtoHash(valori, new ElementoScala("4.3",83,null));
		addtoHash(valori, new ElementoScala("4.4",84,null));
		addtoHash(valori, new ElementoScala("4.5",85,null));
		addtoHash(valori, new ElementoScala("5",90,"copertura compresa tra 80 e 100%"));
		addtoHash(valori, new ElementoScala("5.1",91,null));
		addtoHash(valori, new ElementoScala("5.2",92,null));
		addtoHash(valori, new ElementoScala("5.3",93,null));
		addtoHash(valori, new ElementoScala("5.4",94,null));
		addtoHash(valori, new ElementoScala("5.5",95,null));
		
	}

	public String getNome(){
		return nome;
	}
	public String getDescrizione() {
		return "Scala di Pignatti {0,1,2,3,4,5}";
	}
	public final ArrayList<ElementoScala> getElementi(){
		// Sorts a fresh copy of the values, for example "(r)" (20) before "+" (30) and "1.5" (55)
		// before "2" (60).
		ArrayList<ElementoScala> elementi=new ArrayList<ElementoScala>(valori.values());
		Collections.sort(elementi);
		return elementi;
	}

	public boolean isValid(String abbondanza) {
		// Exact lookup, so "0", "R" and unlisted sub-codes such as "1.6" are rejected even though
		// toPercentuale accepts them.
		return valori.containsKey(abbondanza);
	}

	/**
	 * Returns the midpoint of the band named by the first character: "1" gives 10.5, "2" gives 30,
	 * up to "5" giving 90. Any dotted suffix is ignored, so "3.2" gives 50. An unknown first
	 * character is logged and gives NaN.
	 */
	public final float toPercentuale(String abbondanza) {
		float valorePercentuale;
		// Null or empty input counts as absent and gives 0.
		if (abbondanza==null || abbondanza.length()==0){
			return 0;
		}
		char carattere=abbondanza.charAt(0);
		switch(carattere){
			case '.':
				valorePercentuale=0;
				break;
			// '0' is accepted as another absence marker, matching what parsePercentuale returns
			// for 0.
			case '0':
				valorePercentuale=0;
				break;
			case 'r':
			case 'R':
				valorePercentuale=0.01f;
				break;
			case '+':
				valorePercentuale=0.5f;
				break;
			case '(':
				valorePercentuale=0f;
				// se non è presente allora è attribuita la percentuale zero
				break;
			case '1':
				valorePercentuale=10.5f;
				break;
			case '2':
				valorePercentuale=30f;
				break;
			case '3':
				valorePercentuale=50f;
				break;
			case '4':
				valorePercentuale=70f;
				break;
			case '5':
				valorePercentuale=90f;
				break;
			default:
				Logger.getLogger("it.galnetia.debug").severe("Valore \""+abbondanza+"\" in pignatti non riconosciuto al primo carattere");
				valorePercentuale=Float.NaN;
				break;
			}
		return valorePercentuale;
	}

/**
 * Walks nested inclusive upper bounds of 20, 40, 60 and 80, so 20 gives "1" and 20.01 gives "2".
 * Each midpoint from toPercentuale maps back to its own digit, but "r" (0.01) and "+" (0.5) come
 * back as "1", as do negative values. NaN fails every test and gives "5".
 */
public final String parsePercentuale(float valore) {
		// Zero gives "0" rather than getAssente's ".".
		if (valore==0){//è assente
			return "0";
		}else{
			if (valore<=20f){
				return "1";
			}else{
				if (valore<=40f){
					return "2";
				}else{
					if (valore<=60f){
						return "3";
					}else{
						if (valore<=80f){
							return "4";
						}else{
							return "5";
						}
					}
				}
			}
		}
	}
	public String getAssente() {
		return ".";
	}
}
