// Small stand-in for the Grappa library (att.grappa), written from the project's callers.
package att.grappa;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JPanel;
import javax.swing.JViewport;

/**
 * Draws a graph laid out by dot (nodes as boxes or ellipses, edges as splines, labels; highlighted
 * elements in red) and hands mouse events to its listeners in graph coordinates.
 */
public class GrappaPanel extends JPanel {

	private static final long serialVersionUID = 1L;
	/** Space around the drawing, in pixels. */
	private static final int MARGIN = 10;
	private static final Color SELECTED = Color.RED;
	private static final List<String> ROUND_SHAPES = Arrays.asList("ellipse", "oval", "circle", "doublecircle",
			"egg", "point");

	private final Graph graph;
	private final List<GrappaListener> listeners = new CopyOnWriteArrayList<GrappaListener>();
	private double scale = 1.0;
	private boolean scaleToFit;
	private Element pressedElement;
	private GrappaPoint pressedPoint;
	private int pressedModifiers;

	public GrappaPanel(Graph graph) {
		this.graph = graph;
		setBackground(Color.WHITE);
		setToolTipText("");
		MouseAdapter mouse = new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				pressedElement = elementOrGraph(e.getPoint());
				pressedPoint = graphPoint(e.getPoint());
				pressedModifiers = e.getModifiers();
				for (GrappaListener listener : listeners) {
					listener.grappaPressed(GrappaPanel.this.graph, pressedElement, pressedPoint, pressedModifiers,
							GrappaPanel.this);
				}
			}

			@Override
			public void mouseReleased(MouseEvent e) {
				GrappaPoint point = graphPoint(e.getPoint());
				Subgraph subgraph = contains(e.getPoint()) ? GrappaPanel.this.graph : null;
				for (GrappaListener listener : listeners) {
					listener.grappaReleased(subgraph, elementOrGraph(e.getPoint()), point, e.getModifiers(),
							pressedElement, pressedPoint, pressedModifiers, outline(point), GrappaPanel.this);
				}
			}

			@Override
			public void mouseDragged(MouseEvent e) {
				GrappaPoint point = graphPoint(e.getPoint());
				for (GrappaListener listener : listeners) {
					listener.grappaDragged(GrappaPanel.this.graph, point, e.getModifiers(), pressedElement,
							pressedPoint, pressedModifiers, outline(point), GrappaPanel.this);
				}
			}

			@Override
			public void mouseClicked(MouseEvent e) {
				GrappaPoint point = graphPoint(e.getPoint());
				for (GrappaListener listener : listeners) {
					listener.grappaClicked(GrappaPanel.this.graph, elementOrGraph(e.getPoint()), point,
							e.getModifiers(), e.getClickCount(), GrappaPanel.this);
				}
			}
		};
		addMouseListener(mouse);
		addMouseMotionListener(mouse);
		graph.addPanel(this);
	}

	/**
	 * This stub keeps every listener added, in order, and returns nothing. It sends each mouse
	 * event to all of them and asks each for a tip until one is non-empty. Grappa's own panel
	 * holds a single listener, replaces it on each call and returns the previous one.
	 */
	public void addGrappaListener(GrappaListener listener) {
		listeners.add(listener);
	}

	/** Back to one pixel per point. */
	public void resetZoom() {
		scale = 1.0;
		revalidate();
	}

	public void multiplyScaleFactor(double factor) {
		if (factor > 0) {
			scale *= factor;
			revalidate();
		}
	}

	/** While on, the scale is fitted to the visible area at every paint; off keeps the last scale. */
	public void setScaleToFit(boolean fit) {
		scaleToFit = fit;
		revalidate();
	}

	@Override
	public Dimension getPreferredSize() {
		if (isPreferredSizeSet()) {
			return super.getPreferredSize();
		}
		if (scaleToFit) {
			fitScale();
		}
		double[] bb = numbers(graph.getAttribute("bb"));
		if (bb.length < 4) {
			return new Dimension(2 * MARGIN, 2 * MARGIN);
		}
		return new Dimension((int) Math.ceil(Math.abs(bb[2] - bb[0]) * scale) + 2 * MARGIN,
				(int) Math.ceil(Math.abs(bb[3] - bb[1]) * scale) + 2 * MARGIN);
	}

	@Override
	public String getToolTipText(MouseEvent e) {
		Element element = elementAt(e.getPoint());
		for (GrappaListener listener : listeners) {
			String tip = listener.grappaTip(graph, element, graphPoint(e.getPoint()), e.getModifiers(), this);
			if (tip != null && tip.length() > 0) {
				return tip;
			}
		}
		return null;
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (scaleToFit) {
			fitScale();
		}
		Graphics2D g2 = (Graphics2D) g.create();
		try {
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, Grappa.useAntiAliasing
					? RenderingHints.VALUE_ANTIALIAS_ON : RenderingHints.VALUE_ANTIALIAS_OFF);
			g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, Grappa.antiAliasText
					? RenderingHints.VALUE_TEXT_ANTIALIAS_ON : RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
			AffineTransform toScreen = toScreen();
			for (Edge edge : Collections.list(graph.edgeElements())) {
				if (graph.isShown(edge)) {
					paintEdge(g2, toScreen, edge);
				}
			}
			for (Node node : Collections.list(graph.nodeElements())) {
				paintNode(g2, toScreen, node);
			}
		} finally {
			g2.dispose();
		}
	}

	private void paintNode(Graphics2D g, AffineTransform toScreen, Node node) {
		Shape outline = nodeShape(node);
		if (outline == null) {
			return;
		}
		outline = toScreen.createTransformedShape(outline);
		String style = nodeAttribute(node, "style");
		String color = nodeAttribute(node, "color");
		if (style != null && style.contains("filled")) {
			String fill = nodeAttribute(node, "fillcolor");
			g.setColor(color(fill != null ? fill : color, Color.LIGHT_GRAY));
			g.fill(outline);
		}
		g.setColor(node.highlight != 0 ? SELECTED : color(color, Color.BLACK));
		g.setStroke(new BasicStroke(node.highlight != 0 ? 3f : 1f));
		g.draw(outline);
		String label = nodeAttribute(node, "label");
		if (scale >= Grappa.nodeLabelsScaleCutoff) {
			drawLabel(g, toScreen.transform(center(node), null),
					(label != null ? label : "\\N").replace("\\N", node.getName()),
					nodeAttribute(node, "fontname"), nodeAttribute(node, "fontsize"));
		}
	}

	private void paintEdge(Graphics2D g, AffineTransform toScreen, Edge edge) {
		List<Line2D> arrows = new ArrayList<Line2D>();
		Path2D path = edgePath(edge, arrows);
		if (path == null) {
			return;
		}
		g.setColor(edge.highlight != 0 ? SELECTED : color(edge.getAttribute("color"), Color.BLACK));
		g.setStroke(new BasicStroke(edge.highlight != 0 ? 3f : 1f));
		g.draw(toScreen.createTransformedShape(path));
		for (Line2D arrow : arrows) {
			Point2D from = toScreen.transform(arrow.getP1(), null);
			Point2D tip = toScreen.transform(arrow.getP2(), null);
			double dx = tip.getX() - from.getX();
			double dy = tip.getY() - from.getY();
			Path2D head = new Path2D.Double();
			head.moveTo(tip.getX(), tip.getY());
			head.lineTo(from.getX() - dy * 0.35, from.getY() + dx * 0.35);
			head.lineTo(from.getX() + dy * 0.35, from.getY() - dx * 0.35);
			head.closePath();
			g.fill(head);
		}
		double[] lp = numbers(edge.getAttribute("lp"));
		String label = edge.getAttribute("label");
		if (label != null && lp.length >= 2 && scale >= Grappa.edgeLabelsScaleCutoff) {
			g.setColor(Color.BLACK);
			drawLabel(g, toScreen.transform(new Point2D.Double(lp[0], lp[1]), null), label,
					edge.getAttribute("fontname"), edge.getAttribute("fontsize"));
		}
	}

	/** Draws a dot label centred on a screen point; lines end at \n (centred), \l (left) or \r (right). */
	private void drawLabel(Graphics2D g, Point2D at, String label, String fontName, String fontSize) {
		List<String> lines = new ArrayList<String>();
		StringBuilder alignments = new StringBuilder();
		StringBuilder line = new StringBuilder();
		for (int i = 0; i < label.length(); i++) {
			char c = label.charAt(i);
			char d = i + 1 < label.length() ? label.charAt(i + 1) : ' ';
			if (c == '\n' || c == '\\' && (d == 'n' || d == 'l' || d == 'r')) {
				lines.add(line.toString());
				alignments.append(c == '\n' ? 'n' : d);
				line.setLength(0);
				i += c == '\n' ? 0 : 1;
			} else {
				line.append(c);
				i += c == '\\' && d == '\\' ? 1 : 0;
			}
		}
		if (line.length() > 0 || lines.isEmpty()) {
			lines.add(line.toString());
			alignments.append('n');
		}
		float size = (float) (number(fontSize, 14) * scale);
		g.setFont(new Font(fontName != null ? fontName : Font.SERIF, Font.PLAIN, 12).deriveFont(size));
		g.setColor(Color.BLACK);
		FontMetrics metrics = g.getFontMetrics();
		int widest = 0;
		for (String text : lines) {
			widest = Math.max(widest, metrics.stringWidth(text));
		}
		double y = at.getY() - lines.size() * metrics.getHeight() / 2.0 + metrics.getAscent();
		for (int i = 0; i < lines.size(); i++) {
			int width = metrics.stringWidth(lines.get(i));
			char alignment = alignments.charAt(i);
			double x = at.getX() - (alignment == 'l' ? widest / 2.0
					: alignment == 'r' ? width - widest / 2.0 : width / 2.0);
			g.drawString(lines.get(i), (float) x, (float) y);
			y += metrics.getHeight();
		}
	}

	private String nodeAttribute(Node node, String key) {
		String value = node.getAttribute(key);
		return value != null ? value : graph.getNodeAttribute(key);
	}

	private static Point2D center(Node node) {
		double[] pos = numbers(node.getAttribute("pos"));
		return pos.length < 2 ? null : new Point2D.Double(pos[0], pos[1]);
	}

	/**
	 * The node outline in graph coordinates, or null before layout: the first polygon or ellipse that
	 * dot drew for it, else a box or ellipse of the node size.
	 */
	private Shape nodeShape(Node node) {
		Point2D center = center(node);
		if (center == null) {
			return null;
		}
		Shape drawn = drawnOutline(node.getAttribute("_draw_"));
		if (drawn != null) {
			return drawn;
		}
		double width = number(node.getAttribute("width"), 0.75) * 72;
		double height = number(node.getAttribute("height"), 0.5) * 72;
		double x = center.getX() - width / 2;
		double y = center.getY() - height / 2;
		String shape = nodeAttribute(node, "shape");
		return shape == null || ROUND_SHAPES.contains(shape.toLowerCase())
				? new Ellipse2D.Double(x, y, width, height) : new Rectangle2D.Double(x, y, width, height);
	}

	/** The first polygon or ellipse among xdot drawing operations, or null. */
	private static Shape drawnOutline(String operations) {
		if (operations == null) {
			return null;
		}
		String[] t = operations.trim().split("\\s+");
		try {
			for (int i = 0; i < t.length;) {
				switch (t[i]) {
				case "E":
				case "e":
					double[] e = numbers(t[i + 1] + " " + t[i + 2] + " " + t[i + 3] + " " + t[i + 4]);
					return new Ellipse2D.Double(e[0] - e[2], e[1] - e[3], 2 * e[2], 2 * e[3]);
				case "P":
				case "p":
					Path2D polygon = new Path2D.Double();
					int n = Integer.parseInt(t[i + 1]);
					polygon.moveTo(Double.parseDouble(t[i + 2]), Double.parseDouble(t[i + 3]));
					for (int k = 1; k < n; k++) {
						polygon.lineTo(Double.parseDouble(t[i + 2 + 2 * k]), Double.parseDouble(t[i + 3 + 2 * k]));
					}
					polygon.closePath();
					return polygon;
				case "L":
				case "B":
				case "b":
					i += 2 + 2 * Integer.parseInt(t[i + 1]);
					break;
				case "c":
				case "C":
				case "S":
					i += 3;
					break;
				case "F":
					i += 4;
					break;
				case "t":
					i += 2;
					break;
				default:
					return null;
				}
			}
		} catch (RuntimeException e) {
			// not the xdot we expect
		}
		return null;
	}

	/**
	 * The edge splines in graph coordinates, or null before layout. Each arrowhead is added to arrows
	 * as a line from the spline end to the arrow tip.
	 */
	private static Path2D edgePath(Edge edge, List<Line2D> arrows) {
		String pos = edge.getAttribute("pos");
		if (pos == null) {
			return null;
		}
		Path2D path = new Path2D.Double();
		for (String spline : pos.split(";")) {
			List<double[]> points = new ArrayList<double[]>();
			double[] start = null;
			double[] end = null;
			for (String token : spline.trim().split("\\s+")) {
				double[] point = numbers(token.replaceFirst("^[se],", ""));
				if (point.length < 2) {
					continue;
				}
				if (token.startsWith("s,")) {
					start = point;
				} else if (token.startsWith("e,")) {
					end = point;
				} else {
					points.add(point);
				}
			}
			if (points.isEmpty()) {
				continue;
			}
			double[] first = points.get(0);
			double[] last = points.get(points.size() - 1);
			path.moveTo(first[0], first[1]);
			for (int i = 1; i + 2 < points.size(); i += 3) {
				path.curveTo(points.get(i)[0], points.get(i)[1], points.get(i + 1)[0], points.get(i + 1)[1],
						points.get(i + 2)[0], points.get(i + 2)[1]);
			}
			if (end != null) {
				arrows.add(new Line2D.Double(last[0], last[1], end[0], end[1]));
			}
			if (start != null) {
				arrows.add(new Line2D.Double(first[0], first[1], start[0], start[1]));
			}
		}
		return path;
	}

	/** Graph to screen: margin, scale, and a y flip if the bounding box was not written with dot -y. */
	private AffineTransform toScreen() {
		AffineTransform transform = AffineTransform.getTranslateInstance(MARGIN, MARGIN);
		double[] bb = numbers(graph.getAttribute("bb"));
		if (bb.length < 4) {
			transform.scale(scale, scale);
		} else {
			transform.scale(scale, bb[1] <= bb[3] ? -scale : scale);
			transform.translate(-bb[0], -bb[3]);
		}
		return transform;
	}

	/** Fits the bounding box into the viewport (or the panel) by setting the scale. */
	private void fitScale() {
		double[] bb = numbers(graph.getAttribute("bb"));
		Dimension area = getParent() instanceof JViewport ? ((JViewport) getParent()).getExtentSize() : getSize();
		double width = bb.length < 4 ? 0 : Math.abs(bb[2] - bb[0]);
		double height = bb.length < 4 ? 0 : Math.abs(bb[3] - bb[1]);
		if (width > 0 && height > 0 && area.width > 2 * MARGIN && area.height > 2 * MARGIN) {
			scale = Math.min((area.width - 2 * MARGIN) / width, (area.height - 2 * MARGIN) / height);
		}
	}

	/** The node under a screen point, else an edge within 4 pixels, else null. */
	private Element elementAt(Point point) {
		AffineTransform toScreen = toScreen();
		List<Node> nodes = Collections.list(graph.nodeElements());
		for (int i = nodes.size() - 1; i >= 0; i--) {
			Shape shape = nodeShape(nodes.get(i));
			if (shape != null && toScreen.createTransformedShape(shape).contains(point)) {
				return nodes.get(i);
			}
		}
		Stroke near = new BasicStroke(8f);
		for (Edge edge : Collections.list(graph.edgeElements())) {
			Path2D path = graph.isShown(edge) ? edgePath(edge, new ArrayList<Line2D>()) : null;
			if (path != null && near.createStrokedShape(toScreen.createTransformedShape(path)).contains(point)) {
				return edge;
			}
		}
		return null;
	}

	private Element elementOrGraph(Point point) {
		Element element = elementAt(point);
		return element != null ? element : graph;
	}

	private GrappaPoint graphPoint(Point point) {
		try {
			Point2D p = toScreen().inverseTransform(point, null);
			return new GrappaPoint(p.getX(), p.getY());
		} catch (NoninvertibleTransformException e) {
			return new GrappaPoint(point.x, point.y);
		}
	}

	private GrappaBox outline(GrappaPoint point) {
		return new GrappaBox(Math.min(point.x, pressedPoint.x), Math.min(point.y, pressedPoint.y),
				Math.abs(point.x - pressedPoint.x), Math.abs(point.y - pressedPoint.y));
	}

	/** Parses a dot color: a name, #rrggbb, or "h s v" (0..1); the first of a color list. */
	private static Color color(String spec, Color fallback) {
		if (spec == null) {
			return fallback;
		}
		String text = spec.split(":")[0].trim();
		try {
			if (text.startsWith("#") && text.length() >= 7) {
				return new Color(Integer.parseInt(text.substring(1, 7), 16));
			}
			double[] hsv = numbers(text);
			if (hsv.length == 3) {
				return Color.getHSBColor((float) hsv[0], (float) hsv[1], (float) hsv[2]);
			}
			for (Field field : Color.class.getFields()) {
				if (field.getType() == Color.class && field.getName().equalsIgnoreCase(text)) {
					return (Color) field.get(null);
				}
			}
		} catch (Exception e) {
			// not a color we know
		}
		return fallback;
	}

	/** The numbers in a comma or space separated list; empty if any part is not a number. */
	private static double[] numbers(String text) {
		if (text == null || text.trim().isEmpty()) {
			return new double[0];
		}
		String[] parts = text.trim().split("[,\\s]+");
		double[] result = new double[parts.length];
		try {
			for (int i = 0; i < parts.length; i++) {
				result[i] = Double.parseDouble(parts[i]);
			}
		} catch (NumberFormatException e) {
			return new double[0];
		}
		return result;
	}

	private static double number(String text, double fallback) {
		double[] value = numbers(text);
		return value.length == 1 ? value[0] : fallback;
	}
}
