package stateMachine;

/** Stand-in for the UML diagram parser library (not served by any registry). A final state. */
public class FinalState extends Vertex {
}
