package org.processmining.contexts.cli;

import java.io.File;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;

import org.calverio.balsa.models.ActivityDiagram;
import org.calverio.balsa.parameters.ConvertBalsaArtifactToPetriNetConfiguration;
import org.calverio.balsa.plugins.ConvertBalsaArtifactToPetriNetPlugin;
import org.calverio.balsa.models.Artifact;
import org.calverio.balsa.models.Balsa;
import org.calverio.balsa.models.structures.ArtifactMultRel;
import org.calverio.balsa.models.structures.SimpleADChange;
import org.calverio.balsa.plugins.ImportBalsa;
import org.calverio.balsa.plugins.ImportSBalsa;
import org.deckfour.uitopia.api.event.TaskListener.InteractionResult;
import org.processmining.contexts.uitopia.UIPluginContext;
import org.processmining.framework.abstractplugins.AbstractImportPlugin;
import org.processmining.models.graphbased.directed.petrinet.InhibitorNet;
import org.processmining.models.graphbased.directed.petrinet.PetrinetEdge;
import org.processmining.models.graphbased.directed.petrinet.PetrinetNode;
import org.processmining.models.graphbased.directed.petrinet.elements.InhibitorArc;
import org.processmining.models.graphbased.directed.petrinet.elements.Place;
import org.processmining.models.graphbased.directed.petrinet.elements.Transition;
import org.processmining.models.semantics.petrinet.Marking;

/**
 * Stand-in for ProM, the host that loads this plug-in (not served by any registry). It plays
 * ProM's part for one file: picks the import plug-in whose file filter accepts it, imports it,
 * prints the Balsa, converts an artifact and prints the net and its initial marking.
 *
 * Usage: ProMHost FILE [ARTIFACT | --dialog]; no second argument converts the first artifact.
 */
public class ProMHost implements UIPluginContext {

	/**
	 * Only prints the connection and hands it back, whereas ProM's context registers it with its
	 * connection manager so that other plug-ins can find it.
	 */
	public <T> T addConnection(T connection) {
		System.out.println("Connection: " + connection);
		return connection;
	}

	/** Shows the panel in a modal window with Finish and Cancel. */
	public InteractionResult showWizard(String title, boolean first, boolean last, JComponent panel) {
		// The first and last flags are ignored and only Finish and Cancel are offered, while
		// ProM's wizard uses those flags to show its Previous and Next steps; closing the window
		// counts as Cancel here.
		final JDialog dialog = new JDialog((java.awt.Frame) null, title, true);
		final InteractionResult[] result = { InteractionResult.CANCEL };
		JPanel buttons = new JPanel();
		for (final InteractionResult choice : new InteractionResult[] { InteractionResult.FINISHED, InteractionResult.CANCEL }) {
			JButton button = new JButton(choice == InteractionResult.FINISHED ? "Finish" : "Cancel");
			button.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					result[0] = choice;
					dialog.dispose();
				}
			});
			buttons.add(button);
		}
		dialog.add(panel, BorderLayout.CENTER);
		dialog.add(buttons, BorderLayout.SOUTH);
		dialog.pack();
		dialog.setVisible(true);
		return result[0];
	}

	public static void main(String[] args) throws Exception {
		File file = new File(args[0]);
		ProMHost host = new ProMHost();
		for (AbstractImportPlugin plugin : new AbstractImportPlugin[] { new ImportBalsa(), new ImportSBalsa() }) {
			if (plugin.accepts(file)) {
				Balsa balsa = (Balsa) plugin.importFile(host, file);
				print(balsa);
				convert(host, balsa, args.length > 1 ? args[1] : null);
				return;
			}
		}
		System.err.println("No import plug-in accepts " + file);
	}

	static void convert(ProMHost host, Balsa balsa, String variant) {
		if (balsa.getArtifacts().isEmpty()) {
			System.out.println("== No artifact to convert");
			return;
		}
		ConvertBalsaArtifactToPetriNetPlugin plugin = new ConvertBalsaArtifactToPetriNetPlugin();
		Object[] result;
		if (variant == null) {
			result = plugin.convertDefaultPlugin(host, balsa);
		} else if (variant.equals("--dialog")) {
			result = plugin.convertDialogPlugin(host, balsa);
		} else {
			ConvertBalsaArtifactToPetriNetConfiguration configuration = new ConvertBalsaArtifactToPetriNetConfiguration(balsa);
			configuration.setArtifactToConvert(balsa.findArtifactByName(variant));
			if (configuration.getArtifactToConvert() == null) {
				System.out.println("== No artifact named " + variant);
				return;
			}
			result = plugin.convertConfiguredPlugin(host, balsa, configuration);
		}
		if (result == null) {
			System.out.println("== No net: the wizard was not finished");
			return;
		}
		InhibitorNet net = (InhibitorNet) result[0];
		Marking marking = (Marking) result[1];
		System.out.println("== Petri net " + net.getLabel());
		for (Place p : net.getPlaces()) {
			System.out.println("Place " + p.getLabel() + " tokens " + marking.occurrences(p));
		}
		for (Transition t : net.getTransitions()) {
			System.out.println("Transition " + t.getLabel() + (t.isInvisible() ? " (invisible)" : ""));
		}
		for (PetrinetNode n : net.getPlaces()) {
			printArcs(net, n);
		}
		for (PetrinetNode n : net.getTransitions()) {
			printArcs(net, n);
		}
	}

	private static void printArcs(InhibitorNet net, PetrinetNode node) {
		for (PetrinetEdge<?, ?> e : net.getOutEdges(node)) {
			System.out.println((e instanceof InhibitorArc ? "Inhibitor arc " : "Arc ") + e.getSource().getLabel()
					+ " -> " + e.getTarget().getLabel());
		}
	}

	static void print(Balsa balsa) {
		System.out.println("== Balsa");
		for (Artifact art : balsa.getArtifacts()) {
			System.out.println("Artifact " + art.getName());
			for (ArtifactMultRel rel : art.getContext()) {
				System.out.println("  context: at most " + rel.getMaxCard() + " " + rel.getArtifactName());
			}
		}
		for (ActivityDiagram ad : balsa.getADs()) {
			System.out.println("Activity diagram " + ad.getName());
			for (SimpleADChange ch : ad.getSimpleChanges()) {
				System.out.println("  change: context " + ch.getContext() + ", " + ch.getTargetArtifact() + " "
						+ ch.getOperationType() + " " + ch.getNumber() + " on " + ch.getEventDepCondType());
			}
		}
	}
}
