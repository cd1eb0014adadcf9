package com.velbetec.structures.factories;

import java.util.Hashtable;

/**
 * Same layout as CountingNamesFactory: a static table of namespaces, each a set of id strings
 * stored as keys with placeholder values.
 */
public class UniqueIDFactory {

    /**
     * The HashTable for available namespace HashTables.
     */
    private static Hashtable<String, Hashtable> namespacesHashtable = new Hashtable<String, Hashtable>();

    public UniqueIDFactory() {
    }

    /**
     * Creates a namespace that will contain the ids.
     * @param namespaceName A namespace.
     */
    public static void createNamespace(String namespaceName) {

        if (namespaceName != null) {

            Hashtable namespaceHashtable = namespacesHashtable.get(namespaceName);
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

            Hashtable namespaceHashtable = namespacesHashtable.get(namespaceName);
            if (namespaceHashtable != null) {
                namespacesHashtable.remove(namespaceName);
            }
        }
    }

    /**
     * Gets the namespace Hashtable for the given namespace.
     * @param namespace A namespace.
     * @return The namespace hashtable.
     */
    private static Hashtable getNamespace(String namespace) {
        if (namespace != null) {
            return namespacesHashtable.get(namespace);
        }
        return null;
    }

    /**
     * Indicates if the namespace hashtable contains the id string as key or not.
     * @param namespaceName The name space.
     * @param idString The string to check if it is in the namespace.
     * @return True, if it is already contained. False if not.
     */
    public static boolean namespaceContainsID(String namespaceName, String idString) {
        Hashtable namespace = getNamespace(namespaceName);
        if (namespace == null) {
            return false;
        }
        Object id = namespace.get(idString);
        if (id != null) {
            return true;
        }
        return false;
    }

    /**
     * Adds the id string to the namespace hashtable.
     * @param namespaceNmae The namespace Hashtable where to put the id string.
     * @param id The id string.
     */
    public static void addIDToNamespace(String namespaceNmae, String id) {
        Hashtable namespace = getNamespace(namespaceNmae);

        if (namespace != null) {

            Object o = namespace.get(id);

            if (o == null) {
                namespace.put(id, new Object());
            }
        }
    }

    /**
     * Gets a random id suitable for use in the given namespace.
     * @param namespaceName A namespace.
     * @return A random id suitable for use in the given namespace.
     */
    public static String getNewRandomIDForNamespace(String namespaceName) {
        // The namespace must have been created first. Otherwise the lookup below returns null and
        // the reservation cannot be stored.
        String sBuf;
        double d = Math.random();

        // Math.random lies in [0, 1), so the sign bit is clear. The id is therefore a non-negative
        // decimal number with no minus sign.
        long l = Double.doubleToRawLongBits(d);
        sBuf = l + "";

        // Redraws until the string is unused in this namespace.
        while (namespaceContainsID(namespaceName, sBuf)) {
            d = Math.random();

            l = Double.doubleToRawLongBits(d);
            sBuf = l + "";
        }

        // Reserves the new id, so later calls for the same namespace never return it again.
        Hashtable namespace = getNamespace(namespaceName);
        namespace.put(sBuf, new Object());

        return sBuf;
    }
}
