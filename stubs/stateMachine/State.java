package stateMachine;

/** Stand-in for the UML diagram parser library (not served by any registry). A named state. */
public class State extends Vertex {
	private final String name;

	public State(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
