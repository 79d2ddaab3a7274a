/*
 * Feeds one hand-written .dtp file through FinalFileGenerator and checks the csv named after it:
 * one row per number from start to end, inclusive.
 */
package com.telsazo.peg.ptaf.datagenerator.control;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FinalFileGeneratorTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void autoPartsMayBeMissingAndValuesTakeTurnsFromStartAndMayBeEmpty() throws Exception {
		File src = tmp.newFolder("dtemp");
		File dst = tmp.newFolder("testData");
		String dtp = "a#String#true#@@X\nb#String#true#ID@@\nc#String#true#@@\n"
				+ "d#String#false#p$q\ne#String#false#\nstart:5\nend:7";
		Files.write(new File(src, "1_S.dtp").toPath(), dtp.getBytes(StandardCharsets.UTF_8));

		new FinalFileGenerator(src.getPath() + File.separator, dst.getPath() + File.separator).run();

		// Traced for 5: "@@X" gives 5X, "ID@@" gives ID5 and "@@" gives 5. The "p$q" range starts
		// at p and takes turns, and the empty range gives an empty last cell.
		assertEquals(Arrays.asList("5X,ID5,5,p,", "6X,ID6,6,q,", "7X,ID7,7,p,"),
				Files.readAllLines(new File(dst, "1_S.csv").toPath()));
	}
}
