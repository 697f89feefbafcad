/*
 * Holds a directory record: container and sub-container identifiers, insertion and last-update
 * names and time stamps, a note, six read/write rights values and an optional list of Attribute
 * objects. toXMLString writes the rights as attributes of <directoryInfo>, then grouped child
 * elements, then each attribute's own XML in list order. The getters carry PropertyDescription
 * annotations that pair each value with a path relative to that element, matching where
 * toXMLString places it. compareTo orders records by container name plus sequence number, compared
 * as plain strings.
 */
package it.galnetia.sbd.obj;

import it.galnetia.sbd.introspection.PropertyDescription;

import java.io.Serializable;
import java.util.ArrayList;

public class DirectoryInfo extends OggettoSBD  implements Serializable, Comparable<DirectoryInfo> {
	private static final long serialVersionUID = 1L;
	private String containerName;
	private String containerSeqNo;
	private String containerExternalId;
	private String subContainerName;
	private String subContainerSeqNo;
	private String subContainerExternalId;
	private String insertionName;
	private String insertionTimeStamp;
	private String lastUpdateName;
	private String lastUpdateTimeStamp;
	private String note;
	private String ownerReadRights;
	private String ownerWriteRights;
	private String containerReadRights;
	private String containerWriteRights;
	private String othersReadRights;
	private String othersWriteRights;
	/**
	 * Stays null until setAttribute or the first addAttribute call; clone and toXMLString check
	 * for null, and getAttribute may return null.
	 */
	private ArrayList<Attribute> attribute;
	public DirectoryInfo() {
		super();
	}
	public DirectoryInfo clone() {
		DirectoryInfo clone=new DirectoryInfo();

		clonaCampiElementari(this,clone);

		// Each element is copied with Attribute.clone and added through addAttribute, which gives
		// the copy its own new list; with no list the copy keeps a null list.
		if(attribute!=null) {
			for(int i=0;i<attribute.size();i++) {
				clone.addAttribute(attribute.get(i).clone());
			}
		}
		return clone;
	}
	public String toXMLString(boolean includiVuoti) {
		StringBuffer out=new StringBuffer("<directoryInfo");
		SET_BUFFER(out);
		INSERISCI_ATTRIBUTO(includiVuoti,ownerReadRights,"ownerReadRights");
		INSERISCI_ATTRIBUTO(includiVuoti,ownerWriteRights,"ownerWriteRights");
		INSERISCI_ATTRIBUTO(includiVuoti,containerReadRights,"containerReadRights");
		INSERISCI_ATTRIBUTO(includiVuoti,containerWriteRights,"containerWriteRights");
		INSERISCI_ATTRIBUTO(includiVuoti,othersReadRights,"othersReadRights");
		INSERISCI_ATTRIBUTO(includiVuoti,othersWriteRights,"othersWriteRights");
		// All six rights attributes must be written before this closes the start tag.
		out.append('>');
		// The container block is written only when containerName passes TEST, so a seqNo or
		// externalId without such a name is not written.
		if(TEST(includiVuoti,containerName)) {
			out.append("<container>");
			INSERISCI_ELEMENTO(includiVuoti,containerName,"name");
			INSERISCI_ELEMENTO(includiVuoti,containerSeqNo,"seqNo");
			INSERISCI_ELEMENTO(includiVuoti,containerExternalId,"externalId");
			out.append("</container>");
		}
		// Unlike the container block, a non-null seqNo or externalId also opens the sub-container
		// block when its name fails TEST.
		if(TEST(includiVuoti,subContainerName)||subContainerSeqNo!=null||subContainerExternalId!=null) {
			out.append("<subContainer>");
			INSERISCI_ELEMENTO(includiVuoti,subContainerName,"name");				
			INSERISCI_ELEMENTO(includiVuoti,subContainerSeqNo,"seqNo");
			INSERISCI_ELEMENTO(includiVuoti,subContainerExternalId,"externalId");
			out.append("</subContainer>");
		}
		// Insertion and last-update are empty elements with name and timeStamp as attributes; a
		// timeStamp is written only together with a name that passes TEST.
		if(TEST(includiVuoti,insertionName)) {				
			out.append("<insertion");
			INSERISCI_ATTRIBUTO(includiVuoti,insertionName,"name");
			INSERISCI_ATTRIBUTO(includiVuoti,insertionTimeStamp,"timeStamp");
			out.append("/>");
		}
		if(TEST(includiVuoti,lastUpdateName)) {
			out.append("<lastUpdate");
			INSERISCI_ATTRIBUTO(includiVuoti,lastUpdateName,"name");
			INSERISCI_ATTRIBUTO(includiVuoti,lastUpdateTimeStamp,"timeStamp");
			out.append("/>");
		}
		INSERISCI_ELEMENTO(includiVuoti,note,"note");
		// Attributes follow the note in list order, and each is rendered with the same
		// includiVuoti flag.
		if(attribute!=null) {
			for(int i=0;i<attribute.size();i++) {
				out.append(attribute.get(i).toXMLString(includiVuoti));
			}
		}
		out.append("</directoryInfo>");				
		return out.toString();
	}
	public String toString() {
		// Null fields print as "null", so a new record gives "container: null#null, sub_container:
		// null#null".
		return "container: "+containerName+"#"+containerSeqNo
				+", sub_container: "+subContainerName+"#"+subContainerSeqNo;
	}
	@PropertyDescription(xpath="/container/name")
	public String getContainerName() {
		return containerName;
	}
	public void setContainerName(String containerName) {
		this.containerName = containerName;
	}
	@PropertyDescription(xpath="/container/seqNo")
	public String getContainerSeqNo() {
		return containerSeqNo;
	}
	public void setContainerSeqNo(String containerSeqNo) {
		this.containerSeqNo = containerSeqNo;
	}
	@PropertyDescription(xpath="/container/externalId")
	public String getContainerExternalId() {
		return containerExternalId;
	}
	public void setContainerExternalId(String containerExternalId) {
		this.containerExternalId = containerExternalId;
	}
	@PropertyDescription(xpath="/subContainer/name")
	public String getSubContainerName() {
		return subContainerName;
	}
	public void setSubContainerName(String subContainerName) {
		this.subContainerName = subContainerName;
	}
	@PropertyDescription(xpath="/subContainer/seqNo")
	public String getSubContainerSeqNo() {
		return subContainerSeqNo;
	}
	public void setSubContainerSeqNo(String subContainerSeqNo) {
		this.subContainerSeqNo = subContainerSeqNo;
	}
	@PropertyDescription(xpath="/subContainer/externalId")
	public String getSubContainerExternalId() {
		return subContainerExternalId;
	}
	public void setSubContainerExternalId(String subContainerExternalId) {
		this.subContainerExternalId = subContainerExternalId;
	}
	@PropertyDescription(xpath="/insertion@name")
	public String getInsertionName() {
		return insertionName;
	}
	public void setInsertionName(String insertionName) {
		this.insertionName = insertionName;
	}
	@PropertyDescription(xpath="/insertion@timeStamp",detailLevel=1)
	public String getInsertionTimeStamp() {
		return insertionTimeStamp;
	}
	public void setInsertionTimeStamp(String insertionTimeStamp) {
		this.insertionTimeStamp = insertionTimeStamp;
	}
	@PropertyDescription(xpath="/lastUpdate@name")
	public String getLastUpdateName() {
		return lastUpdateName;
	}
	public void setLastUpdateName(String lastUpdateName) {
		this.lastUpdateName = lastUpdateName;
	}
	@PropertyDescription(xpath="/lastUpdate@timeStamp",detailLevel=1)
	public String getLastUpdateTimeStamp() {
		return lastUpdateTimeStamp;
	}
	public void setLastUpdateTimeStamp(String lastUpdateTimeStamp) {
		this.lastUpdateTimeStamp = lastUpdateTimeStamp;
	}
	@PropertyDescription(detailLevel=1)
	public String getNote() {
		return note;
	}
	public void setNote(String note) {
		this.note = note;
	}
	/**
	 * These paths start with @ because the rights are attributes of the root <directoryInfo>
	 * element itself.
	 */
	@PropertyDescription(xpath="@ownerReadRights",detailLevel=1)
	public String getOwnerReadRights() {
		return ownerReadRights;
	}
	public void setOwnerReadRights(String ownerReadRights) {
		this.ownerReadRights = ownerReadRights;
	}
	@PropertyDescription(xpath="@ownerWriteRights",detailLevel=1)
	public String getOwnerWriteRights() {
		return ownerWriteRights;
	}
	public void setOwnerWriteRights(String ownerWriteRights) {
		this.ownerWriteRights = ownerWriteRights;
	}
	@PropertyDescription(xpath="@containerReadRights",detailLevel=1)
	public String getContainerReadRights() {
		return containerReadRights;
	}
	public void setContainerReadRights(String containerReadRights) {
		this.containerReadRights = containerReadRights;
	}
	@PropertyDescription(xpath="@containerWriteRights",detailLevel=1)
	public String getContainerWriteRights() {
		return containerWriteRights;
	}
	public void setContainerWriteRights(String containerWriteRights) {
		this.containerWriteRights = containerWriteRights;
	}
	@PropertyDescription(xpath="@othersReadRights",detailLevel=1)
	public String getOthersReadRights() {
		return othersReadRights;
	}
	public void setOthersReadRights(String othersReadRights) {
		this.othersReadRights = othersReadRights;
	}
	@PropertyDescription(xpath="@othersWriteRights",detailLevel=1)
	public String getOthersWriteRights() {
		return othersWriteRights;
	}
	public void setOthersWriteRights(String othersWriteRights) {
		this.othersWriteRights = othersWriteRights;
	}
	/**
	 * Returns the live list, not a copy, or null when none was set; changes to it show up in clone
	 * and toXMLString.
	 */
	public ArrayList<Attribute> getAttribute() {
		return attribute;
	}
	public void setAttribute(ArrayList<Attribute> attribute) {
		this.attribute = attribute;
	}
	/**
	 * Creates the list on first use, so callers need not set one.
	 */
	public void addAttribute(Attribute a) {
		if(attribute==null) {
			attribute=new ArrayList<Attribute>();
		}
		attribute.add(a);
	}
	/**
	 * Compares containerName followed by containerSeqNo as one string, and a null name compares as
	 * "", which sorts first. Because this is text comparison, "A"+"10" gives "A10", which sorts
	 * before "A9". A name with a null seqNo gets "null" appended. The argument must be non-null.
	 */
	@Override
	public int compareTo(DirectoryInfo o) {
		String questo=this.getContainerName()!=null?this.getContainerName()+this.getContainerSeqNo():"",
				altro=o.getContainerName()!=null?o.getContainerName()+o.getContainerSeqNo():"";
		return questo.compareTo(altro);
	}
}
