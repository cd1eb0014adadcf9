package com.velbetec.cmldb;

import com.ibatis.sqlmap.client.SqlMapClient;

import java.sql.SQLException;

/**
 * Class to store basic data for the database. Mainly a query generator used to
 * create new primaryKeys.
 * 
 * 
 */
public class CMLDBAdmin {

	
	public static CMLDBAdmin singletonInstance = null;
	
	public static Object createSemaphore = null;
	
	public static synchronized CMLDBAdmin getInstance() throws SQLException {
		if (CMLDBAdmin.singletonInstance == null ) 
		{
			// The checking constructor throws while createSemaphore is null. It is set here so new
			// CMLDBAdmin(0) below succeeds, then cleared again.
			CMLDBAdmin.createSemaphore = new Object();			
			synchronized (createSemaphore) {
				SqlMapClient sqlMap = CMLDBConnector.getSqlMap();
				// Loads the single persisted counter row. If none exists, the counter starts at 0
				// and is inserted, so the first id handed out is 1.
				singletonInstance = (CMLDBAdmin) sqlMap.queryForObject("getCMLDBAdmin");
				if (singletonInstance == null) {
					singletonInstance = new CMLDBAdmin(0);
					sqlMap.insert("insertCMLDBAdmin",singletonInstance);
				}				
			}			
			createSemaphore=null;
		}
		return singletonInstance;
	}
	
	/**
	 * This is the primary Key generator and should return unique numbers for
	 * primary keys.
	 */
	private int lastGUID = 0;

	/**
	 * This is the primary Key generator and should return unique numbers for
	 * primary keys.
	 * @return the lastGuid
	 */
	public int getNextGUID() {
		// Increments the value in memory only. CMLDBManager.getNextGUID writes it back.
		lastGUID++;
		return lastGUID;
	}
	
	/**
	 * for the use of iBatis, handelt die keys selbst
	 */
	public int getLastGUID() {
		return lastGUID;
	}

	/**
	 * Sets the lastGuid to tvalue tgiven
	 * 
	 * @param lastGuid
	 *            the lastGuid to set
	 */
	public void setLastGUID(int lastGuid) {
		this.lastGUID = lastGuid;
	}

	/**
	 * Iniaciallizise the CMDLDB admin
	 */
	public CMLDBAdmin() {
		// NOP
	}

	/**
	 * Iniaciallizise the CMDLDB admin
	 * 
	 * @param initalGUID
	 *            initial value of the primary key generator
	 */
	public CMLDBAdmin(int initalGUID) {
		if (createSemaphore ==null) {
			throw new RuntimeException("Sorry, CMLDBAdmin has a public Constructor because of iBatis. Plz use the getInstance Method to obtain CMLDBAdmin!");
		}
		lastGUID = initalGUID;
	}

}
