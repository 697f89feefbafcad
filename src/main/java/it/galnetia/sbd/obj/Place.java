/*
 * Describes a locality as public String fields with matching getters and setters: administrative
 * names, protected area, grid cells, a point with its source and reference system, terrain and
 * habitat. These getter/setter pairs are what OggettoSBD's reflective clone and trim work on, so
 * clone needs no field-by-field code. toXMLString builds a place element through the inherited
 * buffer helpers and returns an empty string when nothing was written. check reports missing data
 * as a message.
 */
package it.galnetia.sbd.obj;

import it.galnetia.sbd.Util;
import it.galnetia.sbd.introspection.PropertyDescription;

import java.io.Serializable;

public class Place extends OggettoSBD implements Serializable{

	private static final long serialVersionUID = 1L;

	/**
	 * Fields are public, so callers can also write them directly, bypassing the setters.
	 */
	public String name;
	public String town;
	public String province;
	public String region;
	public String country;
	public String macroPlace;
	public String protectedAreaType, protectedAreaName;
	public String mainGrid;
	public String secondaryGrid;
	public String idInfc;
	public String pointSource;
	public String latitude;
	public String longitude;
	public String pointPrecision;
	public String pointEpsg;
	public String elevation;
	public String exposition;
	public String inclination;
	public String substratum;
	public String habitat;
	public String theGeom;

	public Place clone(){
		Place clone = new Place();
		// Copies every String property exposed by a getter and a same-named setter, which covers
		// all fields of this class.
		clonaCampiElementari(this, clone);
		return clone;
	}

	@Override
	public String toString(){
		// Null parts print as the text null; with only name "X" set the result is "X (null, null,
		// null)".
		return name + " (" + town + ", " + province + ", " + region + ")";
	}

	public String toXMLString(boolean iv){
		StringBuffer out = new StringBuffer("<place>");
		this.SET_BUFFER(out);
		INSERISCI_ELEMENTO(iv, name, "name");
		INSERISCI_ELEMENTO(iv, town, "town");
		INSERISCI_ELEMENTO(iv, province, "province");
		INSERISCI_ELEMENTO(iv, region, "region");
		INSERISCI_ELEMENTO(iv, country, "country");
		INSERISCI_ELEMENTO(iv, macroPlace, "macroPlace");
		// The block appears if the type passes TEST and is not "none", or if the name passes TEST;
		// with type "none" and name "Monte" it is still written and carries type="none".
		if((TEST(iv, protectedAreaType) && !(protectedAreaType.equals("none"))) || TEST(iv, protectedAreaName)){
			out.append("<protectedArea");
			INSERISCI_ATTRIBUTO(iv, protectedAreaType, "type");
			out.append(">");
			INSERISCI_ELEMENTO(iv, protectedAreaName, "name");
			out.append("</protectedArea>");
		}
		INSERISCI_ELEMENTO(iv, mainGrid, "mainGrid");
		INSERISCI_ELEMENTO(iv, secondaryGrid, "secondaryGrid");
		INSERISCI_ELEMENTO(iv, idInfc, "idInfc");
		// Only nulls are checked here, so an empty latitude and longitude still produce a point
		// with empty elements, even when iv is false.
		if(latitude != null && longitude != null){
			out.append("<point");
			INSERISCI_ATTRIBUTO(iv, pointSource, "source");
			INSERISCI_ATTRIBUTO(iv, pointEpsg, "epsg");
			out.append(">");
			out.append("<latitude>");
			INSERISCI_TESTO(latitude);
			out.append("</latitude>");
			out.append("<longitude>");
			INSERISCI_TESTO(longitude);
			out.append("</longitude>");
			INSERISCI_ELEMENTO(iv, pointPrecision, "precision");
			out.append("</point>");
		}
		INSERISCI_ELEMENTO(iv, elevation, "elevation");
		INSERISCI_ELEMENTO(iv, exposition, "exposition");
		INSERISCI_ELEMENTO(iv, inclination, "inclination");
		INSERISCI_ELEMENTO(iv, substratum, "substratum");
		INSERISCI_ELEMENTO(iv, habitat, "habitat");
		// The closing tag is added before the length check: "<place></place>" is 7 plus 8 = 15
		// characters, so a length of 15 means no child was written and "" is returned.
		out.append("</place>");
		// solo "<place></place>": nessun contenuto
		if(out.length() == 15)
			return "";
		return out.toString();
	}

	public String check(){
		// Null means no problem was found; a missing name and coordinates without pointSource each
		// set a message, and the second is combined with any first one through Util.coalesce with
		// ", " as separator.
		String risultato = null;
		if(name == null || name.length() == 0)
			risultato = "manca il nome della località";
		// Unlike toXMLString, this check treats empty coordinates as absent.
		if(latitude != null && latitude.length() > 0 && longitude != null && longitude.length() > 0)
			if(pointSource == null || pointSource.length() == 0)
				 risultato = Util.coalesce(risultato, "sono presenti le coordinate man non la loro sorgente", ", ");
		return risultato;
	}

	/**
	 * Each get/set pair must keep matching names and a String parameter, since clone, trim and
	 * nullToEmpty find the setter by replacing get with set.
	 */
	@PropertyDescription(name="locality name")
	public String getName(){return name;}
	public void setName(String name){this.name = name;}

	public String getTown(){return town;}
	public void setTown(String town){this.town = town;}

	public String getProvince(){return province;}
	public void setProvince(String province){this.province = province;}

	public String getRegion(){return region;}
	public void setRegion(String region){this.region = region;}

	public String getCountry(){return country;}
	public void setCountry(String country){this.country = country;}

	public String getMacroPlace(){return macroPlace;}
	public void setMacroPlace(String macroPlace){this.macroPlace = macroPlace;}

	@PropertyDescription(xpath = "/ProtectedArea@type")
	public String getProtectedAreaType(){return protectedAreaType;}
	public void setProtectedAreaType(String protectedAreaType){this.protectedAreaType = protectedAreaType;}

	@PropertyDescription(xpath = "/ProtectedArea/name")
	public String getProtectedAreaName(){return protectedAreaName;}
	public void setProtectedAreaName(String protectedAreaName){this.protectedAreaName = protectedAreaName;}

	public String getMainGrid(){return mainGrid;}
	public void setMainGrid(String mainGrid){this.mainGrid = mainGrid;}

	public String getSecondaryGrid(){return secondaryGrid;}
	public void setSecondaryGrid(String secondaryGrid){this.secondaryGrid = secondaryGrid;}

	public String getIdInfc(){return idInfc;}
	public void setIdInfc(String idInfc){this.idInfc = idInfc;}

	@PropertyDescription(xpath = "/point@source")
	public String getPointSource(){return pointSource;}
	public void setPointSource(String pointSource){this.pointSource = pointSource;}

	@PropertyDescription(detailLevel = 1, xpath = "/point/latitude")
	public String getLatitude(){return latitude;}
	public void setLatitude(String latitude){this.latitude = latitude;}

	@PropertyDescription(detailLevel = 1, xpath = "/point/longitude")
	public String getLongitude(){return longitude;}
	public void setLongitude(String longitude){this.longitude = longitude;}

	@PropertyDescription(detailLevel = 1, xpath = "/point/precision")
	public String getPointPrecision(){return pointPrecision;}
	public void setPointPrecision(String pointPrecision){this.pointPrecision = pointPrecision;}

	@PropertyDescription(detailLevel = 2, xpath = "/point@epsg")
	public String getPointEpsg(){return pointEpsg;}
	public void setPointEpsg(String pointEpsg){this.pointEpsg = pointEpsg;}

	@PropertyDescription(detailLevel = 1)
	public String getElevation(){return elevation;}
	public void setElevation(String elevation){this.elevation = elevation;}

	@PropertyDescription(detailLevel = 1)
	public String getExposition(){return exposition;}
	public void setExposition(String exposition){this.exposition = exposition;}

	@PropertyDescription(detailLevel = 1)
	public String getInclination(){return inclination;}
	public void setInclination(String inclination){this.inclination = inclination;}

	public String getSubstratum(){return substratum;}
	public void setSubstratum(String substratum){this.substratum = substratum;}

	public String getHabitat(){return habitat;}
	public void setHabitat(String habitat){this.habitat = habitat;}

	/**
	 * toXMLString never writes theGeom, but clone and trim still copy and trim it through this
	 * pair.
	 */
	@PropertyDescription(detailLevel = 2, nome = "geometria", name = "geometry")
	public String getTheGeom(){return theGeom;}
	public void setTheGeom(String theGeom){this.theGeom = theGeom;}

}
