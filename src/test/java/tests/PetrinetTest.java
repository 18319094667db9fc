/*
 * JUnit 4 tests for a Petri net model. They cover building places, transitions and arcs by label,
 * reading labels and token counts, neighbour queries, initial and final places, node removal and
 * cloning. Each test builds its own net, so no state is shared between tests and their order does
 * not matter. Nodes and arcs are reached only through the ids that addPlace, addTransition and
 * addArc return. Most tests reuse the chain Start -> T1 -> MidPlace -> T2 -> Final.
 */
package tests;

import java.util.Collection;

import edu.upc.essi.petrinets.uuid.ArcId;
import edu.upc.essi.petrinets.uuid.Petrinet;
import edu.upc.essi.petrinets.uuid.PlaceId;
import edu.upc.essi.petrinets.uuid.TransitionId;

import org.junit.Assert;
import org.junit.Test;

public class PetrinetTest {

	@Test
	public void testPetrinet() {
		// A new net holds its label and starts with no places and no transitions.
		Petrinet pnTest = new Petrinet("PetrinetTest");
		Assert.assertEquals ("Petri name equals 'PetrinetTest'", "PetrinetTest", pnTest.getPetrinetLabel());
		Assert.assertTrue("No transitions", pnTest.getTransitions().isEmpty());
		Assert.assertTrue("No places", pnTest.getPlaces().isEmpty());
	}

	@Test
	public void testAddPlaceStringInt() {
		Petrinet pnTest = new Petrinet("PetrinetTest");
		// The int argument sets the place's starting token count.
		PlaceId place = pnTest.addPlace("Start", 1);
		Assert.assertEquals ("Place name equals 'Start'", "Start", pnTest.getPlaceLabel(place));
		// The long literal makes the check compare numbers, so the place must report exactly one
		// token.
		Assert.assertEquals ("Place token nr equals 1", 1L, pnTest.getPlaceTokens(place));
	}
	
	@Test
	public void testAddPlaceString() {
		Petrinet pnTest = new Petrinet("PetrinetTest");
		// Without a token argument, the test expects the place to start with zero tokens.
		PlaceId place = pnTest.addPlace("Start");
		Assert.assertEquals ("Place name equals 'Start'", "Start", pnTest.getPlaceLabel(place));
		Assert.assertEquals ("Place token nr equals 0", 0L, pnTest.getPlaceTokens(place));
	}

	@Test
	public void testAddTransition() {
		Petrinet pnTest = new Petrinet("PetrinetTest");
		TransitionId trans = pnTest.addTransition("T1");
		Assert.assertEquals ("Transition name equals 'T1'", "T1", pnTest.getTransitionLabel(trans));
	}

	@Test
	public void testAddArc() {
		Petrinet pnTest = new Petrinet("PetrinetTest");
		PlaceId place = pnTest.addPlace("Start");
		TransitionId trans = pnTest.addTransition("T1");
		PlaceId place2 = pnTest.addPlace("Final");
		// addArc accepts both place-to-transition and transition-to-place arcs, so one chain can
		// alternate node kinds.
		pnTest.addArc(place, trans);
		pnTest.addArc(trans, place2);
		// Start has one outgoing arc, to T1, so exactly one next transition is expected. T1
		// likewise has one next place, Final.
		Assert.assertEquals ("Outgoing trans from start node should be 1",
							 1L, pnTest.getNextTransitions(place).size());
		Assert.assertEquals ("Outgoing trans from transition 'T1' should be 1",
							 1L, pnTest.getNextPlaces(trans).size());
	}

	@Test
	public void testRemoveTransition() {
		Petrinet pnTest = new Petrinet("PetrinetTest");
		PlaceId place = pnTest.addPlace("Start");
		TransitionId trans = pnTest.addTransition("T1");
		PlaceId place2 = pnTest.addPlace("Final");
		TransitionId trans2 = pnTest.addTransition("T2");
		PlaceId place3 = pnTest.addPlace("MidPlace");
		pnTest.addArc(place, trans);
		pnTest.addArc(trans, place3);
		pnTest.addArc(place3, trans2);
		pnTest.addArc(trans2, place2);
		pnTest.addArc(place3, trans2);
		// Removing T2 must also drop its arcs, the parallel ones too. Final then has no incoming
		// arc and joins Start as an initial place, giving 2. MidPlace stays non-initial because the
		// arc from T1 remains.
		pnTest.removeTransition(trans2);
		Assert.assertEquals ("Number of transitions", 1, pnTest.getTransitions().size());
		Assert.assertEquals ("Initial Places", 2, pnTest.getInitialPlaces().size());
		// MidPlace's only outgoing arcs went to T2, including the duplicate one, so nothing
		// remains after the removal.
		Assert.assertTrue ("No next transition of MidPlace", pnTest.getNextTransitions(place3).isEmpty());
	}

	@Test
	public void testRemovePlace() {
		Petrinet pnTest = new Petrinet("PetrinetTest");
		PlaceId place = pnTest.addPlace("Start");
		TransitionId trans = pnTest.addTransition("T1");
		PlaceId place2 = pnTest.addPlace("Final");
		TransitionId trans2 = pnTest.addTransition("T2");
		PlaceId place3 = pnTest.addPlace("MidPlace");
		pnTest.addArc(place, trans);
		pnTest.addArc(trans, place3);
		pnTest.addArc(place3, trans2);
		pnTest.addArc(trans2, place2);
		// This arc from T1 to MidPlace is added twice on purpose. The check on T1's next places
		// passes only if the removal drops both copies.
		pnTest.addArc(trans, place3);
		// Removing MidPlace leaves Start and Final, and no arc from or to it. Final still has its
		// incoming arc from T2, so only Start counts as initial.
		pnTest.removePlace(place3);
		Assert.assertEquals ("Number of places", 2, pnTest.getPlaces().size());
		Assert.assertEquals ("Initial Places", 1, pnTest.getInitialPlaces().size());
		// T1's only outgoing arcs led to MidPlace, so once MidPlace is removed T1 has no next
		// places.
		Assert.assertTrue ("No next place of T1", pnTest.getNextPlaces(trans).isEmpty());
		// getArc is expected to return null when no arc joins the given pair; here the source
		// place no longer exists.
		Assert.assertNull ("No arc from the removed place", pnTest.getArc(place3, trans2));
		
	}

	@Test
	public void testGetArcs() {
		Petrinet pnTest = new Petrinet("PetrinetTest");
		PlaceId place = pnTest.addPlace("Start");
		TransitionId trans = pnTest.addTransition("T1");
		PlaceId place2 = pnTest.addPlace("Final");
		TransitionId trans2 = pnTest.addTransition("T2");
		PlaceId place3 = pnTest.addPlace("MidPlace");
		ArcId arc1 = pnTest.addArc(place, trans);
		ArcId arc2 = pnTest.addArc(trans, place3);
		pnTest.addArc(place3, trans2);
		pnTest.addArc(trans2, place2);
		// Four distinct arcs were added, so four ArcIds are expected. The ids returned by addArc
		// must be the same ones getArcs lists.
		Assert.assertEquals ("Number of arcs", 4L, pnTest.getArcs().size());
		Assert.assertTrue("Arc 1 contained in arc list", pnTest.getArcs().contains(arc1));
		Assert.assertTrue("Arc 2 contained in arc list", pnTest.getArcs().contains(arc2));
	}
	
	@Test
	public void testGetPetrinetLabel() {
	}

	
	@Test
	public void testGetPlaces() {
		Petrinet pnTest = new Petrinet("PetrinetTest");
		PlaceId place = pnTest.addPlace("Start");
		TransitionId trans = pnTest.addTransition("T1");
		PlaceId place2 = pnTest.addPlace("Final");
		pnTest.addArc(place, trans);
		pnTest.addArc(trans, place2);
		// Only places are counted; transition T1 does not add to this size.
		Assert.assertEquals ("Number of places", 2L, pnTest.getPlaces().size());
	}


	@Test
	public void testGetTransitions() {
		Petrinet pnTest = new Petrinet("PetrinetTest");
		PlaceId place = pnTest.addPlace("Start");
		TransitionId trans = pnTest.addTransition("T1");
		PlaceId place2 = pnTest.addPlace("Final");
		TransitionId trans2 = pnTest.addTransition("T2");
		PlaceId place3 = pnTest.addPlace("MidPlace");
		pnTest.addArc(place, trans);
		pnTest.addArc(trans, place3);
		pnTest.addArc(place3, trans2);
		pnTest.addArc(trans2, place2);
		// Three places and two transitions exist, and only the transitions are counted here.
		Assert.assertEquals ("Number of transitions", 2L, pnTest.getTransitions().size());
	}

	@Test
	public void testGetPlaceLabel() {
		Petrinet pnTest = new Petrinet("PetrinetTest");
		PlaceId place = pnTest.addPlace("Start");
		pnTest.addPlace("Final");
		pnTest.addPlace("MidPlace");
		// Adding more places must not change the label stored under an id returned earlier.
		Assert.assertEquals ("Place name", "Start", pnTest.getPlaceLabel(place));
	}

	@Test
	public void testGetPlaceTokens() {
		Petrinet pnTest = new Petrinet("PetrinetTest");
		PlaceId place = pnTest.addPlace("Start");
		pnTest.addPlace("Final");
		pnTest.addPlace("MidPlace");
		Assert.assertEquals ("Place name", 0L, pnTest.getPlaceTokens(place));
	}

	@Test
	public void testSetPlaceTokens() {
		Petrinet pnTest = new Petrinet("PetrinetTest");
		PlaceId place = pnTest.addPlace("Start");
		pnTest.addPlace("Final");
		// The token count given here applies to MidPlace alone, while Start keeps the default of
		// zero.
		PlaceId place3 = pnTest.addPlace("MidPlace", 1);
		Assert.assertEquals ("Token Nr of place: ", 0L, pnTest.getPlaceTokens(place));
		Assert.assertEquals ("Token Nr of place3: ", 1L, pnTest.getPlaceTokens(place3));
	}

	@Test
	public void testGetTransitionLabel() {
		Petrinet pnTest = new Petrinet("PetrinetTest");
		pnTest.addPlace("Start");
		TransitionId trans = pnTest.addTransition("T1");
		pnTest.addPlace("Final");
		TransitionId trans2 = pnTest.addTransition("T2");
		pnTest.addPlace("MidPlace");
		// Labels are looked up by id, not by insertion order, so T2 can be checked before T1.
		Assert.assertEquals ("Trans", "T2", pnTest.getTransitionLabel(trans2));
		Assert.assertEquals ("Trans", "T1", pnTest.getTransitionLabel(trans));
	}

	@Test
	public void testGetInitialPlaces() {
		Petrinet pnTest = new Petrinet("PetrinetTest");
		PlaceId place = pnTest.addPlace("Start");
		TransitionId trans = pnTest.addTransition("T1");
		PlaceId place2 = pnTest.addPlace("Final");
		TransitionId trans2 = pnTest.addTransition("T2");
		PlaceId place3 = pnTest.addPlace("MidPlace");
		// With no arcs yet, none of the three places has an incoming arc, so all three count as
		// initial. Transitions are never counted.
		Assert.assertEquals ("Initial Places", 3L, pnTest.getInitialPlaces().size());
		pnTest.addArc(place, trans);
		pnTest.addArc(trans, place3);
		pnTest.addArc(place3, trans2);
		pnTest.addArc(trans2, place2);
		// After the chain is linked, MidPlace and Final each have an incoming arc, which leaves
		// Start as the only initial place.
		Assert.assertEquals ("Initial Places", 1L, pnTest.getInitialPlaces().size());
		// The arc from T1 back to Start gives Start an incoming arc, so no initial place remains.
		pnTest.addArc(trans, place);
		Assert.assertEquals ("Initial Places", 0L, pnTest.getInitialPlaces().size());
	}

	@Test
	public void testGetFinalPlaces() {
		Petrinet pnTest = new Petrinet("PetrinetTest");
		PlaceId place = pnTest.addPlace("Start");
		TransitionId trans = pnTest.addTransition("T1");
		PlaceId place2 = pnTest.addPlace("Final");
		TransitionId trans2 = pnTest.addTransition("T2");
		PlaceId place3 = pnTest.addPlace("MidPlace");
		// With no arcs, each place lacks an outgoing arc, so all three count as final.
		Assert.assertEquals ("Final Places", 3, pnTest.getFinalPlaces().size());
		pnTest.addArc(place, trans);
		pnTest.addArc(trans, place3);
		pnTest.addArc(place3, trans2);
		pnTest.addArc(trans2, place2);
		// Start and MidPlace now have outgoing arcs, which leaves Final as the only final place.
		Assert.assertEquals ("Final Places", 1L, pnTest.getFinalPlaces().size());
		// The arc from Final to T1 gives Final an outgoing arc, so the count drops to zero.
		pnTest.addArc(place2, trans);
		Assert.assertEquals ("Final Places", 0L, pnTest.getFinalPlaces().size());
	}

	@Test
	public void testGetNextTransitions() {
		Petrinet pnTest = new Petrinet("PetrinetTest");
		PlaceId place = pnTest.addPlace("Start");
		TransitionId trans = pnTest.addTransition("T1");
		PlaceId place2 = pnTest.addPlace("Final");
		TransitionId trans2 = pnTest.addTransition("T2");
		PlaceId place3 = pnTest.addPlace("MidPlace");
		pnTest.addArc(place, trans);
		pnTest.addArc(trans, place3);
		pnTest.addArc(place3, trans2);
		pnTest.addArc(trans2, place2);
		Assert.assertEquals ("Number of next transitions Start ", 1L, pnTest.getNextTransitions(place).size());
		Assert.assertEquals ("Number of next transitions of MidPlace", 1L, pnTest.getNextTransitions(place3).size());
		// Final ends the chain and has no outgoing arc, so the expected result is an empty
		// collection rather than null.
		Assert.assertEquals ("Number of next transitions of Final", 0L, pnTest.getNextTransitions(place2).size());
	}

	@Test
	public void testGetPreviousTransitions() {
		Petrinet pnTest = new Petrinet("PetrinetTest");
		PlaceId place = pnTest.addPlace("Start");
		TransitionId trans = pnTest.addTransition("T1");
		PlaceId place2 = pnTest.addPlace("Final");
		TransitionId trans2 = pnTest.addTransition("T2");
		PlaceId place3 = pnTest.addPlace("MidPlace");
		pnTest.addArc(place, trans);
		pnTest.addArc(trans, place3);
		pnTest.addArc(place3, trans2);
		pnTest.addArc(trans2, place2);
		// Start has no incoming arc, so it has no previous transitions. MidPlace and Final each
		// have one, from T1 and from T2.
		Assert.assertEquals ("Number of prev transitions Start ", 0, pnTest.getPreviousTransitions(place).size());
		Assert.assertEquals ("Number of prev transitions of MidPlace", 1L, pnTest.getPreviousTransitions(place3).size());
		Assert.assertEquals ("Number of prev transitions of Final", 1L, pnTest.getPreviousTransitions(place2).size());
	}

	@Test
	public void testGetNextPlaces() {
		Petrinet pnTest = new Petrinet("PetrinetTest");
		PlaceId place = pnTest.addPlace("Start");
		TransitionId trans = pnTest.addTransition("T1");
		PlaceId place2 = pnTest.addPlace("Final");
		TransitionId trans2 = pnTest.addTransition("T2");
		PlaceId place3 = pnTest.addPlace("MidPlace");
		pnTest.addArc(place, trans);
		pnTest.addArc(trans, place3);
		pnTest.addArc(place3, trans2);
		pnTest.addArc(trans2, place2);
		// Each transition in the chain has exactly one outgoing arc: T1 to MidPlace and T2 to
		// Final.
		Assert.assertEquals ("Number of next places of T1 ", 1L, pnTest.getNextPlaces(trans).size());
		Assert.assertEquals ("Number of next places of T2", 1L, pnTest.getNextPlaces(trans2).size());
	}

	@Test
	public void testGetPreviousPlaces() {
		Petrinet pnTest = new Petrinet("PetrinetTest");
		PlaceId place = pnTest.addPlace("Start");
		TransitionId trans = pnTest.addTransition("T1");
		PlaceId place2 = pnTest.addPlace("Final");
		TransitionId trans2 = pnTest.addTransition("T2");
		PlaceId place3 = pnTest.addPlace("MidPlace");
		pnTest.addArc(place, trans);
		pnTest.addArc(trans, place3);
		pnTest.addArc(place3, trans2);
		pnTest.addArc(trans2, place2);
		// Each transition has exactly one incoming arc: Start feeds T1 and MidPlace feeds T2.
		Assert.assertEquals ("Number of previous places of T1 ", 1L, pnTest.getPreviousPlaces(trans).size());
		Assert.assertEquals ("Number of previous places of T2 ", 1L, pnTest.getPreviousPlaces(trans2).size());
	}

	@Test
	public void testClonePetrineet() {
		Petrinet pnTest = new Petrinet("PetrinetTest");
		PlaceId place = pnTest.addPlace("Start");
		TransitionId trans = pnTest.addTransition("T1");
		PlaceId place2 = pnTest.addPlace("Final");
		TransitionId trans2 = pnTest.addTransition("T2");
		PlaceId place3 = pnTest.addPlace("MidPlace");
		pnTest.addArc(place, trans);
		pnTest.addArc(trans, place3);
		pnTest.addArc(place3, trans2);
		pnTest.addArc(trans2, place2);
		// The copy is checked below for its object identity, its counts and its arc structure.
		Petrinet copiedPN = pnTest.clonePetrinet();
		// This relies on equals returning false for a copy with the same structure. It would fail
		// if equals were made to compare content.
		Assert.assertTrue("Checking that the copied PN is another object different from the original", 
									copiedPN.equals(pnTest) == false);
		// The copy must keep all four arcs and all three places.
		Assert.assertEquals("Same number of arcs", pnTest.getArcs().size(), copiedPN.getArcs().size());
		Assert.assertEquals("Same number of nodes", pnTest.getPlaces().size(), copiedPN.getPlaces().size());
		// Because the arc structure is copied, Start stays the only place without an incoming arc
		// in the copy.
		Collection<PlaceId> initial = copiedPN.getInitialPlaces();
		Assert.assertEquals("The copy has one initial place", 1, initial.size());
		Assert.assertEquals("It is Start", "Start", copiedPN.getPlaceLabel(initial.iterator().next()));
		// trans is an id from the original net, so this lookup on the copy works only if cloning
		// keeps the ids of the original nodes.
		Collection<PlaceId> next = copiedPN.getNextPlaces(trans);
		Assert.assertEquals("T1 reaches one place in the copy", 1, next.size());
		// T1's single outgoing arc in the copy must still lead to the place labelled MidPlace.
		Assert.assertEquals("It is MidPlace", "MidPlace", copiedPN.getPlaceLabel(next.iterator().next()));
	}
}
