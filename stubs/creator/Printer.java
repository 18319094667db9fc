package creator;

import stateMachine.Event;
import stateMachine.State;
import stateMachine.StateMachine;
import stateMachine.Transition;
import stateMachine.Vertex;

/** Stand-in for the UML diagram parser library (not served by any registry). Prints a state machine to standard output. */
public class Printer {
	public static void printStateMachineDiagram(StateMachine sm) {
		System.out.println("State machine " + sm.getName());
		for (State s : sm.getStates()) {
			System.out.println("  state " + s.getName());
		}
		for (Transition t : sm.getTransitions()) {
			StringBuilder events = new StringBuilder();
			for (Event e : t.getEvents()) {
				events.append(' ').append(e.getName());
			}
			System.out.println("  " + name(t.getSource()) + " -> " + name(t.getTarget()) + " :" + events
					+ (t.getGuard() == null ? "" : " [" + t.getGuard() + "]")
					+ (t.getCond() == null ? "" : " {" + t.getCond() + "}")
					+ (t.getEffect() == null ? "" : " / " + t.getEffect().getName()));
		}
	}

	private static String name(Vertex v) {
		return v.isState() ? ((State) v).getName() : v.isInitialPseudostate() ? "Start" : "End";
	}
}
