/*
 * Holds one code of an abundance scale: its text, sort position and Italian and English
 * descriptions, filled either directly by the scale classes or from a database row. Ordering
 * compares only the sort position, which is how scales list 2m before 2a.
 */
package it.galnetia.sbd.scale.sample;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Logger;

public class ElementoScala implements Comparable<ElementoScala>{
	
	String nome;
	int posizioneSort;
	String descrizioneIT;
	String descrizioneEN;
	
	/**
	 * Returns the difference of sort positions, so 130 against 190 gives -60; equal positions
	 * compare as equal even when the codes differ.
	 */
	public int compareTo(ElementoScala o) {
		Logger.getLogger("it.galnetia.debug").finest(nome+"<->"+o.nome);
		return posizioneSort-o.posizioneSort;
	}
	
	//costruisce l'elemento solo con i dati minimi
	public ElementoScala(String nome,int posizioneSort,String descrizione){
		// The English description stays null with this constructor.
		this.nome=nome;
		this.posizioneSort=posizioneSort;
		this.descrizioneIT=descrizione;
	}
	
	//costruisce l'elemento a partire da un resultset
	public ElementoScala(ResultSet rs)throws SQLException{
		// Reads the columns nome, ordine, descrizioneit and descrizioneen; a missing column raises
		// SQLException.
		this.nome=rs.getString("nome");
		this.posizioneSort=rs.getInt("ordine");
		this.descrizioneIT=rs.getString("descrizioneit");
		this.descrizioneEN=rs.getString("descrizioneen");
	}

	public String toString(){
		return nome+"="+descrizioneIT+" ("+posizioneSort+")";
	}
	
	
	public String getNome() {
		return nome;
	}
	
	public int getPosizioneSort() {
		return posizioneSort;
	}
	
	public String getDescrizioneIT() {
		return descrizioneIT;
	}

	public String getDescrizioneEN() {
		return descrizioneEN;
	}
}
