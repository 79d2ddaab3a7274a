/*
 * Turns each column-definition file in a source directory into a CSV file of generated rows in a
 * destination directory. For each file, run reads every line of the form name#type#isAuto#content
 * into an ItemNode until it reaches a start:N line and the end:M line after it. It then writes one
 * row for each number from N to M inclusive. Auto columns wrap the row number in a prefix and a
 * suffix, and fixed columns cycle through their listed values.
 */
package com.telsazo.peg.ptaf.datagenerator.control;

import com.telsazo.peg.ptaf.datagenerator.bean.ItemNode;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FinalFileGenerator {
	
	private String srcDir;
	private String dstDir;
	public FinalFileGenerator()
	{
		srcDir = "";
		dstDir = "";
	}
	public FinalFileGenerator(String src, String dst)
	{
		srcDir = src;
		dstDir = dst;
	}
	
	public void setSrc(String src)
	{
		srcDir =src;
	}
	
	public void setDst(String dst)
	{
		dstDir = dst;
	}
	/**
	 * Both directories must be non-empty, and the no-argument constructor leaves them as "", so
	 * run refuses to work until setSrc and setDst are called.
	 */
	private boolean validate()
	{
		if(!srcDir.equals("")&&!dstDir.equals(""))
			return true;
		return false;
	}
	public void run()
	{
		if(!validate())
		{
			System.out.println("Please give the source and dest Dir to Process!");
			return ;
		}
		File srcFileDir = new File(srcDir);
		File[] srcFiles = srcFileDir.listFiles();
		// Process each source file
		
		for (File f: srcFiles)
		{
			// generate the output file
			String finalName = dstDir+f.getName().replace(".dtp", ".csv");
			// dstDir is joined to the name with no separator, so it must end in one, and a name
			// without ".dtp" keeps its own extension.
			File dstFile = new File(finalName);
			BufferedReader br;
			try {
				br = new BufferedReader(new FileReader(f));
				FileWriter fw = new FileWriter(dstFile);
				// read the column definitions until the start/end lines
				String line = null;	
				int start = 0;
				int end = 0;
				List<ItemNode> itemNodes = new ArrayList<ItemNode>();
				do
				{
					line = br.readLine();
					System.out.println(line);
					// A file that ends before its start line is reported, and the next file is read.
					if(line == null)
						throw new IOException("No start line in "+f.getName());
					if(line.indexOf("start:")>-1)
					{
						// The numbers follow the six characters of "start:" and the four of
						// "end:", and the end line must come right after the start line.
						start = Integer.parseInt(line.substring(6));
						line = br.readLine();
						end = Integer.parseInt(line.substring(4));
						// Clearing line ends the read loop once the end line has been read.
						line = null;
					}
					else
					{
						// The limit -1 keeps an empty content as "".
						String[] fields = line.split("#", -1);
						String name = fields[0];
						String type = fields[1];
						boolean isAuto = fields[2].equalsIgnoreCase("true");
						String content = fields[3];
						ItemNode iNode = null;
						if(isAuto)
						{
							// split drops trailing empty strings, so "A@@" gives one part and post
							// is "", while "@@" gives no parts and both are empty.
							String[] parts = content.split("@@");
							String pre;
							String post;
							if(parts.length==0)
							{
								pre = "";
								post = "";
							}
							else if(parts.length==1)
							{
								pre = parts[0];
								post = "";
							}
							else
							{
								pre = parts[0];
								post = parts[1];
							}
							iNode = new ItemNode(name,type,pre,post);
						}
						else
						{
							// Fixed values are separated by "$"; the rows take them in turn.
							String[] parts = content.split("\\$");
							iNode = new ItemNode(name,type,parts);
						}
						iNode.printValue();
						itemNodes.add(iNode);
					}		
				}while(line!=null);
				for(int i=start;i<=end;i++)
				{
					String oneLine = "";
					String value = "";
					for(ItemNode node: itemNodes)
					{
						if(node.isAuto())
						{
							// Example with start 1 and end 3: an auto column with pre "A" and post
							// "" gives A1, A2 and A3, and a fixed column "x$y" gives x, y and x.
							value = node.getPre()+i+node.getPost();
						}
						else
							value = node.getRange()[(i-start)%node.getRange().length];
						System.out.println(value);
						oneLine = oneLine + value + ",";
						System.out.println(oneLine);
					}
					// Drops the comma left after the last value.
					oneLine = oneLine.substring(0,oneLine.lastIndexOf(","));
					fw.write(oneLine+"\n");
				}
				fw.flush();
				fw.close();
				br.close();
			} 
			catch (FileNotFoundException e) {
				System.out.println("Can not find file "+f.getName());
				e.printStackTrace();
			} 
			catch (IOException e) {
			
				System.out.println("IOException occured!");
				e.printStackTrace();
			}
			
		}
	}

	public static void main(String[] args) {
		FinalFileGenerator ff = new FinalFileGenerator("C:\\TEMP\\dtemp\\","c:\\testData\\");
		
		ff.run();
	}

}
