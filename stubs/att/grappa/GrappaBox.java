// Small stand-in for the Grappa library (att.grappa), written from the project's callers.
package att.grappa;

import java.awt.geom.Rectangle2D;

/** A rectangle in graph coordinates (the drag outline). */
public class GrappaBox extends Rectangle2D.Double {

	private static final long serialVersionUID = 1L;

	GrappaBox(double x, double y, double width, double height) {
		super(x, y, width, height);
	}
}
