/*
 * Checks that printing the same document twice does not repeat timeline rows. A graph with one
 * timestamped factor is printed twice to the same file. The test then extracts the text of every
 * page, and the factor text must occur exactly once.
 */
package com.velbetec.ui.views.reports2;

import com.velbetec.structures.graph.Factor;
import com.velbetec.structures.graph.YBGraph;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.io.File;
import java.util.Date;

import org.junit.Assert;
import org.junit.Test;

public class TimeLineTest {

	@Test
	public void aSecondPrintShowsEachTimelineRowOnce() throws Exception {
		YBGraph ybGraph = new YBGraph();
		Factor factor = new Factor();
		factor.setFactorText("Valve opened");
		factor.getTimestamp().setStartingPoint(new Date());
		ybGraph.addGraphFactor(factor);
		YBDocument document = ybGraph.getYBDocument();
		// Only the timeline prints, so the factor text can come from no other part.
		for (int i = 0; i < document.getPartCount(); i++)
			document.getPartAt(i).setInclude(document.getPartAt(i) instanceof TimeLine);
		File pdf = File.createTempFile("timeline", ".pdf");
		pdf.deleteOnExit();

		// The repeated print is the case under test: a row kept over from the first print would
		// show up as a second occurrence.
		document.printDocument(pdf.getAbsolutePath());
		document.printDocument(pdf.getAbsolutePath());

		PdfReader reader = new PdfReader(pdf.getAbsolutePath());
		String text = "";
		for (int page = 1; page <= reader.getNumberOfPages(); page++)
			text += new PdfTextExtractor(reader).getTextFromPage(page);
		// With limit -1, split keeps trailing empty pieces, so the piece count minus one is the
		// number of matches even when the text ends with one. For example, "x Valve opened" gives
		// 2 pieces, which counts as 1. The full text is the failure message.
		Assert.assertEquals(text, 1, text.split("Valve opened", -1).length - 1);
	}
}
