/*
 * Reads a saved column-definition file back into Column beans, together with its start and end
 * values. generateBeans parses each name#type#isAuto#content line until it finds the start: line,
 * takes the next line as the end line, and stops. The getters return what it found.
 */
package com.telsazo.peg.ptaf.datagenerator.control;

import com.telsazo.peg.ptaf.datagenerator.bean.Column;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TempFileImporter {
	//file full path
	private String filePath;
	//content
	private List<Column> columnbean = new ArrayList<Column>();
	//start
	private String start;
	//end
	private String end;
	/**
	 * constructor
	 * @param f
	 */
	public TempFileImporter(String f)
	{
		this.filePath = f;
	}
	/**
	 * get the file information and parse as the column
	 */
	public void generateBeans()
	{
		File file = new File(filePath);
		BufferedReader br;
		try {
			br = new BufferedReader(new FileReader(file));
			String line;
			while( (line=br.readLine())!=null)
			{
				if(line.indexOf("start:")>-1)
				{
					// Start and end are kept as the text after "start:" and "end:", and stay null
					// until a start line is read.
					this.start = line.substring(6);
					line = br.readLine();
					this.end = line.substring(4);
					break;
				}
				else
				{
					// The limit -1 keeps an empty last field, so a line with three # signs still
					// has four parts.
					String[] content = line.split("#", -1);
					Column c = new Column(content[0],content[1],content[2].equalsIgnoreCase("true"),content[3]);
					columnbean.add(c);
					System.out.println(c.toString());
				}
			}
			br.close();
		} catch ( FileNotFoundException e) {
			
			e.printStackTrace();
			System.out.println("Can not find file "+file);
		} catch (IOException e) {
			
			e.printStackTrace();
			System.out.println("Reading file "+ file + " error!");
		}
	}
	/**
	 * get the start tag
	 * @return
	 */
	public String getStart()
	{
		return this.start;
	}
	/**
	 * get the end tag
	 * @return
	 */
	public String getEnd()
	{
		return this.end;
	}
	/**
	 * get the bean list
	 * @return
	 */
	public List<Column> getColumnBeans()
	{
		// The list is made once per importer, so each generateBeans call adds to it.
		return this.columnbean;
	}
	
	public static void main(String[] args) {
		
		
	}
}
