/*
 * Keeps a transition's ends, triggers, guard, condition and effect; a null trigger list leaves the
 * empty default, and getEvents builds a new event list.
 */
package stateMachine;

import java.util.LinkedList;
import java.util.List;

/** Stand-in for the UML diagram parser library (not served by any registry). A transition; it registers itself at its source and target. */
public class Transition {
	public enum EventDepCondType {
		success, fail
	}

	private Vertex source;
	private Vertex target;
	private List<Trigger> triggers = new LinkedList<Trigger>();
	private String guard;
	private EventDepCondType cond;
	private Effect effect;

	public Transition() {
	}

	public Transition(Vertex source, Vertex target) {
		this.source = source;
		this.target = target;
		source.getOutgoing().add(this);
		target.getIncoming().add(this);
	}

	public Transition(Vertex source, Vertex target, List<Trigger> triggerList, String guard,
			EventDepCondType cond, Effect effect) {
		this(source, target);
		if (triggerList != null) {
			triggers = triggerList;
		}
		this.guard = guard;
		this.cond = cond;
		this.effect = effect;
	}

	public Vertex getSource() {
		return source;
	}

	public Vertex getTarget() {
		return target;
	}

	public List<Event> getEvents() {
		List<Event> events = new LinkedList<Event>();
		for (Trigger t : triggers) {
			events.add(t.getEvent());
		}
		return events;
	}

	public String getGuard() {
		return guard;
	}

	public void setGuard(String guard) {
		this.guard = guard;
	}

	public EventDepCondType getCond() {
		return cond;
	}

	public Effect getEffect() {
		return effect;
	}
}
