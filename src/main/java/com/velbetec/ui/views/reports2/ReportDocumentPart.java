/*
 * Base for one section of a report. appendToDocument fetches the section's paragraphs from
 * getParagraphs. When the part is included, it runs preAppendAction, adds the paragraphs, breaks
 * the page and runs postAppendAction. Subclasses override these hooks or the whole method.
 */
package com.velbetec.ui.views.reports2;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;

import java.io.IOException;
import java.util.Vector;

public abstract class ReportDocumentPart {

	protected Vector<Paragraph> pVector;
	/**
	 * Defaults to true in the constructor; a part set to false still builds its paragraphs but
	 * adds nothing.
	 */
	private boolean include;
	private boolean selected;
	/**
	 * Used by parts that draw imported pages directly onto the writer's content.
	 */
	protected PdfWriter pdfWriter;

	public ReportDocumentPart() {
		include = true;
		selected = false;
	}

	public void setPdfWriter(PdfWriter pdfWriter) {
		this.pdfWriter = pdfWriter;
	}

	protected void appendToDocument(Vector<Paragraph> pVector,
			Document document) throws DocumentException {
		preAppendAction(document);
		int size = pVector.size();
		for (int j = 0; j < size ; j++) {	
			document.add(pVector.get(j));
			
		}
		document.newPage();
		postAppendAction(document);
	}

	public void appendToDocument(YBDocument ybDocument)
			throws DocumentException, IOException {
		Document document = ybDocument.getDocument();
		pVector = getParagraphs();
		if (include)
			appendToDocument(pVector, document);
	}
	
	protected void preAppendAction(Document document) {}
	protected void postAppendAction(Document document) {}
	
	
	
	protected abstract Vector<Paragraph> getParagraphs();
	
	public void setInclude(boolean include) {
		this.include = include;
	}
	
	public boolean isInclude() {
		return include;
	}
	
	public abstract String getPartDescription();

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	public boolean isSelected() {
		return selected;
	}
	
}
