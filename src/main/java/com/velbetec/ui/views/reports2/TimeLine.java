/*
 * Renders the graph's factors that have a starting date as a three-column PDF table (factor,
 * actors, time), ordered by that date. getParagraphs collects and sorts the dated factors and
 * builds the title paragraph. It then rebuilds pdfTable with a header row and has addEntryToTable
 * append one row per factor, alternating the background through activeColor. The table sits inside
 * the title paragraph, so the result is one paragraph, or an empty vector when no factor has a
 * date.
 */
package com.velbetec.ui.views.reports2;

import com.velbetec.structures.graph.Actor;
import com.velbetec.structures.graph.Factor;
import com.velbetec.structures.graph.Timestamp;
import com.velbetec.structures.graph.YBGraph;
import com.lowagie.text.Chunk;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;

import java.awt.Color;
import java.text.DateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

public class TimeLine extends ReportDocumentPart {

	/**
	 * Orders factors by the millisecond value of their starting point, earliest first, and a null
	 * date sorts before any real one. Example: 1000 ms against 2500 ms gives a difference of
	 * -1500, so the result is -1.
	 */
	private class FactorDateComparator implements Comparator<Factor> {

		@Override public int compare(Factor f1, Factor f2) {
			Timestamp t1 = f1.getTimestamp();
			Timestamp t2 = f2.getTimestamp();
			Date d1 = t1.getStartingPoint();
			Date d2 = t2.getStartingPoint();
			if(d1==null && d2==null) {
				return 0;
			}
			
			if(d1==null) {
				return -1;
			}
			if(d2==null) {
				return 1;
			}
			
			long milsec1 = d1.getTime();
			long milsec2 = d2.getTime();
			
			long diff = milsec1-milsec2;
			if(diff<0) {
				return -1;
			}
			else if(diff>0) {
				return 1;
			}
			else return 0;
		}
	}
	
	private PdfPTable pdfTable;
	private YBGraph ybGraph;
	private Color activeColor;
	
	public TimeLine(YBGraph ybGraph) {
		this.ybGraph = ybGraph;
	}
	
	/**
	 * Builds a new list holding the same Factor objects and keeps only those with a starting
	 * point. Sorting this list therefore leaves the graph's own order untouched.
	 */
	private List<Factor> cloneFactorList() {
		Vector<Factor> factorList = new Vector<Factor>();
		int size = ybGraph.getFactorCount();
		for(int i=0;i<size;i++) {
			Factor factor = ybGraph.getFactorAt(i);
			Timestamp timestamp = factor.getTimestamp();
			Date date = timestamp.getStartingPoint();
			if(date!=null) {
				factorList.add(ybGraph.getFactorAt(i));
			}
		}
		return factorList;
	}

	private void sortList(List<Factor> factorList) {
		Collections.sort(factorList,new FactorDateComparator());
	}
	
	@Override public Vector<Paragraph> getParagraphs() {
		Vector<Paragraph> paragraphVector = new Vector<Paragraph>();
		
		List<Factor> factorList = cloneFactorList();
		
		int size = factorList.size();
		// With no dated factor the part contributes nothing at all, not even the title.
		if(size==0) return paragraphVector;

		//Adding actual description of page as the page header.		
		Paragraph paragraph = new Paragraph();
		Chunk chunk = new Chunk("Timeline\n\n");
		Font font = FontFactory.getFont("Times", 18, Font.NORMAL);
		paragraph.setFont(font);
		paragraph.setAlignment(1);
		paragraph.add(chunk);
		paragraphVector.add(paragraph);
		
		sortList(factorList);
		
		// A fresh table and colour on every print, so a second print does not repeat the rows.
		activeColor = Color.lightGray;
		pdfTable = new PdfPTable(3);
		pdfTable.setWidthPercentage(100);
		pdfTable.setSpacingAfter(20);
		pdfTable.setSpacingBefore(20);
				
		Phrase p1 = new Phrase("Factor");		
		PdfPCell pcell1 = new PdfPCell(p1);
		pcell1.setHorizontalAlignment(Element.ALIGN_LEFT);
		pcell1.setBorderColor(Color.black);
		pcell1.setBackgroundColor(Color.white);
		
		Phrase p2 = new Phrase("Actors");
		PdfPCell pcell2 = new PdfPCell(p2);
		pcell2.setHorizontalAlignment(Element.ALIGN_CENTER);
		pcell2.setBorderColor(Color.black);
		pcell2.setBackgroundColor(Color.white);

		Phrase p3 = new Phrase("Time");
		PdfPCell pcell3 = new PdfPCell(p3);
		pcell3.setHorizontalAlignment(Element.ALIGN_RIGHT);
		pcell3.setBorderColor(Color.black);
		pcell3.setBackgroundColor(Color.white);
		
		pdfTable.addCell(pcell1);
		pdfTable.addCell(pcell2);
		pdfTable.addCell(pcell3);
		
		for(int i=0;i<size;i++) {
			Factor factor = factorList.get(i);
			addEntryToTable(factor);		
		}
		
		// The table goes into the title paragraph rather than into paragraphVector, which still
		// holds that single paragraph.
		paragraph.add(pdfTable);
		
		return paragraphVector;
	}
	
	private void addEntryToTable(Factor factor) {
		String factorName = factor.getFactorName().getNameString();
		String factorText = factor.getFactorText();
		Timestamp timestamp = factor.getTimestamp();
		Date date = timestamp.getStartingPoint();
		// Short date with medium time in the JVM default locale, so the Time column's text depends
		// on the machine's locale.
		String factorDateString = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM, Locale.getDefault()).format(date);
		String actorString = "";
		int size = factor.getActorCount();
		for(int i=0;i<size;i++) {
			Actor actor = factor.getActorAt(i);
			actorString+=actor.getName();
			// A separator follows every actor except the last. With three actors, i = 0 and 1
			// append a comma and i = 2 does not, giving A, B, C. With no actors the cell is empty.
			if(i<=size-2) actorString+=", ";
		}

		Phrase p1 = new Phrase("("+factorName+") "+factorText);
		PdfPCell pcell1 = new PdfPCell(p1);
		pcell1.setHorizontalAlignment(Element.ALIGN_LEFT);
		pcell1.setBorderColor(Color.white);
		pcell1.setBackgroundColor(activeColor);
		
		Phrase p2 = new Phrase(actorString);
		PdfPCell pcell2 = new PdfPCell(p2);
		pcell2.setHorizontalAlignment(Element.ALIGN_CENTER);
		pcell2.setBorderColor(Color.white);
		pcell2.setBackgroundColor(activeColor);

		Phrase p3 = new Phrase(factorDateString);
		PdfPCell pcell3 = new PdfPCell(p3);
		pcell3.setHorizontalAlignment(Element.ALIGN_RIGHT);
		pcell3.setBorderColor(Color.white);
		pcell3.setBackgroundColor(activeColor);
		
		pdfTable.addCell(pcell1);
		pdfTable.addCell(pcell2);
		pdfTable.addCell(pcell3);
		
		// Flipped after each row so that consecutive rows alternate; the first data row is light
		// gray because getParagraphs resets activeColor.
		switchActiveColor();
	}

	private void switchActiveColor() {
		// A reference comparison with the constant works here because activeColor only ever holds
		// Color.lightGray or Color.white.
		if(activeColor==Color.lightGray) {
			activeColor = Color.white;
		}
		else {
			activeColor = Color.lightGray;
		}		
	}

	/**
	 * Text shown in column 1 of the report generator table.
	 */
	@Override public String getPartDescription() {
		return "Timeline";
	}
}
