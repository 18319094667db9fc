package stateMachine;

/** Stand-in for the UML diagram parser library (not served by any registry). The trigger of a transition: one event. */
public class Trigger {
	private final Event event;

	public Trigger(Event event) {
		this.event = event;
	}

	public Event getEvent() {
		return event;
	}
}
