/*
 * Converts artifacts of the bike example and of small inline models into inhibitor nets, then
 * checks each net through the sorted arc strings that arcs() builds. Every entry point returns the
 * net at index 0 and its initial marking at index 1. The default variant also registers an
 * InitialMarkingConnection with the context. The dialog variant returns null when the wizard is
 * cancelled. The other tests cover how guards, counter changes and end tags become arcs, and where
 * the marking puts tokens.
 */
package org.calverio.balsa.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JComponent;

import org.calverio.balsa.models.Artifact;
import org.calverio.balsa.models.Balsa;
import org.calverio.balsa.parameters.ConvertBalsaArtifactToPetriNetConfiguration;
import org.deckfour.uitopia.api.event.TaskListener.InteractionResult;
import org.junit.Test;
import org.processmining.contexts.cli.ProMHost;
import org.processmining.contexts.uitopia.UIPluginContext;
import org.processmining.framework.util.ui.widgets.ProMList;
import org.processmining.models.connections.petrinets.behavioral.InitialMarkingConnection;
import org.processmining.models.graphbased.directed.petrinet.InhibitorNet;
import org.processmining.models.graphbased.directed.petrinet.PetrinetEdge;
import org.processmining.models.graphbased.directed.petrinet.PetrinetNode;
import org.processmining.models.graphbased.directed.petrinet.elements.InhibitorArc;
import org.processmining.models.graphbased.directed.petrinet.elements.Place;
import org.processmining.models.semantics.petrinet.Marking;

public class ConvertBalsaArtifactToPetriNetPluginTest {

	private final ConvertBalsaArtifactToPetriNetPlugin plugin = new ConvertBalsaArtifactToPetriNetPlugin();

	static Balsa importFile(File file) throws Exception {
		// Imports through the plug-in the host uses, with a fresh ProMHost as context;
		// ImportSBalsaTest reuses this.
		return (Balsa) new ImportBalsa().importFile(new ProMHost(), file);
	}

	/** Every arc of the net as "a -> b", inhibitor arcs as "a -o b", sorted. */
	static List<String> arcs(InhibitorNet net) {
		// Only out-edges are read, so each edge is collected once, from its source.
		List<PetrinetNode> nodes = new ArrayList<PetrinetNode>(net.getPlaces());
		nodes.addAll(net.getTransitions());
		List<String> arcs = new ArrayList<String>();
		for (PetrinetNode node : nodes) {
			for (PetrinetEdge<?, ?> e : net.getOutEdges(node)) {
				// Labels stand for nodes, so parallel arcs give identical strings, which tests
				// count with Collections.frequency.
				arcs.add(e.getSource().getLabel() + (e instanceof InhibitorArc ? " -o " : " -> ") + e.getTarget().getLabel());
			}
		}
		Collections.sort(arcs);
		return arcs;
	}

	/**
	 * Selects the named artifact in a fresh configuration and runs the configured variant.
	 */
	private Object[] convert(Balsa balsa, String artifact) {
		ConvertBalsaArtifactToPetriNetConfiguration configuration = new ConvertBalsaArtifactToPetriNetConfiguration(balsa);
		configuration.setArtifactToConvert(balsa.findArtifactByName(artifact));
		return plugin.convertConfiguredPlugin(new ProMHost(), balsa, configuration);
	}

	/**
	 * Sums the marking over every place with this label, so an unknown label gives 0; for example
	 * Available_Bike gives 10 in the example.
	 */
	private static int tokens(Object[] result, String place) {
		int n = 0;
		for (Place p : ((InhibitorNet) result[0]).getPlaces()) {
			n += p.getLabel().equals(place) ? ((Marking) result[1]).occurrences(p) : 0;
		}
		return n;
	}

	@Test
	public void defaultVariantConvertsTheFirstArtifactAndRegistersItsMarking() throws Exception {
		final List<Object> connections = new ArrayList<Object>();
		// Records connections instead of printing them, so the test can check what the default
		// variant registers.
		ProMHost host = new ProMHost() {
			public <T> T addConnection(T connection) {
				connections.add(connection);
				return connection;
			}
		};
		// No artifact is named, so the default variant takes the first one, Station, as the label
		// check confirms.
		Object[] result = plugin.convertDefaultPlugin(host, importFile(ImportBalsaTest.EXAMPLE));
		InhibitorNet net = (InhibitorNet) result[0];
		assertEquals("Station", net.getLabel());
		InitialMarkingConnection connection = (InitialMarkingConnection) connections.get(0);
		// Identity checks: the connection must hold the very net and marking that were returned.
		assertTrue(connection.getNet() == net && connection.getMarking() == result[1]);
		// Only a subset of the arcs is required, so extra arcs from the conversion do not break
		// this.
		assertTrue(arcs(net).containsAll(java.util.Arrays.asList("Start -> create", "create -> Open", "Open -> Check bike",
				"Check bike -> DecNode", "DecNode -> Take bike", "Open -> Insert bike", "close -> End")));
	}

	@Test
	public void configurationVariantConvertsTheNamedArtifact() throws Exception {
		Object[] result = convert(importFile(ImportBalsaTest.EXAMPLE), "Bike");
		assertEquals("Bike", ((InhibitorNet) result[0]).getLabel());
		assertTrue(arcs((InhibitorNet) result[0]).contains("create -> Docked"));
	}

	@Test
	public void dialogVariantConvertsTheChosenArtifactOnlyOnFinish() throws Exception {
		final Balsa balsa = importFile(ImportBalsaTest.EXAMPLE);
		// An array, so the anonymous context reads whatever answer the test puts there later.
		final InteractionResult[] answer = { InteractionResult.FINISHED };
		UIPluginContext context = new ProMHost() {
			@SuppressWarnings("unchecked")
			public InteractionResult showWizard(String title, boolean first, boolean last, JComponent panel) {
				// The fake wizard checks that the panel's first component starts with Station
				// selected, then selects Bike before answering.
				ProMList<Artifact> list = (ProMList<Artifact>) panel.getComponent(0);
				assertEquals("[Station]", list.getSelectedValuesList().toString());
				list.setSelection(balsa.findArtifactByName("Bike"));
				return answer[0];
			}
		};
		assertEquals("Bike", ((InhibitorNet) plugin.convertDialogPlugin(context, balsa)[0]).getLabel());
		// A cancelled wizard makes the dialog variant return null instead of a result array.
		answer[0] = InteractionResult.CANCEL;
		assertNull(plugin.convertDialogPlugin(context, balsa));
	}

	@Test
	public void guardsBecomeInhibitorArcsOrContinueTransitions() throws Exception {
		List<String> station = arcs((InhibitorNet) convert(importFile(ImportBalsaTest.EXAMPLE), "Station")[0]);
		// close [#Bike = 0]
		assertTrue(station.contains("Taken_Bike -o close"));
		// Rent [#Bike > 0]: the activity diagram ends in AuxIPlace, Continue checks Taken_Bike
		assertTrue(station.containsAll(java.util.Arrays.asList("AuxIPlace -> Continue", "Taken_Bike -> Continue",
				"Continue -> Taken_Bike", "Continue -> Open")));

		// A minimal model in which the note on activity X declares that A holds at most 3 B; the
		// transitions on S carry the guards under test.
		File guards = ImportBalsaTest.write(".balsa", "<balsa><stateMachine name='A'><initial id='i'/><state id='s' name='S'/>"
				+ "<transition source='i' target='s' event='create'/><transition source='s' target='s' event='one' guard='#B = 1'/>"
				+ "<transition source='s' target='s' event='many' guard='#B &gt; 1'/></stateMachine>"
				+ "<stateMachine name='B'><initial id='i'/></stateMachine><activity name='X'><initial id='i'/>"
				+ "<note>context A maxMult: self.B.size &lt;= 3</note></activity></balsa>");
		List<String> a = arcs((InhibitorNet) convert(importFile(guards), "A")[0]);
		// one [#B = 1]: Take holds one token of Taken_B while Back checks that none is left
		assertTrue(a.toString(), a.containsAll(java.util.Arrays.asList("one -> AuxIPlace", "AuxIPlace -> Take",
				"Taken_B -> Take", "Take -> AuxTakenPlace", "AuxTakenPlace -> Back", "Taken_B -o Back",
				"Back -> Taken_B", "Back -> S")));
		// many [#B > 1]: Continue needs two tokens of Taken_B
		assertEquals(2, Collections.frequency(a, "Taken_B -> Continue"));
		// The tokens taken for the check are put back, so the guard leaves the counter unchanged.
		assertEquals(2, Collections.frequency(a, "Continue -> Taken_B"));
	}

	@Test
	public void changesMoveTokensBetweenTheCounterPlacesOfTheirContextOnly() throws Exception {
		List<String> station = arcs((InhibitorNet) convert(importFile(ImportBalsaTest.EXAMPLE), "Station")[0]);
		// Return: +1 on success
		assertTrue(station.containsAll(java.util.Arrays.asList("AuxTrans_MergeNode -> auxIncPlace",
				"auxIncPlace -> incCounter", "Available_Bike -> incCounter", "incCounter -> Taken_Bike", "incCounter -> Open")));
		// Rent: -1 on success and on fail
		assertEquals(2, Collections.frequency(station, "Taken_Bike -> decCounter"));
		assertEquals(2, Collections.frequency(station, "decCounter -> Available_Bike"));
		assertTrue(station.containsAll(java.util.Arrays.asList("Take bike -> auxDecPlace", "Report damage -> auxDecPlace")));
		// Bike's own changes name Station, whose counters only the Bike net has
		assertTrue(station.toString(), !station.toString().contains("Station"));
	}

	@Test
	public void endTagsSelectTheLifecyclePlacesTheExitsReach() throws Exception {
		// The Bike net gets only Rent's success change from the model, so the fail exit has no
		// counter step.
		List<String> bike = arcs((InhibitorNet) convert(importFile(ImportBalsaTest.EXAMPLE), "Bike")[0]);
		// Rent {success} -> InUse, through the -1 change of Bike; Rent {fail} -> Docked
		assertTrue(bike.containsAll(java.util.Arrays.asList("Take bike -> auxDecPlace", "decCounter -> InUse",
				"Report damage -> Docked")));
		assertTrue(!bike.contains("Take bike -> Docked") && !bike.contains("Report damage -> InUse"));
	}

	@Test
	public void markingHasOneTokenOnStartAndTheMaximumOnAvailable() throws Exception {
		Object[] result = convert(importFile(ImportBalsaTest.EXAMPLE), "Station");
		assertEquals(1, tokens(result, "Start"));
		// Available_Bike starts at the maximum of 10 from Station's maxMult, and Taken_Bike starts
		// empty.
		assertEquals(10, tokens(result, "Available_Bike"));
		assertEquals(0, tokens(result, "Taken_Bike") + tokens(result, "Open"));
	}

	@Test
	public void activityDiagramNodesAreBuiltOnceAndLoopsEnd() throws Exception {
		List<String> station = arcs((InhibitorNet) convert(importFile(ImportBalsaTest.EXAMPLE), "Station")[0]);
		// the part after the merge node of Return is built once
		assertEquals(1, Collections.frequency(station, "MergeNode -> AuxTrans_MergeNode"));

		// The self-transition on S has the event Work, which names the activity Work, a loop from
		// the merge node through Do and the decision node back to the merge node or on to the
		// final node.
		File loop = ImportBalsaTest.write(".balsa", "<balsa><stateMachine name='A'><initial id='i'/><state id='s' name='S'/>"
				+ "<transition source='i' target='s' event='create'/><transition source='s' target='s' event='Work'/>"
				+ "</stateMachine><activity name='Work'><initial id='i'/><merge id='m'/><action id='a' name='Do'/>"
				+ "<decision id='d'/><final id='f'/><flow source='i' target='m'/><flow source='m' target='a'/>"
				+ "<flow source='a' target='d'/><flow source='d' target='m'/><flow source='d' target='f'/></activity></balsa>");
		List<String> a = arcs((InhibitorNet) convert(importFile(loop), "A")[0]);
		// The merge node is reached both from the start and back from the decision node, yet Do is
		// built only once.
		assertEquals(1, Collections.frequency(a, "MergeNode -> Do"));
		// The transition after the decision node feeds both the merge node and S, where the
		// self-transition ends.
		assertTrue(a.containsAll(java.util.Arrays.asList("S -> AuxTrans_Start", "DecNode -> AuxTrans_DecNode",
				"AuxTrans_DecNode -> MergeNode", "AuxTrans_DecNode -> S")));
	}
}
