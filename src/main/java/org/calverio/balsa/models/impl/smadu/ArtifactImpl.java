package org.calverio.balsa.models.impl.smadu;

import java.util.LinkedList;
import java.util.List;

import org.calverio.balsa.models.Artifact;
import org.calverio.balsa.models.StateMachineDiagram;
import org.calverio.balsa.models.structures.ArtifactMultRel;

public class ArtifactImpl implements Artifact {
	// Artifact name
	private String m_name;
	
	// Artifact lifecycle
	private StateMachineDiagram m_smd; 

	// Set of artifacts referred to by the multiplicity restrictions for this artifact
	private List<ArtifactMultRel> m_relMult;
	
	/**
	 * Create a new ArtifactImpl.
	 * 
	 * @param name Name
	 * @param smd State machine diagram of lifecycle
	 */
	protected ArtifactImpl(String name, StateMachineDiagram smd) {
		m_name = name;
		// The list starts empty, so a new artifact counts as context independent until a
		// restriction is added.
		m_relMult = new LinkedList<ArtifactMultRel>();

		// Keep a reference to the lifecycle smd of the artifact.
		m_smd = smd;
	}
	
    /**
     * Get lifecycle.
     * 
     * @return Lifecycle
     */
    @Override
    public StateMachineDiagram getStateMachineDiagram() {
    	return m_smd;
    }
    
    /**
     * Get name.
     * 
     * @return Name
     */
	@Override
	public String getName() {
		return m_name;
	}

	/**
	 * Check whether there are no multiplicity restrictions.
	 * 
	 * @return True for context independent
	 */
	@Override
	public boolean isContextIndependent() {
		// True exactly when no restriction has been added; the value of any restriction is not
		// checked.
		boolean result;
		// If the list is empty, it is context independent.
		if (m_relMult.isEmpty()) {
			result = true;
		} else {
			result = false;
		}
		
		return result;
	}
	
	/**
	 * Add a multiplicity restriction.
	 * 
	 * @param multRel Restriction
	 */
	public void addRelationshipMult(ArtifactMultRel multRel) {
		// Duplicates are not filtered, so adding the same restriction twice keeps both entries.
		m_relMult.add(multRel);
	}
	
	/**
	 * Add a multiplicity restriction.
	 * 
	 * @param artName name of the artifact with which multiplicity has to be enforced.
	 * @param maxCard maximum cardinality for the the multiplicity restriction
	 */
	public void addArtifactMultRel(String artName, int maxCard)
	{
		// Create a ArtifactMultRel with the specified parameters and add it to m_relMult.
		ArtifactMultRel artMultRel = new ArtifactMultRel(artName,maxCard);
		// For example, ("Item", 3) appends one restriction that limits this artifact to at most 3
		// Item artifacts. The name is stored as given, without trimming or case folding.
		m_relMult.add(artMultRel);	
	}
	
	/**
	 * Get all references to other artifacts.
	 * 
	 * @return List of all references
	 */
	@Override
	public List<ArtifactMultRel> getContext () {
		// Returns the live list, not a copy, and it is the same list as getArtifactMultRel.
		// Changes made by a caller affect isContextIndependent.
		return m_relMult;
	}

	/**
	 * Get all references to other artifacts.
	 * 
	 * @return List of all references
	 */
	public List<ArtifactMultRel> getArtifactMultRel () {
		return m_relMult;
	}
	
	/**
	 * Get name.
	 * 
	 * @return Name
	 */
	@Override
	public String toString() {
		return m_name;
	}
}
