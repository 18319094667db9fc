package org.calverio.balsa.models.impl.smadu;

import org.calverio.balsa.models.ActivityDiagram;
import org.calverio.balsa.models.StateMachineDiagramEffect;

import stateMachine.Effect;

public class StateMachineDiagramEffectImpl extends Effect implements
		StateMachineDiagramEffect {
	public StateMachineDiagramEffectImpl(String name) {
		super(name);
	}
	
	/**
	 * Taking ActivityDiagramImpl ensures that an activity set through this constructor passes the
	 * cast in getActivityDiagram.
	 */
	public StateMachineDiagramEffectImpl(String name, ActivityDiagramImpl ad) {
		super(name, ad);
	}
	
	/**
	 * Get the name of the effect.
	 * 
	 * @return Name of the effect
	 */
	@Override
	public String getName() {
		return super.getName();
	}

	/**
	 * Get the activity diagram activated on this effect.
	 * 
	 * @return ActivityDiagram
	 */
	@Override
	public ActivityDiagram getActivityDiagram() {
		// The stored activity must implement ActivityDiagram, otherwise the cast throws. Null
		// passes through unchanged.
		return (ActivityDiagram)super.getActivity();
	}
}
