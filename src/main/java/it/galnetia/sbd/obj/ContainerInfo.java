/*
 * Describes one container by name, public name, address and contents, copies it, and writes it as
 * a <containerInfo> element with contains as an attribute and the other fields as child elements.
 */
package it.galnetia.sbd.obj;

import java.io.Serializable;

public final class ContainerInfo extends OggettoSBD implements Serializable {
	private static final long serialVersionUID = 1L;
	private String name;
	private String publicName;
	private String address;
	private String contains;
	public ContainerInfo() {
		super();
	}
	public ContainerInfo clone() {
		ContainerInfo clone=new ContainerInfo();
		clonaCampiElementari(this,clone);
		return clone;
	}
	public String toString() {
		// publicName is appended only when non-null: name "box", contains "docs" and no publicName
		// give "box:docs".
		return name+":"+contains+(publicName!=null?", "+publicName:"");
	}
	public String toXMLString(boolean includiVuoti) {
		StringBuffer out=new StringBuffer("<containerInfo");
		SET_BUFFER(out);
		INSERISCI_ATTRIBUTO(includiVuoti,contains,"contains");
		// The start tag must be closed after every attribute and before the first child element is
		// written.
		out.append(">");
		INSERISCI_ELEMENTO(includiVuoti,name,"name");
		INSERISCI_ELEMENTO(includiVuoti,publicName,"publicName");
		INSERISCI_ELEMENTO(includiVuoti,address,"address");
		out.append("</containerInfo>");
		return out.toString();
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getPublicName() {
		return publicName;
	}
	public void setPublicName(String publicName) {
		this.publicName = publicName;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getContains() {
		return contains;
	}
	public void setContains(String contains) {
		this.contains = contains;
	}
}
