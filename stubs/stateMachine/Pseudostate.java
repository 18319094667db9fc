package stateMachine;

/** Stand-in for the UML diagram parser library (not served by any registry). A pseudostate of the given kind. */
public class Pseudostate extends Vertex {
	private final PseudostateKind kind;

	public Pseudostate(PseudostateKind kind) {
		this.kind = kind;
	}

	public PseudostateKind getKind() {
		return kind;
	}
}
