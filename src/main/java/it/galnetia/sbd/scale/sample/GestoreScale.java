package it.galnetia.sbd.scale.sample;

import it.galnetia.sbd.introspection.ReflectUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.logging.Logger;

/**
 * Registry of every ScalaSample in this package, keyed by getNome and filled once when the class
 * loads.
 */
public class GestoreScale {

	private static HashMap<String,ScalaSample> scale=null;
	static {
		try{
			// This instance exists only to read the package name.
			String nomePacchetto=new GestoreScale().getClass().getPackage().getName();
			scale=new HashMap<String,ScalaSample>();
			ArrayList<String> nomiClassi=ReflectUtil.getClassNamesFromPackage(nomePacchetto);
			for (String f:nomiClassi){
				Class<?> classe=Class.forName(nomePacchetto+"."+f);
				Logger.getLogger("it.galnetia.debug").finest("classe in esame "+classe.getCanonicalName());
				try{
					if (!classe.isInterface()){
						// Every concrete class here is instantiated. Abstract ScalaSample, and
						// ElementoScala with no no-arg constructor, throw InstantiationException
						// and are skipped.
						Object istanza=classe.newInstance();
						if (istanza instanceof ScalaSample){
							Logger.getLogger("it.galnetia.debug").finest("inizializzo");
							// A second instance is the one registered; the first only served the
							// type check.
							ScalaSample sr=(ScalaSample) classe.newInstance();
							// If two scales share a name, the later one replaces the earlier.
							scale.put(sr.getNome(), sr);
							Logger.getLogger("it.galnetia.debug").finest("inserita scala "+sr.getNome()+" "+scale.size()+" scale presenti");
						}
					}
				}catch(InstantiationException e){
					//se non c'è una classe concreta, non ci provo proprio
				}catch(Exception e){
					Logger.getLogger("it.galnetia.debug").throwing("X", "X",e);  			
				}
			}
		}catch(Exception ex){
			// A failure here leaves the map partial, or null if it happens before it is created.
			Logger.getLogger("it.galnetia.debug").throwing("X","X", ex);
		}
	}
	
	public static ArrayList<String> getAvailableNames(){
		ArrayList<String> risposta=new ArrayList<String>();
		for (String x:scale.keySet()){
			Logger.getLogger("it.galnetia.debug").finest("inizializzzata scala "+x);
			risposta.add(x);
		}
		return risposta;
	}
	
	//restituisce solo la parte che si riferisce all'abbondanza ignorando eventuali informazioni
	//sul tipo di fioritura e sterilità che possono essere indicate dopo il punto
	public static String toAbbondazaSoltanto(String scalaoriginale,String valore){
		// Examples: "2a.3" -> "2a", "+.2" -> "+", "0.1" -> "0" -> ".".
		int posPunto=valore.indexOf('.');
		String valoreTrasformato;
		// The length check keeps a lone "." as it is.
		if (posPunto>=0 && valore.length()>1){ //ho trovato sia il punto che un carattere successivo
			valoreTrasformato=valore.substring(0,posPunto);
		}else{
			valoreTrasformato=valore;
		}
		//lo zero usato come abbondanza per gli assenti viene cambiato in "."
		if (valoreTrasformato.equals("0")){
			return ".";
		}else{
			return valoreTrasformato;
		}
	}
	
	public static ScalaSample buildForName(String nome){
		return scale.get(nome);
	}
	
	public static final float toPercentuale(String scalaoriginale,String valore){
		// The scale name must be registered; otherwise get returns null and the call throws
		// NullPointerException.
		return scale.get(scalaoriginale).toPercentuale(valore);
	}

	public static String toAbbondanza(ScalaSample scala,float valore){
		return scala.parsePercentuale(valore);
	}
}
