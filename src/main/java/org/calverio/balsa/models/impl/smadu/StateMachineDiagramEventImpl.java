package org.calverio.balsa.models.impl.smadu;

import org.calverio.balsa.models.StateMachineDiagramEvent;

import stateMachine.Event;

public class StateMachineDiagramEventImpl extends Event implements
		StateMachineDiagramEvent {

	/**
	 * The constructor is protected; outside the package, events come from
	 * StateMachineDiagramFactory.createEvent.
	 */
	protected StateMachineDiagramEventImpl(String name) {
		super(name);
	}

	/**
	 * Get name of the event.
	 * 
	 * @return name of the event
	 */
	@Override
	public String getName() {
		return super.getName();
	}

}
