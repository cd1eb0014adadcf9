/*
 * Holds the single iBATIS SqlMapClient shared by the database classes and names the mapped
 * statements they run. getSqlMap builds the client lazily from sql/sqlmapconfig.xml on first use.
 * shutdown and createDatabaseSchema read the field directly, so getSqlMap or init must run before
 * them. Most ids follow the prefix-plus-class-name pattern that CDBObject builds: "get" +
 * "CDBGraph" gives GET_GRAPH.
 */
package com.velbetec.cmldb;

import com.ibatis.common.resources.Resources;
import com.ibatis.sqlmap.client.SqlMapClient;
import com.ibatis.sqlmap.client.SqlMapClientBuilder;

import java.io.IOException;
import java.io.Reader;
import java.sql.SQLException;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

/**
 * Connects with the defined JDBCConnector. The Class uses the iBATIS
 * technologie. For configuration see sql/sqlmapconfig.xml
 */
public class CMLDBConnector {	
	// Connection variables
	// -----------------------------------------------------------------------------------
	private static SqlMapClient sqlMap = null; // connection

	/**
	 * Log output from this class appears under the CMLDBManager category.
	 */
	private static Logger logger = LogManager.getLogger(CMLDBManager.class); 
	
	// queries
	// -----------------------------------------------------------------------------------
	public final static String GET_GRAPH = "getCDBGraph",
			GETALL_GRAPH = "getAllCDBGraph",
			GET_BY_TWO_FACTORS = "getGraphsContainingFactorText",
			GET_BY_ATTRIBUTED_TWO_FACTORS = "getGraphsContainingAttributedFactors",
			INSERT_GRAPH = "insertCDBGraph", 
			UPDATE_GRAPH = "updateCDBGraph",
			DELETE_GRAPH = "deleteCDBGraph";

	public final static String GET_GRAPHINFO = "getCDBGraphInfo",
			GETALL_GRAPHINFO = "getAllCDBGraphInfo",
			GET_GRAPHINFO_BY_GRAPHID = "getGraphInfoByGraphId",
			INSERT_GRAPHINFO = "insertCDBGraphInfo",
			UPDATE_GRAPHINFO = "updateCDBGraphInfo",
			DELETE_GRAPHINFO = "deleteCDBGraphInfo";

	public final static String GET_GROUP = "getCDBGroup",
	GET_GROUP_BY_GRAPHID = "getCDBGroupByGraphId",
	INSERT_GROUP = "insertCDBGroup",
	UPDATE_GROUP = "updateCDBGroup",
	DELETE_GROUP = "deleteCDBGroup";

	/**
	 * Ids must match the statement names in the map files exactly, including case, as in the
	 * lower-case "graphId" within the two factor lookups.
	 */
	public final static String GET_FACTOR = "getCDBFactor",
			GET_FACTOR_BY_GRAPHID = "getCDBFactorByGraphId",
			GET_FACTOR_BY_GRAPHID_AND_TEXT = "getCDBFactorBygraphIdAndText",
			GET_FACTOR_BY_GRAPHID_AND_FREE_ATTRIBUTE = "getCDBFactorBygraphIdAndAttributeValue",
			INSERT_FACTOR = "insertCDBFactor",
			UPDATE_FACTOR = "updateCDBFactor",
			DELETE_FACTOR = "deleteCDBFactor";
					
			
	public final static String GET_FREEATTRIBUTE = "getCDBFreeAttribute",
			GET_FREEATTRIBUTE_BYFACTORID = "getCDBFreeAttributeByFactorId",
			INSERT_FREEATTRIBUTE = "insertCDBFreeAttribute",
			UPDATE_FREEATTRIBUTE = "updateCDBFreeAttribute",
			DELETE_FREEATTRIBUTE = "deleteCDBFreeAttribute";

	public final static String GET_EDGE = "getCDBEdge",		
			GET_EDGE_BY_GRAPHID = "getCDBEdgeByGraphId",
			GET_EDGE_BY_CAUSEID = "getCDBEdgeByCauseId",
			INSERT_EDGE = "insertCDBEdge",
			UPDATE_EDGE = "updateCDBEdge",
			DELETE_EDGE = "deleteCDBEdge";

			
	
	/**
	 * Returns the instance.
	 * 
	 * @return SqlMapClient as a connection for all actions
	 */
	public static SqlMapClient getSqlMap() {
		// On the first call the client is built here. An IOException from reading the
		// configuration is rethrown as a RuntimeException, so callers need not declare it.
		if (sqlMap == null) {
			try {
				init();
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
		return sqlMap;
	}


	/**
	 * Inizialiesises the connection.
	 * 
	 * @throws IOException
	 */
	public static void init() throws IOException {
		logger.debug("Initializing database connection");
		String resource = "sql/sqlmapconfig.xml";
		// The configuration is read from the classpath through iBATIS Resources.
		Reader reader = Resources.getResourceAsReader(resource);
		try {
			logger.debug("Building sql-Map");
			sqlMap = SqlMapClientBuilder.buildSqlMapClient(reader);
		} finally {
			// Closing the reader in finally releases it even when building the client throws.
			reader.close();
		}
		logger.debug("DONE initializing");
	}

/**
 * Runs the "baseline" statement on the database.
 * 
 * @throws SQLException
 */	
	public static void baselineDB() throws SQLException {
		SqlMapClient sqlMap = getSqlMap();
		// Runs the mapped "baseline" statement as an update; what it changes is defined in the map
		// file.
		sqlMap.update("baseline");		
	}
	/**
	 * Use this method to shutdown the database 
	 * @throws SQLException
	 */
	public static void shutdown() throws SQLException {
		// queryForObject only executes the statement here; its result is discarded.
		sqlMap.queryForObject("shutdown");		
	}
	
	/**
	 * Call this method to create the DB schema
	 * 
	 * @throws SQLException
	 */
	public static void createDatabaseSchema() throws SQLException {
		sqlMap.queryForObject("create");		
	}
	
}
