package stateMachine;

import activity.Activity;

/** Stand-in for the UML diagram parser library (not served by any registry). The effect of a transition, possibly detailed by an activity. */
public class Effect {
	private final String name;
	private final Activity activity;

	public Effect(String name) {
		this(name, null);
	}

	public Effect(String name, Activity activity) {
		this.name = name;
		this.activity = activity;
	}

	public String getName() {
		return name;
	}

	public Activity getActivity() {
		return activity;
	}
}
