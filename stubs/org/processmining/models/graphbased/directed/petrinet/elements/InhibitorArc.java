package org.processmining.models.graphbased.directed.petrinet.elements;

import org.processmining.models.graphbased.directed.petrinet.PetrinetEdge;

/** Stand-in for ProM, the host that loads this plug-in (not served by any registry). An arc that lets its transition fire only while its place is empty. */
public class InhibitorArc extends PetrinetEdge<Place, Transition> {
	public InhibitorArc(Place source, Transition target) {
		super(source, target);
	}
}
