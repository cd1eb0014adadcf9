package com.velbetec.ui.views.reports2;

import com.velbetec.application.MainFrame;
import com.velbetec.structures.graph.YBGraph;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.HeaderFooter;
import com.lowagie.text.PageSize;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.swing.JFileChooser;

/**
 * Ordered list of report parts. Printing appends them to the PDF in list order, and the move and
 * insert methods change that order.
 */
public class YBDocument {

	private Document document;
	private YBGraph ybGraph;
	private HeaderFooter header;
	private HeaderFooter footer;
	private PdfWriter writer;
	
	public Document getDocument() {
		return document;
	}

	public HeaderFooter getHeader() {
		return header;
	}

	public PdfWriter getWriter() {
		return writer;
	}

	private Vector<ReportDocumentPart> documentVECTOR;
	
	
	public YBDocument(YBGraph ybGraph) {
		documentVECTOR = new Vector<ReportDocumentPart>();
		this.ybGraph = ybGraph;
		// The header shows the graph title. The footer is created with numbering on, so the page
		// number follows "Page ".
		Phrase phrase1 = new Phrase(this.ybGraph.getGraphInfo().getTitle().getTitleString(),FontFactory.getFont("Times-Roman", 10, Font.NORMAL));
		Phrase phrase2 = new Phrase("Page ", FontFactory.getFont("Times-Roman", 10, Font.NORMAL));

		header = new HeaderFooter(phrase1, false);
		header.setAlignment(Element.ALIGN_CENTER);
		footer = new HeaderFooter(phrase2, true);
		footer.setAlignment(Element.ALIGN_CENTER);

		// Default part order: cover, graph, factors, edge justifications, groups, actors,
		// timeline. Cover and Graph share the document header object.
		Cover cover = new Cover(this.ybGraph,header);
		documentVECTOR.add(cover);

		Graph graph = new Graph(this.ybGraph,header); 
		documentVECTOR.add(graph);

		FactorList factorList = new FactorList(this.ybGraph); 
		documentVECTOR.add(factorList);

		EdgeJustificationList edgeJustificationList = new EdgeJustificationList(this.ybGraph); 
		documentVECTOR.add(edgeJustificationList);
		
		GroupList groupList = new GroupList(this.ybGraph); 
		documentVECTOR.add(groupList);

		ActorList actorList = new ActorList(this.ybGraph); 
		documentVECTOR.add(actorList);
		
		TimeLine timeline = new TimeLine(ybGraph); 
		documentVECTOR.add(timeline);
		
	}

	/**
	 * Constructs the document using the parts in the vector.
	 * This method should be reserved for the internal use.
	 * @param writer
	 * @throws DocumentException
	 * @throws IOException
	 */
	private void makeDocument(PdfWriter writer) throws DocumentException, IOException {
		// Each part receives the writer before it appends itself.
		int size = documentVECTOR.size();
		int i;
		for(i=0;i<size;i++) {
			ReportDocumentPart part = documentVECTOR.get(i);
			part.setPdfWriter(writer);
			part.appendToDocument(this);
		}		
	}

	/**
	 * It properly prints the content of the graph to
	 * the specified PDF file.
	 * @param filename The name of the PDF file where the report should be printed.
	 * @throws DocumentException
	 * @throws IOException
	 */
	public void printDocument(String filename) throws DocumentException, IOException {
		// A new Document is built on every print. getDocument and getWriter return those of the
		// latest print, and null before the first one.
		document = new Document();

		document.setHeader(header);
		document.setFooter(footer);
		document.setPageSize(PageSize.A4);
		// Margins are left, right, top and bottom, in points.
		document.setMargins(90, 90, 71, 10);
		FileOutputStream stream;
		// If the file cannot be opened or the writer cannot be created, the stack trace is printed
		// and the exception is passed on to the caller.
		try {
			stream = new FileOutputStream(filename);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			throw e;
		}
		try {
			writer = PdfWriter.getInstance(document, stream);
		} catch (DocumentException e) {
			e.printStackTrace();
			stream.close();
			throw e;
		}
		// The document must be open before parts are added. Closing it completes the PDF.
		try {
			document.open();
			makeDocument(writer);
			document.close();
		} finally {
			stream.close();
		}
	}

	public int getPartCount() {
		return documentVECTOR.size();
	}

	public ReportDocumentPart getPartAt(int index) {
		return documentVECTOR.get(index);
	}

	
	/**
	 * Parts are matched by identity. Nothing changes if the part is already first or is not in the
	 * list.
	 */
	public void moveUp(ReportDocumentPart part) {
		int size = documentVECTOR.size();
		if(size>0) {
			ReportDocumentPart buf  = documentVECTOR.get(0);
			if(buf==part) return;
			int i;
			for(i=1;i<size;i++) {
				ReportDocumentPart buf2 = documentVECTOR.get(i);
				if(buf2 == part) {
					switchPlaces(i,i-1);
					return;
				}
			}
		}
	}
	
	/**
	 * Parts are matched by identity. Nothing changes if the part is already last or is not in the
	 * list.
	 */
	public void moveDown(ReportDocumentPart part) {
		int size = documentVECTOR.size();
		if(size>0) {
			ReportDocumentPart buf  = documentVECTOR.get(size-1);
			if(buf==part) return;
			int i;
			for(i=0;i<size-1;i++) {
				ReportDocumentPart buf2 = documentVECTOR.get(i);
				if(buf2 == part) {
					switchPlaces(i,i+1);
					return;
				}
			}
		}
	}

	/**
	 * 
	 * @param i
	 * @param j 
	 * The indices of two positions in the document vector which objects
	 * should change place. 
	 */
	private void switchPlaces(int i, int j) {
		// For adjacent indices as used by moveUp and moveDown: with [A,B,C], i=1 and j=0, the list
		// goes through [B,C], [B,B,C] and [B,C] to [B,A,C].
		ReportDocumentPart p1 = documentVECTOR.get(i);
		ReportDocumentPart p2 = documentVECTOR.get(j);
		//switching positions
		documentVECTOR.remove(j);
		documentVECTOR.insertElementAt(p1, j);
		documentVECTOR.remove(i);
		documentVECTOR.insertElementAt(p2, i);
	}
	
	/**
	 * @param part
	 * @return the position in the document of this part.
	 * If the part is not found -1 is returned.
	 */
	public int getPositionOfPart(ReportDocumentPart part) {
		int size = documentVECTOR.size();
		int i;
		for(i=0;i<size;i++) {
			ReportDocumentPart comparePart = documentVECTOR.get(i);
			if(part == comparePart) return i;
		}
		return -1;
	}

	public void insertAtPosition(ReportDocumentPart part, int i) {
		int size = documentVECTOR.size();
		// Only positions 1 through size are accepted, with size appending, so nothing can be
		// inserted before the first part. Other positions are ignored silently.
		if(i>0 && size>=i) {
			documentVECTOR.insertElementAt(part, i);
		}				
	}
	
	/**
	 * @param i
	 * The position of the element to delete in the report.
	 */
	public void deleteAtPosition(int i) {
		// i must be non-negative. An index at or beyond the size is ignored.
		if(documentVECTOR.size()>i) {
			documentVECTOR.remove(i);
		}
	}
	
	/**
	 * Deletes the part from the report.
	 * @param part
	 */
	public void deletePart(ReportDocumentPart part) {
		if(part!=null) {
			// Removes the first element equal to part, if present.
			documentVECTOR.remove(part);			
		}
	}
	
	/**
	 * Returns null when the dialog is cancelled. The new part is not added to this document.
	 */
	public ExternalPDF createExternalPDF() {
		JFileChooser fileChooser = new JFileChooser();
		int retValue = fileChooser.showOpenDialog(MainFrame.getInstance());
		if(retValue == JFileChooser.APPROVE_OPTION) {
			File f = fileChooser.getSelectedFile();
			return new ExternalPDF(f,header);
		}
		return null;
	}
	
}
