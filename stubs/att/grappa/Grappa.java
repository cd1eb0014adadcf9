// Small stand-in for the Grappa library (att.grappa), written from the project's callers.
package att.grappa;

/** Global drawing flags read by {@link GrappaPanel}. */
public class Grappa {

	/** Node labels are hidden below this scale. */
	public static double nodeLabelsScaleCutoff = 0.5;

	/** Edge labels are hidden below this scale. */
	public static double edgeLabelsScaleCutoff = 0.5;

	public static boolean useAntiAliasing = false;

	public static boolean antiAliasText = false;

	private Grappa() {
	}
}
