package activity;

import generic.Stereotype;

/** Stand-in for the UML diagram parser library (not served by any registry). A control flow between two activity nodes. */
public class ControlFlow extends ActivityEdge {
	public ControlFlow() {
	}

	public ControlFlow(ActivityNode source, ActivityNode target) {
		this(source, target, null, null);
	}

	public ControlFlow(ActivityNode source, ActivityNode target, Stereotype st) {
		this(source, target, st, null);
	}

	public ControlFlow(ActivityNode source, ActivityNode target, Stereotype st, String guard) {
		super(source, target, st, guard);
	}
}
