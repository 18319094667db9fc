package org.calverio.balsa.models;

import java.util.List;

import org.calverio.balsa.models.structures.ArtifactMultRel;

/**
 * Artifact of a Balsa model: its lifecycle as a state machine and its context as multiplicity
 * relations.
 */
public interface Artifact {

	/**
	 * Returns its state machine diagram.
	 * 
	 */
	public StateMachineDiagram getStateMachineDiagram();

	/**
	 * Returns its name.
	 * 
	 */
	public String getName();
	
	/**
	 * Returns its textual representation.
	 * 
	 */
	public String toString();

	/**
	 * Returns if it is context independent.
	 * 
	 */
	public boolean isContextIndependent();

	/**
	 * Returns its context as multiplicity relations.
	 * 
	 */
	public List<ArtifactMultRel> getContext();

}
