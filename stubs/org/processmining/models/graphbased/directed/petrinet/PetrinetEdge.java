package org.processmining.models.graphbased.directed.petrinet;

/** Stand-in for ProM, the host that loads this plug-in (not served by any registry). A directed edge of a Petri net. */
public abstract class PetrinetEdge<S extends PetrinetNode, T extends PetrinetNode> {
	private final S source;
	private final T target;

	protected PetrinetEdge(S source, T target) {
		this.source = source;
		this.target = target;
	}

	public S getSource() {
		return source;
	}

	public T getTarget() {
		return target;
	}
}
