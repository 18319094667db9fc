package org.calverio.balsa.models.impl.smadu;

import java.util.List;

import org.calverio.balsa.models.StateMachineDiagramState;
import org.calverio.balsa.models.StateMachineDiagramTransition;
import org.calverio.utils.Utils;

import stateMachine.Pseudostate;
import stateMachine.PseudostateKind;

public class StateMachineDiagramPseudostateImpl extends Pseudostate implements
		StateMachineDiagramStateInt {

    /**
     * The kind is left to the caller. StateMachineDiagramFactory passes only
     * PseudostateKind.initial.
     */
    protected StateMachineDiagramPseudostateImpl(PseudostateKind kind) {
		super(kind);
	}

    /**
	 * Get the list of incoming transitions.
	 * 
	 * @return List of incoming transitions
	 */
	@Override
	public List<StateMachineDiagramTransition> getIncomingTransition() {
		// Each getter converts the inherited list to its model interface type, in the same way as
		// the other state classes.
		return Utils.convert(getIncoming());

	}

    /**
	 * Get the list of outgoing transitions.
	 * 
	 * @return List of outgoing transitions
	 */
	@Override
	public List<StateMachineDiagramTransition> getOutgoingTransition() {
		return Utils.convert(getOutgoing());
	}

    /**
	 * Get the states reachable via the outgoing transitions.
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
	 * Get the states reached via the incoming transitions.
	 * 
	 * @return List of previous states
	 */
	@Override
	public List<StateMachineDiagramState> getPreviousStates() {
		return Utils.convert(getPreviousVertices());

	}
}
