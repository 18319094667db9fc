package org.calverio.balsa.models;

import stateMachine.Transition;

/**
 * Edge of a state machine from source to target node, labelled with event, guard, tag and effect.
 * Implementations must define compareTo so transitions can be sorted.
 */
public interface StateMachineDiagramTransition extends Comparable<StateMachineDiagramTransition> {

	//is initial / is final?
	public boolean isInitial();
	/**
	 * Transitions with either flag set add no arcs in the converter.
	 */
	public boolean isFinal();
	
	/**
	 * Returns its source node.
	 * 
	 */
	public StateMachineDiagramState getSourceNode();
	
	/**
	 * Returns its target node.
	 * 
	 */
	public StateMachineDiagramState getTargetNode();

	/**
	 * Returns its event.
	 * 
	 */
	public StateMachineDiagramEvent getEvent();

	/**
	 * Returns its guard condition.
	 * 
	 */
	public StateMachineDiagramCondition getGuardCondition();

	/**
	 * Returns its tag.
	 * 
	 */
	public Transition.EventDepCondType getTag();
	
	/**
	 * Returns its effect.
	 * 
	 */
	public StateMachineDiagramEffect getSmdEffect();
}
