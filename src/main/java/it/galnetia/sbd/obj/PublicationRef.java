/*
 * Holds a bibliographic reference as four strings and turns it into text two ways. toString joins
 * citation and reference. toXMLString builds a publicationRef element with reference as an
 * attribute and citation, table and number as child elements. toXMLString hands its buffer to
 * SET_BUFFER before any INSERISCI_ call, and those calls take no buffer, so that order has to be
 * kept. clone leaves the field copying to clonaCampiElementari.
 */
package it.galnetia.sbd.obj;

import it.galnetia.sbd.introspection.PropertyDescription;

import java.io.Serializable;

public final class PublicationRef extends OggettoSBD implements Serializable
{
	private static final long serialVersionUID = 1L;
	private String reference;
	private String citation;
	private String table;
	private String number;

	@Override
	public PublicationRef clone()
	{
		// A fresh PublicationRef is built first so that clonaCampiElementari has a target of the
		// same type, matching the covariant return.
		PublicationRef retVal=new PublicationRef();
		OggettoSBD.clonaCampiElementari(this,retVal);
		return retVal;
	}

	//...............................................................................................................................................    
	@Override
	public String toString()
	{
		// No separator goes between the parts: citation "Vol. 3" and reference "p.12" give "Vol.
		// 3p.12". A null reference adds nothing, but a null citation is printed as "null" by
		// string concatenation.
		return citation+(reference!=null?reference:"");
	}

	//...............................................................................................................................................    
	@Override
	public String toXMLString(final boolean includiVuoti)
	{
		StringBuffer out=new StringBuffer("<publicationRef");
		// Registers out before the INSERISCI_ calls, which take no buffer. The method returns out,
		// so their output reaches the result only through this buffer.
		SET_BUFFER(out);
		// The flag is fixed at true here rather than the caller's includiVuoti, so the reference
		// attribute is handled the same way whatever the caller passes.
		INSERISCI_ATTRIBUTO(true,reference,"reference");
		out.append(">");
		// The INSERISCI_ELEMENTO calls, which take no buffer argument, append the children inside
		// the start tag in this order.
		INSERISCI_ELEMENTO(includiVuoti,citation, "citation");
		INSERISCI_ELEMENTO(includiVuoti,table, "table");
		INSERISCI_ELEMENTO(includiVuoti,number, "number");
		out.append("</publicationRef>");
		return out.toString();
	}

	//...............................................................................................................................................
	@PropertyDescription(xpath = "@reference")
	public String getReference()
	{
		// Only this getter carries a PropertyDescription, and its xpath "@reference" names the
		// same attribute that toXMLString writes.
		return reference;
	}
	public void setReference(String reference)
	{
		this.reference = reference;
	}
	
	//...............................................................................................................................................
	public String getCitation()
	{
		return citation;
	}
	public void setCitation(String citation)
	{
		this.citation = citation;
	}
	
	//...............................................................................................................................................
	public String getTable()
	{
		return table;
	}
	public void setTable(String table)
	{
		this.table = table;
	}
	
	//...............................................................................................................................................
	public String getNumber()
	{
		return number;
	}
	public void setNumber(String number)
	{
		this.number = number;
	}
	
	//...............................................................................................................................................
}
