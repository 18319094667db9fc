package org.calverio.balsa.parameters;

import org.calverio.balsa.models.Artifact;
import org.calverio.balsa.models.Balsa;

/**
 * @brief Parameters to convert a Artifact in the Balsa model to a Petri Net
 *
 */
public class ConvertBalsaArtifactToPetriNetConfiguration {

	private Artifact artifactToConvert;
	
	/**
	 * Defaults to the first artifact in the collection's iteration order. An empty collection
	 * makes next() throw NoSuchElementException.
	 */
	public ConvertBalsaArtifactToPetriNetConfiguration(Balsa balsa) {
		//Default param values
		this.artifactToConvert = balsa.getArtifacts().iterator().next();
	}

	public Artifact getArtifactToConvert() {
		return artifactToConvert;
	}

	public void setArtifactToConvert(Artifact artifactToConvert) {
		this.artifactToConvert = artifactToConvert;
	}
}
