package com.telsazo.peg.ptaf.datagenerator.test;

import com.telsazo.peg.ptaf.datagenerator.util.DBManager;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;

public class ImportExcelToMysql {

	private String path = "c:\\1.xls";

	/**
	 * ignoreRows is the zero-based index of the first row read on each sheet; main passes 0, so
	 * every row is read.
	 */
	public void getData(int ignoreRows) throws FileNotFoundException,
			IOException, SQLException {
		File file = new File(path);
		BufferedInputStream in = new BufferedInputStream(new FileInputStream(
				file));
		POIFSFileSystem fs = new POIFSFileSystem(in);
		HSSFWorkbook wb = new HSSFWorkbook(fs);
		HSSFCell cell = null;
		Connection con = new DBManager().getConn();
		Statement sta = con.createStatement();

		for (int sheet = 0; sheet < wb.getNumberOfSheets(); sheet++) {
			HSSFSheet st = wb.getSheetAt(sheet);
			String shengValue = "xx";
			// 0是表的第一行
			for (int rowIndex = ignoreRows; rowIndex <= st.getLastRowNum(); rowIndex++) {
				HSSFRow row = st.getRow(rowIndex);
				if (row == null) {
					continue;
				}
				String value = "";
				// The loop runs to getLastCellNum inclusive, which is one past the last cell, so
				// the extra index yields no cell and the null check skips it.
				for (int columnIndex = 0; columnIndex <= row.getLastCellNum(); columnIndex++) {
					cell = row.getCell(columnIndex);
					if (cell != null) {
						// 得到各个单元格内容
						switch (cell.getCellType()) {
						case HSSFCell.CELL_TYPE_STRING: // 字符串
							// single quotes are doubled so the cell text stays a SQL literal
							value = value + "'"
									+ cell.getStringCellValue().replace("'", "''")
									+ "',";
							break;
						case HSSFCell.CELL_TYPE_BLANK:
							value = value + " ,";
							break;
						// Numeric, formula and other cell types add nothing to value.
						default:
							break;
						}
					}
				}
				if (value.indexOf("\u7701") > -1 && value.indexOf("\u5e02") > -1) {
					// Takes the four characters after the opening quote of the first literal, e.g.
					// "'ABCDxyz'," gives "ABCD".
					shengValue = value.substring(1, 5);
					System.out.println(shengValue);
				}
				int len = value.length();
				if (value.indexOf("\u533a\u53bf") > -1 && value.indexOf(shengValue) <= -1) {
					// Dropping six characters removes a trailing two-character literal with the
					// commas around it, e.g. "'1','N','AB'," becomes "'1','N'", which fills
					// areacode and cname.
					value = value.substring(0, len - 6);
					String sql = "insert into county(areacode,cname)values("
							+ value + ")";
					System.out.println(sql);
					sta.execute(sql);
				}

			}

		}
		sta.close();
		con.close();
		in.close();
	}

	public static void main(String[] args) throws FileNotFoundException,
			IOException, SQLException {
		ImportExcelToMysql iem = new ImportExcelToMysql();
		iem.getData(0);
	}

}
