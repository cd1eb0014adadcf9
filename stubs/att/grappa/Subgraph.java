// Small stand-in for the Grappa library (att.grappa), written from the project's callers.
package att.grappa;

/** A group of elements; only the root {@link Graph} is used. */
public class Subgraph extends Element {

	Subgraph(String name) {
		super(name);
	}

	@Override
	public boolean isSubgraph() {
		return true;
	}
}
