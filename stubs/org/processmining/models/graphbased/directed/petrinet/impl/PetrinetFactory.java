package org.processmining.models.graphbased.directed.petrinet.impl;

import org.processmining.models.graphbased.directed.petrinet.InhibitorNet;

/** Stand-in for ProM, the host that loads this plug-in (not served by any registry). */
public class PetrinetFactory {
	public static InhibitorNet newInhibitorNet(String label) {
		return new InhibitorNet(label);
	}
}
