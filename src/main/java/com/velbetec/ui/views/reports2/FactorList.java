/*
 * Renders every factor of the graph as a report block, in index order, after a centred heading.
 * getFactorParagraph gathers the factor's name, kind, first group, actors, starting date, text and
 * annotation. It puts a placeholder in place of each missing piece and lays the parts out, with
 * the group's colour as the background of the header line.
 */
package com.velbetec.ui.views.reports2;

import com.velbetec.structures.graph.Actor;
import com.velbetec.structures.graph.Factor;
import com.velbetec.structures.graph.Group;
import com.velbetec.structures.graph.Timestamp;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.structures.strings.GroupID;
import com.lowagie.text.Chunk;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Paragraph;

import java.awt.Color;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Vector;

public class FactorList extends ReportDocumentPart {

	private YBGraph ybGraph;

	public FactorList(YBGraph ybGraph) {
		super();
		this.ybGraph = ybGraph;
	}

	private Paragraph getFactorParagraph(Factor factor) {
		Paragraph p = new Paragraph();
		String factorName = factor.getFactorName().getNameString();
		String factorText = factor.getFactorText();
		String factorAnn = factor.getAnnotation().getText();
		String factorType = factor.getNodeKindID().toString();
		Timestamp timestamp = factor.getTimestamp();
		Date date = timestamp.getStartingPoint();
		// These placeholders stay when the factor has no group, no actor or no starting date.
		String factorGrpString = "(no group)";
		String factorActorString = "(no actor)";
		String factorDateString = "(no date)";
		int size; 
		Color groupColor = Color.white;
		// Only the first group counts: it supplies the group name and the header background
		// colour, which otherwise stays white.
		if (factor.getGroupCount() > 0) {
			GroupID gid = factor.getGroupAt(0);
			Group grp = ybGraph.getGroupByID(gid);
			groupColor = grp.getColor();
			factorGrpString = "   Group: " + grp.getName();
		}
		if (factor.getActorCount() > 0) {
			factorActorString = "Actors: ";
			size = factor.getActorCount();
			// A comma goes only between entries, so actors A, B and C give "Actors: A, B, C".
			for (int i = 0; i < size; i++) {
				Actor actor = factor.getActorAt(i);
				factorActorString += actor.getName();
				if (i < size-1)
					factorActorString +=", ";
			}
		}
		if (date != null) {
			// Formats the date with a short date and a medium time in the default locale.
			factorDateString = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM, Locale.getDefault()).format(date);
		}
		Font font =  FontFactory.getFont(FontFactory.TIMES, 12, Font.BOLD);

		p.setFont(font);
		// The header chunk holds name, date, kind, group and actors on two lines, the second
		// starting with a tab.
		Chunk c = new Chunk("(" + factorName + ") " + factorDateString +
				"\n\t " + factorType + " " + factorGrpString + " " + factorActorString + "\n");
		c.setBackground(groupColor);
		p.add(c);
		// This label is added while the bold font is still set; the font switches to normal only
		// for the text itself.
		p.add("Text: ");
	    font =  FontFactory.getFont(FontFactory.TIMES, 12, Font.NORMAL);
	    p.setFont(font);
	    p.add(factorText + "\n");
	    // An empty annotation prints a placeholder instead of the label.
	    if (factorAnn.length() > 0) {
	    	font =  FontFactory.getFont(FontFactory.TIMES, 12, Font.BOLD);
		    p.setFont(font);
		    p.add("Annotation: ");
		    font =  FontFactory.getFont(FontFactory.TIMES, 12, Font.NORMAL);
		    p.setFont(font);
		    p.add(factorAnn);
		    p.add("\n\n");
	    }
	    else {
	    	font =  FontFactory.getFont(FontFactory.TIMES, 12, Font.NORMAL);
			p.setFont(font);
			p.add("(no annotation)");
		    p.add("\n\n");
	    }
		return p;
	}

	@Override
	public Vector<Paragraph> getParagraphs() {
		Vector<Paragraph> paragraphVector = new Vector<Paragraph>();
		int size = ybGraph.getFactorCount();
		if (size==0)
			return paragraphVector;
		Paragraph paragraph;
		Chunk chunk;
		paragraph = new Paragraph();
		chunk = new Chunk("Factor List\n\n");
		Font font =  FontFactory.getFont(FontFactory.TIMES, 18, Font.NORMAL);
		paragraph.setFont(font);
		paragraph.setAlignment(Element.ALIGN_CENTER);
		paragraph.add(chunk);
		paragraphVector.add(paragraph);
		for (int i = 0; i < size; i++) {
			Factor factor = ybGraph.getFactorAt(i);
			Paragraph p = getFactorParagraph(factor);
			paragraphVector.add(p);
		}

		return paragraphVector;
	}
	@Override
	public String getPartDescription() {
		return "Factor List";
	}
}
