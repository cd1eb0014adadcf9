package com.velbetec.cmldb;

import com.velbetec.structures.graph.YBGraph;
import com.ibatis.sqlmap.client.SqlMapClient;

import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Handles the current model (CML) object and interpretation. abstracts away
 * difference DB <-> File.
 * 
 */

	
public class CMLDBManager {	
	public enum SourceOfData {
		EMPTY, FILE_SOURCE, DB_SOURCE 
	}

	private static YBGraph ybGraph = null;

	/**
	 * State is static, so only one graph is held per process. The indicator tells callers whether
	 * that graph came from a file, the database or nothing.
	 */
	private static SourceOfData sourceOfDataIndicator = SourceOfData.EMPTY;

	/**
	 * Array of listeners which should be updated when the Model changes
	 */
	private static Vector<ActionListener> managerChangeListeners = new Vector<ActionListener>();

	/**
	 * Use this method to set the modelmanager to a particular graph which has
	 * previously been loaded from file. Data is assumed to be valid!
	 * 
	 * @param ybGraph
	 *            graph imported form file, assumed to be VALID
	 */
	public static void putGraphFromFile(YBGraph ybGraph) {
		// Only the graph and its source are recorded. Registered listeners are not told.
		CMLDBManager.ybGraph = ybGraph;
		CMLDBManager.sourceOfDataIndicator = SourceOfData.FILE_SOURCE;

		//TODO: Soll der Manager auch senden? :)
	}

	/**
	 * Use this method to set a particular graph which has been loaded from DB.
	 * Data is assumed to be valid stored in the DB anyway
	 * 
	 * @param ybGraph
	 *            graph imported from DB, assumed to be VALID
	 */
	public static void putGraphFromDB(YBGraph ybGraph) {
		CMLDBManager.ybGraph = ybGraph;
		CMLDBManager.sourceOfDataIndicator = SourceOfData.DB_SOURCE;
		// TODO: Soll der Manager auch senden? :)
	}

	/**
	 * Use this method to reset the manager to an empty state without a graph.
	 */
	public static void resetManager() {
		CMLDBManager.ybGraph = null;
		// Both fields are reset together, so getGraph returns null exactly when the indicator is
		// EMPTY.
		CMLDBManager.sourceOfDataIndicator = SourceOfData.EMPTY;
		// TODO: Soll der Manager auch senden? :)
	}

	/**
	 * @return the ybGraph
	 */
	public static YBGraph getGraph() {
		return ybGraph;
	}

	/**
	 * @return the indictae wether ybGraph imported from file or DB
	 */
	public static SourceOfData getSourceOfDataIndicator() {
		return sourceOfDataIndicator;
	}

	public static void addManagerChangeListener(ActionListener actionListener) {
		// A listener equal to one already registered is ignored, so each listener is added once.
		if (managerChangeListeners.contains(actionListener) == false) {
			managerChangeListeners.add(actionListener);
		}
	}
	
	public static int getNextGUID() throws SQLException
	{
		// The incremented counter is saved before the id is returned, so a restart continues after
		// the last id issued. Every new id costs one update statement.
		CMLDBAdmin adminObject = CMLDBAdmin.getInstance();		
		int nextUid = adminObject.getNextGUID();
		SqlMapClient sqlMap = CMLDBConnector.getSqlMap();
		sqlMap.update("updateCMLDBAdmin", adminObject);
		return nextUid;
		
	}

}
