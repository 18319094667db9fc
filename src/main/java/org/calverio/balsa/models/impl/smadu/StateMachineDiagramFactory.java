package org.calverio.balsa.models.impl.smadu;

import java.util.List;

import parser.StateMachineFactoryInterface;

import stateMachine.Effect;
import stateMachine.Event;
import stateMachine.FinalState;
import stateMachine.Pseudostate;
import stateMachine.PseudostateKind;
import stateMachine.State;
import stateMachine.StateMachine;
import stateMachine.Transition;
import stateMachine.Trigger;
import stateMachine.Vertex;

/**
 * Every element built here is an smadu implementation. StateMachineDiagramImpl relies on this when
 * it casts states, the initial state and transitions to these types.
 */
public class StateMachineDiagramFactory implements StateMachineFactoryInterface {

	/**
	 * Constructs one effect
	 * 
	 * @param name Name of the effect 
	 */	
	public Effect createEffect(String name) {
		return new StateMachineDiagramEffectImpl(name);
	}
	
	/**
	 * Constructs one event
	 * 
	 * @param name Name of the event
	 */
	public Event createEvent(String name) {
		return new StateMachineDiagramEventImpl(name);
	}

	/**
	 * Constructs one final state
	 * 
	 */
	public FinalState createFinalState() {
		return new StateMachineDiagramFinalStateImpl();
	}

	/**
	 * Constructs one initial state
	 * 
	 */
	public Pseudostate createInitialPseudostate() {
		// Always builds an initial pseudostate; this factory creates no other pseudostate kind.
		return new StateMachineDiagramPseudostateImpl(PseudostateKind.initial);
	}

	/**
	 * Constructs one state
	 * 
	 * @param name Name of the state
	 */
	public State createState(String name) {
		return new StateMachineDiagramRealStateImpl(name);
	}

	/**
	 * Constructs one empty SMD
	 * 
	 * @param name Name of the SMD
	 */
	public StateMachine createStateMachine(String name) {
		return new StateMachineDiagramImpl(name);
	}

	/**
	 * Constructs one SMD with an initial state
	 * 
	 * @param name Name of the SMD
	 */
	public StateMachine createStateMachine(String name, Pseudostate iniState) {
		// getInitialState later casts the initial state to StateMachineDiagramPseudostateImpl, so
		// iniState should come from createInitialPseudostate.
		return new StateMachineDiagramImpl(name, iniState);
	}

	/**
	 * Constructs one empty transition
	 * 
	 */
	public Transition createTransition() {
		return new StateMachineDiagramTransitionImpl();
	}

	/**
	 * Constructs one transition with source and target
	 * 
	 * @param source Source of the transition
	 * @param target Target of the transition
	 */
	public Transition createTransition(Vertex source, Vertex target) {
		return new StateMachineDiagramTransitionImpl(source, target);
	}

	/**
	 * Constructs one fully equipped transition 
	 * 
	 * @param source			Source of transition
	 * @param target			Target of transition
	 * @param triggerList		List of events connected to this transition
	 * @param guard				Condition on the Artifact itself
	 * @param evtDepCond		Condition on the event
	 * @param effect			Side effect of the transition
	 */
	public Transition createTransition(Vertex source, Vertex target,
			List<Trigger> triggerList, String guard, Transition.EventDepCondType evtDepCond,
			Effect effect) {
		// Every argument is forwarded unchanged, including a null guard, trigger list or effect.
		return new StateMachineDiagramTransitionImpl(source, target,
													 triggerList, guard, evtDepCond, effect);
	}

	/**
	 * Constructs one trigger for the given event
	 * 
	 * @param event Event of the trigger
	 */
	public Trigger createTrigger(Event event) {
		return new StateMachineDiagramTriggerImpl(event);
	}
}
