/*
 * Checks ImportExcelToMysql and LogReader against the live county and logcontainer tables. Test
 * rows are marked by a "test-" areacode or a "test." class name. cleanUp deletes only those rows,
 * plus the spreadsheet, before and after each test. query serves both reading and deleting: it
 * binds one string and returns each result row with its columns joined by "|", or an empty list
 * when there is no result set.
 */
package com.telsazo.peg.ptaf.datagenerator.test;

import static org.junit.Assert.assertEquals;

import com.telsazo.peg.ptaf.datagenerator.util.DBManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs against the MySQL database of db.properties, started by scripts/start-db.sh; it removes
 * only the rows that it writes.
 */
public class DatabaseToolsTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private final File xls = new File("c:\\1.xls");

	@Before
	@After
	public void cleanUp() throws Exception {
		xls.delete();
		// These patterns must match the ones the tests use, or rows left by a failed run would
		// show up as extra rows in the next run.
		query("delete from county where areacode like ?", "test-%");
		query("delete from logcontainer where classname like ?", "test.%");
	}

	private List<String> query(String sql, String value) throws Exception {
		List<String> rows = new ArrayList<String>();
		Connection con = new DBManager().getConn();
		try {
			PreparedStatement pst = con.prepareStatement(sql);
			pst.setString(1, value);
			if (pst.execute()) {
				ResultSet rs = pst.getResultSet();
				while (rs.next()) {
					String row = rs.getString(1);
					// JDBC counts columns from 1, so the first column is read before the loop and
					// the rest are appended after "|".
					for (int i = 2; i <= rs.getMetaData().getColumnCount(); i++) {
						row += "|" + rs.getString(i);
					}
					rows.add(row);
				}
			}
		} finally {
			con.close();
		}
		return rows;
	}

	@Test
	public void importExcelKeepsCountyRowsOnly() throws Exception {
		HSSFWorkbook wb = new HSSFWorkbook();
		HSSFSheet sheet = wb.createSheet();
		String[][] cells = { { "test-110101", "东城区", "区县" }, { "test-110102", "西城区", "区县" },
				{ "北京省", "北京市", "x" }, { "test-110103", "朝阳区", "街道" } };
		for (int r = 0; r < cells.length; r++) {
			HSSFRow row = sheet.createRow(r);
			for (int c = 0; c < 3; c++) {
				row.createCell(c).setCellValue(cells[r][c]);
			}
		}
		OutputStream out = new FileOutputStream(xls);
		wb.write(out);
		out.close();
		// Counting the non-test rows before and after shows that the import adds none, the third
		// row included, and removes none.
		List<String> others = query("select count(*) from county where areacode not like ?", "test-%");

		new ImportExcelToMysql().getData(0);

		// Only the first two rows come back; the fourth has a test- code but a different third
		// cell, and the import drops it.
		assertEquals(Arrays.asList("test-110101|东城区", "test-110102|西城区"),
				query("select areacode, cname from county where areacode like ? order by areacode", "test-%"));
		assertEquals(others, query("select count(*) from county where areacode not like ?", "test-%"));
	}

	private List<String> readLog(String text) throws Exception {
		File f = tmp.newFile();
		Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
		new LogReader(f).read();
		return query("select type, createtime, classname, threadname, content from logcontainer"
				+ " where classname like ? order by createtime", "test.%");
	}

	@Test
	public void logReaderWritesAnErrorRecordWithItsStackLines() throws Exception {
		// A log line holds the level, the time with comma millis, class[thread] and the message.
		// The stored time drops the millis, the thread keeps its brackets, and the stack line is
		// joined to the message with a newline. The INFO line is not stored.
		assertEquals(Arrays.asList("ERROR|2012-03-14 02:00:00|test.Worker|[pool-1]|failed one\n\tat test.Worker.run(Worker.java:10)"),
				readLog("ERROR > 2012-03-14 02:00:00,123 test.Worker[pool-1]: failed one\n"
						+ "\tat test.Worker.run(Worker.java:10)\n"
						+ "INFO > 2012-03-14 02:00:03,000 test.Worker[pool-1]: ok\n"));
	}

	@Test
	public void logReaderKeepsAnErrorFollowedByAnotherAndTheLastOne() throws Exception {
		// An ERROR followed directly by another ERROR is still stored, and so is the last record
		// at the end of the file.
		assertEquals(Arrays.asList("ERROR|2012-03-14 02:00:00|test.Worker|[pool-1]|failed one",
				"ERROR|2012-03-14 02:00:02|test.Other|[main]|failed two"),
				readLog("ERROR > 2012-03-14 02:00:00,123 test.Worker[pool-1]: failed one\n"
						+ "ERROR > 2012-03-14 02:00:02,000 test.Other[main]: failed two\n"));
	}
}
