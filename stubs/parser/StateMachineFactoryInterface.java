package parser;

import java.util.List;

import stateMachine.Effect;
import stateMachine.Event;
import stateMachine.FinalState;
import stateMachine.Pseudostate;
import stateMachine.State;
import stateMachine.StateMachine;
import stateMachine.Transition;
import stateMachine.Trigger;
import stateMachine.Vertex;

/** Stand-in for the UML diagram parser library (not served by any registry). Builds every state machine element the parser reads. */
public interface StateMachineFactoryInterface {
	Effect createEffect(String name);

	Event createEvent(String name);

	FinalState createFinalState();

	Pseudostate createInitialPseudostate();

	State createState(String name);

	StateMachine createStateMachine(String name, Pseudostate iniState);

	Transition createTransition(Vertex source, Vertex target, List<Trigger> triggerList, String guard,
			Transition.EventDepCondType evtDepCond, Effect effect);

	Trigger createTrigger(Event event);
}
