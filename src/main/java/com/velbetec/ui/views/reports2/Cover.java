/*
 * Builds the report's title page from the graph info: a fixed heading, the graph title, a bold
 * "Summary:" label and the description, each as its own paragraph. Before these are added, the
 * running header and footer are cleared so the cover carries neither. After the base class breaks
 * the page, they are set back to the shared HeaderFooter.
 */
package com.velbetec.ui.views.reports2;

import com.velbetec.structures.graph.YBGraph;
import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.HeaderFooter;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;

import java.util.Vector;

public class Cover extends ReportDocumentPart {
	
	private YBGraph ybGraph;
	private HeaderFooter header;
	
	public Cover(YBGraph ybGraph, HeaderFooter header) {
		super();
		this.ybGraph = ybGraph;
		this.header = header;
	}
	@Override
	public Vector<Paragraph> getParagraphs() {
		Vector<Paragraph> paragraphVector = new Vector<Paragraph>();
		Paragraph paragraph = new Paragraph();
		Font font =  FontFactory.getFont(FontFactory.TIMES, 22, Font.NORMAL);
		paragraph.setFont(font);
		paragraph.setAlignment(Paragraph.ALIGN_CENTER);
		paragraph.add("Why-Because Analysis\n\n");
		paragraphVector.add(paragraph);
		paragraph = new Paragraph();
		// The title text comes from the graph info; a 30-point leading sets the spacing between
		// wrapped lines of the 20-point title.
		String incidentShort = ybGraph.getGraphInfo().getTitle().getTitleString();

		font =  FontFactory.getFont(FontFactory.TIMES, 20, Font.NORMAL);
		paragraph = new Paragraph();
		paragraph.setAlignment(Paragraph.ALIGN_CENTER);
		paragraph.setFont(font);
		paragraph.setLeading(30);
		paragraph.add(new Phrase(incidentShort + "\n\n"));
		paragraphVector.add(paragraph);
		paragraph = new Paragraph();
		font =  FontFactory.getFont(FontFactory.TIMES, 12, Font.BOLD);
		paragraph.setAlignment(Paragraph.ALIGN_CENTER);
		paragraph.setFont(font);
		paragraph.add("Summary: \n");
		paragraphVector.add(paragraph);
		paragraph = new Paragraph();
		String summary = ybGraph.getGraphInfo().getDescription();
		font =  FontFactory.getFont(FontFactory.TIMES, 12, Font.NORMAL);
		paragraph.setAlignment(Paragraph.ALIGN_LEFT);
		paragraph.setFont(font);
		paragraph.add(summary);
		paragraphVector.add(paragraph);
		
		return paragraphVector;
	}


	@Override
	protected void preAppendAction(Document document) {
		document.resetFooter();
		document.resetHeader();
	}
	
	@Override
	protected void postAppendAction(Document document) {
		// One HeaderFooter object serves as both header and footer. The base class has already
		// called newPage at this point, so it takes effect from the page after the cover.
		document.setHeader(this.header);
		document.setFooter(this.header);
	}
	
	@Override
	public String getPartDescription() {
		return "Cover";
	}
}
