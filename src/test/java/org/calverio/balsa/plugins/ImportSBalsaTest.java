/*
 * Imports the short .sbalsa format through ImportSBalsa and compares it with the XML example: the
 * same artifacts, the same describe() text and, for each artifact, the same converted net. A line
 * the importer cannot read is skipped while the rest of the file still loads.
 */
package org.calverio.balsa.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.calverio.balsa.models.Balsa;
import org.calverio.balsa.parameters.ConvertBalsaArtifactToPetriNetConfiguration;
import org.junit.Test;
import org.processmining.contexts.cli.ProMHost;
import org.processmining.models.graphbased.directed.petrinet.InhibitorNet;
import org.processmining.models.graphbased.directed.petrinet.PetrinetNode;

public class ImportSBalsaTest {

	private static Balsa importFile(File file) throws Exception {
		ImportSBalsa plugin = new ImportSBalsa();
		// Asserting accepts first fails early if the file filter rejects the extension.
		assertTrue(plugin.accepts(file));
		return (Balsa) plugin.importFile(new ProMHost(), file);
	}

	/** The net of the artifact by label: its places, transitions and arcs. */
	private static List<String> netByLabel(Balsa balsa, String artifact) {
		// Node lines are added to the arc strings and all is sorted again, so two nets compare
		// equal when they hold the same labelled nodes of each kind and the same arcs, whatever
		// their creation order.
		ConvertBalsaArtifactToPetriNetConfiguration configuration = new ConvertBalsaArtifactToPetriNetConfiguration(balsa);
		configuration.setArtifactToConvert(balsa.findArtifactByName(artifact));
		InhibitorNet net = (InhibitorNet) new ConvertBalsaArtifactToPetriNetPlugin().convertConfiguredPlugin(
				new ProMHost(), balsa, configuration)[0];
		List<String> labels = ConvertBalsaArtifactToPetriNetPluginTest.arcs(net);
		List<PetrinetNode> nodes = new ArrayList<PetrinetNode>(net.getPlaces());
		nodes.addAll(net.getTransitions());
		for (PetrinetNode node : nodes) {
			// The simple class name keeps a place and a transition with the same label apart.
			labels.add(node.getClass().getSimpleName() + " " + node.getLabel());
		}
		Collections.sort(labels);
		return labels;
	}

	@Test
	public void importsTheSameModelAsTheBalsaExample() throws Exception {
		Balsa simple = importFile(new File("examples/bikes.sbalsa"));
		Balsa full = ConvertBalsaArtifactToPetriNetPluginTest.importFile(ImportBalsaTest.EXAMPLE);
		assertEquals(full.getArtifacts().toString(), simple.getArtifacts().toString());
		assertEquals(ImportBalsaTest.describe(full), ImportBalsaTest.describe(simple));
		for (String artifact : new String[] { "Station", "Bike" }) {
			assertEquals(netByLabel(full, artifact), netByLabel(simple, artifact));
		}
	}

	@Test
	public void skipsALineItCannotRead() throws Exception {
		// The S -> Lost line is dropped, so Lost never becomes a state and two transitions remain;
		// Start and End are not listed as states.
		Balsa balsa = importFile(ImportBalsaTest.write(".sbalsa", "machine A\nStart -> S : go\nS -> Lost : stop {maybe}\nS -> End : stop\n"));
		assertEquals("[S]", names(balsa));
		assertEquals(2, balsa.getSMDs().get(0).getTransitionList().size());
	}

	private static String names(Balsa balsa) {
		List<String> names = new ArrayList<String>();
		for (org.calverio.balsa.models.StateMachineDiagramState s : balsa.getSMDs().get(0).getStateList()) {
			names.add(((stateMachine.State) s).getName());
		}
		return names.toString();
	}
}
