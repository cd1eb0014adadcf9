/*
 * Helpers over JVM system properties: printing every property as key=value to standard output, and
 * reading the user's home directory.
 */
package com.velbetec.utils;

import java.util.Enumeration;
import java.util.Properties;

public class EnvironmentSetting {

	public static void printProperties()
	{
		Properties pro = System.getProperties();
		Enumeration<?> names = pro.keys();
		while(names.hasMoreElements())
		{
			Object oKey = names.nextElement();
			Object oPro = pro.get(oKey);
			System.out.println(oKey+"="+oPro); 
		}
	}
	
	public static String getUserHomeDir()
	{
		return System.getProperty("user.home");
	}
}
