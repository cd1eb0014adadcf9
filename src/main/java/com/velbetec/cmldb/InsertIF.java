package com.velbetec.cmldb;

import java.sql.SQLException;

/**
 * Interface defining the insert operation on an
 * CausalMapToolObject
 * 
 * 
 */
public interface InsertIF {

	/**
	 * insert operation
	 * 
	 * @throws SQLException
	 */
	public void insert() throws SQLException;

}
