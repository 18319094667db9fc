package stateMachine;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;

/** Stand-in for the UML diagram parser library (not served by any registry). A state machine: its states (without pseudostates and final states), transitions and initial state. */
public class StateMachine {
	private final String name;
	private final Pseudostate iniState;
	private final HashSet<State> states = new LinkedHashSet<State>();
	private final HashSet<Transition> transitions = new LinkedHashSet<Transition>();

	public StateMachine(String name) {
		this(name, null);
	}

	public StateMachine(String name, Pseudostate iniState) {
		this.name = name;
		this.iniState = iniState;
	}

	public String getName() {
		return name;
	}

	public Pseudostate getIniState() {
		return iniState;
	}

	public HashSet<State> getStates() {
		return states;
	}

	public HashSet<Transition> getTransitions() {
		return transitions;
	}

	/** The distinct events that trigger the transitions, in the order first met. */
	public List<Event> getEvents() {
		List<Event> events = new LinkedList<Event>();
		for (Transition t : transitions) {
			for (Event e : t.getEvents()) {
				if (!events.contains(e)) {
					events.add(e);
				}
			}
		}
		return events;
	}
}
