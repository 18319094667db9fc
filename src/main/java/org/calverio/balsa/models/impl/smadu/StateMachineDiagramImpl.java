package org.calverio.balsa.models.impl.smadu;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

import org.calverio.balsa.models.StateMachineDiagram;
import org.calverio.balsa.models.StateMachineDiagramEvent;
import org.calverio.balsa.models.StateMachineDiagramState;
import org.calverio.balsa.models.StateMachineDiagramTransition;
import org.calverio.utils.Utils;

import stateMachine.Pseudostate;
import stateMachine.State;
import stateMachine.StateMachine;
import stateMachine.Transition;

public class StateMachineDiagramImpl extends StateMachine implements StateMachineDiagram {

	public StateMachineDiagramImpl(String name) {
		super(name); 
	}
	
    /**
     * Constructs one SMD with an initial state
     * 
     * @param name Name of the SMD
     */
	public StateMachineDiagramImpl(String name, Pseudostate iniState) {
		super(name, iniState);
	}
	
	/**
	 * Java picks this overload when the argument's static type is the concrete pseudostate. Both
	 * constructors hand the same object to super.
	 */
	public StateMachineDiagramImpl(String name, StateMachineDiagramPseudostateImpl iniState) {
		super(name, iniState);
	}

    /**
	 * Get a list containing the state elements in the state machine.
	 * Does not include start and end states.
	 * 
	 * @return List of state elements
	 */
	@Override
	public List<StateMachineDiagramState> getStateList() {
		HashSet<State> stateSet = super.getStates();
		
		LinkedList<StateMachineDiagramState> smdStateList = new LinkedList<StateMachineDiagramState>();
		for (State s : stateSet) {
			// Every State held by the machine must be a StateMachineDiagramRealStateImpl,
			// otherwise this cast throws. The order follows the HashSet and is not stable between
			// runs.
			smdStateList.add((StateMachineDiagramRealStateImpl)s);
		}
		
		return smdStateList;
	}

	/**
	 * Get a list containing all the state elements in the state machine.
	 * Includes start state, but no end states.
	 * 
	 * @return List of state elements
	 */
	@Override
	public List<StateMachineDiagramState> getAllStatesList() {
		// no initial state is not supported
		
		List<StateMachineDiagramState> smdStateList = getStateList();
		// getStateList returns a new list, so appending the initial state here does not change the
		// machine. The initial state always comes last.
		smdStateList.add(getInitialState());
		
		return smdStateList;
	}
	
	
	/**
	 * Get the starting state of the SMD.
	 * 
	 * @return Starting state
	 */	
	@Override
	public StateMachineDiagramState getInitialState() {
		// The cast holds only for initial states built by createInitialPseudostate.
		return (StateMachineDiagramPseudostateImpl)getIniState();
	}

    /**
     * Get the transitions in the state machine.
     * 
     * @return List of transitions
     */
	@Override
	public List<StateMachineDiagramTransition> getTransitionList() {
		HashSet<Transition> transSet = super.getTransitions();
		
		LinkedList<StateMachineDiagramTransition> smdTransList = new LinkedList<StateMachineDiagramTransition>();
		for (Transition t : transSet) {
			// The order follows the HashSet, so two calls on the same machine may list transitions
			// in different orders.
			smdTransList.add((StateMachineDiagramTransition)t);
		}
		
		return smdTransList;
	}

	
	
	/**
	 * Get the list of events.
	 * 
	 * @return List of events
	 */
	@Override
	public List<StateMachineDiagramEvent> getEventList() {
		return Utils.convert(getEvents());
	}

}
