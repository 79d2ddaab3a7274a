/*
 * Lists the entries of one directory path, which the constructor or setFile must supply before
 * either list method runs. getFileList keeps every entry and getFileNameList keeps only template
 * names. A missing path or a plain file gives an empty list and a console message.
 */
package com.telsazo.peg.ptaf.datagenerator.util;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FileUtil {
	private String dir;
	
	public FileUtil(){
		
	}

	public FileUtil(String path){
		
		this.dir = path;
	}
	
	public void setFile(String path){
		this.dir = path;
	}
	
	public ArrayList<File> getFileList(){
		ArrayList<File> list =new ArrayList<File>();

		File dirFile = new File(dir);
		if(!dirFile.exists() || !dirFile.isDirectory()){
			System.out.println(dir +" The directory doesnot exist!");
			return list;
		}
		File[] flist = dirFile.listFiles();
		// Entries come in listFiles order, which is not sorted, and subdirectories are included.
		for(File file : flist){
			list.add(file);
		}
		return list;
	}
	
	public ArrayList<String> getFileNameList(){
		ArrayList<String> list =new ArrayList<String>();

		File dirFile = new File(dir);
		System.out.println("SRC dir is: "+dir);
		if(!dirFile.exists() || !dirFile.isDirectory()){
			System.out.println(dir +" The directory doesnot exist!");
			return list;
		}
		File[] flist = dirFile.listFiles();
		// Only whole names IDF_<nine digits>.xml match.
		String idf_style = "^IDF_\\d{9}\\.xml$";  // the style of template file
		Pattern pattern = Pattern.compile(idf_style);
		for(File file : flist){
			Matcher matcher = pattern.matcher(file.getName());
			// With both anchors, IDF_123456789.xml is kept, while IDF_12345678.xml and
			// IDF_123456789.XML are not.
			if(matcher.find())
				list.add(file.getName());
		}
		System.out.println("File name list size: "+list.size());
		return list;
	}
	
	public static void main(String[] args) {
	}

}
