/*
 * Parses the simplified Balsa text format line by line into state machines and activities. It then
 * builds a Balsa with the same factories and list conversions as ImportBalsa. A machine or
 * activity line opens a new diagram and makes it current, and it clears the name map so names are
 * local to each diagram. Later lines attach to the current diagram, and vertex and node create a
 * state, action or final node the first time a name is used. Blank lines and lines starting with #
 * are ignored, and any line that raises IllegalArgumentException is reported on stderr and skipped
 * rather than failing the import.
 */
package org.calverio.balsa.plugins;

import activity.Activity;
import activity.ActivityNode;

import generic.Note;
import generic.stereotype.EndStereotype;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.processmining.contexts.uitopia.annotations.UIImportPlugin;
import org.processmining.framework.abstractplugins.AbstractImportPlugin;
import org.processmining.framework.plugin.PluginContext;
import org.processmining.framework.plugin.annotations.Plugin;
import org.calverio.balsa.models.ActivityDiagram;
import org.calverio.balsa.models.Balsa;
import org.calverio.balsa.models.StateMachineDiagram;
import org.calverio.balsa.models.impl.smadu.ActivityDiagramFactory;
import org.calverio.balsa.models.impl.smadu.ActivityDiagramImpl;
import org.calverio.balsa.models.impl.smadu.AnnotationFactory;
import org.calverio.balsa.models.impl.smadu.BalsaFactorySMADU;
import org.calverio.balsa.models.impl.smadu.StateMachineDiagramFactory;
import org.calverio.balsa.models.impl.smadu.StateMachineDiagramImpl;
import org.calverio.utils.Utils;

import stateMachine.Effect;
import stateMachine.Event;
import stateMachine.State;
import stateMachine.StateMachine;
import stateMachine.Transition;
import stateMachine.Trigger;
import stateMachine.Vertex;

/**
 * Registered for files with the .sbalsa extension, separately from the .balsa importer. Reads the
 * simplified text format (README) itself, one statement a line, and builds the Balsa through the
 * same factories as ImportBalsa.
 */
@Plugin(name = "Import Balsa from simplified file", returnLabels = "Balsa", returnTypes = Balsa.class, parameterLabels = "Filename")
@UIImportPlugin(description = "Balsa simplified file", extensions = "sbalsa") 
public class ImportSBalsa extends AbstractImportPlugin {

	// "source -> target : event [guard] {tag} / effect", all after ':' optional
	private static final Pattern smdLine = Pattern
			.compile("(.+?)\\s*->\\s*([^:]+?)\\s*(?::\\s*([^\\[{/]*?)\\s*(?:\\[(.*)\\])?\\s*(?:\\{(\\w+)\\})?\\s*(?:/\\s*(.+))?)?");
	// "source -> target {tag}"
	private static final Pattern adLine = Pattern.compile("(.+?)\\s*->\\s*(.+?)\\s*(?:\\{(\\w+)\\})?");

	@Override
	protected FileFilter getFileFilter() {
		return new FileNameExtensionFilter("Balsa simplified files", "sbalsa");
	}

	@Override
	protected Object importFromStream(PluginContext context, InputStream input, String filename, long fileSizeInBytes)
			throws Exception {
		BalsaFactorySMADU balsaFactory = new BalsaFactorySMADU();
		StateMachineDiagramFactory smdFactory = new StateMachineDiagramFactory();
		ActivityDiagramFactory adFactory = new ActivityDiagramFactory();
		AnnotationFactory annFactory = new AnnotationFactory();

		List<StateMachine> smdList = new LinkedList<StateMachine>();
		List<Activity> adList = new LinkedList<Activity>();

		// The diagram being read, and its vertices or nodes and events by name
		StateMachine smd = null;
		Activity ad = null;
		// Holds Vertex values while a machine is current and ActivityNode values while an activity
		// is current. Start is preset to the initial node.
		Map<String, Object> nodes = new HashMap<String, Object>();
		// Events are shared by name, so transitions on the same event within a machine reuse one
		// Event. The map is cleared only when a new machine begins.
		Map<String, Event> events = new HashMap<String, Event>();

		BufferedReader reader = new BufferedReader(new InputStreamReader(input, "UTF-8"));
		int lineNr = 0;
		for (String line = reader.readLine(); line != null; line = reader.readLine()) {
			lineNr++;
			line = line.trim();
			if (line.isEmpty() || line.startsWith("#")) {
				continue;
			}
			try {
				// The limit of 2 keeps the rest of the line whole, e.g. "machine Order Flow" gives
				// the keyword machine and the name "Order Flow".
				String[] words = line.split("\\s+", 2);
				Matcher m;
				// Header keywords are checked before the transition patterns, so "machine A -> B"
				// opens a machine named "A -> B".
				if (words[0].equals("machine") && words.length == 2) {
					smd = smdFactory.createStateMachine(words[1], smdFactory.createInitialPseudostate());
					// With ad null, activity-only statements are rejected until the next activity
					// header.
					ad = null;
					nodes.clear();
					events.clear();
					nodes.put("Start", smd.getIniState());
					smdList.add(smd);
				} else if (words[0].equals("activity") && words.length == 2) {
					ad = adFactory.createActivity(words[1], adFactory.createInitialNode(), new LinkedList<Note>());
					smd = null;
					nodes.clear();
					nodes.put("Start", ad.getIniNode());
					adList.add(ad);
				} else if (ad != null && words[0].equals("decision") && words.length == 2) {
					// The node is stored under the given name so later flow lines can use it;
					// repeating a name replaces the earlier map entry.
					nodes.put(words[1], adFactory.createDecisionNode());
				} else if (ad != null && words[0].equals("merge") && words.length == 2) {
					nodes.put(words[1], adFactory.createMergeNode());
				} else if (ad != null && words[0].equals("note") && line.indexOf(':') > 0) {
					// The keyword note is 4 characters, so the name is whatever lies between it
					// and the first colon. "note N1: text" gives name N1, while "note : text"
					// gives an empty name and an unnamed note; "note: text" fails here because the
					// first word is then "note:".
					String name = line.substring(4, line.indexOf(':')).trim();
					String text = line.substring(line.indexOf(':') + 1).trim();
					ad.getNoteList().add(name.isEmpty() ? annFactory.createNote(text) : annFactory.createNote(name, text));
				} else if (smd != null && (m = smdLine.matcher(line)).matches()) {
					// The tag is resolved first, so an unknown tag throws from valueOf before any
					// state or event is created. "A -> B : pay [n < 3] / log" gives source A,
					// target B, event pay, guard "n < 3", no tag and effect log.
					Transition.EventDepCondType tag = m.group(5) == null ? null : Transition.EventDepCondType.valueOf(m.group(5));
					Vertex source = vertex(smd, nodes, smdFactory, m.group(1));
					Vertex target = vertex(smd, nodes, smdFactory, m.group(2));
					List<Trigger> triggers = new LinkedList<Trigger>();
					// "A -> B :" leaves the event group empty, which gives a transition with no
					// trigger.
					if (m.group(3) != null && !m.group(3).isEmpty()) {
						if (!events.containsKey(m.group(3))) {
							events.put(m.group(3), smdFactory.createEvent(m.group(3)));
						}
						triggers.add(smdFactory.createTrigger(events.get(m.group(3))));
					}
					Effect effect = m.group(6) == null ? null : smdFactory.createEffect(m.group(6).trim());
					smd.getTransitions().add(smdFactory.createTransition(source, target, triggers,
							m.group(4) == null ? null : m.group(4).trim(), tag, effect));
				} else if (ad != null && (m = adLine.matcher(line)).matches()) {
					// A flow tag is wrapped in an EndStereotype; an unknown tag throws and skips
					// the line.
					EndStereotype st = m.group(3) == null ? null
							: new EndStereotype(Transition.EventDepCondType.valueOf(m.group(3)));
					adFactory.createControlFlow(node(ad, nodes, adFactory, m.group(1)), node(ad, nodes, adFactory, m.group(2)),
							st, null);
				} else {
					// Also covers statements whose diagram kind is not open, e.g. a transition
					// line before any machine header.
					throw new IllegalArgumentException("no such statement here");
				}
			} catch (IllegalArgumentException e) {
				// A bad tag or a statement out of place; the rest of the file is still read
				System.err.println(filename + " line " + lineNr + " skipped (" + e.getMessage() + "): " + line);
			}
		}
		input.close();

		List<ActivityDiagramImpl> adListSMADU = Utils.convert(adList);
		List<StateMachineDiagramImpl> smdListSMADU = Utils.convert(smdList);

		List<StateMachineDiagram> smdListI = Utils.convert(smdListSMADU);
		List<ActivityDiagram> adListI = Utils.convert(adListSMADU);

		// Diagrams are passed in file order, since each header appends to its list.
		return balsaFactory.createBalsa(smdListI, adListI);
	}

	/** The vertex of that name: "End" is the final state, a new name a new state. */
	private static Vertex vertex(StateMachine smd, Map<String, Object> nodes, StateMachineDiagramFactory factory, String name) {
		// Start already maps to the initial pseudostate. End becomes a final state that is not
		// added to the machine's state list, and any other new name becomes a State added to it. A
		// repeated name returns the same vertex.
		if (!nodes.containsKey(name)) {
			if (name.equals("End")) {
				nodes.put(name, factory.createFinalState());
			} else {
				State state = factory.createState(name);
				smd.getStates().add(state);
				nodes.put(name, state);
			}
		}
		return (Vertex) nodes.get(name);
	}

	/** The node of that name: "End" is the final node, a new name a new action. */
	private static ActivityNode node(Activity ad, Map<String, Object> nodes, ActivityDiagramFactory factory, String name) {
		// New names become actions created with the activity, and End becomes the final node. A
		// name declared by decision or merge returns that node.
		if (!nodes.containsKey(name)) {
			nodes.put(name, name.equals("End") ? factory.createActivityFinalNode() : factory.createAction(name, ad));
		}
		return (ActivityNode) nodes.get(name);
	}
}
