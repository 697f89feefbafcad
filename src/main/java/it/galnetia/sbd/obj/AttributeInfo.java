/*
 * Serializable bean holding five string descriptors of an attribute, which it writes as one
 * self-closing attributeInfo XML element and can copy.
 */
package it.galnetia.sbd.obj;

import java.io.Serializable;

public class AttributeInfo extends OggettoSBD implements Serializable
{
	private static final long serialVersionUID = 1L;
	private String name;
	private String type;
	private String validValues;
	private String validIn;
	private String description;


	@Override
	public String toXMLString(boolean iv)
	{
		// SET_BUFFER registers out with the base class before the INSERISCI_ATTRIBUTO calls, which
		// take no buffer. The element closes with /> because it has no children.
		StringBuffer out = new StringBuffer("<attributeInfo");
		SET_BUFFER(out);

		INSERISCI_ATTRIBUTO(iv, name, "name");
		INSERISCI_ATTRIBUTO(iv, type, "type");
		INSERISCI_ATTRIBUTO(iv, validValues, "validValues");
		INSERISCI_ATTRIBUTO(iv, validIn, "validIn");
		INSERISCI_ATTRIBUTO(iv, description, "description");
		out.append("/>");

		return out.toString();
	}


	@Override
	public AttributeInfo clone()
	{
		AttributeInfo clone = new AttributeInfo();
		// Copying the five fields is left to clonaCampiElementari from OggettoSBD.
		clonaCampiElementari(this, clone);
		return clone;
	}



	public String getName()
	{
		return this.name;
	}


	public void setName(String name)
	{
		this.name = name;
	}


	public String getType()
	{
		return this.type;
	}


	public void setType(String type)
	{
		this.type = type;
	}


	public String getValidValues()
	{
		return this.validValues;
	}


	public void setValidValues(String validValues)
	{
		this.validValues = validValues;
	}


	public String getValidIn()
	{
		return this.validIn;
	}


	public void setValidIn(String validIn)
	{
		this.validIn = validIn;
	}


	public String getDescription()
	{
		return this.description;
	}


	public void setDescription(String description)
	{
		this.description = description;
	}
}
