package stateMachine;

/** Stand-in for the UML diagram parser library (not served by any registry). What a state machine vertex tells of its kind. */
public interface VertexInterface {
	boolean isState();
	boolean isInitialPseudostate();
	boolean isFinalState();
	boolean isPseudostate();
}
