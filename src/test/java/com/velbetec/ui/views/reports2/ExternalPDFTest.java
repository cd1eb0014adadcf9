/*
 * Checks that switching off an ExternalPDF part removes exactly that part's pages from a printed
 * report. The test writes a two-page PDF with the PDF library and inserts it as a part of a
 * graph's document. It prints the document once with the part included and once with it excluded,
 * then compares the two page counts.
 */
package com.velbetec.ui.views.reports2;

import com.velbetec.structures.graph.YBGraph;
import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Assert;
import org.junit.Test;

public class ExternalPDFTest {

	@Test
	public void anExcludedExternalPDFAddsNoPages() throws Exception {
		// The source gets exactly two pages, split by newPage, so 2 is the page difference the
		// assertion expects.
		File external = File.createTempFile("external", ".pdf");
		external.deleteOnExit();
		Document source = new Document();
		PdfWriter.getInstance(source, new FileOutputStream(external));
		source.open();
		source.add(new Paragraph("first external page"));
		source.newPage();
		source.add(new Paragraph("second external page"));
		source.close();

		YBDocument document = new YBGraph().getYBDocument();
		// The graph part needs dot and is not under test here.
		document.getPartAt(1).setInclude(false);
		ExternalPDF part = new ExternalPDF(external, document.getHeader());
		document.insertAtPosition(part, 1);
		File report = File.createTempFile("withexternal", ".pdf");
		report.deleteOnExit();

		// The test compares two printed page counts rather than one absolute count, so it does not
		// depend on how many pages the other parts produce.
		document.printDocument(report.getAbsolutePath());
		int includedPages = new PdfReader(report.getAbsolutePath()).getNumberOfPages();
		part.setInclude(false);
		document.printDocument(report.getAbsolutePath());
		int excludedPages = new PdfReader(report.getAbsolutePath()).getNumberOfPages();

		Assert.assertEquals(2, includedPages - excludedPages);
	}
}
