package com.velbetec.cmldb;

import java.sql.SQLException;

/**
 * Decl. zu implementierende Methoden
 *
 */
public interface UpdateIF {
	/**
	 * Implementations write their changes to the database; any SQLException goes to the caller.
	 */
	public void update() throws SQLException;

}
