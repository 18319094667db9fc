package org.calverio.balsa.models.impl.smadu;

import java.util.List;

import org.calverio.balsa.models.StateMachineDiagramState;
import org.calverio.balsa.models.StateMachineDiagramTransition;
import org.calverio.utils.Utils;

import stateMachine.State;

public class StateMachineDiagramRealStateImpl extends State implements
		StateMachineDiagramStateInt {

    /**
     * Constructor: constructs a state with a given name.
     * 
     * @param name Name of state 
     */
	public StateMachineDiagramRealStateImpl(String name) {
		// getStateList casts every State in a StateMachineDiagramImpl to this class, so every
		// state added to one should be of this type.
		super(name);
	}

    /**
     * Method getIncomingTransition: get the list of incoming transitions.
     * 
     * @return List of incoming transitions
     */
	@Override
	public List<StateMachineDiagramTransition> getIncomingTransition() {
		return Utils.convert(getIncoming());
	}

    /**
     * Method getOutgoingTransition: get the list of outgoing transitions.
     * 
     * @return List of outgoing transitions
     */
	@Override
	public List<StateMachineDiagramTransition> getOutgoingTransition() {
		return Utils.convert(getOutgoing());

		
	}

    /**
     * Method getNextStates: get list of states which are reachable via the outgoing transitions.
     * 
     * @return List of next states
     */
	@Override
	public List<StateMachineDiagramState> getNextStates() {
		// Every vertex reached must implement StateMachineDiagramState for the result to be used
		// as typed.
		return Utils.convert(getNextVertices());
	}

    /**
     * Method getPreviousStates: get list of previous states via the incoming transitions.
     * 
     * @return List of previous states
     */
	@Override
	public List<StateMachineDiagramState> getPreviousStates() {
		return Utils.convert(getPreviousVertices());

	}


}
