package com.velbetec.cmldb;

import com.ibatis.sqlmap.client.SqlMapClient;

import java.sql.SQLException;

/**
 * Base class for CausalMapDatabaseObjects (DTO - Data Transfer Objects). They
 * can be used to access the Database. The access and storing is handled by the
 * iBATIS framework. The methods provided by this class should be used for
 * loading, saving or removing CausalMapToolObjects.
 * 
 */
public abstract class CDBObject implements InsertIF, UpdateIF {
	/**
	 * Enumeration defining the objects for which database access is intended
	 * 
	 * 
	 */
	public enum CO_Type {
		GRAPH, GRAPH_INFO, FACTOR, FREE_ATTRIBUTE, EDGE, GROUP
	}

	/**
	 * Used to map the corresponding Classname to a given CO_Type. There's no
	 * direct Naming convention! So we need to map it.
	 * 
	 * @param coType
	 *            given CO_Type defining the Class
	 * @return SimpleName of the corresponding Class(e.g. FACTOR -> CDBFactor)
	 */
	private static String getClassNameForCOType(CO_Type coType) {
		// The simple class name becomes the suffix of every statement id, for example FACTOR gives
		// "CDBFactor" and then "getCDBFactor". Renaming a CDB class means renaming its SQL map
		// statements as well.
		String className = "";

		if (coType == CO_Type.GRAPH) {
			className = CDBGraph.class.getSimpleName();
			return className;
		}

		if (coType == CO_Type.GRAPH_INFO) {
			className = CDBGraphInfo.class.getSimpleName();
			return className;
		}

		if (coType == CO_Type.FACTOR) {
			className = CDBFactor.class.getSimpleName();
			return className;
		}

		if (coType == CO_Type.FREE_ATTRIBUTE) {
			className = CDBFreeAttribute.class.getSimpleName();
			return className;
		}

		if (coType == CO_Type.EDGE) {
			className = CDBEdge.class.getSimpleName();
			return className;
		} 
		
		if (coType == CO_Type.GROUP) {
			className = CDBGroup.class.getSimpleName();
			return className;
		} 			
		// This is reached only for a CO_Type value that has no branch above.
		throw new RuntimeException("Unkown or unsupported CO_Type "	+ coType.toString());
	}

	/**
	 * To provide some flexibility in spellings of queries,
	 * update and delete Strings derived from classname are used as identifiers.
	 * This prefixes are used to create this query identifiers.
	 * 
	 */
	private static final String INSERT_PREFIX = "insert", 
								UPDATE_PREFIX = "update", 
								GET_PREFIX 	  = "get", 
								DELETE_PREFIX = "delete";

	/**
	 * iBATIS maping thingy, NOT USE THIS FIELD.
	 */
	protected static String mapName = null;

	/**
	 * As the name states, use this method to obtain an CMLDBObject by its ID
	 * from DB.
	 * 
	 * @param id
	 *            primary key from database accessing the object
	 * @param type
	 *            the type of the object to be obtained. Represents the
	 *            association database object and CML object !!!
	 * @return the instancen from the database identified by the given id
	 * @throws SQLException
	 */
	protected static CDBObject getById(final int id, CO_Type type)
			throws SQLException {
		SqlMapClient sqlMap = CMLDBConnector.getSqlMap();
		String typeString = getClassNameForCOType(type);
		// For example, GRAPH with id 7 runs "getCDBGraph" with parameter 7. The result is null
		// when no row matches.
		CDBObject cdbOBject = (CDBObject) sqlMap.queryForObject(GET_PREFIX
				+ typeString, id);
		return cdbOBject;
	}

	/**
	 * Delete this object from the Database
	 * 
	 * @throws SQLException
	 */
	public void delete() throws SQLException {
		SqlMapClient sqlMap = CMLDBConnector.getSqlMap();
		// The statement name comes from the runtime class, so a subclass would need its own
		// "delete" + SimpleName statement.
		sqlMap.delete(DELETE_PREFIX + this.getClass().getSimpleName(), this);
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public void update() throws SQLException {
		SqlMapClient sqlMap = CMLDBConnector.getSqlMap();
		// Relies on the primary key already held by this object. Nothing assigns one here.
		sqlMap.update(UPDATE_PREFIX + this.getClass().getSimpleName(), this);
	}

	/**
	 * Insert this object in the Database
	 * 
	 * @throws SQLException
	 */
	public void insert() throws SQLException {
		SqlMapClient sqlMap = CMLDBConnector.getSqlMap();
		// The key must be on the object before the insert statement reads it. The counter has
		// already been advanced and written by then, so a failing insert still uses up that id.
		setIdBeforeInsert();		
		sqlMap.insert(INSERT_PREFIX + this.getClass().getSimpleName(), this);		
	}
	
	/**
	 * Called before insert of the CDBOBJKEt. 
	 * Subclasses can create and assign their primary keys for this object.
	 *  
	 * @throws SQLException
	 */
	protected abstract void setIdBeforeInsert() throws SQLException;

}
