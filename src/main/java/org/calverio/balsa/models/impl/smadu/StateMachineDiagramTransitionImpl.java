/*
 * Adapts a state machine transition to the Balsa StateMachineDiagramTransition view: the guard
 * text is parsed into an artifact condition, endpoints, event and effect are cast to the Balsa
 * implementation classes, and transitions are ordered by event name, then guard text. The
 * guard-taking constructor and setGuard both run GuardProcessor, so the stored condition follows
 * the guard string until setArtCondition replaces it. Each cast assumes the object was created as
 * the matching Balsa implementation; any other object fails with ClassCastException.
 */
package org.calverio.balsa.models.impl.smadu;

import java.util.List;

import org.calverio.balsa.models.StateMachineDiagramCondition;
import org.calverio.balsa.models.StateMachineDiagramEffect;
import org.calverio.balsa.models.StateMachineDiagramEvent;
import org.calverio.balsa.models.StateMachineDiagramState;
import org.calverio.balsa.models.StateMachineDiagramTransition;
import org.calverio.parser.GuardProcessor;
import org.calverio.parser.ProcessedGuard;

import stateMachine.Effect;
import stateMachine.Event;
import stateMachine.Transition;
import stateMachine.Trigger;
import stateMachine.Vertex;

public class StateMachineDiagramTransitionImpl extends Transition implements StateMachineDiagramTransition {

	/**
	 * Parsed guard condition, or null when no guard was given, the guard did not parse, or a
	 * constructor without a guard was used.
	 */
	private StateMachineDiagramCondImpl m_condGuard;

	protected StateMachineDiagramTransitionImpl(Vertex source, Vertex target) {
		super(source, target);

		this.m_condGuard = null;
	}

	protected StateMachineDiagramTransitionImpl() {
		super();

		this.m_condGuard = null;
	}

	protected StateMachineDiagramTransitionImpl(Vertex source, Vertex target, List<Trigger> triggerList, String guard,
			EventDepCondType evtDepCond, Effect effect) {
		super(source, target, triggerList, guard, evtDepCond, effect);

		this.m_condGuard = null;

		// Only a successful parse produces a condition; a guard that fails to parse leaves the
		// field null and raises nothing here.
		ProcessedGuard pg = GuardProcessor.processGuard(guard);
		if (pg.isSucessful()) {
			this.m_condGuard = new StateMachineDiagramArtCondImpl(guard, pg.getArtName(),
					pg.getComparisonType(), pg.getNumber());
		}
	}

	@Override
	public boolean isInitial() {

		Vertex v = super.getSource();
		if (v.isInitialPseudostate())
			return true;
		else
			return false;
	}

	@Override
	public boolean isFinal() {

		Vertex v = super.getTarget();
		if (v.isFinalState())
			return true;
		else
			return false;
	}

	/**
	 * A real state or the initial pseudostate comes back as a Balsa state; any other kind of
	 * source vertex yields null.
	 */
	@Override
	public StateMachineDiagramState getSourceNode() {
		Vertex v = this.getSource();
		StateMachineDiagramState smdState = null;

		if (v.isState()) {
			smdState = (StateMachineDiagramRealStateImpl) v;
		} else if (v.isInitialPseudostate()) {
			smdState = (StateMachineDiagramPseudostateImpl) v;
		}

		return smdState;
	}

	/**
	 * Works like getSourceNode for the target, but accepts the final state in place of the initial
	 * pseudostate.
	 */
	@Override
	public StateMachineDiagramState getTargetNode() {
		Vertex v = this.getTarget();
		StateMachineDiagramState smdState = null;

		if (v.isState()) {
			smdState = (StateMachineDiagramRealStateImpl) v;
		} else if (v.isFinalState()) {
			smdState = (StateMachineDiagramFinalStateImpl) v;
		}

		return smdState;
	}

	/**
	 * An event is reported only when there is exactly one; a null list, no events or several
	 * events all give null.
	 */
	@Override
	public StateMachineDiagramEvent getEvent() {

		List<Event> eventList = super.getEvents();
		if (eventList != null) {

			if (eventList.size() == 1) {
				return (StateMachineDiagramEventImpl) eventList.get(0);
			}
		}
		return null;
	}

	@Override
	public StateMachineDiagramCondition getGuardCondition() {

		return this.m_condGuard;
	}

	public StateMachineDiagramCondImpl getArtCondition() {
		return this.m_condGuard;
	}

	/**
	 * Replaces the parsed condition without changing the guard string; a later setGuard overwrites
	 * it again.
	 */
	public void setArtCondition(StateMachineDiagramCondImpl smdArtCond) {
		this.m_condGuard = smdArtCond;
	}

	@Override
	public void setGuard(String guard) {

		super.setGuard(guard);

		// A guard that does not parse leaves no condition, as in the constructor.
		this.m_condGuard = null;
		ProcessedGuard pg = GuardProcessor.processGuard(guard);
		if (pg.isSucessful()) {
			this.m_condGuard = new StateMachineDiagramArtCondImpl(guard, pg.getArtName(),
					pg.getComparisonType(), pg.getNumber());
		}
	}

	/**
	 * Transitions with an event sort before those without. With equal event names, a guarded one
	 * sorts before an unguarded one, and two guards compare as strings. For example, events a and
	 * b give a negative result for a against b, and on event a, this with guard x against the
	 * other with no guard gives -1.
	 */
	@Override
	public int compareTo(StateMachineDiagramTransition smdT) {

		int result;

		StateMachineDiagramEvent smdEvent = smdT.getEvent();

		if ((this.getEvent() != null) && (smdEvent != null)) {

			String eventName = smdEvent.getName();
			String thisEventName = this.getEvent().getName();

			if (eventName.equals(thisEventName)) {

				String condition = null, thisCondition = null;
				if (smdT.getGuardCondition() != null)
					condition = smdT.getGuardCondition().getCondition();
				if (this.getGuardCondition() != null)
					thisCondition = this.getGuardCondition().getCondition();

				if ((condition != null) && (thisCondition != null)) {
					result = thisCondition.compareTo(condition);
				} else {
					if (condition != null)
						result = 1;
					else if (thisCondition != null)
						result = -1;
					else
						result = 0;
				}
			} else
				result = thisEventName.compareTo(eventName);

			return result;
		} else {
			if ((this.getEvent() == null) && (smdEvent == null))
				return 0;
			else if (this.getEvent() == null)
				return 1;
			else
				return -1;
		}
	}

	/**
	 * Returns the event-dependent condition type held by the superclass.
	 */
	@Override
	public EventDepCondType getTag() {

		return super.getCond();
	}
	
	@Override
	public StateMachineDiagramEffect getSmdEffect() {
		
		return (StateMachineDiagramEffectImpl) super.getEffect();
	}

}
