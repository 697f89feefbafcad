/*
 * Carries a login identity, made of a name and password plus an optional software name and
 * version, and writes it as an <identity> element with name and password children and an optional
 * <software/> element.
 */
package it.galnetia.sbd.obj;

import java.io.Serializable;

/**
 * <identity>
 *	<name> ... </name>
 * 	<password> ... </password>
 * 
 *  oppure
 * 
 *  <name>
  *	 <password>
  *	 <software name="GALNETIA ED" version="V 1.0"/>
 *	</identity>
 *
 */
public class Identity extends OggettoSBD implements Serializable {
	private static final long serialVersionUID = 1L;
	private String name;
	private String password;
	private String softwareName;
	private String softwareVersion;
	public Identity() {
		super();
	}
	public Identity clone() {
		Identity clone=new Identity();
		clonaCampiElementari(this,clone);
		return clone;
	}
	public String toString() {
		// Software details are appended only when softwareName is non-null, e.g. "u:p usando Tool
		// V1".
		return name+":"+password+(softwareName!=null?" usando "+softwareName+" V"+softwareVersion:"");
	}
	public String toXMLString(boolean iv) {
		// The root tag is closed at once because identity has no attributes of its own.
		StringBuffer out=new StringBuffer("<identity>");
		SET_BUFFER(out);
		INSERISCI_ELEMENTO(iv,name,"name");
		INSERISCI_ELEMENTO(iv,password,"password");
		// The software element is written only when softwareName passes TEST; its name is put
		// straight into the attribute text, while version goes through INSERISCI_ATTRIBUTO.
		if(TEST(iv,softwareName)) {
			out.append("<software name=\""+softwareName+"\"");
			INSERISCI_ATTRIBUTO(iv,softwareVersion,"version");
			out.append("/>");
		}
		out.append("</identity>");
		return out.toString();
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public String getSoftwareName() {
		return softwareName;
	}
	public void setSoftwareName(String softwareName) {
		this.softwareName = softwareName;
	}
	public String getSoftwareVersion() {
		return softwareVersion;
	}
	public void setSoftwareVersion(String softwareVersion) {
		this.softwareVersion = softwareVersion;
	}
}
