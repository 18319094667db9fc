package org.calverio.balsa.models;

/**
 * Guard of a state-machine transition. The typed equals is an overload and does not override
 * Object.equals.
 */
public interface StateMachineDiagramCondition {

	// returns if the condition references any artifact multiplicity
	public boolean referencesArtifactNum();

	// returns the condition
	public String getCondition();
	
	// returns if the condition is equals to the introduced condition
	public boolean equals(StateMachineDiagramCondition cond);
}
