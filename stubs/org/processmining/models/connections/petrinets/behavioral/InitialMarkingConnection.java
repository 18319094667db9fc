package org.processmining.models.connections.petrinets.behavioral;

import org.processmining.models.graphbased.directed.petrinet.InhibitorNet;
import org.processmining.models.semantics.petrinet.Marking;

/** Stand-in for ProM, the host that loads this plug-in (not served by any registry). Connects a net to its initial marking. */
public class InitialMarkingConnection {
	private final InhibitorNet net;
	private final Marking marking;

	public InitialMarkingConnection(InhibitorNet net, Marking marking) {
		this.net = net;
		this.marking = marking;
	}

	@Override
	public String toString() {
		return "initial marking of net " + net.getLabel();
	}

	public InhibitorNet getNet() {
		return net;
	}

	public Marking getMarking() {
		return marking;
	}
}
