/*
 * Follows one IDF file from its folder to the final csv. FileUtil lists the IDF names, and
 * FileParser gives the input names and the request's number and description. TempFileGenerator
 * writes the columns, with a start and an end, into a .dtp file in LocalConfig.tmpDir named
 * number_description. TempFileImporter reads that file back into Column beans, and
 * FinalFileGenerator turns the folder into csv files.
 */
package com.telsazo.peg.ptaf.datagenerator.ui;

import static org.junit.Assert.assertEquals;

import com.telsazo.peg.ptaf.datagenerator.bean.Column;
import com.telsazo.peg.ptaf.datagenerator.control.FileParser;
import com.telsazo.peg.ptaf.datagenerator.control.FinalFileGenerator;
import com.telsazo.peg.ptaf.datagenerator.control.TempFileGenerator;
import com.telsazo.peg.ptaf.datagenerator.control.TempFileImporter;
import com.telsazo.peg.ptaf.datagenerator.util.FileUtil;
import com.telsazo.peg.ptaf.datagenerator.util.LocalConfig;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The wizard's data path, joined as ModifyingPanel and BottomPanel join it: the IDF list, the
 * parsed inputs, Apply's .dtp file, reading it back, and Finish.
 */
public class GenDataWizardPathTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void settingsOfAnIdfFileBecomeItsCsv() throws Exception {
		File src = tmp.newFolder("src");
		File dst = tmp.newFolder("dst");
		String idf = "<root><request number=\"123456789\"><meta><owner appcode=\"APP1\"/><detail>"
				+ "<description>Svc</description></detail></meta><inputs><input name=\"id\"/>"
				+ "<input name=\"country\"/></inputs></request></root>";
		// Only the first name may be listed. A .bak ending after .xml, a letter in place of the
		// dot, and eight digits instead of nine are each rejected.
		for (String name : new String[] { "IDF_123456789.xml", "IDF_123456789.xml.bak",
				"IDF_123456789Xxml", "IDF_12345678.xml" }) {
			Files.write(new File(src, name).toPath(), idf.getBytes(StandardCharsets.UTF_8));
		}
		String srcDir = src.getPath() + File.separator;
		TempFileGenerator tf = new TempFileGenerator();

		List<String> names = new FileUtil(srcDir).getFileNameList();
		assertEquals(Arrays.asList("IDF_123456789.xml"), names);
		FileParser fp = new FileParser(srcDir);
		// Here the name keeps its .xml ending, unlike in FileParserTest, and the same headers come
		// out.
		List<String> headers = fp.getHeadersFromIDFName(names.get(0));
		assertEquals(Arrays.asList("id", "country"), headers);

		List<Column> columns = new ArrayList<Column>();
		columns.add(new Column(headers.get(0), "String", true, "ID@@X"));
		columns.add(new Column(headers.get(1), "String", false, "cn$us$jp"));
		columns.add(new Column("note", "String", false, ""));
		// The name is built as number_description, which gives 123456789_Svc, the .dtp name read
		// back below.
		tf.setFileName(fp.getAppNumber() + "_" + fp.getServiceName());
		tf.mkFile(columns, "1", "3");

		TempFileImporter tfi = new TempFileImporter(LocalConfig.tmpDir + "123456789_Svc.dtp");
		tfi.generateBeans();
		Column restored = tfi.getColumnBeans().get(1);
		assertEquals("country", restored.getName());
		assertEquals(false, restored.isAuto());
		assertEquals("cn$us$jp", restored.getAutoInfo());
		// An empty range survives the round trip as an empty string.
		assertEquals("", tfi.getColumnBeans().get(2).getAutoInfo());
		assertEquals("3", tfi.getEnd());

		new FinalFileGenerator(LocalConfig.tmpDir, dst.getPath() + File.separator).run();
		// Start 1 to end 3 gives three rows: ID@@X wraps the number, cn$us$jp takes its values in
		// turn, and the note column stays empty.
		assertEquals(Arrays.asList("ID1X,cn,", "ID2X,us,", "ID3X,jp,"),
				Files.readAllLines(new File(dst, "123456789_Svc.csv").toPath()));
	}
}
