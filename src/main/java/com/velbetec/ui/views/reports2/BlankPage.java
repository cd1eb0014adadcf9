/*
 * Adds a page that carries only a centred notice, pushed down the page by nine line breaks and
 * written straight into the iText document.
 */
package com.velbetec.ui.views.reports2;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Paragraph;

import java.io.IOException;
import java.util.Vector;

public class BlankPage extends ReportDocumentPart {

	/**
	 * Replaces the base flow: the notice paragraph is built here and handed straight to the
	 * document, so getParagraphs is not consulted for this part.
	 */
	@Override
	public void appendToDocument(YBDocument ybDocument)
			throws IOException, DocumentException {
		Vector<Paragraph> paragraphVector = new Vector<Paragraph>();
		Document document = ybDocument.getDocument();
		Paragraph paragraph;
		paragraph = new Paragraph();
		Font font =  FontFactory.getFont(FontFactory.TIMES, 15, Font.NORMAL);

		paragraph.setFont(font);
		paragraph.setAlignment(Paragraph.ALIGN_CENTER);
		paragraph.add("\n\n\n\n\n\n\n\n\n");
		paragraph.add("This page intentionally left blank\n\n");
		paragraphVector.add(paragraph);
		document.add(paragraph);
	}

	@Override
	public Vector<Paragraph> getParagraphs() {
		Vector<Paragraph> paragraphVector = new Vector<Paragraph>();
		return paragraphVector;
	}
	
	protected void preAppendAction(Document document) {
		document.newPage();
	}

	protected void postAppendAction(Document document) {
		document.newPage();
	}
	
	@Override
	public String getPartDescription() {
		return "Blank Page";
	}
}
