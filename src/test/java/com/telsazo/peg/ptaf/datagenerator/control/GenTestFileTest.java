/*
 * Drives GenTestFile.generate through standard input and the fixed list file, and checks the one
 * csv it makes for the listed name "svc".
 */
package com.telsazo.peg.ptaf.datagenerator.control;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Test;

/**
 * Runs in the working folder, where the fixed names c:\1.txt and c:\testData\... are plain file
 * names on Linux.
 */
public class GenTestFileTest {
	private final File list = new File("c:\\1.txt");
	private final InputStream in = System.in;

	@After
	public void cleanUp() {
		// System.in is put back first, so later tests do not read the replaced stream.
		System.setIn(in);
		list.delete();
		for (File f : new File(".").listFiles()) {
			if (f.getName().startsWith("c:\\testData\\")) {
				f.delete();
			}
		}
	}

	@Test
	public void typedColumnsGiveTenThousandAndOneRowsPerListedName() throws Exception {
		Files.write(list.toPath(), "svc\n".getBytes(StandardCharsets.UTF_8));
		System.setIn(new ByteArrayInputStream("id 1\nname\na,b\n**\n".getBytes(StandardCharsets.UTF_8)));

		// The typed lines are a column "id 1" that counts up from 1, a fixed "name", and "a,b",
		// which the csv quotes because it holds a comma; the input ends with "**".
		new GenTestFile().generate(false);

		File[] out = new File(".").listFiles((dir, name) -> name.startsWith("c:\\testData\\")
				&& name.endsWith("_svc_TestCase.csv"));
		assertEquals(1, out.length);
		List<String> rows = Files.readAllLines(out[0].toPath());
		// There are 10001 rows, so the counter runs from id1 to id10001.
		assertEquals(10001, rows.size());
		assertEquals("id1,name,\"a,b\"", rows.get(0));
		assertEquals("id10001,name,\"a,b\"", rows.get(10000));
	}
}
