package activity;

/** Stand-in for the UML diagram parser library (not served by any registry). A named action; given its activity, it joins the activity's actions. */
public class Action extends ActivityNode {
	private String name;

	public Action() {
	}

	public Action(String name) {
		this.name = name;
	}

	public Action(String name, Activity act) {
		this.name = name;
		act.getActions().add(this);
	}

	public String getName() {
		return name;
	}
}
