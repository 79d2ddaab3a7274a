/*
 * Parses log files and stores each ERROR entry as a row of the logcontainer table. read scans one
 * file, collecting time, class, thread and message for an ERROR line plus any following lines that
 * carry no timestamp. It writes the entry through a single prepared insert when the next
 * timestamped line or the end of the file arrives. main runs this over every file in a directory,
 * one connection per file.
 */
package com.telsazo.peg.ptaf.datagenerator.test;

import com.telsazo.peg.ptaf.datagenerator.util.DBManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LogReader {
	
	/**
	 * Stored only by the String constructor; read uses file alone.
	 */
	private String path;
	private File file;
	
	public LogReader(String path){
		this.path=path;
		file=new File(this.path);
	}
	public LogReader(File file){
		this.file=file;
	}
	/**
	 * An ERROR line with a timestamp starts a record, lines without a timestamp are added to its
	 * content, and the next timestamped line, or the end of the file, writes it.
	 */
	public void read() throws IOException, SQLException{
		BufferedReader br=new BufferedReader(new FileReader(file));
		String line;
		// Matches "ERROR", optional spaces and ">", in any letter case.
		Pattern perror=Pattern.compile("ERROR( )*>",Pattern.CASE_INSENSITIVE);
		Pattern ptime=Pattern.compile("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2},\\d{3}");
		Pattern pclass=Pattern.compile("\\d{3} [a-z|A-z|0-9|.]+\\[");
		Pattern pthread=Pattern.compile("\\[[a-z|A-Z|0-9|-]*\\]");
		Pattern pcontent=Pattern.compile("\\]:.*");
		String time="",className="",thread="",content="";
		String sql="insert into logcontainer(type,createtime,classname,threadname,content)values(?,?,?,?,?)";
		DBManager db=new DBManager();
		Connection con=db.getConn();
		PreparedStatement pst=con.prepareStatement(sql);
		while((line=br.readLine())!=null){
			Matcher merror=perror.matcher(line);
			Matcher mtime=ptime.matcher(line);Matcher mclass=pclass.matcher(line);
			Matcher mthread=pthread.matcher(line);Matcher mcontent=pcontent.matcher(line);
			if(mtime.find()){
				// Drops the last four characters, the comma and milliseconds, so the stored time
				// ends at seconds.
				String lineTime=mtime.group(0).substring(0, mtime.group(0).length()-4);
				// A non-empty time marks a pending record; clearing it keeps the same record from
				// being inserted twice.
				if(!time.equals("")){
					insert(pst,time,className,thread,content);
					time="";
				}
				if(merror.find()){
					time=lineTime;
					// Strips the three millisecond digits, the space and the trailing "[", e.g.
					// "123 com.x.Y[" gives "com.x.Y".
					if(mclass.find()){className=mclass.group(0).substring(4, mclass.group(0).length()-1);}
					if(mthread.find()){thread=mthread.group(0);}
					// substring(3) removes "]:" and the character after it, e.g. "]: msg" gives
					// "msg".
					if(mcontent.find()){content=mcontent.group(0).substring(3);}
				}
			}else{
				// Continuation lines are appended even when no record is pending; the next ERROR
				// line whose message matches replaces content. Class and thread likewise keep
				// earlier values when an ERROR line does not match them.
				content+="\n"+line;
			}
		}
		if(!time.equals("")){
			insert(pst,time,className,thread,content);
		}
		br.close();
		pst.close();
		con.close();
	}

	private void insert(PreparedStatement pst,String time,String className,String thread,String content) throws SQLException{
		// Every stored row has type ERROR, the only kind read collects.
		pst.setString(1, "ERROR");
		pst.setString(2, time);
		pst.setString(3, className);
		pst.setString(4, thread);
		pst.setString(5, content);
		pst.executeUpdate();
	}

	public static void main(String[] args) throws IOException, SQLException {
		File dir=new File("C:\\Documents and Settings\\someuser\\Desktop\\work\\cloud\\logs\\");
		File[] files=dir.listFiles();
		// Each directory entry is read as a log file, in the order listFiles returns.
		for(File file:files){
			System.out.println(new Date(System.currentTimeMillis())+"   Now is processing the file:  "+file);
			LogReader lr=new LogReader(file);
			lr.read();
		}
	}
}
