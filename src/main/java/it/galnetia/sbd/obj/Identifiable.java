package it.galnetia.sbd.obj;

/**
 * Contract for objects with a settable string id, comparable to any other Identifiable.
 */
public interface Identifiable extends Comparable<Identifiable>  {
	public String getId();
	public void setId(String newId);
}
