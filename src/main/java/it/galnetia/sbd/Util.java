package it.galnetia.sbd;

public class Util {
	
	public static final char SBD_VERSION_MAJOR='5';  
	public static final char SBD_VERSION_MINOR='1';
	/**
	 * The string in the middle keeps the chars from being added as numbers: the result is "5.1".
	 */
	public static final String SBD_VERSION=SBD_VERSION_MAJOR+"."+SBD_VERSION_MINOR;
	
	public static final String NAMESPACE="http://www.sbd-schema.example/simpleBotanicalData.xsl";
	
	/**
	 * Serve per gestire il null.
	 * Due valori sono uguali solo se entrambi sono null o se uguali
	 */
	public static final boolean uguale(String a,String b) {
		// entrambi null
		if (a==null && b==null) return true;
		// disuguali in ogni caso se uno solo dei due e null
		if (a==null && b!=null)  return false;
		if (a!=null && b==null)  return false;
		// non necessita di gestione null
		return a.equals(b);
	}
	
	/**
	 * Concatena le due stringhe se diverse da null
	 * in caso di null ritorna l'altra.
	 * Se entrambe null ritorna null.
	 */
	public static final String coalesce(String a,String b, String separatore) {

		String risultato=null;
		
		if (a!=null && b!=null) {
			// For example, coalesce("a","b",", ") gives "a, b".
			risultato=a+separatore+b;
		} else if (a!=null && b==null) {
			risultato=a;
		} else if (a==null && b!=null) {
			risultato=b;
		} 
		
		return risultato;
	}

	public static final int confronta(String x1,String x2) {

		if (x1==null && x2==null) return 0;
		// Non-null values sort before null: confronta("a",null) is -1.
		if (x2==null) return -1;
		if (x1==null) return 1;
		
		return x1.compareTo(x2);
		
	}

	

}
