package activity;

import java.util.LinkedList;
import java.util.List;

/** Stand-in for the UML diagram parser library (not served by any registry). A node of an activity diagram; edges register themselves at both ends. */
public abstract class ActivityNode {
	private final List<ActivityEdge> incoming = new LinkedList<ActivityEdge>();
	private final List<ActivityEdge> outgoing = new LinkedList<ActivityEdge>();

	public List<ActivityEdge> getIncomingEdges() {
		return incoming;
	}

	public List<ActivityEdge> getOutgoingEdges() {
		return outgoing;
	}

	public List<ActivityNode> getNextNodes() {
		List<ActivityNode> next = new LinkedList<ActivityNode>();
		for (ActivityEdge e : outgoing) {
			next.add(e.getTarget());
		}
		return next;
	}

	public List<ActivityNode> getPreviousNodes() {
		List<ActivityNode> previous = new LinkedList<ActivityNode>();
		for (ActivityEdge e : incoming) {
			previous.add(e.getSource());
		}
		return previous;
	}

	public boolean isAction() {
		return this instanceof Action;
	}

	public boolean isFinal() {
		return this instanceof ActivityFinalNode;
	}

	public boolean isDecisionNode() {
		return this instanceof DecisionNode;
	}

	public boolean isMergeNode() {
		return this instanceof MergeNode;
	}

	public boolean isInitialNode() {
		return this instanceof InitialNode;
	}
}
