package stateMachine;

import java.util.LinkedList;
import java.util.List;

/** Stand-in for the UML diagram parser library (not served by any registry). A vertex of a state machine; transitions register themselves at both ends. */
public abstract class Vertex implements VertexInterface {
	private final List<Transition> incoming = new LinkedList<Transition>();
	private final List<Transition> outgoing = new LinkedList<Transition>();

	public List<Transition> getIncoming() {
		return incoming;
	}

	public List<Transition> getOutgoing() {
		return outgoing;
	}

	public List<Vertex> getNextVertices() {
		List<Vertex> next = new LinkedList<Vertex>();
		for (Transition t : outgoing) {
			next.add(t.getTarget());
		}
		return next;
	}

	public List<Vertex> getPreviousVertices() {
		List<Vertex> previous = new LinkedList<Vertex>();
		for (Transition t : incoming) {
			previous.add(t.getSource());
		}
		return previous;
	}

	public boolean isState() {
		return this instanceof State;
	}

	public boolean isInitialPseudostate() {
		return this instanceof Pseudostate && ((Pseudostate) this).getKind() == PseudostateKind.initial;
	}

	public boolean isFinalState() {
		return this instanceof FinalState;
	}

	public boolean isPseudostate() {
		return this instanceof Pseudostate;
	}
}
