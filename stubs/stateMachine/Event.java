package stateMachine;

/** Stand-in for the UML diagram parser library (not served by any registry). A named event. */
public class Event {
	private final String name;

	public Event(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
