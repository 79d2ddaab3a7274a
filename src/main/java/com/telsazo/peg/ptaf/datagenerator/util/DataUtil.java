package com.telsazo.peg.ptaf.datagenerator.util;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.log4j.Logger;

/**
 * Filename:	DataUtil.java
 * Description: This class holds the common methods to String, Timestamp , Date
 * 		and so forth...... 
 */
public class DataUtil {
	/**
	 * Create a log4j instance
	 */
	private static Logger logger = Logger.getLogger(DataUtil.class);

	/**
	 * <p>
	 * Function:	string2Date
	 * Description: Convert a String in format of yyyy-MM-dd HH:mm:ss,SSS to Date
	 * </p>
	 * @param	    text: a String	
	 * @return      Date: a Date
	 */
	public static Date string2Date(String text) {
		// Comma before the milliseconds, unlike the dot used by the Timestamp methods below.
		DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss,SSS");
		Date date = null;
		try {
			date = format.parse(text);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Null when the text does not match the pattern.
		return date;
	}
	
	/**
	 * @param	name : a String 
	 * @param   listJson : a String 
	 * @return  a string represent of listJson
	 * $function : joinString has two params
	 */
	public static String joinString(String name, String listJson) {
		// For name "a" and listJson "[1]" this gives "a":{"label":"a","data":[1]}; neither value
		// is escaped.
		return "\"" + name + "\":{\"label\":\"" + name + "\",\"data\":" + listJson + "}";
	}
	
	/**
	 * $function : timestamp2String
	 * @param timestamp : a Timestamp
	 * @return a String
	 */
	public static String timestamp2String(Timestamp timestamp) {
		if (timestamp == null) {
			return null;
		}
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
		return df.format(timestamp);
	}
	
	/**
	 * $fucntion: string2Timestamp
	 * @param tString ： a String
	 * @return a Timestamp
	 */
	public static Timestamp string2Timestamp(String tString) {
		if (tString == null) {
			return null;
		}
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
		Date date = null;
		try {
			date = df.parse(tString);
		} catch (ParseException e) {
			// Like string2Date, text that does not match the pattern gives null.
			e.printStackTrace();
			return null;
		}
		// Parsing and formatting again brings the text into the form that Timestamp.valueOf
		// accepts.
		return Timestamp.valueOf(df.format(date));
	}

	/**
	 * $function :  milliString2Timestamp
	 * @param miliString ： a String
	 * @return a Timestamp
	 * head -- all but the last three digits (it stands for seconds)
	 * tail -- the last three digits (it stands for milliseconds)
	 */
	public static Timestamp milliString2Timestamp(String miliString)
			throws NumberFormatException {
		Timestamp tsp = null;
		try {
			// "12345" splits into head "12" and tail "345", giving 12345 ms; input shorter than
			// three characters throws StringIndexOutOfBoundsException, which is not caught here.
			String head = miliString.substring(0, miliString.length() - 3);
			String tail = miliString.substring(miliString.length() - 3);
			long longNum = Long.parseLong(head);
			int intNum = Integer.parseInt(tail);
			tsp = new Timestamp(longNum * 1000 + intNum);
		} catch (NumberFormatException e) {
			// On non-numeric digits the result stays null.
			e.printStackTrace();
		}
		return tsp;
	}
	

	/**
	 * $function:   double2String
	 * @param value a double
	 * @return String 。delete the '.' and last  '.0'   
	 */
	public static String double2String(double value){
		String result = null;
		try {
			String sub = String.valueOf(value);
			// 1234.56 becomes "1234." and then "1234", and 12.345 becomes "123"; when the text has
			// one digit after the dot, as with 12.0, no dot is left and "12" is returned.
			sub = sub.substring(0, sub.length()-2);
			result = sub.replace(".", "");
		} catch (Exception e) {
			logger.error(e.getMessage());
		}
		return result;
	}

	/**
	 * $function milliNumber2Timestamp
	 * @param number
	 * @return a Timestamp
	 * seconds -- is the value before '.'
	 * millis  -- is the value after '.', scaled to milliseconds
	 */
	public static Timestamp milliNumber2Timestamp(Double number) {
		// The 0.0001 nudge keeps binary rounding from losing a millisecond, so 12.345 gives 12 s
		// plus 345 ms, which is 12345 ms.
		number = number + 0.0001;
		long seconds = number.longValue();
		Double fraction = (number - seconds) * 1000;
		int millis = fraction.intValue();

		return new Timestamp(seconds * 1000 + millis);
	}
}
