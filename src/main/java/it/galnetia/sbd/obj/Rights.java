/*
 * Describes one access grant: a name, a container with an optional subContainer, and read and
 * write rights as strings. toXMLString emits a self-closing rights element with the five fields as
 * attributes. toString gives a one-line summary. NONE, LIMITED and FULL are candidate rights
 * values, but the setters take any string.
 */
package it.galnetia.sbd.obj;

import java.io.Serializable;

public class Rights extends OggettoSBD implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	public static final String NONE="none";
	public static final String LIMITED="limited";
	public static final String FULL="full";
	
	/**
	 * All five are plain strings with no defaults, so each stays null until its setter is called.
	 */
	private String name,container,subContainer,readRights,writeRights;
	
	//---------------------------------------------------------------------------------------------------------------
	@Override
	public Rights clone()
	{
		// An empty Rights receives the fields through clonaCampiElementari, the same pattern as
		// the other value classes.
		Rights retVal=new Rights();
		OggettoSBD.clonaCampiElementari(this,retVal);
		return retVal;
	}

	//-------------------------------------------------------------------------------
	public String getReadRights()
	{
		return readRights;
	}
	public void setReadRights(final String readRights)
	{
		this.readRights = readRights;
	}
	
	//-------------------------------------------------------------------------------
	public String getWriteRights()
	{
		return writeRights;
	}
	public void setWriteRights(final String writeRights)
	{
		this.writeRights = writeRights;
	}
	
	//-------------------------------------------------------------------------------
	public String getContainer()
	{
		return container;
	}
	public void setContainer(final String container)
	{
		this.container = container;
	}
	public String getName()
	{
		return name;
	}
	public void setName(final String name)
	{
		this.name = name;
	}
	public String getSubContainer()
	{
		return subContainer;
	}
	public void setSubContainer(final String subContainer)
	{
		this.subContainer = subContainer;
	}
	
	//-----------------------------------------------------------------------------------
	@Override
	public String toXMLString(final boolean iv)
	{
		StringBuffer out=new StringBuffer("<rights");
		SET_BUFFER(out);
		// Every attribute gets the same flag iv, so the caller's choice applies to all five alike.
		INSERISCI_ATTRIBUTO(iv,name,"name");
		INSERISCI_ATTRIBUTO(iv,container,"container");
		INSERISCI_ATTRIBUTO(iv,subContainer,"subContainer");
		INSERISCI_ATTRIBUTO(iv,readRights,"readRights");
		INSERISCI_ATTRIBUTO(iv,writeRights,"writeRights");
		// The element has no child content, so it closes itself right after the attributes, which
		// appear in the order of the calls above.
		out.append("/>");
		return out.toString();
	}
	
	//-----------------------------------------------------------------------------------
	@Override
	public String toString()
	{
		// Example: name "editor", container "archive", subContainer "2", read FULL and write NONE
		// give "editor on archive(2) read:full write:none". The parentheses appear only for a
		// non-null subContainer, and any other null field prints as "null".
		return name+" on "+container+(subContainer!=null?"("+subContainer+")":"")+" read:"+readRights+" write:"+writeRights;
	}
	//-----------------------------------------------------------------------------------
}
