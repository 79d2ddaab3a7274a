package com.telsazo.peg.ptaf.datagenerator.util;

import java.io.File;

public final class LocalConfig {
	/**
	 * The dtemp folder in java.io.tmpdir. Ends with the platform separator, like the directory
	 * paths chosen in SettingPanel.
	 */
	public static String tmpDir = new File(System.getProperty("java.io.tmpdir"), "dtemp").getPath()+File.separator;
	public static final String itemSperator = "#";    //people,china,australia,japan,(USA:HostName:$-$#192.168.1.1#192.168.1.10#)
	public static final String inputRangeAreaSeperator = "$";
	public static final String autoIncreseSign = "@@";
	/**
	 * The largest end minus start that SettingPanel.isOver accepts.
	 */
	public static final int maxItemSize = 100000;
}
