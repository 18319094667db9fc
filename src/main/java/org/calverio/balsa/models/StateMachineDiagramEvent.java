package org.calverio.balsa.models;

/**
 * Trigger event of a transition; the converter turns each one into a net transition.
 */
public interface StateMachineDiagramEvent {

	// Name of the event
	public String getName();

}
