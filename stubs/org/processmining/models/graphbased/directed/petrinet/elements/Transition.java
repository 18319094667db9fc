package org.processmining.models.graphbased.directed.petrinet.elements;

import org.processmining.models.graphbased.directed.petrinet.PetrinetNode;

/** Stand-in for ProM, the host that loads this plug-in (not served by any registry). A transition, visible unless set otherwise. */
public class Transition extends PetrinetNode {
	private boolean invisible;

	public Transition(String label) {
		super(label);
	}

	public boolean isInvisible() {
		return invisible;
	}

	public void setInvisible(boolean invisible) {
		this.invisible = invisible;
	}
}
