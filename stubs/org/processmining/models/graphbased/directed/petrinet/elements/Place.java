package org.processmining.models.graphbased.directed.petrinet.elements;

import org.processmining.models.graphbased.directed.petrinet.PetrinetNode;

/** Stand-in for ProM, the host that loads this plug-in (not served by any registry). */
public class Place extends PetrinetNode {
	public Place(String label) {
		super(label);
	}
}
