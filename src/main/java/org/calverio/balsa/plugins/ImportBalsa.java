/*
 * Reads a .balsa file into a Balsa model by running two parsers over the same content, one for
 * state machine diagrams and one for activity diagrams. Both parsers take a File, so the input
 * stream is first copied to a temporary file, which is deleted once both have run. If either
 * parser reports anything but SUCCESS, the import throws. Otherwise the parsed lists are converted
 * to the Balsa implementation types and then the interface types, and passed to
 * BalsaFactorySMADU.createBalsa.
 */
package org.calverio.balsa.plugins;

import activity.Activity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedList;
import java.util.List;

import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.processmining.contexts.uitopia.annotations.UIImportPlugin;
import org.processmining.framework.abstractplugins.AbstractImportPlugin;
import org.processmining.framework.plugin.PluginContext;
import org.processmining.framework.plugin.annotations.Plugin;
import org.calverio.balsa.models.ActivityDiagram;
import org.calverio.balsa.models.Balsa;
import org.calverio.balsa.models.StateMachineDiagram;
import org.calverio.balsa.models.impl.smadu.ActivityDiagramFactory;
import org.calverio.balsa.models.impl.smadu.ActivityDiagramImpl;
import org.calverio.balsa.models.impl.smadu.AnnotationFactory;
import org.calverio.balsa.models.impl.smadu.BalsaFactorySMADU;
import org.calverio.balsa.models.impl.smadu.StateMachineDiagramFactory;
import org.calverio.balsa.models.impl.smadu.StateMachineDiagramImpl;
import org.calverio.utils.Utils;

import parser.ParserError;
import parser.ParserErrorType;
import parser.ParserFacade;

import stateMachine.StateMachine;

@Plugin(name = "Import Balsa from file", returnLabels = "Balsa", returnTypes = Balsa.class, parameterLabels = "Filename")
@UIImportPlugin(description = "Balsa files", extensions = "balsa")
public class ImportBalsa  extends AbstractImportPlugin {

	@Override
	protected FileFilter getFileFilter() {
		return new FileNameExtensionFilter("Balsa files", "balsa");
	}

	@Override
	protected Object importFromStream(PluginContext context, InputStream input, String filename, long fileSizeInBytes)
			throws Exception {
		BalsaFactorySMADU balsaFactory = new BalsaFactorySMADU();
		StateMachineDiagramFactory smdFactory = new StateMachineDiagramFactory();
		// The factories are handed to the parsers, which build the diagram elements through them.
		ActivityDiagramFactory adFactory = new ActivityDiagramFactory();
		AnnotationFactory annFactory = new AnnotationFactory();

		// The parsers fill these lists in place.
		List<StateMachine> smdList = new LinkedList<StateMachine>();
		List<Activity> adList = new LinkedList<Activity>();

		/* ugly file READ AND WRITE, for parsing the same file with two parsers */
		File tempFile = File.createTempFile("tempFile", ".tmp");
		OutputStream outStream = new FileOutputStream(tempFile);
		byte[] buffer = new byte[input.available()];
		input.read(buffer);
		outStream.write(buffer);
		outStream.flush();
		/* end of ugly file READ AND WRITE */

		outStream.close();
		// The input is fully copied by now, so it is closed before parsing starts.
		input.close();

		// A parse failure is printed to stderr, and the import fails once both parsers have run.
		ParserError peSMD = ParserFacade.parseStateMachines(tempFile, smdList, smdFactory);
		if (!peSMD.getErrorType().equals(ParserErrorType.SUCCESS)) {
			System.err.println("Error SMDs");
		}

		ParserError peAD = ParserFacade.parseActivityDiagrams(tempFile, adList, adFactory, annFactory);
		if (!peAD.getErrorType().equals(ParserErrorType.SUCCESS)) {
			System.err.println("Error ADs");
		}
		// The file is deleted before the error check, so a failed parse does not leave it behind.
		tempFile.delete();
		// Both parsers have run before this check, so the message carries both error types, e.g. a
		// failed SMD parse alongside a successful AD parse.
		if (!peSMD.getErrorType().equals(ParserErrorType.SUCCESS) || !peAD.getErrorType().equals(ParserErrorType.SUCCESS)) {
			throw new Exception("Could not parse " + filename + ": " + peSMD.getErrorType() + ", " + peAD.getErrorType());
		}

		// Each convert call changes the list element type. Lists go first to the SMADU
		// implementation classes, then to the interfaces that createBalsa takes.
		List<ActivityDiagramImpl> adListSMADU = Utils.convert(adList);
		List<StateMachineDiagramImpl> smdListSMADU = Utils.convert(smdList);

		List<StateMachineDiagram> smdListI = Utils.convert(smdListSMADU);
		List<ActivityDiagram> adListI = Utils.convert(adListSMADU);

		return balsaFactory.createBalsa(smdListI, adListI);
	}
}
