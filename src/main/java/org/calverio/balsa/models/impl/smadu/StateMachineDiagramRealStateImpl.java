package org.calverio.balsa.models.impl.smadu;

import java.util.List;

import org.calverio.balsa.models.StateMachineDiagramState;
import org.calverio.balsa.models.StateMachineDiagramTransition;
import org.calverio.utils.Utils;

import stateMachine.State;
import stateMachine.Transition;
import stateMachine.Vertex;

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
		List<Transition> transList = getIncoming();
		List<StateMachineDiagramTransition> smdTransList = Utils.convert(transList);
		return smdTransList;
	}

    /**
     * Method getOutgoingTransition: get the list of outgoing transitions.
     * 
     * @return List of outgoing transitions
     */
	@Override
	public List<StateMachineDiagramTransition> getOutgoingTransition() {
		List<Transition> transList = getOutgoing();
		List<StateMachineDiagramTransition> smdTransList = Utils.convert(transList);
		return smdTransList;

		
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
		List<Vertex> vertexList = getNextVertices();
		List<StateMachineDiagramState> smdStates = Utils.convert(vertexList);
		return smdStates;
	}

    /**
     * Method getPreviousStates: get list of previous states via the incoming transitions.
     * 
     * @return List of previous states
     */
	@Override
	public List<StateMachineDiagramState> getPreviousStates() {
		List<Vertex> vertexList = getPreviousVertices();
		List<StateMachineDiagramState> smdStates = Utils.convert(vertexList);
		return smdStates;

	}


}
