/*
 * Pairs an artifact name with a maximum cardinality, both set once in the constructor and only
 * read afterwards.
 */
package org.calverio.balsa.models.structures;

public class ArtifactMultRel {

	private String m_artifactName;
	private int m_maxCard;

	public ArtifactMultRel(String artName, int maxC) {
		this.m_artifactName = artName;
		this.m_maxCard = maxC;
	}

	public String getArtifactName() {
		return m_artifactName;
	}

	public int getMaxCard() {
		return m_maxCard;
	}
}
