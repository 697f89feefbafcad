/*
 * A survey cell that can be divided into a grid of child cells, each linked back to its parent,
 * and that holds an ordered list of Level objects. Children live in a flat row-major array sized
 * numberOfRows times numberOfColumns, built from those two string fields, so both must be set
 * before children are placed. The tree is walked recursively for deep copying, XML output,
 * trimming, checks and qualified names. Its string fields are plain bean properties, several of
 * them annotated with an xpath and a detail level.
 */
package it.galnetia.sbd.obj;

import it.galnetia.sbd.Util;
import it.galnetia.sbd.introspection.PropertyDescription;

import java.io.Serializable;
import java.util.ArrayList;

public class Cell extends OggettoSBD implements Serializable
{
	private final static long serialVersionUID = 1L;
	private String totalCovering;

	private String shapeName;
	private String shapeArea;
	private String shapeDimension1;
	private String shapeDimension2;
	private String shapeOrientation;

	private String type;
	private String numberOfRows;
	private String numberOfColumns;
	private String row;
	private String column;
	private String abundanceScale;
	private String modelOfTheLevels;
	private String workTime;
	private String note;

	/**
	 * Null until creaSpazioFigli runs; slots that are never filled stay null and are skipped by
	 * the recursive walks.
	 */
	private Cell[] figli = null;
	private Cell padre;

	protected ArrayList<Level> livelli = new ArrayList<Level>();

	public static final String FORMA_RECTANGLE = "rectangle";
	public static final String FORMA_RIBBON = "ribbon";
	public static final String FORMA_CIRCLE = "circle";
	public static final String FORMA_MOSAIC = "mosaic";
	public static final String FORMA_IRREGULAR = "irregular";
	public static final String ABBONDANZA_BROWN_BLANQUET = "braun-blanquet";
	public static final String ABBONDANZA_BROWN_BLANQUET_2 = "braun-blanquet-2";
	public static final String ABBONDANZA_BROWN_BLANQUET_AB = "braun-blanquet-ab";
	public static final String ABBONDANZA_BROWN_BLANQUET_MAB = "braun-blanquet-mab";
	public static final String ABBONDANZA_PRESENCE = "presence";

	public static final String ABBONDANZA_PERCENTAGE = "percentage";
	public static final String ABBONDANZA_PIGNATTI = "pignatti";
	public static final String ABBONDANZA_VAN_DER_MAAREL = "vandermaarel";
	public static final String ABBONDANZA_NESSUNA = "none";




	@Override
	public Cell clone()
	{
		// clonaCampiElementari copies the plain fields. Children and levels are cloned one by one,
		// so the copy shares no subtree, and each cloned child's padre points to the copy, not the
		// original.
		Cell clone = new Cell();
		this.clonaCampiElementari(this, clone);
		if (this.figli != null)
		{
			clone.figli = new Cell[this.figli.length];
			for (int i = 0; i < this.figli.length; i++)
			{
				Cell temp = this.figli[i].clone();
				temp.setPadre(clone);
				clone.figli[i] = temp;
			}
		}
		for (Level x : livelli)
		{
			clone.addLevel(x.clone());
		}
		return clone;
	}


	public void addLevel(Level l)
	{
		this.livelli.add(l);
	}


	public int getLevelCount()
	{
		return this.livelli.size();
	}


	public Level getLevel(int n)
	{
		return this.livelli.get(n);
	}


	public Level[] getLevel()
	{
		// The array is new but holds the same Level objects, so a change made to a Level through
		// it shows in this cell.
		Level[] risultato = new Level[this.livelli.size()];
		for (int i = 0; i < risultato.length; i++)
		{
			risultato[i] = this.livelli.get(i);
		}
		return risultato;
	}


	public void removeLevel(Level l)
	{
		this.livelli.remove(l);
	}


	public void removeAllLevels()
	{
		// Removing from the end avoids shifting the remaining elements.
		while (this.livelli.size() > 0)
		{
			this.livelli.remove(this.livelli.size() - 1);
		}
	}


	/**
	 * Allocating replaces any existing array, dropping children already placed. Nothing happens if
	 * either count is missing, and figli becomes null if either count is not an integer.
	 */
	public void creaSpazioFigli()
	{
		try
		{
			if (this.numberOfRows != null && this.numberOfColumns != null)
			{
				this.figli = new Cell[Integer.parseInt(this.numberOfRows) * Integer.parseInt(this.numberOfColumns)];
			}
		} catch (Exception e)
		{
			this.figli = null;
		}
	}


	public void setFiglio(int riga, int colonna, Cell c)
	{
		if (figli == null) creaSpazioFigli();
		// Row-major index: with numberOfColumns "3", riga 1 and colonna 2 land in slot 3*1+2 = 5.
		// Setting c.padre lets nesting and qualified names walk up from c.
		figli[Integer.parseInt(numberOfColumns) * riga + colonna] = c;
		c.padre = this;
	}


	public Cell getFiglio(int riga, int colonna)
	{
		return figli[Integer.parseInt(numberOfColumns) * riga + colonna];
	}


	public Cell[] getFigli()
	{
		return this.figli;
	}


	/**
	 * Counts parent links up to the root, which is level 0.
	 */
	public int getNestingLevel()
	{
		if (this.padre == null) return 0;
		return 1 + this.padre.getNestingLevel();
	}


	public Cell getPadre()
	{
		return this.padre;
	}


	public void setPadre(Cell padre)
	{
		this.padre = padre;
	}

	// letter for the row ('a' is the first), number for the column (1 is the first)
	public String getName()
	{
		if (this.padre == null) return "";
		// Row "2" and column "3" give "c4".
		return ((char) ('a' + Integer.parseInt(this.row))) + "" + (1 + Integer.parseInt(this.column));
	}


	@PropertyDescription(detailLevel = 2)
	public String getQualifiedName()
	{
		// The root contributes nothing, so names start with a dot. A child named a1 whose own
		// child is b2 gives qualified names .a1 and .a1.b2.
		if (this.padre == null) return "";
		return this.padre.getQualifiedName() + "." + this.getName();
	}


	@Override
	public String toXMLString(boolean iv)
	{
		// Attributes must be inserted before the > that ends the start tag. Child elements follow
		// in append order: totalCovering, workTime, note, shape, levels, then child cells. Both
		// dimensions use the same element name, so only their order tells them apart.
		StringBuffer out = new StringBuffer("<cell");
		SET_BUFFER(out);

		INSERISCI_ATTRIBUTO(iv, type, "type");
		INSERISCI_ATTRIBUTO(iv, numberOfColumns, "numberOfColumns");
		INSERISCI_ATTRIBUTO(iv, numberOfRows, "numberOfRows");
		INSERISCI_ATTRIBUTO(iv, row, "row");
		INSERISCI_ATTRIBUTO(iv, column, "column");
		INSERISCI_ATTRIBUTO(iv, abundanceScale, "abundance-scale");
		INSERISCI_ATTRIBUTO(iv, modelOfTheLevels, "model-of-the-levels");

		out.append(">");

		INSERISCI_ELEMENTO(iv, totalCovering, "totalCovering");

		INSERISCI_ELEMENTO(iv, workTime, "workTime");
		INSERISCI_ELEMENTO(iv, note, "note");

		out.append("<shape");
		INSERISCI_ATTRIBUTO(iv, shapeName, "name");
		out.append(">");

		INSERISCI_ELEMENTO(iv, shapeArea, "area");
		INSERISCI_ELEMENTO(iv, shapeDimension1, "dimension");
		INSERISCI_ELEMENTO(iv, shapeDimension2, "dimension");
		INSERISCI_ELEMENTO(iv, shapeOrientation, "orientation");

		out.append("</shape>");

		for (int i = 0; i < this.livelli.size(); i++)
		{
			out.append(this.livelli.get(i).toXMLString(iv));
		}

		if (figli != null)
		{
			for (int i = 0; i < figli.length; i++)
			{
				if (figli[i] != null) out.append(figli[i].toXMLString(iv));
			}
		}

		out.append("</cell>");
		return out.toString();
	}


	@Override
	public String toString()
	{
		// With type T, numberOfRows 2 and numberOfColumns 3 this gives T:2x3; unset fields print
		// as null.
		return type + ":" + numberOfRows + "x" + numberOfColumns;
	}


	@Override
	public void trim()
	{
		// The base class trims this cell's own fields first, then each level and each non-null
		// child is trimmed recursively.
		super.trim();

		if (this.livelli != null)
		{
			for (int i = 0; i < this.livelli.size(); i++)
			{
				this.livelli.get(i).trim();
			}
		}

		if (this.figli != null)
		{
			for (int i = 0; i < this.figli.length; i++)
			{
				if (this.figli[i] != null)
					this.figli[i].trim();
			}
		}
	}


	/**
	 * Joins the children's results with ", " through Util.coalesce, skipping empty slots. A cell
	 * without children returns null, and the cell's own fields are not checked.
	 */
	public String check()
	{
		String risultato = null;
		if (this.figli != null)
		{
			for (int i = 0; i < this.figli.length; i++)
			{
				if (this.figli[i] != null)
					risultato = Util.coalesce(risultato, this.figli[i].check(), ", ");
			}
		}
		return risultato;
	}


	public String getTotalCovering()
	{
		return totalCovering;
	}


	public void setTotalCovering(String totalCovering)
	{
		this.totalCovering = totalCovering;
	}


	@PropertyDescription(xpath = "/shape@name")
	public String getShapeName()
	{
		return shapeName;
	}


	public void setShapeName(String shapeName)
	{
		this.shapeName = shapeName;
	}


	@PropertyDescription(xpath = "/shape/area")
	public String getShapeArea()
	{
		return shapeArea;
	}


	public void setShapeArea(String shapeArea)
	{
		this.shapeArea = shapeArea;
	}


	@PropertyDescription(detailLevel = 1, xpath = "/shape/dimension")
	public String getShapeDimension1()
	{
		return shapeDimension1;
	}


	public void setShapeDimension1(String shapeDimension)
	{
		this.shapeDimension1 = shapeDimension;
	}


	@PropertyDescription(detailLevel = 1, xpath = "/shape/dimension")
	public String getShapeDimension2()
	{
		return shapeDimension2;
	}


	public void setShapeDimension2(String shapeDimension)
	{
		this.shapeDimension2 = shapeDimension;
	}


	@PropertyDescription(detailLevel = 1, xpath = "/shape/orientation")
	public String getShapeOrientation()
	{
		return shapeOrientation;
	}


	public void setShapeOrientation(String shapeOrientation)
	{
		this.shapeOrientation = shapeOrientation;
	}


	@PropertyDescription(detailLevel = 2, xpath = "@type")
	public String getType()
	{
		return type;
	}


	public void setType(String type)
	{
		this.type = type;
	}


	@PropertyDescription(detailLevel = 2, xpath = "@numberOfRows")
	public String getNumberOfRows()
	{
		return numberOfRows;
	}


	public void setNumberOfRows(String numberOfRows)
	{
		this.numberOfRows = numberOfRows;
	}


	@PropertyDescription(detailLevel = 2, xpath = "@numberOfColumns")
	public String getNumberOfColumns()
	{
		return numberOfColumns;
	}


	public void setNumberOfColumns(String numberOfColumns)
	{
		this.numberOfColumns = numberOfColumns;
	}


	@PropertyDescription(detailLevel = 2, xpath = "@row")
	public String getRow()
	{
		return row;
	}


	public void setRow(String row)
	{
		this.row = row;
	}


	@PropertyDescription(detailLevel = 2, xpath = "@column")
	public String getColumn()
	{
		return column;
	}


	public void setColumn(String column)
	{
		this.column = column;
	}


	@PropertyDescription(xpath = "@abundance-scale")
	public String getAbundanceScale()
	{
		return abundanceScale;
	}


	public void setAbundanceScale(String abundanceScale)
	{
		this.abundanceScale = abundanceScale;
	}


	@PropertyDescription(xpath = "@model-of-the-levels")
	public String getModelOfTheLevels()
	{
		return modelOfTheLevels;
	}


	public void setModelOfTheLevels(String modelOfTheLevels)
	{
		this.modelOfTheLevels = modelOfTheLevels;
	}


	public String getWorkTime()
	{
		return workTime;
	}


	public void setWorkTime(String workTime)
	{
		this.workTime = workTime;
	}


	public String getNote()
	{
		return note;
	}


	public void setNote(String note)
	{
		this.note = note;
	}


	@PropertyDescription(nome = "specie rilevata per ricerca", name = "sampled specie (search)")
	public void setFakeSurveyedSpecie(String specieName)
	{
		// Each call adds a new SurveyedSpecie with the given reference name to the first level,
		// creating that level when the cell has none. Levels after the first are never touched.
		if (livelli.size() == 0)
			livelli.add(new Level());
		SurveyedSpecie ss = new SurveyedSpecie();
		ss.setSpecieRefName(specieName);
		livelli.get(0).addSurveyedSpecie(ss);
	}
}
