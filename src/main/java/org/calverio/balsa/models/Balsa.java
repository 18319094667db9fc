package org.calverio.balsa.models;

import java.util.List;

/**
 * Whole Balsa model: its artifacts together with its state machine and activity diagrams.
 */
public interface Balsa {

	//Returns the artifacts of the balsa
	public List<Artifact> getArtifacts();
	
	//Add an Artifact
	public void addArtifact(Artifact a);
	
	//Returns the STM of the balsa
	public List<StateMachineDiagram> getSMDs();
	
	//Returns the AD of the balsa
	public List<ActivityDiagram> getADs();
	
	//Find an artifact given its name
	public Artifact findArtifactByName(String name);
	

}
