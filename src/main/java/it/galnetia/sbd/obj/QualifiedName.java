/*
 * Pairs a name with an optional qualification string and writes them as a qualifiedName element,
 * with the qualification as an attribute and the name as text content. Four public constants list
 * qualification values, but nothing in the class checks qualification against them. The fields are
 * protected and the class is not final, so subclasses can read the fields directly. clone always
 * builds a plain QualifiedName.
 */
package it.galnetia.sbd.obj;

import java.io.Serializable;

//************************************************************************************************************************************************
public class QualifiedName extends OggettoSBD implements Serializable
{
	private static final long serialVersionUID = 1L;
	protected String name;
	protected String qualification;
	
	/**
	 * These are candidate values for qualification. The setter and the constructors accept any
	 * string.
	 */
	public static String QUALIFICATION_EXACT="exact";
	public static String QUALIFICATION_IGNORING_AUTHORS="ignoringAuthors";
	public static String QUALIFICATION_SMALL_APPROXIMATION="smallApproximation";
	public static String QUALIFICATION_BIG_APPROXIMATION="bigApproximation";
	
	//------------------------------------------------------------------------------------------------------------------------------
	public QualifiedName()
	{
		
	}
	
	//------------------------------------------------------------------------------------------------------------------------------
	public QualifiedName(final String name)
	{
		this.name=name;
	}
	
	//------------------------------------------------------------------------------------------------------------------------------
	public QualifiedName(final String qualification,final String name)
	{
		// Qualification comes first in the argument list, so new QualifiedName("exact","Abies
		// alba") sets qualification "exact". The one-argument form sets only name.
		this.qualification=qualification;
		this.name=name;
	}
	
	//------------------------------------------------------------------------------------------------------------------------------
	@Override
	public QualifiedName clone()
	{
		// Uses the no-argument constructor, so a subclass that does not override clone gets back a
		// QualifiedName rather than its own type.
		QualifiedName retVal=new QualifiedName();
		OggettoSBD.clonaCampiElementari(this,retVal);
		return retVal;
	}
	
	//-----------------------------------------------------------------------------------    
	@Override
	public String toXMLString(final boolean includiVuoti)
	{
		StringBuffer out=new StringBuffer("<qualifiedName");
		SET_BUFFER(out);
		// Unlike the reference attribute in PublicationRef, this attribute follows the caller's
		// includiVuoti.
		INSERISCI_ATTRIBUTO(includiVuoti,qualification, "qualification");
		out.append(">");
		// The name goes between the tags as text content and takes no flag, so it is passed the
		// same way whether or not includiVuoti is set.
		INSERISCI_TESTO(name); 
		out.append("</qualifiedName>");
		return out.toString();
	}
	
	//------------------------------------------------------------------------------------------------------------------------------
	public String getName()
	{
		return name;
	}
	public void setName(final String name)
	{
		this.name = name;
	}

	//------------------------------------------------------------------------------------------------------------------------------
	public String getQualification()
	{
		return qualification;
	}
	public void setQualification(final String qualification)
	{
		this.qualification = qualification;
	}
	
	//------------------------------------------------------------------------------------------------------------------------------
}
