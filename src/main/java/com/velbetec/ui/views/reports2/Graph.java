/*
 * Renders the graph itself into the report. The graph is converted to a dot graph with
 * justification colouring off, and that is exported to a temporary PDF. The first page of that PDF
 * is then imported onto a fresh report page, scaled to fit A4. Drawing goes through the PdfWriter
 * set via setPdfWriter, and the temporary file is deleted when the JVM exits.
 */
package com.velbetec.ui.views.reports2;

import com.velbetec.dot.CMLToDotGraph;
import com.velbetec.dot.DotExporter;
import com.velbetec.dot.settings.RenderSetting;
import com.velbetec.structures.graph.YBGraph;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.HeaderFooter;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfImportedPage;
import com.lowagie.text.pdf.PdfReader;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

public class Graph extends ReportDocumentPart {
	
	private YBGraph ybGraph;
	private HeaderFooter header;
	
	public Graph(YBGraph ybGraph, HeaderFooter header) {
		super();
		this.ybGraph = ybGraph;
		this.header = header;
	}
	
	@Override
	public void appendToDocument(YBDocument ybDocument)
			throws IOException, DocumentException {
		if (!isInclude())
			return;
		Document document = ybDocument.getDocument();
		File f = File.createTempFile("graph", ".pdf");
		f.deleteOnExit();
		RenderSetting setting = new RenderSetting();
		setting.setDrawJustificationColour(false);
		att.grappa.Graph dotGraph = CMLToDotGraph.getDotGraph(ybGraph, setting);
		DotExporter.exportDotToPdf(dotGraph, f);
		// Blocks the calling thread for five seconds before the exported file is opened.
		waiting(5);
		PdfReader reader = new PdfReader(f.getAbsolutePath());
		
		Rectangle psize = reader.getPageSize(1);
		
		float height = psize.getHeight();//in points
		float width = psize.getWidth();//in points
		
		PdfContentByte cb = pdfWriter.getDirectContent();
		int i = 1;
		document.newPage();
		PdfImportedPage page1 = pdfWriter.getImportedPage(reader, i);
		// Uses the smaller of the width and height ratios, so the whole graph fits on an A4 page
		// without distortion.
		float scaleFactor = Math.min(PageSize.A4.getWidth() / width, PageSize.A4.getHeight() / height);
		cb.addTemplate(page1, scaleFactor, 0, 0, scaleFactor, 0, 0);
		document.newPage();
	}
	
	// busy-waits for n seconds
	private static void waiting (int n) {
	    // Loops on the system clock until n * 1000 milliseconds have passed, e.g. 5000 for n = 5.
	    long t0, t1;
	    t0 =  System.currentTimeMillis();
	    do {
	        t1 = System.currentTimeMillis();
	    }
	    while (t1 - t0 < (n * 1000));
	}

	@Override
	protected Vector<Paragraph> getParagraphs() {
		
		return new Vector<Paragraph>();
	}
	
	protected void preAppendAction(Document document) {
		document.resetFooter();
		document.resetHeader();
	}
	protected void postAppendAction(Document document) {
		document.setHeader(this.header);
		document.setFooter(this.header);
	}
	
	@Override
	public String getPartDescription() {
		return "Graph";
	}
}
