/*
 * Trigger on a single event; the protected constructor limits creation to this package.
 */
package org.calverio.balsa.models.impl.smadu;

import stateMachine.Event;
import stateMachine.Trigger;

public class StateMachineDiagramTriggerImpl extends Trigger {

	protected StateMachineDiagramTriggerImpl(Event ev) {
		super(ev);
	}
}
