package activity;

import java.util.List;

/** Stand-in for the UML diagram parser library (not served by any registry). The initial node, with any outgoing edges given. */
public class InitialNode extends ActivityNode {
	public InitialNode() {
	}

	public InitialNode(ControlFlow outgoing) {
		getOutgoingEdges().add(outgoing);
	}

	public InitialNode(List<ControlFlow> outgoing) {
		getOutgoingEdges().addAll(outgoing);
	}
}
