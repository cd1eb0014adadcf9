/*
 * Turns the actors of the graph into report paragraphs: getParagraphs emits a centred 18-point
 * heading, then one block per actor in the graph's index order, each built by getActorParagraph.
 * With no actors the part yields an empty vector, so the base class adds no text, only a page
 * break.
 */
package com.velbetec.ui.views.reports2;

import com.velbetec.structures.graph.Actor;
import com.velbetec.structures.graph.YBGraph;
import com.lowagie.text.Chunk;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Paragraph;

import java.awt.Color;
import java.util.Vector;

public class ActorList extends ReportDocumentPart {
	private YBGraph ybGraph;
	
	public ActorList(YBGraph ybGraph) {
		super();
		this.ybGraph = ybGraph;
	}
	
	/**
	 * Builds one actor block: the name line in bold 12-point Times, then the description or a
	 * placeholder in normal black Times, ending with blank lines that separate it from the next
	 * actor.
	 */
	private Paragraph getActorParagraph(Actor actor) {
		Paragraph p = new Paragraph();
		String actorName = actor.getName();
		String actorDesc = actor.getDescription();
		
		Font font =  FontFactory.getFont(FontFactory.TIMES, 12, Font.BOLD);

		p.setFont(font);
		Chunk c = new Chunk("Actor Name: " + actorName + "\n");
		p.add(c);
		// An empty description prints a placeholder instead of a bare label.
		if (actorDesc.length() > 0) {
			font =  FontFactory.getFont(FontFactory.TIMES, 12, Font.NORMAL, Color.black);
		    p.setFont(font);
		    p.add("Description: ");
		    font =  FontFactory.getFont(FontFactory.TIMES, 12, Font.NORMAL, Color.black);
		    p.setFont(font);
		    p.add(actorDesc + "\n");
		    p.add("\n\n");
		}
		else {
			font =  FontFactory.getFont(FontFactory.TIMES, 12, Font.NORMAL, Color.black);
		    p.setFont(font);
		    p.add("(no decription)");
		    p.add("\n\n");
		}
		return p;
	}
	
	@Override
	public Vector<Paragraph> getParagraphs() {
		Vector<Paragraph> paragraphVector = new Vector<Paragraph>();
		int size = ybGraph.getActorCount();
		// Returning before the heading keeps an empty graph from producing a lone title.
		if (size==0)
			return paragraphVector;
		Paragraph paragraph;
		paragraph = new Paragraph();
		
		Chunk chunk = new Chunk("Actor List\n\n");
		
		Font font =  FontFactory.getFont(FontFactory.TIMES, 18, Font.NORMAL);

		paragraph.setFont(font);
		paragraph.setAlignment(Element.ALIGN_CENTER);
		paragraph.add(chunk);
		paragraphVector.add(paragraph);
		for (int i = 0; i < size; i++) {
			Actor actor = ybGraph.getActorAt(i);
			Paragraph p = getActorParagraph(actor);
			paragraphVector.add(p);
		}
		
		return paragraphVector;
	}
	@Override
	public String getPartDescription() {
		return "Actor List";
	}
}
