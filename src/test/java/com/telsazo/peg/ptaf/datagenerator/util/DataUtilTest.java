/*
 * Checks DataUtil's conversions between text, numbers, Date and Timestamp, and that text in
 * another format gives null instead of an exception.
 */
package com.telsazo.peg.ptaf.datagenerator.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;

import org.junit.Test;

public class DataUtilTest {
	@Test
	public void string2DateReadsCommaMillisAndGivesNullOnOtherText() throws Exception {
		// The comma before the milliseconds is read as the dot of the expected pattern.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").parse("2012-03-14 02:00:00.123"),
				DataUtil.string2Date("2012-03-14 02:00:00,123"));
		assertNull(DataUtil.string2Date("14/03/2012"));
	}

	@Test
	public void joinStringWrapsNameAndData() {
		assertEquals("\"a\":{\"label\":\"a\",\"data\":[1]}", DataUtil.joinString("a", "[1]"));
	}

	@Test
	public void timestampsRoundTripThroughText() {
		Timestamp ts = DataUtil.string2Timestamp("2012-03-14 02:00:00.123");
		assertEquals(Timestamp.valueOf("2012-03-14 02:00:00.123"), ts);
		assertEquals("2012-03-14 02:00:00.123", DataUtil.timestamp2String(ts));
		assertNull(DataUtil.timestamp2String(null));
		assertNull(DataUtil.string2Timestamp("14/03/2012"));
	}

	@Test
	public void milliString2TimestampSplitsSecondsAndMillis() {
		// "12345" is read as 12345 milliseconds, that is 12 seconds and 345 ms.
		assertEquals(new Timestamp(12345), DataUtil.milliString2Timestamp("12345"));
		assertNull(DataUtil.milliString2Timestamp("12a45"));
	}

	@Test
	public void double2StringDropsTheDotAndATrailingZero() {
		assertEquals("12", DataUtil.double2String(12.0));
		assertEquals("110101", DataUtil.double2String(110101.0));
		// 1.331734056789E9 equals 1331734056.789 and gives "1331734056789", so the dot is dropped
		// from the decimal text and the value is not rounded; 12.0 drops its ".0".
		assertEquals("1331734056789", DataUtil.double2String(1.331734056789E9));
	}

	@Test
	public void milliNumber2TimestampScalesTheFraction() {
		// 12.345 gives 12345 ms, the fraction scaled by 1000.
		assertEquals(new Timestamp(12345), DataUtil.milliNumber2Timestamp(12.345));
	}
}
