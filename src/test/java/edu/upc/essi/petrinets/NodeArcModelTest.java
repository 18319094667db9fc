/*
 * Checks that an arc registers at both ends only when it joins a place and a transition, and that
 * a net built from the start place lists just the transition as its node.
 */
package edu.upc.essi.petrinets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class NodeArcModelTest {

	@Test
	public void arcsJoinOnlyPlacesAndTransitions() {
		Place start = new Place("Start", 1);
		Transition t = new Transition("T1");
		Place end = new Place("End");
		Arc in = new Arc(start, t);
		new InhibitorArc(end, t);
		assertTrue(start.getOutgoingArcs().contains(in) && t.getIncomingArcs().contains(in));
		// Two: the plain arc from Start and the inhibitor arc from End.
		assertEquals(2, t.getIncomingArcs().size());

		Arc placeToPlace = new Arc(start, end);
		assertNull(placeToPlace.getSource());
		assertEquals(1, start.getOutgoingArcs().size());
		assertEquals(0, end.getIncomingArcs().size());

		assertEquals(1, new Petrinet("net", start).getNodes().size());
		assertTrue(new Petrinet("net", start).getNodes().contains(t));
		assertNotNull(new Petrinet("net", start).getID());
	}
}
