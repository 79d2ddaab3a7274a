package com.telsazo.peg.ptaf.datagenerator.util;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

/**
 * Opens connections to the MySQL database named by url, user and password in db.properties on the
 * class path.
 */
public class DBManager {

	public Connection getConn() throws IOException, SQLException
	{
		Properties props = new Properties();
		InputStream in = DBManager.class.getResourceAsStream("/db.properties");
		try {
			props.load(in);
		} finally {
			in.close();
		}
		return DriverManager.getConnection(props.getProperty("url"),
				props.getProperty("user"), props.getProperty("password"));
	}
}
