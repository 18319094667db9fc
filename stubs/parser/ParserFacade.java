package parser;

import generic.Note;
import generic.NoteFactoryInterface;
import generic.stereotype.EndStereotype;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

import activity.Activity;
import activity.ActivityNode;
import activity.InitialNode;
import stateMachine.Effect;
import stateMachine.Event;
import stateMachine.Pseudostate;
import stateMachine.StateMachine;
import stateMachine.Transition;
import stateMachine.Trigger;
import stateMachine.Vertex;

/**
 * Stand-in for the UML diagram parser library (not served by any registry). Reads the .balsa XML
 * file (README) and builds every element through the factory it is handed.
 */
public class ParserFacade {

	public static ParserError parseStateMachines(File file, List<StateMachine> smList, StateMachineFactoryInterface factory) {
		Document doc = read(file);
		if (doc == null) {
			return new ParserError(ParserErrorType.READ_ERROR);
		}
		for (Element smEl : children(doc.getDocumentElement(), "stateMachine")) {
			Map<String, Vertex> vertices = new HashMap<String, Vertex>();
			Pseudostate ini = null;
			for (Element el : children(smEl, "initial")) {
				ini = factory.createInitialPseudostate();
				vertices.put(el.getAttribute("id"), ini);
			}
			StateMachine sm = factory.createStateMachine(smEl.getAttribute("name"), ini);
			for (Element el : children(smEl, "state")) {
				stateMachine.State state = factory.createState(el.getAttribute("name"));
				sm.getStates().add(state);
				vertices.put(el.getAttribute("id"), state);
			}
			for (Element el : children(smEl, "final")) {
				vertices.put(el.getAttribute("id"), factory.createFinalState());
			}
			Map<String, Event> events = new HashMap<String, Event>();
			for (Element el : children(smEl, "transition")) {
				Vertex source = vertices.get(el.getAttribute("source"));
				Vertex target = vertices.get(el.getAttribute("target"));
				if (source == null || target == null) {
					return new ParserError(ParserErrorType.FORMAT_ERROR);
				}
				List<Trigger> triggers = new LinkedList<Trigger>();
				String eventName = attribute(el, "event");
				if (eventName != null) {
					if (!events.containsKey(eventName)) {
						events.put(eventName, factory.createEvent(eventName));
					}
					triggers.add(factory.createTrigger(events.get(eventName)));
				}
				String effectName = attribute(el, "effect");
				Effect effect = effectName == null ? null : factory.createEffect(effectName);
				String tag = attribute(el, "tag");
				Transition t = factory.createTransition(source, target, triggers, attribute(el, "guard"),
						tag == null ? null : Transition.EventDepCondType.valueOf(tag), effect);
				sm.getTransitions().add(t);
			}
			smList.add(sm);
		}
		return new ParserError(ParserErrorType.SUCCESS);
	}

	public static ParserError parseActivityDiagrams(File file, List<Activity> actList, ActivityFactoryInterface factory,
			NoteFactoryInterface noteFactory) {
		Document doc = read(file);
		if (doc == null) {
			return new ParserError(ParserErrorType.READ_ERROR);
		}
		for (Element actEl : children(doc.getDocumentElement(), "activity")) {
			List<Note> notes = new LinkedList<Note>();
			for (Element el : children(actEl, "note")) {
				String name = attribute(el, "name");
				notes.add(name == null ? noteFactory.createNote(el.getTextContent())
						: noteFactory.createNote(name, el.getTextContent()));
			}
			Map<String, ActivityNode> nodes = new HashMap<String, ActivityNode>();
			InitialNode ini = null;
			for (Element el : children(actEl, "initial")) {
				ini = factory.createInitialNode();
				nodes.put(el.getAttribute("id"), ini);
			}
			Activity act = factory.createActivity(actEl.getAttribute("name"), ini, notes);
			for (Element el : children(actEl, "action")) {
				nodes.put(el.getAttribute("id"), factory.createAction(el.getAttribute("name"), act));
			}
			for (Element el : children(actEl, "decision")) {
				nodes.put(el.getAttribute("id"), factory.createDecisionNode());
			}
			for (Element el : children(actEl, "merge")) {
				nodes.put(el.getAttribute("id"), factory.createMergeNode());
			}
			for (Element el : children(actEl, "final")) {
				nodes.put(el.getAttribute("id"), factory.createActivityFinalNode());
			}
			for (Element el : children(actEl, "flow")) {
				ActivityNode source = nodes.get(el.getAttribute("source"));
				ActivityNode target = nodes.get(el.getAttribute("target"));
				if (source == null || target == null) {
					return new ParserError(ParserErrorType.FORMAT_ERROR);
				}
				String end = attribute(el, "end");
				factory.createControlFlow(source, target,
						end == null ? null : new EndStereotype(Transition.EventDepCondType.valueOf(end)),
						attribute(el, "guard"));
			}
			actList.add(act);
		}
		return new ParserError(ParserErrorType.SUCCESS);
	}

	/** The file's XML document, or null for a missing file or bad XML. */
	private static Document read(File file) {
		try {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
		} catch (IOException | SAXException | ParserConfigurationException e) {
			return null;
		}
	}

	private static List<Element> children(Element parent, String tag) {
		List<Element> result = new ArrayList<Element>();
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && ((Element) n).getTagName().equals(tag)) {
				result.add((Element) n);
			}
		}
		return result;
	}

	private static String attribute(Element el, String name) {
		return el.hasAttribute(name) ? el.getAttribute(name) : null;
	}
}
