package org.calverio.balsa.models;

/**
 * Effect of a transition, linked to the activity diagram that details it.
 */
public interface StateMachineDiagramEffect {

	// Name of the effect
	public String getName();
	
	// corresponding activity diagram
	public ActivityDiagram getActivityDiagram();

}
