// Small stand-in for the Grappa library (att.grappa), written from the project's callers.
package att.grappa;

import java.util.LinkedHashMap;
import java.util.Map;

/** A named graph element with string attributes. */
public abstract class Element {

	/** Non-zero draws the element as selected. */
	public int highlight;

	private final String name;
	private final Map<String, String> attributes = new LinkedHashMap<String, String>();

	Element(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public boolean isNode() {
		return false;
	}

	public boolean isEdge() {
		return false;
	}

	public boolean isSubgraph() {
		return false;
	}

	/** Sets or (for a null value) removes an attribute; returns the previous value. */
	public Object setAttribute(String key, String value) {
		synchronized (attributes) {
			return value == null ? attributes.remove(key) : attributes.put(key, value);
		}
	}

	String getAttribute(String key) {
		synchronized (attributes) {
			return attributes.get(key);
		}
	}

	Map<String, String> getAttributes() {
		synchronized (attributes) {
			return new LinkedHashMap<String, String>(attributes);
		}
	}
}
