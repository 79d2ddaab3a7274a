package com.telsazo.peg.ptaf.datagenerator.bean;

import com.telsazo.peg.ptaf.datagenerator.util.LocalConfig;

/**
 * One column as the user set it: its name, type, the AutoIncre flag and the range text (pre@@post
 * for an auto column, a$b$c for a value column). getString is its line in a .dtp file.
 */
public class Column {
	private String name;
	private String type;
	private boolean isAuto;
	private String content;

	public Column(String name, String type, boolean isAuto, String content)
	{
		this.name = name;
		this.type = type;
		this.isAuto = isAuto;
		this.content = content;
	}

	public String getName() {
		return name;
	}

	public boolean isAuto() {
		return isAuto;
	}

	public String getAutoInfo() {
		return content;
	}

	/**
	 * name#type#true|false#content, the line that TempFileImporter and FinalFileGenerator read.
	 */
	public String getString()
	{
		return name + LocalConfig.itemSperator + type + LocalConfig.itemSperator + isAuto
				+ LocalConfig.itemSperator + content;
	}
}
