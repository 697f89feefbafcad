/*
 * Represents a link from a named, numbered item either to another such item or to a URL. It
 * renders as <link> with optional <from> and <to> blocks and a url element, and orders links by
 * source name, then target name.
 */
package it.galnetia.sbd.obj;

import java.io.Serializable;

public class Link extends OggettoSBD implements Serializable, Comparable<Link> {
	private static final long serialVersionUID = 1L;
	private String fromName;
	private String fromSeqNo;
	private String toName;
	private String toSeqNo;
	private String url;
	public Link() {
		super();
	}
	public Link clone() {
		Link clone=new Link();
		clonaCampiElementari(this,clone);
		return clone;
	}
	public String toString() {
		// Shows url in place of the target when toName is null, giving fromName#fromSeqNo-url
		// instead of fromName#fromSeqNo-toName#toSeqNo.
		return fromName+"#"+fromSeqNo+"-"+(toName!=null?toName+"#"+toSeqNo:url);
	}
	public String toXMLString(boolean iv) {
		StringBuffer out=new StringBuffer("<link>");
		SET_BUFFER(out);
		// Each block is written only when its name passes TEST, so a seqNo without such a name is
		// not written.
		if(TEST(iv,fromName)) {
			out.append("<from>");
			INSERISCI_ELEMENTO(iv,fromName,"name");
			INSERISCI_ELEMENTO(iv,fromSeqNo,"seqNo");
			out.append("</from>");
		}
		if(TEST(iv,toName)) {
			out.append("<to>");
			INSERISCI_ELEMENTO(iv,toName,"name");
			INSERISCI_ELEMENTO(iv,toSeqNo,"seqNo");
			out.append("</to>");
		}
		INSERISCI_ELEMENTO(iv,url,"url");
		out.append("</link>");
		return out.toString();
	}
	public String getFromName() {
		return fromName;
	}
	public String getFromSeqNo() {
		return fromSeqNo;
	}
	public String getToName() {
		return toName;
	}
	public String getToSeqNo() {
		return toSeqNo;
	}
	public String getUrl() {
		return url;
	}
	public void setFromName(String fromName) {
		this.fromName = fromName;
	}
	public void setFromSeqNo(String fromSeqNo) {
		this.fromSeqNo = fromSeqNo;
	}
	public void setToName(String toName) {
		this.toName = toName;
	}
	public void setToSeqNo(String toSeqNo) {
		this.toSeqNo = toSeqNo;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	/**
	 * Compares fromName first. toName is compared only when both links have one; with the same
	 * fromName, links without toName (URLs) come first and compare equal among themselves.
	 */
	@Override
	public int compareTo(Link altro) {
		// fromName must be non-null on both links.
		int confronto=fromName.compareTo(altro.fromName);
		if(confronto==0) {
			if(toName!=null&&altro.toName!=null) {
				confronto=toName.compareTo(altro.toName);
			} else {
				//nel caso sia una URL, i link senza toName vengono prima
				confronto=(toName==null?0:1)-(altro.toName==null?0:1);
			}
		}
		return confronto;
	}
}
