// Small stand-in for the Grappa library (att.grappa), written from the project's callers.
package att.grappa;

/**
 * Receives the mouse events of a {@link GrappaPanel}. Points are in graph coordinates, modifiers
 * are {@link java.awt.event.InputEvent} masks as returned by getModifiers().
 */
public interface GrappaListener {

	void grappaClicked(Subgraph subg, Element elem, GrappaPoint pt, int modifiers, int clickCount, GrappaPanel panel);

	void grappaPressed(Subgraph subg, Element elem, GrappaPoint pt, int modifiers, GrappaPanel panel);

	void grappaReleased(Subgraph subg, Element elem, GrappaPoint pt, int modifiers, Element pressedElem,
			GrappaPoint pressedPt, int pressedModifiers, GrappaBox outline, GrappaPanel panel);

	void grappaDragged(Subgraph subg, GrappaPoint currentPt, int currentModifiers, Element pressedElem,
			GrappaPoint pressedPt, int pressedModifiers, GrappaBox outline, GrappaPanel panel);

	String grappaTip(Subgraph subg, Element elem, GrappaPoint pt, int modifiers, GrappaPanel panel);
}
