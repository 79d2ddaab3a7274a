/*
 * Builds CSV test-data files from column definitions typed on standard input. generate reads a
 * list file in which every line names one output file. For each of those files, initial reads
 * fresh column lines through getParams, and generateDataFile then writes dataLength rows. Each
 * IncreNode is one column, either a text value or a prefix followed by a counter that rises by one
 * per row. main repeats the whole round with a new instance until the user answers y or yes or the
 * input ends.
 */
package com.telsazo.peg.ptaf.datagenerator.control;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class GenTestFile {
	private String outPutFile = "c:\\testData\\"; // 文件生成路径、文件名
	private String outFileName ; // 文件名
	/**
	 * Holds up to 50 columns, and paraNum counts the filled slots in input order.
	 */
	private IncreNode[] nodes = new IncreNode[50]; // 字段内容数组
	private int paraNum; // 字段数量

	// 数据长度
	private static int dataLength = 10001;

	// 输入的切分关键字
	private static final String splitReg = "\\s+";

	/**
	 * generateDataFile writes nothing until initial has run once.
	 */
	private boolean isInitial = false; // 是否被初始化

	public void welcome() {
		System.out.println("***************************************************************");
		System.out.println("*******************Program initialing .....********************");
		System.out.println("**********Please get ready to start the Params:****************");
		System.out.println("***************************************************************");
	}
	public void initial() { 
		getParams();
		isInitial = true;
	}
	
	// 获取用户输入
	private void getParams() {
		String input = "";
		String[] tokens = null;

		// Resetting the count lets a later initial call replace the columns of the previous file.
		paraNum = 0; // start from 0

		BufferedReader cin = new BufferedReader(new InputStreamReader(System.in));
		do {
			try {
				input = cin.readLine();
				// An empty line is skipped, because continue jumps to the loop test, which keeps
				// reading.
				if (input == null || input.equals("")) {
					continue;
				}
				
			} catch (Exception e) {
				System.out.println("reader error");
			}

			tokens = input.split(splitReg);

			// Just a string input
			if (tokens.length == 1 && input.equals("**") == false) {
				
				// A lone value that contains a comma is quoted so that it stays one CSV field.
				if(tokens[0].contains(","))
				{
					tokens[0] = "\"" + tokens[0] + "\"";
				}
				IncreNode iNode = new IncreNode(tokens[0]);
				nodes[paraNum++] = iNode;
			}
			// String and initial Number
			else if (tokens.length == 2 && isInt(tokens[1])) {
				// Example: "ID 100" makes a column that writes ID100, then ID101, and so on.
				IncreNode iNode = new IncreNode(tokens[0], Integer.parseInt(tokens[1]));
				nodes[paraNum++] = iNode;
			}
			// several tokens: keep the whole line as a string
			else if (tokens.length >= 2) {
				// Two or more tokens that are not a name and a whole number, such as "first name",
				// become one text column holding the full line.
				IncreNode iNode = new IncreNode(input);
				nodes[paraNum++] = iNode;
			}
			
			
			// The end of the input ends the columns as "**" does.
		} while (input != null && !input.equalsIgnoreCase("**"));
		if ("**".equalsIgnoreCase(input)) {			
			System.out.println("Work over, Quiting the program.");
		}

	}

	// Judge the input stream is a number
	private boolean isInt(String string) {
		try {
			Integer.parseInt(string);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}

	}

	private String inputListFile = "c:\\1.txt";
	
	public void generate(boolean isRandom)
	{
		List<String> fileList = new ArrayList<String>();
		
		File f = new File(inputListFile);

		try {
			BufferedReader fin = new BufferedReader(new InputStreamReader(new FileInputStream(f)));
			String line ;
			while((line=fin.readLine())!=null)
			{
				fileList.add(line+"_TestCase");
			}
			fin.close();
		} catch (FileNotFoundException e) {
			
			e.printStackTrace();
			System.out.println("Can't find the list file!");
		} catch (IOException e) {
			
			e.printStackTrace();
			System.out.println("Read the list file error!");
		}
		
		
		
		for(String fname: fileList)
		{
			outPutFile = "c:\\testData\\";
			// The path is rebuilt from the fixed directory each time, so names from earlier files
			// do not pile up.
			outPutFile += outFileName + "_" + fname+".csv";
			
			System.out.println("\nFile:  "+ 
					outFileName + "_" + fname+".csv"+
					"\nInput Params( default length 10001 ):" 
					);
			// Columns are read again for every file in the list.
			this.initial();
			generateDataFile(isRandom);
		}
	}

	public void generateDataFile(boolean isRandom) {
		if (!isInitial) {
				System.out.println("init error");
			return;
		}

		File out = new File(outPutFile);

		try {
			FileWriter fw = new FileWriter(out);

			// Example with columns "ID 5" and "OK" and isRandom false: the rows read ID5,OK and
			// then ID6,OK.
			for (int i = 0; i < dataLength; i++) {
				String line = "";
				boolean first = true;
				for (int j = 0; j < paraNum; j++) {
					// The first value of a row gets no leading comma.
					if (line.equals("") && first) {
						line += nodes[j].getNextRandomData(isRandom);
						first = false;
						
					} else {
						line = line + "," + nodes[j].getNextRandomData(isRandom);
					}

				}
				fw.write(line + "\n");
			}
			fw.close();
		} catch (IOException e) {
			System.out.println("writing error");
			e.printStackTrace();
		}
	}

	class IncreNode {
		// header
		String header;
		// begin
		int start;
		// step
		int step;
		// cur
		int current;

		boolean isIncreaseNode;

		public IncreNode(String header, int start, int length) {
			this.header = header;
			this.start = start;
			this.current = start;
			this.step = 1;
			this.isIncreaseNode = true;
		}

		public IncreNode(String header, int start, int length, int step) {
			this.header = header;
			this.start = start;
			this.current = start;
			this.step = step;
			this.isIncreaseNode = true;
		}

		public IncreNode(String header, int start) {
			this.header = header;
			this.start = start;
			this.current = start;
			this.step = 1;
			this.isIncreaseNode = true;
		}

		// string node
		public IncreNode(String content) {
			this.header = content;
			this.isIncreaseNode = false;
		}

		public boolean isIncreNode() {
			return isIncreaseNode;
		}

		// 得到下一个数据
		public String getNextRandomData(boolean isRandom) {
			// With isRandom, a text column writes its text when a fresh random int is even and an
			// empty value otherwise, while counter columns ignore isRandom.
			Random rd = new Random();

			String tp = "";
			if ((rd.nextInt()) % 2 == 0)
				tp = header;
			else
				tp = "";
			String str = "";
			if (isIncreaseNode) {
				str = header + String.valueOf(current);
			} else if (isRandom) {
				str = tp;
			} else {
				str = header;
			}

			// current rises after every call, so each row moves the counter columns on by one.
			current++;
			return str;
		}
	}

	public static void main(String[] args) throws IOException {
		boolean stop = false;
		BufferedReader cin = new BufferedReader(new InputStreamReader(System.in));
		while(stop == false)
		{
			GenTestFile dg = new GenTestFile();
			dg.welcome();
			dg.generate(false);
			System.out.println("Are you want to stop the program? (Y/N): ");
			String result = cin.readLine();
			// The end of the input stops the program too.
			if(result == null || result.equalsIgnoreCase("y")||result.equalsIgnoreCase("yes"))
				{
					stop = true;
					System.out.println("exit");
				}
		}
		
	}

}
