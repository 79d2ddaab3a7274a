/*
 * Checks that TempFileGenerator.main with no arguments leaves LocalConfig.tmpDir empty after one
 * .dtp file was placed there.
 */
package com.telsazo.peg.ptaf.datagenerator.control;

import static org.junit.Assert.assertEquals;

import com.telsazo.peg.ptaf.datagenerator.util.LocalConfig;

import java.io.File;

import org.junit.Test;

public class TempFileGeneratorTest {
	@Test
	public void mainEmptiesTheTempFolder() throws Exception {
		// The generator is built before the file is created in its folder.
		new TempFileGenerator();
		new File(LocalConfig.tmpDir + "1_S.dtp").createNewFile();

		TempFileGenerator.main(new String[0]);

		assertEquals(0, new File(LocalConfig.tmpDir).list().length);
	}
}
