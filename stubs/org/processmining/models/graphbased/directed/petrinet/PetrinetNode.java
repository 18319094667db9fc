package org.processmining.models.graphbased.directed.petrinet;

import java.util.UUID;

/** Stand-in for ProM, the host that loads this plug-in (not served by any registry). A labelled node of a Petri net. */
public abstract class PetrinetNode {
	private final UUID id = UUID.randomUUID();
	private final String label;

	protected PetrinetNode(String label) {
		this.label = label;
	}

	public UUID getId() {
		return id;
	}

	public String getLabel() {
		return label;
	}
}
