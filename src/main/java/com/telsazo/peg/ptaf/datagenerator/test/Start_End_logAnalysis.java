/*
 * Extracts process start and end markers from log files into a CSV file. A constructor fixes the
 * input as one file or a directory, setOutPutPath names the output and must be called before read,
 * and read sends each file to readLog. For each line containing "-- process <word> --", readLog
 * writes correlation ID, five-digit job ID, the word and the timestamp as epoch milliseconds.
 */
package com.telsazo.peg.ptaf.datagenerator.test;

import com.telsazo.peg.ptaf.datagenerator.util.DataUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Start_End_logAnalysis {
	private File logFile;
	private String dir;
	/**
	 * 1 means one log file was given; 0 means every file in dir is read.
	 */
	private int flag;
	private String outputPath;

	public Start_End_logAnalysis(File log) {
		this.logFile = log;
		this.flag = 1;
	}

	public Start_End_logAnalysis(String dir) {
		this.dir = dir;
		this.flag = 0;
	}
	
	public void setOutPutPath(String out){
		outputPath=out;
	}

	/**
	 * outputPath must be set first; with append false the output starts afresh, otherwise the
	 * lines of this file are added after those already written.
	 */
	private void readLog(File log, boolean append) {
		BufferedReader br = null;
		FileWriter fw = null;
		try {
			br = new BufferedReader(new FileReader(log));
			fw = new FileWriter(new File(outputPath), append);
			String line = "";
			String outLine = "";
			Calendar calendar = Calendar.getInstance();
			Pattern pcorrelation = Pattern.compile("CORRELATION_ID=([0-9a-zA-Z_-]+)&");
			Pattern pjob = Pattern.compile("__jobID=[0-9]{5}");
			Pattern pprocess = Pattern.compile("-- process [a-z]{3,} --");
			Pattern ptime = Pattern
					.compile("\\d{4}-\\d{2}-\\d{2}( )*\\d{2}:\\d{2}:\\d{2},\\d{3}");
			while ((line = br.readLine()) != null) {
				outLine = "";
				Matcher mcorrelation = pcorrelation.matcher(line);
				Matcher mjob = pjob.matcher(line);
				Matcher mprocess = pprocess.matcher(line);
				Matcher mtime = ptime.matcher(line);
				if (mprocess.find()) {
					if (mcorrelation.find()) {
						// Skips the 15 characters of "CORRELATION_ID=" and drops the trailing "&",
						// leaving the ID.
						outLine += mcorrelation.group(0).substring(
								15,
								mcorrelation.group(0).length() - 1);
					}
					if (mjob.find()) {
						// "__jobID=" is eight characters, so indices 8 to 13 are the five digits.
						outLine += "," + mjob.group(0).substring(8, 13);
					}
					// Index 11 follows the space after "process" and the last 3 characters are
					// " --", so "-- process start --" gives "start".
					outLine += "," + mprocess.group(0).substring(11, mprocess.group(0).length() - 3);
					// The newline is added only here, so a marker line without a timestamp runs on
					// into the next output line.
					if (mtime.find()) {
						// The matched text is parsed by DataUtil.string2Date; the one Calendar is
						// reused for every line.
						calendar.setTime(DataUtil.string2Date(mtime.group(0)));
						outLine += "," + calendar.getTimeInMillis() + "\n";
					}
				}
				
				// Lines without a process marker leave outLine empty and write nothing.
				fw.write(outLine);
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}finally{
			try {
				br.close();
				fw.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void read() {
		if (flag != 1) {
			File[] files = new File(dir).listFiles();
			// The first file starts the output afresh; the others are added after it.
			boolean append = false;
			for (File file : files) {
				readLog(file, append);
				append = true;
			}
		} else {
			readLog(logFile, false);
		}
	}

	public static void main(String[] args) {
		Start_End_logAnalysis sel=new Start_End_logAnalysis(new File("C:\\Documents and Settings\\someuser\\Desktop\\work\\cloud\\logs\\worker log\\FAW_l4j.log.2012-03-14-04.log"));
		sel.setOutPutPath("C:\\Documents and Settings\\someuser\\Desktop\\work\\cloud\\logs\\worker log\\3-14-4.csv");
		sel.read();
	}

}
