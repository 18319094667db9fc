package org.calverio.balsa.models;

import java.util.List;

/**
 * Lifecycle diagram of an artifact. getStateList omits pseudostates, so code that needs them must
 * use getAllStatesList instead.
 */
public interface StateMachineDiagram {

	/**
	 * Returns its list of regular states, i.e. states which are not pseudostates.
	 * 
	 */
	public List<StateMachineDiagramState> getStateList();

	/**
	 * Returns all of its states, i.e. both regular states and pseudostates.
	 * 
	 */
	public List<StateMachineDiagramState> getAllStatesList();

	/**
	 * Returns its initial state.
	 * 
	 */
	public StateMachineDiagramState getInitialState();

	/**
	 * Returns its list of transitions.
	 * 
	 */
	public List<StateMachineDiagramTransition> getTransitionList();

	/**
	 * Returns its list of events.
	 * 
	 */
	public List<StateMachineDiagramEvent> getEventList();
	
	/**
	 * Returns its name.
	 * 
	 */
	public String getName();

}
