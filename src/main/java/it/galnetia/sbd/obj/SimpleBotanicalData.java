/*
 * Holds one simple botanical data document in memory: an id, a version, an identity, a service and
 * thirteen lists of child objects (messages, rights, name lists, specimens, places, blobs, links
 * and others). Each list stays null until its add method receives a non-null element, and every
 * array getter and size getter turns a null list into an empty array or zero. toXMLString writes
 * the root element and then the XML of each child in a fixed order. equals compares two documents
 * through that XML. clone copies the lists shallowly, and trim passes the trim call down to every
 * child.
 */
package it.galnetia.sbd.obj;

import it.galnetia.sbd.Util;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A Botanical representation of the collected data.
 */
public class SimpleBotanicalData extends OggettoSBD implements Serializable
{

	/**
	 * Fixed at 1, so serialized instances stay compatible only while the field layout is kept
	 * compatible with it.
	 */
	private static final long serialVersionUID = 1L;
	
	/** The version of the specification */	
	private String version;	
	/** An optional internal id */
	private String id;
	/** 
	 * It represent the emittent of the boutanical data.
	 */
	private Identity identity;
    /**
     * Information about the service that generated the data, if any.
     */
    private Service service;
    
	/**
	 * All thirteen lists start null and are created by the first non-null add. A null list and an
	 * empty one behave the same for the getters, toXMLString and trim.
	 */
	private ArrayList<Message> message = null;
	private ArrayList<Rights> rights = null;
	private ArrayList<NameList> nameList = null;
	private ArrayList<AttributeInfo> attributeInfoList = null;
	private ArrayList<ContainerInfo> containerInfo = null;
	private ArrayList<SpecieSpecification> specieSpecification = null;
	private ArrayList<SpecieRef> specieRef = null;
	private ArrayList<Specimen> specimen = null;
	private ArrayList<Sample> sample = null;
	private ArrayList<Publication> publication = null;
	private ArrayList<Place> place = null;
	private ArrayList<Blob> blob = null;
	private ArrayList<Link> link = null;	
	
	/** Copy a SimpleBotanicalData object */
	public SimpleBotanicalData clone()
	{
		// The copy starts from the no-argument constructor, so all of its lists are null until
		// filled below.
		SimpleBotanicalData clone = new SimpleBotanicalData();
		
		// clonaCampiElementari receives the source and the new copy before any field is set here.
		// The assignments that follow come after it, so they win for every field whose source
		// value is non-null.
		clonaCampiElementari( this, clone);
		
		// Identity and service get their own clone() calls, so the copy holds separate objects for
		// these two fields.
		if( this.identity != null )
			clone.identity = this.identity.clone();
		
		if( this.service != null )
			clone.service = this.service.clone();
		
		// ArrayList.clone makes a new list holding the same element objects. Adding to or removing
		// from one document's list leaves the other untouched, but changing an element through one
		// document shows in both.
		if( this.message != null )
			clone.message = (ArrayList<Message>) this.message.clone(); // per il clone del vettore basta il clone standard di java
		
		if( this.rights != null )
			clone.rights = (ArrayList<Rights>) this.rights.clone();
		
		if( this.nameList != null )
			clone.nameList = (ArrayList<NameList>) this.nameList.clone();
		
		if( this.attributeInfoList != null )
			clone.attributeInfoList = (ArrayList<AttributeInfo>) this.attributeInfoList.clone();
		
		if( this.containerInfo != null )
			clone.containerInfo = (ArrayList<ContainerInfo>) this.containerInfo.clone();
		
		if( this.specieSpecification != null )
			clone.specieSpecification = (ArrayList<SpecieSpecification>) this.specieSpecification.clone();
		
		if( this.specieRef != null )
			clone.specieRef = (ArrayList<SpecieRef>) this.specieRef.clone();
		
		if( this.specimen != null )
			clone.specimen = (ArrayList<Specimen>) this.specimen.clone();
	
		if( this.sample != null )
			clone.sample = (ArrayList<Sample>) this.sample.clone();
		
		if( this.publication != null )
			clone.publication = (ArrayList<Publication>) this.publication.clone();
		
		if( this.place != null )
			clone.place = (ArrayList<Place>) this.place.clone();
		
		if( this.blob != null ) // i blob non vengono clonati ma solo puntati
			clone.blob = (ArrayList<Blob>) this.blob.clone();
		
		if( this.link != null )
			clone.link = (ArrayList<Link>) this.link.clone();
		
		return clone;
	}
					


	/**
	 * includiVuoti is forwarded unchanged to every child's toXMLString, so its effect lies
	 * entirely in the children. The buffer collects the declaration, the root start tag, each
	 * child's XML and the closing tag.
	 */
	public String toXMLString( boolean includiVuoti)
	{
		StringBuffer messaggio = new StringBuffer();
		messaggio.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		
		// The namespace and schema location are constants written into every document.
		messaggio.append("<simpleBotanicalData xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" "+
				"xsi:noNamespaceSchemaLocation=\"http://www.anarchive.it/simpleBotanicalData.xsd\" version=\"");
		// The version attribute always comes from Util.SBD_VERSION, never from the version field.
		// Two documents that differ only in their version field therefore produce identical XML
		// and compare equal.
		messaggio.append(Util.SBD_VERSION);
		messaggio.append('\"');
				
		// With a null id the attribute is left out completely. An empty string still writes id=""
		// with nothing between the quotes.
		if( id != null )
		{
			messaggio.append(" id=\"");
			messaggio.append( id );
			messaggio.append('\"');
		}
		messaggio.append('>');
		
		// Children are written in a fixed order: identity, service, then the lists in field order
		// from message to link. Changing this order changes the output and therefore the result of
		// equals.
		if( identity != null )
			messaggio.append( identity.toXMLString(includiVuoti) );
		
		if( service != null )
			messaggio.append( service.toXMLString(includiVuoti) );
		
		// Each list is written in its insertion order, so the same elements added in a different
		// order give different XML.
		if( message != null )
		{
			for( int i=0; i<message.size(); i++)
			{
				messaggio.append( message.get(i).toXMLString(includiVuoti) );
			}
		}

		if( rights != null )
		{
			for( int i=0; i<rights.size(); i++)
			{
				messaggio.append( rights.get(i).toXMLString(includiVuoti) );
			}
		}
		
		if( nameList != null )
		{
			for( int i=0; i<nameList.size(); i++)
			{
				messaggio.append( nameList.get(i).toXMLString(includiVuoti) );
			}
		}
		
		if( attributeInfoList != null )
		{
			for( int i=0; i<attributeInfoList.size(); i++)
			{
				messaggio.append( attributeInfoList.get(i).toXMLString(includiVuoti) );
			}
		}
		
		if( containerInfo != null )
		{
			for( int i=0; i<containerInfo.size(); i++)
			{
				messaggio.append( containerInfo.get(i).toXMLString(includiVuoti) );
			}
		}
		
		if( specieSpecification != null )
		{
			for( int i=0; i<specieSpecification.size(); i++)
			{
				messaggio.append( specieSpecification.get(i).toXMLString(includiVuoti) );
			}
		}
		
		if( specieRef != null )
		{
			for( int i=0; i<specieRef.size(); i++)
			{
				messaggio.append( specieRef.get(i).toXMLString(includiVuoti) );
			}
		}

		if( specimen != null )
		{
			for( int i=0; i<specimen.size(); i++)
			{
				messaggio.append( specimen.get(i).toXMLString(includiVuoti) );
			}
		}
		
		if( sample != null )
		{
			for( int i=0; i<sample.size(); i++)
			{
				messaggio.append( sample.get(i).toXMLString(includiVuoti) );
			}
		}
		
		if( publication != null )
		{
			for( int i=0; i<publication.size(); i++)
			{
				messaggio.append( publication.get(i).toXMLString(includiVuoti) );
			}
		}
		
		if( place != null )
		{
			for( int i=0; i<place.size(); i++)
			{
				messaggio.append( place.get(i).toXMLString(includiVuoti) );
			}
		}
		
		if( blob != null )
		{
			for( int i=0; i<blob.size(); i++)
			{
				messaggio.append( blob.get(i).toXMLString(includiVuoti) );
			}
		}
		
		if( link != null )
		{
			for( int i=0; i<link.size(); i++)
			{
				messaggio.append( link.get(i).toXMLString(includiVuoti) );
			}
		}
		// The root is closed only after every child has been appended, so each child's XML sits
		// inside the root element.
		messaggio.append("</simpleBotanicalData>");
		return messaggio.toString();
	}
	
	/**
	 * Equality is decided entirely by the serialized form, with includiVuoti set to true. It
	 * depends on every child's toXMLString, and it ignores anything those methods do not write,
	 * such as the version field.
	 */
	public boolean equals( Object obj )
	{
		if( obj == null )
			return false;
		
		if( !(obj instanceof SimpleBotanicalData ))
			return false;

        // The instanceof check above guarantees that this cast succeeds. A subclass instance also
        // passes and is compared by its own toXMLString.
        return toXMLString(true).equals( ((SimpleBotanicalData)obj).toXMLString(true) );
    }
	
	/**
	 * Return the version of the xml format
	 */
	public String getVersion() {
		return version;
	}
	/**
	 * Set the version of the xml format
	 */
	public void setVersion(String version) {
		// The stored version is read back by getVersion and trimmed by trim. toXMLString does not
		// use it.
		this.version = version;
	}
	
	/** Return an optional user defined ID */
	public String getId() {
		return id;
	}
	
	/** Set an optional internal identifier */
	public void setId(String id) {
		// Written verbatim as the root's id attribute by toXMLString.
		this.id = id;
	}
	/**
	 * Set the identity of the entity who created the data
	 */
	public void setIdentity(Identity identity) {
		this.identity = identity;
	}
	/**
	 * Return the identity of the entity who created the data
	 */
	public Identity getIdentity() {
		return identity;
	}
	
	
	
	/**
	 * Set the service information 
	 */
	public void setService(Service service) {
		this.service = service;
	}
	/**
	 * Return the service information 
	 */
	public Service getService() {
		return service;
	}

	/**
	 * Add a Message to the Data
	 */
	public void addMessage( Message msg )
	{
		// Null messages are dropped silently, so a list, once created, never holds a null element.
		// That lets toXMLString and trim call methods on each element without a check.
		if( msg == null )
			return;
		if( message == null )
			message = new ArrayList<Message>();
		message.add( msg );
	}

	/**
	 * Add an array of Messages to the Data
	 */
	public void addMessage( Message[] msg )
	{
	  // A null array throws NullPointerException here. Null entries inside the array are skipped
	  // by the single-element overload, so adding {m1, null, m2} stores m1 and m2 in that order.
	  for( int i=0; i<msg.length; i++)
		  addMessage( msg[i] );	
    }
	
	/**
	 * Return an array with the Data Messages
	 */
	public Message[] getMessage()
	{
		// The result is a new array, so writing into it does not change the stored list. Its
		// elements are still the objects the document holds.
		Message[] obj;
		
		if( message != null )
		{
			obj = new Message[message.size()];
			for( int i=0; i<message.size(); i++ )
				obj[i] = message.get(i);
		}
		else
			obj = new Message[0];
		return obj;
	}

	/**
	 * Return The Number of Data Messages
	 */
	public int getMessageSize(){
		// Returns 0 instead of failing when no message was ever added, so it is the safe bound for
		// getMessage(int).
		if( message == null)
			return 0;
		return message.size();
	}
	
	/**
	 * Return the i-th Data Message
	 */
	public Message getMessage( int i ){
		// i must lie between 0 and getMessageSize() minus 1. If nothing was ever added, the list
		// is null and this throws NullPointerException rather than IndexOutOfBoundsException.
		return message.get(i);
	}

	/**
	 * Add a Rights object 
	 */
	public void addRights( Rights rgt){
		// Same lazy creation and null filtering as addMessage. Rights have no array overload.
		if( rgt == null )
			return;
		if( rights == null )
			rights = new ArrayList<Rights>();
		rights.add( rgt );
	}
	
	/**
	 * Return an array of Data rights
	 */
	public Rights[] getRights(){
		Rights[] obj;
		
		if( rights != null )
		{
			obj = new Rights[rights.size()];
			for( int i=0; i<rights.size(); i++ )
				obj[i] = rights.get(i);
		}
		else
			obj = new Rights[0];
		return obj;
	}

	/**
	 * The number of Data rights
	 */
	public int getRightsSize(){
		if( rights == null)
			return 0;
		return rights.size();
	}
	
	/**
	 * Return the i-th Data right
	 */
	public Rights getRights( int i ){
		// Like getMessage(int), this needs at least one rights object to have been added,
		// otherwise the null list throws NullPointerException.
		return rights.get(i);
	}

	/**
	 * Each remaining list follows the same add, array, size and index pattern as messages. Null
	 * arguments are ignored, and the list is created on the first real element.
	 */
	public void addNameList( NameList nl )
	{
		if( nl == null )
			return;
		if( nameList == null )
			nameList = new ArrayList<NameList>();
		nameList.add( nl );
	}

	/**
	 * Returns an empty array rather than null when no name list was added, so callers can loop
	 * over it directly.
	 */
	public NameList[] getNameList()
	{
		NameList[] obj;
		
		if( nameList != null )
		{
			obj = new NameList[nameList.size()];
			for( int i=0; i<nameList.size(); i++)
				obj[i] = nameList.get(i);
		}
		else
			obj = new NameList[0];
		return obj;
	}

	public int getNameListSize()
	{
		if( nameList == null )
			return 0;
		return nameList.size();
	}

	public NameList getNameList( int i ){
		// Valid only for 0 <= i < getNameListSize(). The index getters from here down to
		// getLink(int) all share this precondition.
		return nameList.get(i);
	}
	
	public void addAttributeInfo( AttributeInfo ai ){
		if( ai == null )
			return;
		if( attributeInfoList == null )
			attributeInfoList = new ArrayList<AttributeInfo>();
		attributeInfoList.add( ai );			
	}
	
	public AttributeInfo[] getAttributeInfo(){
		AttributeInfo[] obj;
		
		if( attributeInfoList != null )
		{
			obj = new AttributeInfo[attributeInfoList.size()];
			for( int i=0; i<attributeInfoList.size(); i++)
				obj[i] = attributeInfoList.get(i);
		}
		else
			obj = new AttributeInfo[0];
		return obj;
	}
	
	public int getAttributeInfoSize(){
		if( attributeInfoList == null )
			return 0;
		return attributeInfoList.size();
	}
	
	public AttributeInfo getAttributeInfo( int i ){
		// With no attribute info added, this call throws NullPointerException because the list is
		// still null.
		return attributeInfoList.get(i);
	}

	public void addContainerInfo( ContainerInfo ci ){
		if( ci == null )
			return;
		if( containerInfo == null )
			containerInfo = new ArrayList<ContainerInfo>();
		containerInfo.add( ci );		
	}
	
	public ContainerInfo[] getContainerInfo(){
		ContainerInfo[] obj;
		
		if( containerInfo != null )
		{
			obj = new ContainerInfo[containerInfo.size()];
			for( int i=0; i<containerInfo.size(); i++)
				obj[i] = containerInfo.get(i);
		}
		else
			obj = new ContainerInfo[0];
		return obj;
	}

	public int getContainerInfoSize(){
		if( containerInfo == null )
			return 0;
		return containerInfo.size();
	}
	
	public ContainerInfo getContainerInfo( int i ){
		return containerInfo.get(i);
	}

	public void addSpecieSpecification( SpecieSpecification ss ){
		if( ss == null )
			return;
		if( specieSpecification == null )
			specieSpecification = new ArrayList<SpecieSpecification>();
		specieSpecification.add( ss );				
	}

	public SpecieSpecification[] getSpecieSpecification(){
		SpecieSpecification[] obj;
		
		if( specieSpecification != null )
		{
			obj = new SpecieSpecification[specieSpecification.size()];
			for( int i=0; i<specieSpecification.size(); i++)
				obj[i] = specieSpecification.get(i);
		}
		else
			obj = new SpecieSpecification[0];
		return obj;
	}

	public int getSpecieSpecificationSize(){
		if( specieSpecification == null )
			return 0;
		return specieSpecification.size();
	}

	public SpecieSpecification getSpecieSpecification( int i ){
		return specieSpecification.get(i);
	}

	public void addSpecieRef( SpecieRef sr ){
		if( sr == null )
			return;
		if( specieRef == null )
			specieRef = new ArrayList<SpecieRef>();
		specieRef.add( sr );					
	}
	
	public SpecieRef[] getSpecieRef(){
		SpecieRef[] obj;
		
		if( specieRef != null )
		{
			obj = new SpecieRef[specieRef.size()];
			for( int i=0; i<specieRef.size(); i++)
				obj[i] = specieRef.get(i);
		}
		else
			obj = new SpecieRef[0];
		return obj;
	}
	
	public int getSpecieRefSize(){
		if( specieRef == null )
			return 0;
		return specieRef.size();
	}
	
	public SpecieRef getSpecieRef( int i ){
		return specieRef.get(i);
	}
	
	public void addSpecimen( Specimen sp ){
		if( sp == null )
			return;
		if( specimen == null )
			specimen = new ArrayList<Specimen>();
		specimen.add( sp );						
	}
	
	public Specimen[] getSpecimen(){
		Specimen[] obj;
		
		if( specimen != null )
		{
			obj = new Specimen[specimen.size()];
			for( int i=0; i<specimen.size(); i++)
				obj[i] = specimen.get(i);
		}
		else
			obj = new Specimen[0];
		return obj;
	}
	
	public int getSpecimenSize(){
		if( specimen == null )
			return 0;
		return specimen.size();
	}
	
	public Specimen getSpecimen( int i ){
		return specimen.get(i);
	}
	
	public void addSample( Sample p){
		if( p == null )
			return;
		if( sample == null )
			sample = new ArrayList<Sample>();
		sample.add( p );					
	}
	
	public Sample[] getSample(){
		Sample[] obj;
		
		if( sample != null )
		{
			obj = new Sample[sample.size()];
			for( int i=0; i<sample.size(); i++)
				obj[i] = sample.get(i);
		}
		else
			obj = new Sample[0];
		return obj;
	}

	public int getSampleSize(){
		if( sample == null )
			return 0;
		return sample.size();
	}

	public Sample getSample( int i ){
		return sample.get(i);
	}

	public void addPublication( Publication pub ){
		if( pub == null )
			return;
		if( publication == null )
			publication = new ArrayList<Publication>();
		publication.add( pub );				
	}

	public Publication[] getPublication(){
		Publication[] obj;
		
		if( publication != null )
		{
			obj = new Publication[publication.size()];
			for( int i=0; i<publication.size(); i++)
				obj[i] = publication.get(i);
		}
		else
			obj = new Publication[0];
		return obj;
	}

	public int getPublicationSize(){
		if( publication == null )
			return 0;
		return publication.size();
	}
	
	public Publication getPublication( int i ){
		return publication.get(i);
	}
	
	public void addPlace( Place pl ){
		if( pl == null )
			return;
		if( place == null )
			place = new ArrayList<Place>();
		place.add( pl );						
	}

	public Place[] getPlace()
	{
		Place[] obj;
		
		if( place != null )
		{
			obj = new Place[place.size()];
			for( int i=0; i<place.size(); i++)
				obj[i] = place.get(i);
		}
		else
			obj = new Place[0];
		return obj;
	}

	public int getPlaceSize(){
		if( place == null )
			return 0;
		return place.size();
	}

	public Place getPlace( int i ) {
		return place.get(i);
	}

	public void addBlob( Blob bl ){
		if( bl == null )
			return;
		if( blob == null )
			blob = new ArrayList<Blob>();
		// Blobs are stored by reference like every other element, so the same blob object is
		// shared with any clone of this document.
		blob.add( bl );						
	}
	
	public Blob[] getBlob(){
		Blob[] obj;
		
		if( blob != null )
		{
			obj = new Blob[blob.size()];
			for( int i=0; i<blob.size(); i++)
				obj[i] = blob.get(i);
		}
		else
			obj = new Blob[0];
		return obj;
	}
	
	public int getBlobSize(){
		if( blob == null )
			return 0;
		return blob.size();
	}

	public Blob getBlob( int i ) {
		return blob.get(i);
	}

	public void addLink( Link li ){
		if( li == null )
			return;
		if( link == null )
			link = new ArrayList<Link>();
		link.add( li );							
	}

	/**
	 * Returns a new array of the stored links, or an empty array when none were added.
	 */
	public Link[] getLink(){
		Link[] obj;
		
		if( link != null )
		{
			obj = new Link[link.size()];
			for( int i=0; i<link.size(); i++)
				obj[i] = link.get(i);
		}
		else
			obj = new Link[0];
		return obj;
	}

	
	public int getLinkSize(){
		if( link == null )
			return 0;
		return link.size();
	}
	
	public Link getLink( int i ) {
		return link.get(i);
	}
	
	/**
	 * Trims the two strings in place and then asks identity, service and every list element to
	 * trim itself. Null fields and null lists are skipped.
	 */
	public void trim()
	{
		// A value such as " v1 " becomes "v1". A string of only spaces becomes the empty string,
		// not null.
		if( version != null )
	       version = version.trim();
		
		if( id != null )
		   id = id.trim();
		
		// List elements and identity objects can be shared with other documents, such as list
		// elements with a copy made by clone(), so this call reaches those same objects through
		// every document that holds them.
		if( identity != null )
		   identity.trim();
		
		if( service != null) 
		   service.trim();
		
		if( message != null )
			for( int i=0; i<message.size(); i++)
				message.get(i).trim();

		if( rights != null )
			for( int i=0; i<rights.size(); i++ )
				rights.get(i).trim();
		
		if( nameList != null )
			for( int i=0; i<nameList.size(); i++)
				nameList.get(i).trim();

		if( attributeInfoList != null )
			for( int i=0; i<attributeInfoList.size(); i++)
				attributeInfoList.get(i).trim();
		
		if( containerInfo != null )
			for( int i=0; i<containerInfo.size(); i++)
				containerInfo.get(i).trim();
		
		if( specieSpecification != null )
			for( int i=0; i<specieSpecification.size(); i++)
				specieSpecification.get(i).trim();

		if( specieRef != null )
			for( int i=0; i<specieRef.size(); i++)
				specieRef.get(i).trim();
		
		if( specimen != null )
			for( int i=0; i<specimen.size(); i++)
				specimen.get(i).trim();

		if( sample != null )
			for( int i=0; i<sample.size(); i++)
				sample.get(i).trim();
		
		if( publication != null )
			for( int i=0; i<publication.size(); i++)
				publication.get(i).trim();

		if( place != null )
			for( int i=0; i<place.size(); i++)
				place.get(i).trim();

		// Blobs are trimmed like every other child, even though clone never copies them.
		if( blob != null )
			for( int i=0; i<blob.size(); i++)
				blob.get(i).trim();

		if( link != null )
			for( int i=0; i<link.size(); i++)
				link.get(i).trim();
	}

}
