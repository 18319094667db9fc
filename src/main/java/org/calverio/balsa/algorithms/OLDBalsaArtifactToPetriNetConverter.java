/*
 * Turns one artifact's state machine diagram into an inhibitor Petri net with an initial marking.
 * The constructor runs the whole conversion at once. First, step1 copies the diagram's states,
 * events and the arcs implied by its transitions into insertion-ordered sets. A second step is
 * then chosen by whether the artifact is context independent, and createNet builds the net.
 * Callers read the results only through the two getters, so the fields are written during
 * construction and only read afterwards.
 */
package org.calverio.balsa.algorithms;

import java.util.LinkedHashSet;
import java.util.Set;

import org.processmining.framework.util.Pair;
import org.processmining.models.graphbased.directed.petrinet.InhibitorNet;
import org.processmining.models.graphbased.directed.petrinet.elements.Place;
import org.processmining.models.graphbased.directed.petrinet.elements.Transition;
import org.processmining.models.graphbased.directed.petrinet.impl.PetrinetFactory;
import org.processmining.models.semantics.petrinet.Marking;
import org.calverio.balsa.models.Artifact;
import org.calverio.balsa.models.Balsa;
import org.calverio.balsa.models.StateMachineDiagram;
import org.calverio.balsa.models.StateMachineDiagramCondition;
import org.calverio.balsa.models.StateMachineDiagramEvent;
import org.calverio.balsa.models.StateMachineDiagramState;
import org.calverio.balsa.models.StateMachineDiagramTransition;
import org.calverio.balsa.parameters.ConvertBalsaArtifactToPetriNetConfiguration;

public class OLDBalsaArtifactToPetriNetConverter {

	// CONFIGURATION
	private Balsa balsa;
	private ConvertBalsaArtifactToPetriNetConfiguration configuration;
	/**
	 * Read from the configuration once in the constructor; later changes to the configuration's
	 * selection do not affect this converter.
	 */
	private Artifact artifactToConvert;

	// INTERMEDIATE OBJECTS
	// Sets
	private Set<StateMachineDiagramEvent> transitionsStep1;
	private Set<StateMachineDiagramState> placesStep1;
	/**
	 * Places that start with a token; step1 puts only the diagram's initial state here.
	 */
	private Set<StateMachineDiagramState> tokensStep1;
	private Set<Pair<StateMachineDiagramState, StateMachineDiagramEvent>> arcsPlaceTransitionStep1;
	/**
	 * Arcs from an event to its target state, each paired with the guard condition of the
	 * transition that produced it.
	 */
	private Set<Pair<Pair<StateMachineDiagramEvent, StateMachineDiagramState>, StateMachineDiagramCondition>> arcsTransitionPlaceStep1;

	// Petri net
	private InhibitorNet convertedNet;
	private Marking convertedInitialMarking;

	/**
	 * The configuration must already name an artifact: a null selection makes convert fail with a
	 * NullPointerException when step1 reads its state machine diagram.
	 */
	public OLDBalsaArtifactToPetriNetConverter(Balsa balsa, ConvertBalsaArtifactToPetriNetConfiguration configuration) {
		this.balsa = balsa;
		this.configuration = configuration;
		artifactToConvert = configuration.getArtifactToConvert();
		convert();
	}

	private void convert() {
		// 1. Task identification
		step1();
		// 2. Workflow enactment representation
		if (artifactToConvert.isContextIndependent()) {
			// 2.1. Independent artifacts
			step2ContextIndependent();
		} else {
			// 2.2. Dependent artifacts
			step2ContextDependent();
		}
		// 3. Petri Net generation
		createNet();
	}

	/**
	 * Each transition s --e[c]--> t adds the arc (s, e) and the arc ((e, t), c). For example, a
	 * transition from Draft to Sent on event submit with guard ok gives (Draft, submit) and
	 * ((submit, Sent), ok), kept in the transition list's order.
	 */
	private void step1() {
		StateMachineDiagram ts = artifactToConvert.getStateMachineDiagram();
		placesStep1 = new LinkedHashSet<StateMachineDiagramState>(ts.getStateList());
		tokensStep1 = new LinkedHashSet<StateMachineDiagramState>();
		tokensStep1.add(ts.getInitialState());
		transitionsStep1 = new LinkedHashSet<StateMachineDiagramEvent>(ts.getEventList());
		arcsPlaceTransitionStep1 = new LinkedHashSet<Pair<StateMachineDiagramState, StateMachineDiagramEvent>>();
		arcsTransitionPlaceStep1 = new LinkedHashSet<Pair<Pair<StateMachineDiagramEvent, StateMachineDiagramState>, StateMachineDiagramCondition>>();
		for (StateMachineDiagramTransition transition : ts.getTransitionList()) {
			// Transitions marked initial or final are skipped, so they add no arcs.
			if (!transition.isInitial() && !transition.isFinal()) {
				StateMachineDiagramState s = transition.getSourceNode();
				StateMachineDiagramState t = transition.getTargetNode();
				StateMachineDiagramEvent e = transition.getEvent();
				StateMachineDiagramCondition c = transition.getGuardCondition();
				// for each transition t in T
				// - A = A + (s,t)
				Pair<StateMachineDiagramState, StateMachineDiagramEvent> arcPT = new Pair<StateMachineDiagramState, StateMachineDiagramEvent>(
						s, e);
				arcsPlaceTransitionStep1.add(arcPT);
				// - A = A + (t,s')
				Pair<Pair<StateMachineDiagramEvent, StateMachineDiagramState>, StateMachineDiagramCondition> arcTP = new Pair<Pair<StateMachineDiagramEvent, StateMachineDiagramState>, StateMachineDiagramCondition>(
						new Pair<StateMachineDiagramEvent, StateMachineDiagramState>(e, t), c);
				arcsTransitionPlaceStep1.add(arcTP);
			}
		}
	}

	private void step2ContextIndependent() {

	}

	private void step2ContextDependent() {

	}

	/**
	 * Builds a fresh net and marking on each call and replaces the fields; convert calls it last,
	 * after both earlier steps.
	 */
	private void createNet() {
		// Petri net with inhibitor arcs.
		convertedNet = PetrinetFactory.newInhibitorNet(artifactToConvert.getName());
		// Placeholder net: two places joined by one transition.
		Place p00 = convertedNet.addPlace("p00");
		Place p01 = convertedNet.addPlace("p01");
		Transition t00 = convertedNet.addTransition("t00");
		convertedNet.addArc(p00, t00);
		convertedNet.addArc(t00, p01);
		// Initial marking
		convertedInitialMarking = new Marking();
		// One token in the first place.
		convertedInitialMarking.add(p00);
	}

	public InhibitorNet getConvertedNet() {
		return convertedNet;
	}

	public Marking getConvertedInitialMarking() {
		return convertedInitialMarking;
	}

}
