package activity;

import java.util.List;

/** Stand-in for the UML diagram parser library (not served by any registry). */
public class MergeNode extends ActivityNode {
	public MergeNode() {
	}

	public MergeNode(ActivityEdge incoming, ActivityEdge outgoing) {
		getIncomingEdges().add(incoming);
		getOutgoingEdges().add(outgoing);
	}

	public MergeNode(List<ActivityEdge> incoming, ActivityEdge outgoing) {
		getIncomingEdges().addAll(incoming);
		getOutgoingEdges().add(outgoing);
	}
}
