package generic.stereotype;

import generic.Stereotype;
import stateMachine.Transition.EventDepCondType;

/** Stand-in for the UML diagram parser library (not served by any registry). The end stereotype of a flow into a final node: success or fail. */
public class EndStereotype extends Stereotype {
	private final EventDepCondType value;

	public EndStereotype(EventDepCondType value) {
		this.value = value;
	}

	@Override
	public boolean isEndStereotype() {
		return true;
	}

	public EventDepCondType getValue() {
		return value;
	}
}
