/*
 * Arc subtype built exactly like a base arc; it adds no behaviour of its own.
 */
package edu.upc.essi.petrinets;

public class InhibitorArc extends Arc {
	public InhibitorArc(final Node source, final Node target) {
		super(source, target);
	}
}
