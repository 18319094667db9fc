package org.calverio.balsa.models;

import java.util.List;

/**
 * A node of a state machine, either a regular state or a pseudostate. The is flags tell which, and
 * neighbours are reached via transitions or directly as states.
 */
public interface StateMachineDiagramState {

	/**
	 * Returns its incoming transitions.
	 * 
	 */
	public List<StateMachineDiagramTransition> getIncomingTransition();
	
	/**
	 * Returns its outgoing transitions.
	 * 
	 */
	public List<StateMachineDiagramTransition> getOutgoingTransition();
	
	/**
	 * Returns its next states.
	 * 
	 */
	public List<StateMachineDiagramState> getNextStates();
	
	/**
	 * Returns its previous states.
	 * 
	 */
	public List<StateMachineDiagramState> getPreviousStates();
	
	//instanceOf state?

	public boolean isState();
	
	//instanceOf initial pseudostate?

	public boolean isInitialPseudostate();
	
	//instanceOf finalstate?

	public boolean isFinalState();
	
	//instanceOf pseudostate?	
	public boolean isPseudostate();
}
