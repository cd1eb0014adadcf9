/*
 * Lists the graph's causal relations that carry a justification. getParagraphs walks the relations
 * by index and asks getNCFParagraph for each one. That method resolves the cause and effect
 * factors through the graph, then returns a three-part block, or null when the justification is
 * empty; nulls are dropped. The centred heading is added whenever the graph has at least one
 * relation, even if none of them ends up listed.
 */
package com.velbetec.ui.views.reports2;

import com.velbetec.structures.graph.Factor;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.structures.graph.YBNCFRelation;
import com.velbetec.structures.strings.FactorID;
import com.lowagie.text.Chunk;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Paragraph;

import java.util.Vector;

public class EdgeJustificationList extends ReportDocumentPart {
	
	private YBGraph ybGraph;
	
	
	public EdgeJustificationList(YBGraph ybGraph) {
		super();
		this.ybGraph = ybGraph;
	}
	/**
	 * Each of the Cause, Effect and Justification lines pairs a bold label with normal text. The
	 * factor lines show the factor name in parentheses before its text, e.g. " (F1) engine
	 * stopped".
	 */
	private Paragraph getNCFParagraph(YBNCFRelation relation) {
		Paragraph p = new Paragraph();
		FactorID fid = relation.getCauseFactor();
		Factor cause = ybGraph.getFactorByID(fid);
		fid = relation.getEffectFactor();
		Factor effect = ybGraph.getFactorByID(fid);
		
		String causeName = cause.getFactorName().getNameString();
		String causeText = cause.getFactorText();
		String effectName = effect.getFactorName().getNameString();
		String effectText = effect.getFactorText();
		String justificationText = relation.getJustification();
		// Null is the signal the caller uses to leave this relation out of the list.
		if (justificationText.length()==0) {
			return null;
		}
		Font font =  FontFactory.getFont(FontFactory.TIMES, 12, Font.BOLD);
		p.setFont(font);
		Chunk c = new Chunk("Cause:\t");
		p.add(c);
		font =  FontFactory.getFont(FontFactory.TIMES, 12, Font.NORMAL);
		p.setFont(font);
		c = new Chunk(" (" + causeName + ") " + causeText + "\n");
		p.add(c);
		
		font =  FontFactory.getFont(FontFactory.TIMES, 12, Font.BOLD);
		p.setFont(font);
		c = new Chunk("Effect:\t");
		p.add(c);
		font =  FontFactory.getFont(FontFactory.TIMES, 12, Font.NORMAL);
		p.setFont(font);
		c = new Chunk(" (" + effectName + ") " + effectText + "\n");
		p.add(c);
	
		font =  FontFactory.getFont(FontFactory.TIMES, 12, Font.BOLD);
		p.setFont(font);
		c = new Chunk("Justification:\t");
		p.add(c);
		font =  FontFactory.getFont(FontFactory.TIMES, 12, Font.NORMAL);
		p.setFont(font);
		c = new Chunk(" " + justificationText + "\n\n");
		p.add(c);
		return p;
	}
	@Override
	public Vector<Paragraph> getParagraphs() {
		Vector<Paragraph> paragraphVector = new Vector<Paragraph>();
		int size = ybGraph.getNCFRelationCount();
		// With no relations at all, even the heading is omitted.
		if (size==0)
			return paragraphVector;
		Paragraph paragraph;
		Chunk chunk;
		paragraph = new Paragraph();
		chunk = new Chunk("Causal Justification List\n\n");
		Font font =  FontFactory.getFont(FontFactory.TIMES, 18, Font.NORMAL);
		paragraph.setFont(font);
		paragraph.setAlignment(Element.ALIGN_CENTER);
		paragraph.add(chunk);
		paragraphVector.add(paragraph);
		for (int i = 0; i < size; i++) {
			YBNCFRelation relation = ybGraph.getNCFRelationAt(i);
			Paragraph p = getNCFParagraph(relation);
			if (p != null)
				paragraphVector.add(p);
		}
		
		return paragraphVector;
	}
	
	@Override
	public String getPartDescription() {
		return "Causal Justification List";
	}

}
