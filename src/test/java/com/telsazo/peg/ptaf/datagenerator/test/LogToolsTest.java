/*
 * Checks two log readers on small files in a temporary folder. LogConver.converLog prints one line
 * per request. Start_End_logAnalysis turns process start and end markers into csv rows of
 * correlation id, job id, state and time in epoch milliseconds. It reads one file or, when given a
 * folder path, each file in that folder, writing to the output path set before read.
 */
package com.telsazo.peg.ptaf.datagenerator.test;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LogToolsTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static final String START = "2012-03-14 02:00:00,123 INFO > -- process start -- CORRELATION_ID=abc-1&__jobID=12345&x=1";
	private static final String END = "2012-03-14 02:00:01,000 INFO > -- process end -- CORRELATION_ID=abc-2&__jobID=67890&x=1";

	private File log(File dir, String name, String text) throws Exception {
		File f = new File(dir, name);
		Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return f;
	}

	private static long millis(String time) throws Exception {
		// Expected times are computed at run time rather than fixed, so they follow the machine's
		// default time zone.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss,SSS").parse(time).getTime();
	}

	@Test
	public void logConverPrintsRequestJobPAndTimestamp() throws Exception {
		File f = log(tmp.getRoot(), "request.log", "REQUESTID=r1&JOBID=j2&TIMESTAMP=t3\n");
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			LogConver.converLog(f);
		} finally {
			System.setOut(out);
		}
		// The fields come out as REQUESTID, JOBID, a fixed P, then TIMESTAMP.
		assertEquals("r1,j2,P,t3", printed.toString().trim());
	}

	@Test
	public void oneFileGivesCorrelationJobStateAndMillis() throws Exception {
		File f = log(tmp.getRoot(), "worker.log", START + "\nno marker here\n" + END + "\n");
		File csv = new File(tmp.getRoot(), "out.csv");
		Start_End_logAnalysis sel = new Start_End_logAnalysis(f);
		sel.setOutPutPath(csv.getPath());
		sel.read();
		// The middle line has no marker and gives no row. The values after CORRELATION_ID= and
		// __jobID= end at the next &.
		assertEquals(Arrays.asList("abc-1,12345,start," + millis("2012-03-14 02:00:00,123"),
				"abc-2,67890,end," + millis("2012-03-14 02:00:01,000")), Files.readAllLines(csv.toPath()));
	}

	@Test
	public void folderModeKeepsEveryFileAndEachRunStartsAfresh() throws Exception {
		File dir = tmp.newFolder("logs");
		log(dir, "a.log", START + "\n");
		log(dir, "b.log", END + "\n");
		File csv = new File(tmp.getRoot(), "out.csv");
		Start_End_logAnalysis sel = new Start_End_logAnalysis(dir.getPath());
		sel.setOutPutPath(csv.getPath());
		sel.read();
		sel.read();
		// There are two rows after two reads: the second read replaces the csv instead of adding
		// to it, and neither file is lost.
		assertEquals(2, Files.readAllLines(csv.toPath()).size());
	}
}
