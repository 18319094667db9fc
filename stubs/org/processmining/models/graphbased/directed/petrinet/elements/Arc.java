package org.processmining.models.graphbased.directed.petrinet.elements;

import org.processmining.models.graphbased.directed.petrinet.PetrinetEdge;
import org.processmining.models.graphbased.directed.petrinet.PetrinetNode;

/** Stand-in for ProM, the host that loads this plug-in (not served by any registry). A plain arc, place to transition or transition to place. */
public class Arc extends PetrinetEdge<PetrinetNode, PetrinetNode> {
	public Arc(PetrinetNode source, PetrinetNode target) {
		super(source, target);
	}
}
