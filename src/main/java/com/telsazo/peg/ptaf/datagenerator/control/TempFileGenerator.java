package com.telsazo.peg.ptaf.datagenerator.control;

import com.telsazo.peg.ptaf.datagenerator.bean.Column;
import com.telsazo.peg.ptaf.datagenerator.util.LocalConfig;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

/**
 * This class is responsible for saving the runtime files to temp directory for later re-use.
 */
public class TempFileGenerator {
	/**
	 * These fields are static, so setFileName on any instance changes the name that every instance
	 * writes to.
	 */
	private static String tempDir ;
	private static String fileName ;
	private static final String filetype = ".dtp";
	public TempFileGenerator()
	{
		init();
	}
	public TempFileGenerator(String f)
	{
		init();
		setFileName(f);
	}
	
	/**
	 * 初始化，如果已经存在，则删除所有已生成的文件，如果不存在，则新建目录
	 */
	public static void init()
	{
		tempDir = LocalConfig.tmpDir;
		File file = new File(tempDir);
		if (file.isDirectory() || file.mkdir())
		{
			File[] files = file.listFiles();  
	        for(File f: files )
	        {
	        	f.delete();
	        }
		}
		else
		{
			System.out.println("Create Temp Dir Failed!");
			System.out.println("Init TempFile Failed");
		}
	}
	/**
	 * 设置该文件名字，会自动加入文件后缀。
	 * @param f
	 */
	public void setFileName(String f)
	{
		TempFileGenerator.fileName = f+TempFileGenerator.filetype;
	}
	/**
	 * make the file to the temp dir with the inputed pamas.
	 * @param content
	 */
	public void mkFile(List<Column> content, String start, String end)
	{
		File file = new File(tempDir+fileName);
		System.out.println("wanting to make file :"+file);
		//if find the file exists, delete it
		if(file.exists())
			file.delete();
		try {
			file.createNewFile();
			FileWriter fw = new FileWriter(file);
			for(Column column: content)
			{
				fw.write(column.getString()+"\n");
			}
			
			fw.write("start:"+start+"\n"+"end:"+end);
			fw.flush();
			fw.close();
			System.out.println("Create temp file "+file+" successfully!");

		} catch (IOException e) {
			System.out.println("Create temp file "+file+" failed");
			e.printStackTrace();
		}
	}
	
	
	
	
	/**
	 * 功能测试面板。
	 */
	public static void main(String[] args) {
		new TempFileGenerator();
	}
}
