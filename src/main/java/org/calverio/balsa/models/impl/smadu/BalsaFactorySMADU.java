package org.calverio.balsa.models.impl.smadu;

import java.util.LinkedList;
import java.util.List;

import org.calverio.balsa.models.ActivityDiagram;
import org.calverio.balsa.models.Artifact;
import org.calverio.balsa.models.Balsa;
import org.calverio.balsa.models.BalsaFactory;
import org.calverio.balsa.models.StateMachineDiagram;

/**
 * Construct a Balsa model.
 */
public class BalsaFactorySMADU implements BalsaFactory {

	/**
	 * Create an instance of BalsaFactorySMADU.
	 */
	public BalsaFactorySMADU(){}

	/**
	 * Create an empty Balsa model.
	 * 
	 * @return Empty Balsa model
	 */
	@Override
	public Balsa createBalsa() {
		return new BalsaImpl();
	}
	
	/**
	 * Construct a Balsa model based on given lifecycles and Processes.
	 * 
	 * @param smdList List of all State Machine Diagrams (Artifact lifecycles)
	 * @param adList List of all Process Activity Diagrams
	 */
	public Balsa createBalsa(List<StateMachineDiagram> smdList,
			                 List<ActivityDiagram> adList) {
		// create an artifact for each smd
		List<Artifact> artList = new LinkedList<Artifact>();
		for (StateMachineDiagram smd : smdList){
			// The name is trimmed, so an SMD named " Order " gives an artifact named "Order" while
			// the SMD keeps its own name. A null SMD name throws here.
			String smdName = smd.getName().trim();
			Artifact artifact = new ArtifactImpl(smdName, smd);
			artList.add(artifact);
		}
		
		// BalsaImpl parses the notes in its constructor and matches them against this artifact
		// list. Artifacts must therefore be passed in now for restrictions to be attached.
		return new BalsaImpl(artList, smdList, adList);
	}

	/**
	 * Create an artifact.
	 * 
	 * @param name Name of artifact
	 * @return New instance of Artifact
	 */
	public Artifact createArtifact(String name) {
		return null;
	}

	/**
	 * Create a State Machine Diagram.
	 * 
	 * @return New instance of State Machine Diagram
	 */
	public StateMachineDiagram createStateMachine() {
		return null;
	}

	/**
	 * Create an Activity Diagram.
	 * 
	 * @return New instance of an Activity Diagram
	 */
	public ActivityDiagram createActivityDiagram() {
		return null;
	}
	
	private void postProcess() {
	}
}
