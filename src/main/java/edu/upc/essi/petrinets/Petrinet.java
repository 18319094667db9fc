/*
 * A net handle anchored at one start place; nodes are found by following arcs out of that place
 * rather than being stored.
 */
package edu.upc.essi.petrinets;

import java.util.Collection;
import java.util.HashSet;
import java.util.UUID;

public class Petrinet {
	private UUID m_id;
	private String m_label;
	private Place m_startPlace;
	
	public Petrinet(final String label, final Place startPlace) {
		//TODO: if the start place is not compatible, throw an error
		if (!startPlace.getIncomingArcs().isEmpty()) {
		}
		m_id = UUID.randomUUID();
		m_label = label;
		m_startPlace = startPlace;
	}
	
	public UUID getID() { return m_id; }
	
	public String getLabel() {
		return m_label;
	}

	public Place getStartPlace() {
		return m_startPlace;
	}
	
	/**
	 * Collects only the direct successors of the start place; the set drops duplicates when two
	 * arcs reach the same node.
	 */
	public Collection<Node> getNodes() {
		Collection<Node> nodeCollection = new HashSet<Node>();
		for (Arc arc : m_startPlace.getOutgoingArcs()) {
			nodeCollection.add(arc.getTarget());
		}
		return nodeCollection;
	}
}
