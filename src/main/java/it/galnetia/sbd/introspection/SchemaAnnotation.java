/*
 * Reads the xs:annotation child of a schema node into Italian and English texts: documentation
 * goes to descrizione and description, and appinfo goes to nome and name. An appinfo with a sample
 * child holds four names, which are joined with SEPARATORE in the order specieSpecification,
 * specimen, sample, blob. getNomeMultivalue and getNameMultivalue split that string again and pick
 * one part by class name.
 */
package it.galnetia.sbd.introspection;

import org.w3c.dom.Node;

public class SchemaAnnotation
{
	public String nome;
	public String name;
	public String descrizione;
	public String description;
	public String type;

	private final static String SEPARATORE = "\u2744\uFE0E";


	@Override
	public String toString()
	{
		return "{" + this.nome + "}";
	}


	public SchemaAnnotation(Node node)
	{
		Node annotation = PropertyFinder.getChildByNameLang(node, "xs:annotation", null);
		if (annotation != null)
		{
			Node informations = PropertyFinder.getChildByNameLang(annotation, "xs:documentation", "it");
			// The text is trimmed, and each run of newlines, tabs and spaces becomes one space: "
			// Leaf\n\t area " gives "Leaf area".
			if (informations != null) this.descrizione = informations.getFirstChild().getNodeValue().trim().replaceAll("[\\n\\t ]+", " ");
			informations = PropertyFinder.getChildByNameLang(annotation, "xs:documentation", "en");
			if (informations != null) this.description = informations.getFirstChild().getNodeValue().trim().replaceAll("[\\n\\t ]+", " ");
			informations = PropertyFinder.getChildByNameLang(annotation, "xs:appinfo", "it");
			if (informations != null) this.nome = this.organizzaNomiMultipli(informations);
			informations = PropertyFinder.getChildByNameLang(annotation, "xs:appinfo", "en");
			if (informations != null) this.name = this.organizzaNomiMultipli(informations);
		}
	}


	public String getNomeMultivalue(String nomeClasse) throws Exception
	{
		return this.internalGetMultivalue(this.nome, nomeClasse);
	}


	public String getNameMultivalue(String nomeClasse) throws Exception
	{
		return this.internalGetMultivalue(this.name, nomeClasse);
	}


	/**
	 * Returns the part that matches nomeClasse, and the first part for any other class name. A
	 * string without SEPARATORE is returned whole for every class. For P, Q, R and S joined by
	 * SEPARATORE, "Sample" gives R.
	 */
	private String internalGetMultivalue(String nomeCombinato, String nomeClasse) throws Exception
	{
		if (nomeCombinato == null) return null;

		if (nomeCombinato.indexOf(SEPARATORE) != -1)
		{
			String[] parti = nomeCombinato.split(SEPARATORE);
			if (nomeClasse.equals("SpecieSpecification")) return parti[0];
			if (nomeClasse.equals("Specimen")) return parti[1];
			if (nomeClasse.equals("Sample")) return parti[2];
			if (nomeClasse.equals("Blob")) return parti[3];
			return parti[0];
		} else
			return nomeCombinato;
	}


	/**
	 * The sample child decides the form. Without it, the appinfo's own first text child is the
	 * name. With it, specimen, specieSpecification and blob are read as well, and each of them
	 * must have a text child.
	 */
	private String organizzaNomiMultipli(Node appinfo)
	{
		Node sample = PropertyFinder.getChildByNameLang(appinfo, "sample", null);
		Node specimen;
		Node specieSpecification;
		Node blob;
		if (sample == null)
		{
			return appinfo.getFirstChild().getNodeValue().trim().replaceAll("[\\n\\t ]+", " ");
		}
		specimen = PropertyFinder.getChildByNameLang(appinfo, "specimen", null);
		specieSpecification = PropertyFinder.getChildByNameLang(appinfo, "specieSpecification", null);
		blob = PropertyFinder.getChildByNameLang(appinfo, "blob", null);

		return specieSpecification.getFirstChild().getNodeValue().trim().replaceAll("[\\n\\t ]+", " ") + SEPARATORE +
				specimen.getFirstChild().getNodeValue().trim().replaceAll("[\\n\\t ]+", " ") + SEPARATORE +
				sample.getFirstChild().getNodeValue().trim().replaceAll("[\\n\\t ]+", " ") + SEPARATORE +
				blob.getFirstChild().getNodeValue().trim().replaceAll("[\\n\\t ]+", " ");
	}
}
