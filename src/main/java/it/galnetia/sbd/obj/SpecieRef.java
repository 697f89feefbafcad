package it.galnetia.sbd.obj;

import it.galnetia.sbd.introspection.PropertyDescription;

import java.io.Serializable;

/**
 * It is used in the Data collection to 
 * set the reference to an existing specie specification.
 */
public final class SpecieRef extends OggettoSBD implements Serializable,Comparable<SpecieRef>
{

	private static final long serialVersionUID = 1L;
	
		private String id;
	    private String name;	
	    private String aliasOf;

	    public SpecieRef()
	    {	    	
	    }
	    
	    /**
	     * Clone a SpecieRef object
	     */
	    public SpecieRef clone()
		{
	    	SpecieRef clone = new SpecieRef();
	    	
			clonaCampiElementari( this, clone );
			
			return clone;
		}	    
	    
	    /**
	     * Create a SpecieRef object
	     * @param nome The name of the specie or its reference
	     * @param sinonimodi The name of the specie this is a synonim of
	     */
	    public SpecieRef( String nome, String sinonimodi )
	    {
	       name = nome;
	       aliasOf = sinonimodi;
	    }	   
	    
	    /**
	     * Prints "name SINONIMO DI aliasOf", or the name alone when aliasOf is null; a null name
	     * prints as "null".
	     */
	    public String toString( )
	    {	    	
	    	return name+(aliasOf!=null?" SINONIMO DI "+aliasOf:"");
	    }
	    
	    /**
	     * Return the Xml representation of the object
	     */
	    public String toXMLString( boolean includiVuoti )
	    {
	    	// The INSERISCI_ calls take no buffer, so out is registered first. The id attribute
	    	// must be added before the '>' that closes the start tag, and the elements after it.
	    	StringBuffer out = new StringBuffer( "<specieRef");
	    	SET_BUFFER( out );
	    	
	    	INSERISCI_ATTRIBUTO( includiVuoti, id, "id" );
	    	
	        out.append(">");
	        INSERISCI_ELEMENTO( includiVuoti, name, "name" );
	        INSERISCI_ELEMENTO( includiVuoti, aliasOf, "aliasOf" );
	        out.append( "</specieRef>" );
	                
	        return out.toString();
	    }
	    
	    /**
	     * Check for the correctness of the data
	     * @return A string with the cause of an inconsistent object or null if the object is valid
	     */
	    public String check( )
	    {
           String risultato = null;
           
           if( name == null || name.length() == 0 )
           {
        	  risultato = "manca il nome della specie";
           }
		   return risultato;
	    }
	    
		/**
		 * the id is an optional ID
		 */
		@PropertyDescription(xpath = "@id")
		public String getId() {
			return id;
		}
		/**
		 * the id is an optional ID
		 */
		public void setId(String id) {
			this.id = id;
		}
		
		/**
		 * Return the name of the specie    
		 */
		public String getName( )
		{
			return name;
		}

		public void setName(String name)
		{
			this.name = name;
		}
	
		/**
		 * Return the name of the specie this is a synonym of.
		 */
		public String getAliasOf() {
			return aliasOf;
		}
		
		public void setAliasOf(String aliasOf) {
			this.aliasOf = aliasOf;
		}
		
		
	    /**
	     * Compare the name of the specie
	     */
		public int compareTo( SpecieRef o )
		{
            // A null name counts as "", so refs without a name sort first. The order is
            // String.compareTo, which is case-sensitive, and o itself must not be null.
            String questo = (getName()!=null?getName():"");
            String altro = (o.getName()!=null?o.getName():"");
            
		   return questo.compareTo( altro );
		}
	
	
}
