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
		Pattern p=Pattern.compile("ERROR( )*>",Pattern.CASE_INSENSITIVE);
		Pattern ptime=Pattern.compile("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2},\\d{3}");
		Pattern pclass=Pattern.compile("\\d{3} [a-z|A-z|0-9|.]+\\[");
		Pattern pthread=Pattern.compile("\\[[a-z|A-Z|0-9|-]*\\]");
		Pattern pcontent=Pattern.compile("\\]:.*");
		String s1="",s2="",s3="",s4="";
		String sql="insert into logcontainer(type,createtime,classname,threadname,content)values(?,?,?,?,?)";
		DBManager db=new DBManager();
		Connection con=db.getConn();
		PreparedStatement pst=con.prepareStatement(sql);
		while((line=br.readLine())!=null){
			Matcher matcher=p.matcher(line);
			Matcher m1=ptime.matcher(line);Matcher m2=pclass.matcher(line);
			Matcher m3=pthread.matcher(line);Matcher m4=pcontent.matcher(line);
			boolean flag=m1.find();
			if(flag){
				// Drops the ",SSS" milliseconds, e.g. "yyyy-MM-dd HH:mm:ss,SSS" becomes
				// "yyyy-MM-dd HH:mm:ss".
				String tpString=m1.group(0).substring(0, m1.group(0).length()-4);
				// A non-empty s1 marks a pending record; clearing it keeps the same record from
				// being inserted twice.
				if(!s1.equals("")){
					insert(pst,s1,s2,s3,s4);
					s1="";
				}
				if(matcher.find()){
					s1=tpString;
					// The match starts with three digits and a space and ends with '[': "123
					// com.a.B[" gives "com.a.B".
					if(m2.find()){s2=m2.group(0).substring(4, m2.group(0).length()-1);}
					if(m3.find()){s3=m3.group(0);}
					// Skips "]:" and the following character, so "]: msg" gives "msg".
					if(m4.find()){s4=(m4.group(0)).substring(3);}
				}
			}else{
				s4+="\n"+line;
			}
		}
		if(!s1.equals("")){
			insert(pst,s1,s2,s3,s4);
		}
		br.close();
		pst.close();
		con.close();
	}

	private void insert(PreparedStatement pst,String time,String className,String thread,String content) throws SQLException{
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
		for(File file:files){
			System.out.println(new Date(System.currentTimeMillis())+"   Now is processing the file:  "+file);
			LogReader lr=new LogReader(file);
			lr.read();
		}
	}
}
