/*
 * Registers a plugin with three entry points that turn one artifact of a Balsa model into a Petri
 * net with inhibitor arcs and its initial marking. Each variant receives or builds a configuration
 * naming the artifact, then calls convertPrivatePlugin. That method runs the converter, records a
 * connection between net and marking in the plugin context, and returns both. The default variant
 * takes the configuration's own default artifact. The dialog variant first shows a wizard on the
 * configuration and converts only when the user finishes it.
 */
package org.calverio.balsa.plugins;

import org.deckfour.uitopia.api.event.TaskListener;
import org.processmining.contexts.uitopia.UIPluginContext;
import org.processmining.contexts.uitopia.annotations.UITopiaVariant;
import org.processmining.framework.plugin.PluginContext;
import org.processmining.framework.plugin.annotations.Plugin;
import org.processmining.framework.plugin.annotations.PluginCategory;
import org.processmining.framework.plugin.annotations.PluginVariant;
import org.processmining.models.connections.petrinets.behavioral.InitialMarkingConnection;
import org.processmining.models.graphbased.directed.petrinet.InhibitorNet;
import org.processmining.models.semantics.petrinet.Marking;
import org.calverio.balsa.algorithms.BalsaArtifactToPetriNetConverter;
import org.calverio.balsa.dialogs.ConvertBalsaArtifactToPetriNetDialog;
import org.calverio.balsa.models.Balsa;
import org.calverio.balsa.parameters.ConvertBalsaArtifactToPetriNetConfiguration;

@Plugin(
		name = "Convert Balsa Artifact To Petri Net",
		parameterLabels = { "Balsa Artifacts", "Configuration" },
		returnLabels = { "Petri Net with Inhibitor Arcs", "Initial Marking" },
		returnTypes = { InhibitorNet.class, Marking.class },
		categories = { PluginCategory.Analytics, PluginCategory.ConformanceChecking },
		keywords = { "BALSA", "UML", "Artifact", "Petri Net", "Conformance Checking" },
		help = "Converts an artifact specification in BALSA (UML) into a Petri net, for possible conformance checking analysis of the specification.\n" +
				"PAPERS: 'Conformance Checking in Artifact-Centric Specifications - Alex Rivera, Sam Torres, Jo Lane, Kim Park'",
				
		userAccessible = true
)
public class ConvertBalsaArtifactToPetriNetPlugin {
	/**
	 * privated convert plugin with given parameter
	 * @param context
	 * @param balsa - the balsa to be converted
	 * @param configuration - the artifact to be converted
	 * @return an array containing the converted Petri Net and its initial marking
	 */
	private Object[] convertPrivatePlugin(PluginContext context, Balsa balsa, ConvertBalsaArtifactToPetriNetConfiguration configuration) {
		// The converter gets the whole Balsa and the configuration; the net and marking used below
		// are read from its getters.
		BalsaArtifactToPetriNetConverter converter = new BalsaArtifactToPetriNetConverter(balsa, configuration);
		converter.getConvertedInitialMarking();
		// Records in the framework that this marking is the initial marking of this net, so later
		// plugins can find it.
		context.addConnection(new InitialMarkingConnection(converter.getConvertedNet(), converter.getConvertedInitialMarking()));
		// The order must match returnTypes in the annotation: the InhibitorNet first, then the
		// Marking.
		return new Object[] { converter.getConvertedNet(), converter.getConvertedInitialMarking() };

	}

	/**
	 * @brief convert a Balsa artifact into a Petri Net.
	 */
	@PluginVariant(variantLabel = "Convert Balsa Artifact To Petri Net - configuration", requiredParameterLabels = { 0, 1 })
	public Object[] convertConfiguredPlugin(PluginContext context, Balsa balsa, ConvertBalsaArtifactToPetriNetConfiguration configuration) {
	 // The caller's configuration is used as given, with no defaults applied.
	 return convertPrivatePlugin(context, balsa, configuration);
	}

	/**
	 * @brief convert a Balsa artifact into a Petri Net. Given a Balsa with only one artifact
	 */
	@UITopiaVariant(
			affiliation = "UPC Barcelona & UC Chile",
			author = "A. Rivera, S. Torres, et al.",
			email = "author@mail.example",
			uiLabel = UITopiaVariant.USEPLUGIN,
			pack = "Specifact")
	@PluginVariant(variantLabel = "Convert Balsa Artifact To Petri Net - default", requiredParameterLabels = { 0 })
	public Object[] convertDefaultPlugin(PluginContext context, Balsa balsa) {
		// The default configuration picks whichever artifact the Balsa's artifact collection
		// yields first; with no artifacts, the iterator's next throws NoSuchElementException.
		ConvertBalsaArtifactToPetriNetConfiguration configuration = new ConvertBalsaArtifactToPetriNetConfiguration(balsa);
		return convertPrivatePlugin(context, balsa, configuration);
	}

	@UITopiaVariant(
			affiliation = "UPC Barcelona & UC Chile",
			author = "A. Rivera, S. Torres, et al.",
			email = "author@mail.example",
			uiLabel = UITopiaVariant.USEPLUGIN,
			pack = "Specifact")
	@PluginVariant(variantLabel = "Convert Balsa Artifact To Petri Net, dialog", requiredParameterLabels = { 0 })
	public Object[] convertDialogPlugin(UIPluginContext context, Balsa balsa) {
		// The dialog receives this same configuration object, so what it holds when the wizard
		// closes is what gets converted.
		ConvertBalsaArtifactToPetriNetConfiguration configuration = new ConvertBalsaArtifactToPetriNetConfiguration(balsa);
		ConvertBalsaArtifactToPetriNetDialog dialog = new ConvertBalsaArtifactToPetriNetDialog(context, balsa,
				configuration);
		TaskListener.InteractionResult result = context.showWizard("Settings", true, true, dialog);
		// Any result other than FINISHED, such as cancelling, returns null and converts nothing.
		if (result == TaskListener.InteractionResult.FINISHED) {
			return convertPrivatePlugin(context, balsa, configuration);
		} else {
			return null;
		}
	}

}
