package stateMachine;

/** Stand-in for the UML diagram parser library (not served by any registry). */
public enum PseudostateKind {
	initial
}
