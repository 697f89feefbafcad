/*
 * A message with a severity type, an optional code and param, and a list of language-tagged Text
 * entries. It renders as a <message> element that wraps each text's XML, and two messages are
 * equal when their full XML with includiVuoti true matches.
 */
package it.galnetia.sbd.obj;

import java.io.Serializable;
import java.util.ArrayList;

public class Message extends OggettoSBD implements Serializable, Cloneable {
	private static final long serialVersionUID = 1L;
	private MessageType type;
	private String code;
	private ArrayList<Text> testi=new ArrayList<Text>();
	private String param;
	public Message() {
		super();
		// The no-argument form defaults to INFO.
		type=MessageType.INFO;
	}
	public Message(MessageType type) {
		super();
		this.type=type;
	}
	public Message clone() {
		Message clone=new Message();
		// type is set here explicitly, and each text is cloned one by one with Text.clone into the
		// copy's own list.
		clone.type=this.type;
		clonaCampiElementari(this,clone);
		for(Text x:testi) {
			clone.addText(x.clone());
		}
		return clone;
	}
	public Text getText(int n) {
		return testi.get(n);
	}
	public void addText(Text t) {
		testi.add(t);
	}
	public int getTextSize() {
		return testi.size();
	}
	public MessageType getType() {
		return type;
	}
	public void setType(MessageType t) {
		this.type=t;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String c) {
		this.code=c;
	}
	public String getParam() {
		return param;
	}
	public void setParam(String p) {
		this.param=p;
	}
	public String toString() {
		// Uses the enum constant name, e.g. "[ERROR]E1: it:testo"; texts follow one another with
		// no separator.
		StringBuffer sb=new StringBuffer("["+type+"]");
		if(code!=null&&code.length()>0) {
			sb.append(code);
			sb.append(": ");
		}
		for(int i=0;i<testi.size();i++) {
			sb.append(getText(i).lang+":"+getText(i).text);
		}
		return sb.toString();
	}
	public String toXMLString(boolean includiVuoti) {
		StringBuffer out=new StringBuffer("<message");
		SET_BUFFER(out);
		INSERISCI_ATTRIBUTO(includiVuoti,type.getDescription(),"type");
		INSERISCI_ATTRIBUTO(includiVuoti,code,"code");
		INSERISCI_ATTRIBUTO(includiVuoti,param,"param");
		out.append(">");
		for(int i=0;i<testi.size();i++) {
			out.append(getText(i).toXMLString(includiVuoti));
		}
		out.append("</message>");
		return out.toString();
	}
	public boolean equals(Object obj) {
		if(obj==null)
			return false;
		if(!(obj instanceof Message))
			return false;
		// The comparison covers the type description, code, param and every text, in list order.
		return this.toXMLString(true).equals(((Message)obj).toXMLString(true));
	}
	public void trim() {
		int i;
		for(i=0;i<testi.size();i++) {
			testi.get(i).trim();
		}
	}
}
