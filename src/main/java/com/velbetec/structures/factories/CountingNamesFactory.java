package com.velbetec.structures.factories;

import com.velbetec.structures.graph.Factor;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.structures.strings.FactorName;

import java.util.Hashtable;

/**
 * Keeps named sets of strings in one static table shared by every caller in the process. Instances
 * hold no state, so every method is static.
 */
public class CountingNamesFactory {

    /**
     * The HashTable for available namespace HashTables.
     */
    private static Hashtable<String, Hashtable<String, Object>> namespacesHashtable = new Hashtable<String, Hashtable<String, Object>>();

    public CountingNamesFactory() {
    }

    /**
     * Creates a namespace that will contain the names.
     * @param namespaceName A namespace.
     */
    public static void createNamespace(String namespaceName) {

        if (namespaceName != null) {

            Hashtable<String, Object> namespaceHashtable = namespacesHashtable.get(namespaceName);
            // Creating a namespace that already exists keeps its current entries. A null name is
            // ignored.
            if (namespaceHashtable == null) {
                namespaceHashtable = new Hashtable<String, Object>();
                namespacesHashtable.put(namespaceName, namespaceHashtable);
            }
        }
    }

    /**
     * Removes the specified namespace.
     * @param namespaceName A namespace.
     */
    public static void removeNamespace(String namespaceName) {

        if (namespaceName != null) {

            Hashtable<String, Object> namespaceHashtable = namespacesHashtable.get(namespaceName);
            if (namespaceHashtable != null) {
                // Removing an unknown or null namespace does nothing. Removal discards every name
                // it held.
                namespacesHashtable.remove(namespaceName);
            }
        }
    }

    /**
     * Gets the name space Hashtable for the given namespace.
     * @param namespace A namespace.
     * @return The namespace hashtable.
     */
    private static Hashtable<String, Object> getNamespace(String namespace) {
        if (namespace != null) {
            return namespacesHashtable.get(namespace);
        }
        return null;
    }

    /**
     * Indicates if the namespace hashtable contains the name string as key or not.
     * @param namespaceName The name space.
     * @param nameString The string to check if it is in the namespace.
     * @return True, if it is already contained. False if not.
     */
    public static boolean namespaceContainsName(String namespaceName, String nameString) {
        Hashtable<String, Object> namespace = getNamespace(namespaceName);
        if (namespace == null) {
            return false;
        }
        // Only the key matters; stored values are placeholder objects, never null. Any non-null
        // result therefore means the name is present. A null name string makes Hashtable.get throw
        // NullPointerException.
        Object id = namespace.get(nameString);
        if (id != null) {
            return true;
        }
        return false;
    }

    /**
     * Adds the name string to the namespace hashtable.
     * @param namespaceNmae The namespace Hashtable where to put the name string.
     * @param id The name string.
     */
    public static void addIDToNamespace(String namespaceNmae, String id) {
        Hashtable<String, Object> namespace = getNamespace(namespaceNmae);

        // Adding to a namespace that was never created is silently ignored. Adding a name twice
        // keeps the first entry.
        if (namespace != null) {

            Object o = namespace.get(id);

            if (o == null) {
                namespace.put(id, new Object());
            }
        }
    }

    /**
     * Gets the biggest numeric name from the graph and generates a new number name from that.
     * @param ybGraph A graph.
     * @return The new number name string for the graph.
     **/
    public static String getNextFactorNameString(YBGraph ybGraph) {
        // Non-numeric names count as 0, so a graph with no numeric names, or no factors, yields
        // "1". Example: names "3", "7" and "A" give a maximum of 7 and return "8".
        int size = ybGraph.getFactorCount();
        int maxNameValue = 0;

        for (int i = 0; i < size; i++) {
            Factor factor = ybGraph.getFactorAt(i);

            FactorName factorName = factor.getFactorName();
            String factorNameString = factorName.toString();
            int iBuf;

            try {
                // parseInt accepts a leading sign, so "-5" parses but stays below the starting 0.
                // Names with spaces, such as " 5", fail to parse and count as 0.
                iBuf = Integer.parseInt(factorNameString);
            } catch (NumberFormatException nfe) {
                iBuf = 0;
            }
            maxNameValue = Math.max(maxNameValue, iBuf);
        }

        maxNameValue++;

        return Integer.toString(maxNameValue);
    }
}
