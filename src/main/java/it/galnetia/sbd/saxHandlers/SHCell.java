/*
 * Builds a Cell from SAX events and handles nested cells recursively. The first cell tag carries
 * the cell's own attributes. Any later cell tag starts a new SHCell, and each level tag starts an
 * SHLevel. While a child handler is active, all events go to it. When the child completes, its
 * object is added to this cell and the handler is cleared. Leaf text is buffered and set through
 * impostaProprieta under a name derived from the tag.
 */
package it.galnetia.sbd.saxHandlers;

import it.galnetia.sbd.Util;
import it.galnetia.sbd.obj.Cell;
import it.galnetia.sbd.obj.WrongVersion;

import java.util.logging.Logger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Builds one Cell. The first cell tag is the cell itself; every later one is a child cell, read by
 * another SHCell and put back in the row and column named by its attributes. Levels go to SHLevel
 * child handlers. The two dimension elements of shape fill shapeDimension1, then shapeDimension2.
 */
public class SHCell extends SbdHandler {
	private Cell cella;
	private StringBuffer stringa;
	private String campoInEsame=null;
	/**
	 * Tells this cell's own root tag apart from nested cell tags, which share the same name.
	 */
	private boolean cellaIniziata=false;
	/**
	 * Never reset, so a third dimension element would also be written to shapeDimension2.
	 */
	private boolean primaDimensioneLetta=false;
	SbdHandler handler;
	private String versioneInAnalisi;
	public static final String tag="cell";
	
	public SHCell(String ver) throws WrongVersion {
		this.versioneInAnalisi=ver;
		if (ver.charAt(0) != Util.SBD_VERSION_MAJOR) throw new WrongVersion(tag);
	}
	
	public Cell getCell() { return cella; }
	
	@Override
	public void startDocument() throws SAXException {
		Logger logger = Logger.getLogger("it.galnetia.debug");
		logger.fine("Avviato nuovo handler per Cell");
		cella = new Cell();
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts)
			throws SAXException {
		if (handler != null) {
			handler.startElement(uri, localName, qName, atts);
			return;
		}
		if (qName.equals("cell") && !cellaIniziata) {
			cellaIniziata=true;
			// Attribute values are stored as raw strings; a missing attribute gives null from
			// Attributes.getValue.
			cella.setType(atts.getValue("type"));
			cella.setNumberOfColumns(atts.getValue("numberOfColumns"));
			cella.setNumberOfRows(atts.getValue("numberOfRows"));
			cella.setRow(atts.getValue("row"));
			cella.setColumn(atts.getValue("column"));
			cella.setAbundanceScale(atts.getValue("abundance-scale"));
			cella.setModelOfTheLevels(atts.getValue("model-of-the-levels"));
			return;
		}
		if (qName.equals("cell")) {
			handler = new SHCell(versioneInAnalisi);
		} else if (qName.equals("level")) {
			handler = new SHLevel(versioneInAnalisi);
		}
		// Non-null here only if a child was created just above, because an already active child
		// returned at the top.
		if (handler != null) {
			handler.startDocument();
			handler.startElement(uri, localName, qName, atts);
			return;
		}
		// The shape tag carries only its name attribute; its area, orientation and dimension
		// children hold the text.
		if (qName.equals("shape")) {
			cella.setShapeName(atts.getValue("name"));
			return;
		}
		if (qName.equals("area") || qName.equals("orientation")) {
			// For example, "area" becomes "shapeArea" and "orientation" becomes
			// "shapeOrientation".
			campoInEsame="shape"+Character.toUpperCase(qName.charAt(0))+qName.substring(1);
		} else if (qName.equals("dimension")) {
			campoInEsame=primaDimensioneLetta ? "shapeDimension2" : "shapeDimension1";
			primaDimensioneLetta=true;
		} else {
			// totalCovering, workTime, note
			campoInEsame=qName;
		}
		stringa = new StringBuffer();
	}
	
	@Override
	public void endElement (String uri, String localName, String qName) throws SAXException {
		if (handler != null) {
			handler.endElement(uri, localName, qName);
			if (! handler.isCompletato() ) return;
			handler.endDocument();
			if (handler instanceof SHLevel) {
				cella.addLevel( ((SHLevel)handler).getLevel() );
			} else {
				Cell figlio = ((SHCell)handler).getCell();
				// The child is placed by its own row and column attributes. For example, row="2"
				// and column="3" become setFiglio(2, 3, figlio). A missing or non-numeric value
				// makes Integer.parseInt throw NumberFormatException.
				cella.setFiglio(Integer.parseInt(figlio.getRow()), Integer.parseInt(figlio.getColumn()), figlio);
			}
			handler = null;
			return;
		}
		// Closing shape or any other tag that opened no buffer leaves campoInEsame null, so
		// nothing is set.
		if (this.campoInEsame != null) {
			impostaProprieta(cella, campoInEsame, stringa.toString());
			stringa = null;
		}
		campoInEsame=null;
		// This point is reached only with no child active, so a closing cell tag here is this
		// cell's own.
		if (qName.equals("cell")) {
			this.setCompletato(true);
		}
	}

	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		if (handler != null) {
			handler.characters(ch, start, length);
			return;
		}
		if (stringa != null) {
			stringa.append(ch, start, length);
		}
	}
}
