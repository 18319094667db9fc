/*
 * Common base for places and transitions: each node gets a random UUID, a label and two arc lists,
 * which an arc fills in from its own constructor by calling the add methods on its source and
 * target.
 */
package edu.upc.essi.petrinets;

import java.util.ArrayList;
import java.util.Collection;
import java.util.UUID;

public abstract class Node {
	protected UUID m_id;
	protected String m_label;
	
	protected Collection<Arc> m_incomingArcs;
	protected Collection<Arc> m_outgoingArcs;

	public Node(final String label) {
		m_label = label;
		m_id = UUID.randomUUID();
		m_incomingArcs = new ArrayList<Arc>();
		m_outgoingArcs = new ArrayList<Arc>();
	}
	
	public UUID getID() { return m_id; }
	
	public String getLabel() { return m_label; }

	/**
	 * Subclasses override exactly one of these two tests; a plain node answers false to both, so
	 * the arc constructor will not link it.
	 */
	public boolean isTransition() { return false; }
	
	public boolean isPlace() { return false; }
	
	public Collection<Arc> getIncomingArcs() {return m_incomingArcs; }
	public Collection<Arc> getOutgoingArcs() { return m_outgoingArcs; }
	public void addIncomingArc(final Arc arc) { m_incomingArcs.add(arc); }
	public void addOutgoingArc(final Arc arc) {m_outgoingArcs.add(arc); }
	/**
	 * Removes one matching entry by equals, which Arc leaves as identity, and returns whether
	 * anything was removed.
	 */
	public boolean deleteIncomingArc(final Arc arc) {return m_incomingArcs.remove(arc); }
	public boolean deleteOutgoingArc(final Arc arc) { return m_outgoingArcs.remove(arc); }
}
