/*
 * Command-line driver that parses state machine and activity diagrams from the file named by the
 * first argument, prints the state machines, builds a Balsa model from both and constructs a Petri
 * net converter for it. The input is first copied to a temporary file, which both parse calls read
 * before it is deleted. Parse failures are only reported on standard error, and the rest of the
 * run continues with whatever the lists contain.
 */
package tests;

import activity.Activity;

import creator.Printer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedList;
import java.util.List;

import org.calverio.balsa.algorithms.BalsaArtifactToPetriNetConverter;
import org.calverio.balsa.models.ActivityDiagram;
import org.calverio.balsa.models.Balsa;
import org.calverio.balsa.models.StateMachineDiagram;
import org.calverio.balsa.models.impl.smadu.ActivityDiagramFactory;
import org.calverio.balsa.models.impl.smadu.ActivityDiagramImpl;
import org.calverio.balsa.models.impl.smadu.AnnotationFactory;
import org.calverio.balsa.models.impl.smadu.BalsaFactorySMADU;
import org.calverio.balsa.models.impl.smadu.StateMachineDiagramFactory;
import org.calverio.balsa.models.impl.smadu.StateMachineDiagramImpl;
import org.calverio.balsa.parameters.ConvertBalsaArtifactToPetriNetConfiguration;
import org.calverio.utils.Utils;

import parser.ParserError;
import parser.ParserErrorType;
import parser.ParserFacade;

import stateMachine.StateMachine;

public class AlgorithmTest {

	public static void main(String[] args) throws Exception {

		// A missing argument throws ArrayIndexOutOfBoundsException before anything is read.
		String inputFile = args[0];
		new File(inputFile);

		// input stream which is used for parsing
		InputStream is = new FileInputStream(inputFile);

		BalsaFactorySMADU balsaFactory = new BalsaFactorySMADU();
		StateMachineDiagramFactory smdFactory = new StateMachineDiagramFactory();
		ActivityDiagramFactory adFactory = new ActivityDiagramFactory();
		AnnotationFactory annotFactory = new AnnotationFactory();

		List<StateMachine> smdList = new LinkedList<StateMachine>();
		List<Activity> adList = new LinkedList<Activity>();

		// create a temporary file
		File tempFile = File.createTempFile("tempFile", ".tmp");

		// write it
		OutputStream outStream = new FileOutputStream(tempFile);

		// The copy is made with a single read into a buffer sized from is.available().
		byte[] buffer = new byte[is.available()];
		is.read(buffer);
		outStream.write(buffer);
		outStream.flush();
		outStream.close();
		is.close();

		// Parse the state machines

		ParserError peSMD = ParserFacade.parseStateMachines(tempFile, smdList, smdFactory);

		// A failed parse is only logged; smdList is still printed and converted below.
		if (!peSMD.getErrorType().equals(ParserErrorType.SUCCESS)) {
			System.err.println("Error SMDs");
		}

		for (StateMachine smd : smdList) {
			Printer.printStateMachineDiagram(smd);
		}

		ParserError peAD = ParserFacade.parseActivityDiagrams(tempFile, adList, adFactory, annotFactory);
		// Deletion waits until both parsers have read the file; deleting after the first parse
		// would leave the second without input.
		tempFile.delete();

		if (!peAD.getErrorType().equals(ParserErrorType.SUCCESS)) {
			System.err.println("Error ADs");
		}

		List<ActivityDiagramImpl> adListSMADU;
		List<StateMachineDiagramImpl> smdListSMADU;

		// Convert to SMADU models

		adListSMADU = Utils.convert(adList);
		// These casts assume the parser built its objects with the SMADU factories passed above; a
		// mismatch shows up only when an element is used.
		smdListSMADU = Utils.convert(smdList);

		// A second pass widens the implementation lists to the interface element types that
		// createBalsa takes.
		List<StateMachineDiagram> smdListI = Utils.convert(smdListSMADU);
		List<ActivityDiagram> adListI = Utils.convert(adListSMADU);

		Balsa balsa = balsaFactory.createBalsa(smdListI, adListI);
		
		
		// The configuration and the converter are given the same Balsa instance.
		ConvertBalsaArtifactToPetriNetConfiguration configuration = new ConvertBalsaArtifactToPetriNetConfiguration(balsa);
		new BalsaArtifactToPetriNetConverter(balsa, configuration);
		
		

	}



}
