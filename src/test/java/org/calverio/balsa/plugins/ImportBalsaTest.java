/*
 * Imports the bike example and a malformed file through ImportBalsa and flattens the model into
 * text lines with describe() for comparison. ImportSBalsaTest reuses describe and write to show
 * that both formats give the same model. The example is also run through the two console drivers,
 * and their output is searched for sample lines.
 */
package org.calverio.balsa.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.calverio.balsa.models.ActivityDiagram;
import org.calverio.balsa.models.Artifact;
import org.calverio.balsa.models.Balsa;
import org.calverio.balsa.models.structures.ArtifactMultRel;
import org.calverio.balsa.models.structures.SimpleADChange;
import org.junit.Test;
import org.processmining.contexts.cli.ProMHost;

public class ImportBalsaTest {

	/**
	 * A relative path, so it resolves against the working directory, which must be the project
	 * root.
	 */
	static final File EXAMPLE = new File("examples/bikes.balsa");

	/** The model as text: each artifact with its context, each activity diagram with its changes. */
	static List<String> describe(Balsa balsa) {
		// Context relations come first, then changes, each in model order, and the expected
		// strings below depend on that order.
		List<String> lines = new ArrayList<String>();
		for (Artifact art : balsa.getArtifacts()) {
			for (ArtifactMultRel rel : art.getContext()) {
				lines.add(art.getName() + " at most " + rel.getMaxCard() + " " + rel.getArtifactName());
			}
		}
		for (ActivityDiagram ad : balsa.getADs()) {
			for (SimpleADChange ch : ad.getSimpleChanges()) {
				lines.add(ad.getName() + ": " + ch.getContext() + " " + ch.getTargetArtifact() + " "
						+ ch.getOperationType() + " " + ch.getNumber() + " " + ch.getEventDepCondType());
			}
		}
		return lines;
	}

	/** A temporary file with this text, deleted when the tests end. */
	static File write(String suffix, String text) throws Exception {
		File file = File.createTempFile("test", suffix);
		file.deleteOnExit();
		FileWriter w = new FileWriter(file);
		w.write(text);
		w.close();
		return file;
	}

	@Test
	public void importsTheExampleAsTheHostDoes() throws Exception {
		ImportBalsa plugin = new ImportBalsa();
		assertTrue(plugin.accepts(EXAMPLE));
		Balsa balsa = (Balsa) plugin.importFile(new ProMHost(), EXAMPLE);
		assertEquals("[Station, Bike]", balsa.getArtifacts().toString());
		// Two maxMult relations and five changes; Rent's change on Station appears twice, once for
		// success and once for fail.
		assertEquals("[Station at most 10 Bike, Bike at most 1 Station,"
				+ " Rent: Station Bike DECREMENTS 1 success, Rent: Station Bike DECREMENTS 1 fail,"
				+ " Rent: Bike Station DECREMENTS 1 success,"
				+ " Return: Station Bike INCREMENTS 1 success, Return: Bike Station INCREMENTS 1 success]",
				describe(balsa).toString());
		assertEquals(4, balsa.getArtifacts().get(0).getStateMachineDiagram().getEventList().size());
	}

	@Test
	public void aFileTheParserRejectsFailsTheImport() throws Exception {
		try {
			new ImportBalsa().importFile(new ProMHost(), write(".balsa", "not xml"));
			// fail throws an AssertionError, which the catch of Exception does not take, so an
			// import that succeeds still fails the test.
			fail("imported");
		} catch (Exception e) {
			assertTrue(e.getMessage(), e.getMessage().contains("READ_ERROR"));
		}
	}

	@Test
	public void driversPrintTheExample() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Autoflush sends everything the drivers print into the buffer, and finally restores the
		// real stream even if a driver throws.
		System.setOut(new PrintStream(bytes, true));
		try {
			tests.ParserTest.main(new String[] { EXAMPLE.getPath() });
			tests.AlgorithmTest.main(new String[] { EXAMPLE.getPath() });
		} finally {
			System.setOut(out);
		}
		String printed = bytes.toString();
		// Each line is only searched as a substring of the combined output of both drivers.
		for (String line : new String[] { "State Machine Diagram Name: Bike", "State InUse", "math op: GREATER_THAN",
				"Activity Diagram: Return", "Task: Reset dock", "Max. Card. 10", "Event-dep. cond. : fail",
				"State machine Bike", "Petrinet Name: Bike" }) {
			assertTrue(line, printed.contains(line));
		}
	}
}
