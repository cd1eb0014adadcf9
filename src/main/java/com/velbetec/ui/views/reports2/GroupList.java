/*
 * Lists the graph's groups after a centred heading, one block per group in index order. Each block
 * shows the group name on the group's own colour, followed by its description or a placeholder. A
 * graph without groups produces no paragraphs.
 */
package com.velbetec.ui.views.reports2;

import com.velbetec.structures.graph.Group;
import com.velbetec.structures.graph.YBGraph;
import com.lowagie.text.Chunk;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Paragraph;

import java.awt.Color;
import java.util.Vector;

public class GroupList extends ReportDocumentPart {
	private YBGraph ybGraph;
	
	public GroupList(YBGraph ybGraph) {
		super();
		this.ybGraph = ybGraph;
	}
	
	/**
	 * Builds one group block. Only the name line carries the background colour, and the trailing
	 * blank lines separate consecutive groups.
	 */
	private Paragraph getGroupParagraph(Group group) {
		Paragraph p = new Paragraph();
		String groupName = group.getName();
		String groupDesc = group.getDescription();
		
		Color groupColor = group.getColor();
		Font font =  FontFactory.getFont(FontFactory.TIMES, 12, Font.BOLD);

		p.setFont(font);
		// setBackground returns the chunk itself, so the chunk is built and coloured in one
		// expression.
		Chunk c = new Chunk("Group Name: " + groupName + "\n").setBackground(groupColor);
		p.add(c);
		// An empty description prints a placeholder instead of the label and text.
		if (groupDesc.length() > 0) {
			font =  FontFactory.getFont(FontFactory.TIMES, 12, Font.NORMAL, Color.black);
		    p.setFont(font);
		    p.add("Description: ");
		    font =  FontFactory.getFont(FontFactory.TIMES, 12, Font.NORMAL, Color.black);
		    p.setFont(font);
		    p.add(groupDesc + "\n");
		    p.add("\n\n");
		}
		else {
			font =  FontFactory.getFont(FontFactory.TIMES, 12, Font.NORMAL, Color.black);
		    p.setFont(font);
		    p.add("(no description)");
		    p.add("\n\n");
		}
		
		return p;
	}

	@Override
	public Vector<Paragraph> getParagraphs() {
		Vector<Paragraph> paragraphVector = new Vector<Paragraph>();
		int size = ybGraph.getGroupCount();
		// Returning early keeps the heading out when there are no groups.
		if (size==0)
			return paragraphVector;
		Paragraph paragraph;
		Chunk chunk;
		paragraph = new Paragraph();
		chunk = new Chunk("Group List\n\n");
		Font font =  FontFactory.getFont(FontFactory.TIMES, 18, Font.NORMAL);
		paragraph.setFont(font);
		paragraph.setAlignment(Element.ALIGN_CENTER);
		paragraph.add(chunk);
		paragraphVector.add(paragraph);
		for (int i = 0; i < size; i++) {
			Group group = ybGraph.getGroupAt(i);
			Paragraph p = getGroupParagraph(group);
			paragraphVector.add(p);
		}
		
		return paragraphVector;
	}
	@Override
	public String getPartDescription() {
		return "Group List";
	}
}
