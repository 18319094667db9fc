package activity;

import java.util.List;

/** Stand-in for the UML diagram parser library (not served by any registry). */
public class DecisionNode extends ActivityNode {
	public DecisionNode() {
	}

	public DecisionNode(ActivityEdge incoming, ActivityEdge outgoing) {
		getIncomingEdges().add(incoming);
		getOutgoingEdges().add(outgoing);
	}

	public DecisionNode(ActivityEdge incoming, List<ActivityEdge> outgoing) {
		getIncomingEdges().add(incoming);
		getOutgoingEdges().addAll(outgoing);
	}
}
