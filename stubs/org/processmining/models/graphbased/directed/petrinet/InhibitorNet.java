package org.processmining.models.graphbased.directed.petrinet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.processmining.models.graphbased.directed.petrinet.elements.Arc;
import org.processmining.models.graphbased.directed.petrinet.elements.InhibitorArc;
import org.processmining.models.graphbased.directed.petrinet.elements.Place;
import org.processmining.models.graphbased.directed.petrinet.elements.Transition;

/** Stand-in for ProM, the host that loads this plug-in (not served by any registry). A labelled Petri net with inhibitor arcs that holds its nodes and edges. */
public class InhibitorNet {
	private final String label;
	private final List<Place> places = new ArrayList<Place>();
	private final List<Transition> transitions = new ArrayList<Transition>();
	private final List<PetrinetEdge<?, ?>> edges = new ArrayList<PetrinetEdge<?, ?>>();

	public InhibitorNet(String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}

	public Place addPlace(String label) {
		Place p = new Place(label);
		places.add(p);
		return p;
	}

	public Transition addTransition(String label) {
		Transition t = new Transition(label);
		transitions.add(t);
		return t;
	}

	public Arc addArc(Place source, Transition target) {
		return add(new Arc(source, target));
	}

	public Arc addArc(Transition source, Place target) {
		return add(new Arc(source, target));
	}

	public InhibitorArc addInhibitorArc(Place source, Transition target) {
		return add(new InhibitorArc(source, target));
	}

	public Collection<Place> getPlaces() {
		return places;
	}

	public Collection<Transition> getTransitions() {
		return transitions;
	}

	public Collection<PetrinetEdge<?, ?>> getOutEdges(PetrinetNode node) {
		Collection<PetrinetEdge<?, ?>> out = new ArrayList<PetrinetEdge<?, ?>>();
		for (PetrinetEdge<?, ?> e : edges) {
			if (e.getSource() == node) {
				out.add(e);
			}
		}
		return out;
	}

	private <E extends PetrinetEdge<?, ?>> E add(E edge) {
		edges.add(edge);
		return edge;
	}
}
