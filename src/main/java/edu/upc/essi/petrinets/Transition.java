/*
 * Node kind that only reports itself as a transition and holds no state.
 */
package edu.upc.essi.petrinets;

public class Transition extends Node {
	public Transition(final String label) {
		super(label);
	}
	@Override
	public boolean isTransition() {
		return true;
	}
}
