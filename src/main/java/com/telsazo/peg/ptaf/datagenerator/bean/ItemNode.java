package com.telsazo.peg.ptaf.datagenerator.bean;

/**
 * One generated column. An auto node writes pre, the row number and post; any other node takes its
 * value from range.
 */
public class ItemNode {
	//the name of the item
	private String name;
	//the type of the item, auto node or limited node(Values)
	private boolean isAuto;
	//the type of the item
	private String type;
	/**
	 * for the autodata generation
	 */
	private String  pre;
	private String  post;
	/**
	 * for the value
	 */
	private String[] range;
	/**
	 * Auto node: range stays null.
	 */
	public ItemNode(String name, String type, String pre, String post)
	{
		this.name = name;
		this.type = type;
		this.isAuto = true;
		this.pre = pre;
		this.post = post;
	}
	
	/**
	 * Value node: pre and post stay null.
	 */
	public ItemNode(String name, String type, String[] range)
	{
		this.name = name;
		this.type = type;
		this.isAuto = false;
		this.range = range;
	}
	public String getName() {
		return name;
	}

	public boolean isAuto() {
		return isAuto;
	}

	public String getPre() {
		return pre;
	}
	
	public String getPost() {
		return post;
	}
	public String getType()
	{
		return type;
	}
	public String[] getRange() {
		return range;
	}
	public void printValue()
	{
		System.out.println("name: "+name+" isAuto: "+isAuto+" range: "+range);
	}

	public static void main(String[] args) {
		
	}

}
