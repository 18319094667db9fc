package activity;

import generic.Stereotype;

/** Stand-in for the UML diagram parser library (not served by any registry). An edge of an activity diagram; it registers itself at its source and target. Its guard is not kept: nothing reads it. */
public abstract class ActivityEdge {
	private ActivityNode source;
	private ActivityNode target;
	private Stereotype stereotype;

	public ActivityEdge() {
	}

	public ActivityEdge(ActivityNode source, ActivityNode target, Stereotype stereotype, String guard) {
		this.source = source;
		this.target = target;
		this.stereotype = stereotype;
		source.getOutgoingEdges().add(this);
		target.getIncomingEdges().add(this);
	}

	public ActivityNode getSource() {
		return source;
	}

	public ActivityNode getTarget() {
		return target;
	}

	public Stereotype getStereotype() {
		return stereotype;
	}
}
