package it.galnetia.sbd.saxHandlers;

import java.lang.reflect.Method;

import org.xml.sax.helpers.DefaultHandler;

/**
 * Classe base che fissa il comportamento degli handler specializzati nella gestione dello SbXml
 */

public class SbdHandler extends DefaultHandler {
	
    /**
     * Starts false. Subclasses set it on their own closing root tag, and parent handlers poll it
     * to know when to collect the result and drop the child.
     */
    private  boolean completato;

    /**
     * Restituisce
     *   <p><i>true</i> quando l'oggetto è stato istanziato completamente</p>
     *   <p>Solo in tal caso è possibile estrarne il contenuto per copiarlo in un altro oggetto del modello</p>
     *   <p><i>false</i> altrimenti</p>
     * @return <i>false</i> nel caso in cui l'istanza non sia ultimata
     */
    public boolean isCompletato() { return completato; }
    
    /**
     * Serve per segnalare a chi ci ha creato che il nostro oggetto è completo
     * @param completato <i>true</i> se l'oggetto è completo
     */
    public void setCompletato(boolean completato) {	this.completato = completato; }
    
    
    /**
     * <p>Imposta una proprietà di tipo String su un oggetto.</p>
     * <p>Tramite riflessione cerca il setter corrispondente e lo invoca.</p>
     * @param oggetto : oggetto per il quale ci apprestiamo ad impostare la proprietà <i>nomeProprieta</i>
     * @param nomeProprieta : nome della proprietà per la quale ci apprestiamo ad agire
     * @param valore : valore che vogliamo impostare
     * @throws IllegalArgumentException se non esiste un setter adatto
     */
	public static final void impostaProprieta (Object oggetto, String nomeProprieta, String valore) {
	    Method metodo;
	    Class [] tipo = new Class[1];
	    Object [] parametro = new Object[1];
	    
	    // For example, "legitName" gives "setLegitName".
	    String nomeMetodo="set" + Character.toUpperCase(nomeProprieta.charAt(0)) + nomeProprieta.substring(1);
	    try {
	    	tipo[0]=String.class;
		    // Only a public method with exactly one String parameter matches. Any failure of the
		    // lookup is treated as a missing setter.
		    metodo = oggetto.getClass().getMethod(nomeMetodo, tipo);
		    parametro[0]=valore;
	    } catch (Exception e) {
	    	metodo = null;
	    }
	    if (metodo != null) {
	    	try {
	    		// An exception thrown by the setter itself is printed and swallowed, so parsing
	    		// goes on with the property unset.
	    		metodo.invoke(oggetto, parametro);
	    	} catch (Exception e) {
    			e.printStackTrace();
    			return;
    		}
    		return;
	    }
	    // Reached only when no setter was found. The exception propagates out of the SAX callback
	    // that called this method.
	    throw new IllegalArgumentException("Non trovo un setter per la proprietà \"" + nomeProprieta + "\" con parametro \"" + valore + "\" in " + oggetto.getClass().getName() );
	}
}
