/*
 * Severity levels with the lowercase text used in message XML, a lookup by that text, and a
 * maximum.
 */
package it.galnetia.sbd.obj;

public enum MessageType {
	INFO("info"),WARNING("warning"),ERROR("error");
	private final String description;
	MessageType(String description) {
		this.description=description; 
	}
	public String getDescription() {
		return this.description;
	}
	/**
	 * Any text other than "info" or "warning" maps to ERROR; d must be non-null.
	 */
	public static MessageType byDescription(String d) {
		if(d.equals("info"))
			return INFO;
		if(d.equals("warning"))
			return WARNING;
		return ERROR;
	}
	public static MessageType max(MessageType uno,MessageType due) {
		if(uno==null)
			return due;
		if(due==null)
			return uno;
		if(uno==ERROR||due==ERROR)
			return ERROR;
		if(uno==WARNING||due==WARNING)
			return WARNING;
		return INFO;
	}
}
