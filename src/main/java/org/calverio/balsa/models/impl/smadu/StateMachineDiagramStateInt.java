package org.calverio.balsa.models.impl.smadu;

import org.calverio.balsa.models.StateMachineDiagramState;

import stateMachine.VertexInterface;

/**
 * 
 * <code>StateMachineDiagramStateInt</code>
 * <br>
 * This interface specifies methods allowed by a state in a SMD. 
 *
 */
public interface StateMachineDiagramStateInt extends StateMachineDiagramState, VertexInterface {
	
}
