/*
 * Holds the plugin description text, stating the conversion's purpose and the paper it cites.
 */
package org.calverio.balsa.help;

public class ConvertBalsaArtifactToPetriNetHelp {

	public static final String PLUGIN_DESCRIPTION = "Converts an artifact specification in BALSA (UML) into a Petri net, for possible conformance checking analysis of the specification.\n"
			+ "PAPERS: 'Conformance Checking in Artifact-Centric Specifications - Anna Example, Ben Sample, Carla Demo, David Placeholder'";
}
