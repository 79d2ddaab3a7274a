/*
 * Writes small IDF-style XML files into main's fixed folder and checks what FileParser reads from
 * them: the name attribute of each input under inputs, in order, plus the request number, the
 * owner appcode and the detail description. getHeadersFromIDFName takes the file name without
 * ".xml", and the other getters are read after that call, so they return what it parsed.
 */
package com.telsazo.peg.ptaf.datagenerator.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;

/**
 * Uses main's fixed folder, which on Linux is a plain file name prefix in the working folder.
 */
public class FileParserTest {
	private static final String DIR = "C:\\CDT\\SRT_Migrate\\WEB-INF\\dat\\";
	private File file;

	@After
	public void cleanUp() {
		// Only the file of the last parserOf call is removed, which is enough because each test
		// makes exactly one.
		file.delete();
	}

	private FileParser parserOf(String name, String xml) throws Exception {
		file = new File(DIR + name);
		Files.write(file.toPath(), xml.getBytes(StandardCharsets.UTF_8));
		return new FileParser(DIR);
	}

	@Test
	public void readsInputsNumberAppCodeAndDescription() throws Exception {
		FileParser fp = parserOf("901770056.xml", "<root><request number=\"901770056\"><meta>"
				+ "<owner appcode=\"APP1\"/><detail><description>Svc</description></detail></meta>"
				+ "<inputs><input name=\"id\"/><input name=\"country\"/></inputs></request></root>");
		assertEquals(Arrays.asList("id", "country"), fp.getHeadersFromIDFName("901770056"));
		assertEquals("901770056", fp.getAppNumber());
		assertEquals("APP1", fp.getAppCode());
		assertEquals("Svc", fp.getServiceName());
	}

	@Test
	public void aFileWithoutInputsKeepsWhatWasReadBefore() throws Exception {
		FileParser fp = parserOf("IDF_1.xml", "<root><request number=\"1\"><meta><owner appcode=\"A\"/>"
				+ "<detail><description>D</description></detail></meta></request></root>");
		// With no inputs element the header list is empty, yet the number and the description are
		// still read from the same file.
		assertTrue(fp.getHeadersFromIDFName("IDF_1").isEmpty());
		assertEquals("1", fp.getAppNumber());
		assertEquals("D", fp.getServiceName());
	}
}
