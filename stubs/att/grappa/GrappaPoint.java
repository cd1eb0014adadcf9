// Small stand-in for the Grappa library (att.grappa), written from the project's callers.
package att.grappa;

import java.awt.geom.Point2D;

/** A point in graph coordinates (points, y downward). */
public class GrappaPoint extends Point2D.Double {

	private static final long serialVersionUID = 1L;

	GrappaPoint(double x, double y) {
		super(x, y);
	}
}
