/*
 * Copies every page of an external PDF file into the report, each on its own page and scaled to
 * fit A4. Pages are drawn through the PdfWriter held by the base class, so setPdfWriter must have
 * been called first. The hooks clear and restore the header and footer.
 */
package com.velbetec.ui.views.reports2;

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

public class ExternalPDF extends ReportDocumentPart {

	private File externalFile;
	private HeaderFooter header;
	
	
	public ExternalPDF(File externalFile, HeaderFooter header) {
		super();
		this.externalFile = externalFile;
		this.header = header;
	}
	
	@Override
	public void appendToDocument(YBDocument ybDocument)
			throws IOException, DocumentException {
		if (!isInclude())
			return;
		Document document = ybDocument.getDocument();
		
		PdfReader reader = new PdfReader(this.externalFile.getAbsolutePath());
		
		Rectangle psize = reader.getPageSize(1);
		
		float height = psize.getHeight();//in points
		float width = psize.getWidth();//in points
		
		PdfContentByte cb = pdfWriter.getDirectContent();
		int i = 0;
		int p = 0;
		int n = reader.getNumberOfPages();
		// i is advanced before the import because PdfReader page numbers start at 1, so the loop
		// imports pages 1 through n.
		while (i < n) {
			document.newPage();
			p++;
			i++;
			PdfImportedPage page1 = pdfWriter.getImportedPage(reader, i);
			// The scale comes from the first page's size and is applied to every page. A 612 x 792
			// point page gives min(595/612, 842/792) ≈ 0.97, shrinking it to fit A4 while keeping
			// its aspect ratio.
			float scaleFactor = Math.min(PageSize.A4.getWidth() / width, PageSize.A4.getHeight() / height);
			cb.addTemplate(page1, scaleFactor, 0, 0, scaleFactor, 0, 0);
		}
		document.newPage();
	}

	@Override
	protected Vector<Paragraph> getParagraphs() {
		return new Vector<Paragraph>();
	}
	
	@Override
	protected void preAppendAction(Document document) {
		document.resetFooter();
		document.resetHeader();
	}
	
	@Override
	protected void postAppendAction(Document document) {
		document.setHeader(this.header);
		document.setFooter(this.header);
	}
	
	@Override
	public String getPartDescription() {
		return "PDF File:" + this.externalFile.getAbsolutePath();
	}
}
