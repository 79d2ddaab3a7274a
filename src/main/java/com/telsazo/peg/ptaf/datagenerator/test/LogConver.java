/*
 * Reads a log file line by line and prints, for each line containing REQUESTID, JOBID and
 * TIMESTAMP parameters, their values as a comma-separated line with a literal P after the job ID.
 * Any exception while reading is printed and ends the read, and the reader is closed in finally.
 */
package com.telsazo.peg.ptaf.datagenerator.test;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LogConver {
	private static Pattern pat = Pattern
			.compile("REQUESTID=(.*)&JOBID=(.*)&TIMESTAMP=(.*)");

	public static void converLog(File file) {
		BufferedReader br = null;
		String line = null;
		try {
			br = new BufferedReader(new FileReader(file));
			while ((line = br.readLine()) != null) {
				conver(line);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (br != null) {
					br.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private static String conver(String log) {
		Matcher matcher = pat.matcher(log);
		StringBuffer sb = new StringBuffer();
		while (matcher.find()) {
			// The greedy groups make the match run from REQUESTID to the end of the line, so
			// splitting on "&" yields the three name=value pairs. For
			// "REQUESTID=r1&JOBID=j2&TIMESTAMP=t3" the loop builds "r1,j2,P,t3" and stops after
			// the third pair. A pair with nothing after "=" throws, which converLog catches.
			String[] rec = matcher.group().split("&");
			int flag = 0;
			for (String column : rec) {
				sb.append(column.split("=")[1]);
				if (flag == 1) {
					sb.append(",").append("P");
				}
				if (flag == 2) {
					break;
				}
				flag++;
				sb.append(",");
			}
		}
		System.out.println(sb.toString());
		return sb.toString();
	}

	public static void main(String[] args) {
		File file = new File(
				"C:\\Documents and Settings\\someuser\\Desktop\\work\\cloud\\logs\\worker log\\FAW_l4j.log.2012-03-14-02.log");
		converLog(file);
	}

}
