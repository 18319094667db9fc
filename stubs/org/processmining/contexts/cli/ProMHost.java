package org.processmining.contexts.cli;

import java.io.File;

import javax.swing.JComponent;

import org.calverio.balsa.models.ActivityDiagram;
import org.calverio.balsa.models.Artifact;
import org.calverio.balsa.models.Balsa;
import org.calverio.balsa.models.structures.ArtifactMultRel;
import org.calverio.balsa.models.structures.SimpleADChange;
import org.calverio.balsa.plugins.ImportBalsa;
import org.calverio.balsa.plugins.ImportSBalsa;
import org.deckfour.uitopia.api.event.TaskListener.InteractionResult;
import org.processmining.contexts.uitopia.UIPluginContext;
import org.processmining.framework.abstractplugins.AbstractImportPlugin;

/**
 * Stand-in for ProM, the host that loads this plug-in (not served by any registry). It plays
 * ProM's part for one file: picks the import plug-in whose file filter accepts it, imports it and
 * prints the Balsa.
 *
 * Usage: ProMHost FILE
 */
public class ProMHost implements UIPluginContext {

	public <T> T addConnection(T connection) {
		System.out.println("Connection: " + connection);
		return connection;
	}

	public InteractionResult showWizard(String title, boolean first, boolean last, JComponent panel) {
		return InteractionResult.CANCEL;
	}

	public static void main(String[] args) throws Exception {
		File file = new File(args[0]);
		ProMHost host = new ProMHost();
		for (AbstractImportPlugin plugin : new AbstractImportPlugin[] { new ImportBalsa(), new ImportSBalsa() }) {
			if (plugin.accepts(file)) {
				print((Balsa) plugin.importFile(host, file));
				return;
			}
		}
		System.err.println("No import plug-in accepts " + file);
	}

	static void print(Balsa balsa) {
		System.out.println("== Balsa");
		for (Artifact art : balsa.getArtifacts()) {
			System.out.println("Artifact " + art.getName());
			for (ArtifactMultRel rel : art.getContext()) {
				System.out.println("  context: at most " + rel.getMaxCard() + " " + rel.getArtifactName());
			}
		}
		for (ActivityDiagram ad : balsa.getADs()) {
			System.out.println("Activity diagram " + ad.getName());
			for (SimpleADChange ch : ad.getSimpleChanges()) {
				System.out.println("  change: context " + ch.getContext() + ", " + ch.getTargetArtifact() + " "
						+ ch.getOperationType() + " " + ch.getNumber() + " on " + ch.getEventDepCondType());
			}
		}
	}
}
