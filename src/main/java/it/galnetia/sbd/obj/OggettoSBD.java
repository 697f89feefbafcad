package it.galnetia.sbd.obj;

import java.lang.reflect.Method;
import java.lang.reflect.Type;

/** Oggetto serializzabile in XML, con clonazione e trattamento delle proprieta' String via reflection */
public abstract class OggettoSBD implements Cloneable{
	public abstract String toXMLString(boolean includiVuoti);
	public abstract OggettoSBD clone();

	/** applica trim() a tutte le proprieta' String non nulle */
	public void trim(){elaboraStringhe(this, false, true);}

	/** sostituisce i null con stringe vuote */
	public void nullToEmpty(){elaboraStringhe(this, true, false);}

	/** Confronta XML String */
	@Override
	public boolean equals(Object obj){
		// Two objects are equal only if they have the same class and produce the same XML with
		// empty values included. Fields that toXMLString does not write play no part.
		if (obj == null) return false;
		if (obj.getClass() != this.getClass()) return false;
		return toXMLString(true).equals(((OggettoSBD)obj).toXMLString(true));
	}


	/**
	 * Every INSERISCI_* helper writes here. Each toXMLString must call SET_BUFFER first, because
	 * the helpers write to whichever buffer was set last.
	 */
	StringBuffer buffer;
	protected void SET_BUFFER(StringBuffer out){
		buffer = out;
	}

	protected final void INSERISCI_ELEMENTO(boolean ancheVuoto, String testo, String nome){
		// A null is never written. An empty string is written only when ancheVuoto is true: ""
		// with name "town" gives <town></town>.
		if (testo == null || (!ancheVuoto && testo.length() == 0)) return;
		buffer.append('<');
		buffer.append(nome);
		buffer.append('>');
		INSERISCI_TESTO(testo);
		buffer.append("</");
		buffer.append(nome);
		buffer.append('>');
	}

	protected final void INSERISCI_ELEMENTO(boolean ancheVuoto, OggettoSBD oggetto){
		if (oggetto == null) return;
		buffer.append(oggetto.toXMLString(ancheVuoto));
	}

	protected final void INSERISCI_ATTRIBUTO(boolean ancheVuoto, String testo, String descrizione){
		if (testo == null || (!ancheVuoto && testo.length() == 0)) return;
		buffer.append(' ');
		buffer.append(descrizione);
		buffer.append("=\"");
		INSERISCI_TESTO(testo);
		buffer.append("\"");
	}

	/**
	 * Escapes the characters that would break an element body or a double-quoted attribute, so
	 * a"b<c becomes a&quot;b&lt;c.
	 */
	protected final void INSERISCI_TESTO(String testo){
		if (testo == null) return;
		for (int i = 0; i < testo.length(); i++) {
			char attuale = testo.charAt(i);
			switch(attuale){
				case '<': {buffer.append("&lt;"); break;}
				case '&': {buffer.append("&amp;"); break;}
				case '>': {buffer.append("&gt;"); break;}
				case '"': {buffer.append("&quot;"); break;}
				default: buffer.append(attuale);
			}
		}
	}

	/**
	 * Applies the same presence rule as the helpers, for callers that build a compound element by
	 * hand.
	 */
	static final boolean TEST(boolean ancheVuoto, String testo){
		if (testo == null || (!ancheVuoto && testo.length() == 0)) return false;
		else return true;
	}

	/** Per ogni getter senza parametri che restituisce String (escluso getClass e i nomi con "Fake")
	    legge il valore e lo reimposta con il setter corrispondente.
	    <P>
	    Se daNullAVuoto vale true, i valori null diventano "" (stringa vuota).
	    <P>
	    Se trim vale true, ai valori non nulli viene applicato trim().
	*/
	private static final void elaboraStringhe(Object oggetto, boolean daNullAVuoto, boolean trim){
		Method[] metodo = oggetto.getClass().getMethods();
		Class[] tipiSetter = new Class[]{String.class};
		Object[] datiSetter = new Object[1];
		for (int i = 0; i < metodo.length; i++) {
			try {
				String nomeGetter = metodo[i].getName();
				if (!nomeGetter.startsWith("get")) continue;
				if(nomeGetter.equals("getClass")) continue;
				if(nomeGetter.indexOf("Fake") != -1) continue;
				Type tipoRitornato = metodo[i].getReturnType();
				if (tipoRitornato != String.class  || metodo[i].getParameterTypes().length != 0) continue;
				try {
					datiSetter[0] = metodo[i].invoke(oggetto, null);
					String nomeSetter = "set" + nomeGetter.substring(3);
					// A getter with no matching String setter raises NoSuchMethodException, which
					// the generic catch below skips silently.
					Method setter = oggetto.getClass().getMethod(nomeSetter, tipiSetter);
					if (daNullAVuoto && datiSetter[0] == null) datiSetter[0] = "";
					if (trim && datiSetter[0] != null) datiSetter[0] = ((String)datiSetter[0]).trim();
					setter.invoke(oggetto, datiSetter);
				}catch (IllegalArgumentException ex) {
					System.err.println("Numero di argomenti illegale in " + metodo[i]);
					ex.printStackTrace();
				}catch (Exception e){
				}
			}catch (Exception ex){ex.printStackTrace();}
		}
	}

	/** tipi previsti: String, int, double, boolean */
	protected static final void clonaCampiElementari(Object sorgente, Object destinazione){
		// Only values with a public getter/setter pair are copied. Lists and nested objects are
		// left to the subclass clone().
		Method[] metodo = sorgente.getClass().getMethods();
		Class[] tipiSetter = new Class[1];
		Object[] datiSetter = new Object[1];
		for (int i = 0; i < metodo.length; i++) {
			try {
				String nomeGetter = metodo[i].getName();
				if (!(nomeGetter.startsWith("get") || nomeGetter.startsWith("is"))) continue;
				if(nomeGetter.equals("getClass")) continue;
				if(nomeGetter.indexOf("Fake") != -1) continue;
				Type tipoRitornato = metodo[i].getReturnType();
				if (tipoRitornato != String.class && tipoRitornato != int.class && tipoRitornato != double.class && tipoRitornato != boolean.class) continue;
				try {
					datiSetter[0] = metodo[i].invoke(sorgente, null);
					// Boolean getters are expected as isX: isVisible maps to setVisible, and
					// getName maps to setName.
					String nomeSetter = "set" + nomeGetter.substring(tipoRitornato == boolean.class ? 2 : 3);
					// A null can only come from a String getter, since primitive results arrive
					// boxed, so String is the setter type assumed.
					if(datiSetter[0] != null)
						tipiSetter[0] = datiSetter[0].getClass();
					else
						tipiSetter[0] = String.class;
					// i setter usano i tipi primitivi, non le classi wrapper
					if(tipiSetter[0] == Integer.class) tipiSetter[0] = Integer.TYPE;
					if(tipiSetter[0] == Boolean.class) tipiSetter[0] = Boolean.TYPE;
					if(tipiSetter[0] == Double.class) tipiSetter[0] = Double.TYPE;
					Method setter = destinazione.getClass().getMethod(nomeSetter, tipiSetter);
					setter.invoke(destinazione, datiSetter);
				}catch (NoSuchMethodException ex) {
					// ignorabile, non necessariamente c'e' il setter
				}catch (IllegalArgumentException ex) {
				}
			}catch (Exception ex){ex.printStackTrace();}
		}
	}

}
