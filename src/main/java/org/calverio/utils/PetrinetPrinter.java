/*
 * Prints Petri nets to standard output as text, producing one "Final rep.:" line per place that
 * the walk reaches. The print overloads accept either a UUID-based Petrinet or an InhibitorNet,
 * print a header, then pass every place to a recursive walker. The walker shares one visited list
 * across the whole net, so each place is printed at most once. A place's line lists its outgoing
 * transitions and, in brackets, the places they lead to; those places are recursed into before the
 * current line is printed, so downstream places appear above upstream ones.
 */
package org.calverio.utils;

import edu.upc.essi.petrinets.uuid.Petrinet;
import edu.upc.essi.petrinets.uuid.PlaceId;
import edu.upc.essi.petrinets.uuid.TransitionId;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.processmining.models.graphbased.directed.petrinet.InhibitorNet;
import org.processmining.models.graphbased.directed.petrinet.PetrinetEdge;
import org.processmining.models.graphbased.directed.petrinet.PetrinetNode;
import org.processmining.models.graphbased.directed.petrinet.elements.Arc;
import org.processmining.models.graphbased.directed.petrinet.elements.InhibitorArc;
import org.processmining.models.graphbased.directed.petrinet.elements.Place;

public class PetrinetPrinter {
	
	/**
	 * Nets are printed in the map's value iteration order; keys are not printed.
	 */
	public static void printAll(Map<String, Petrinet> pnMap) {
		for ( Petrinet pn : pnMap.values()) {
			print(pn);
		}
	}

	public static void printAll(List<Petrinet> pnList) {
		for ( Petrinet pn : pnList) {
			print(pn);			
		}
	}

	/**
	 * Unlike the Petrinet overload, this walks generic nodes and edges, so the visited list holds
	 * both places and transitions.
	 */
	public static void print(InhibitorNet pn) {
		
		
		String label = pn.getLabel();
		
		System.out.println("Petrinet Name: " +  label);
		System.out.println("****************************");
		
		Collection<Place> plCollection = pn.getPlaces();
		// This list is shared across all starting places, so a place already printed by recursion
		// from an earlier place is skipped when the loop reaches it.
		List<PetrinetNode> visitedNodes = new LinkedList<PetrinetNode>();
		pn.getTransitions();
		
		
		for (Place pl: plCollection) {
			printPlaceAndTransitions(pn, pl, visitedNodes);
		}			
		System.out.println("****************************");
		
	}
	
	
	public static void print(Petrinet pn) {
		
		String label = pn.getPetrinetLabel();
		
		System.out.println("Petrinet Name: " + label);
		System.out.println("****************************");
				
		Collection<PlaceId> plCollection = pn.getPlaces();
		List<PlaceId> visitedPlaces = new LinkedList<PlaceId>();
		pn.getTransitions();
		
		
		for (PlaceId pl: plCollection) {
			printPlacesAndTransitions(pn, pl, visitedPlaces);
		}			
		System.out.println("****************************");
		
	}

	
	/**
	 * For place A (uuid pA) whose transition "go" (uuid tG) leads to place B, the line reads "pA A
	 * [go(tG) , [B,]]", printed after B's own line.
	 */
	public static void printPlacesAndTransitions(Petrinet pn, PlaceId pl, List<PlaceId> printedPlaces) {

		if (!printedPlaces.contains(pl)) {			
		
			String representation = pl.getUUIDToString() + " " + pn.getPlaceLabel(pl).concat(" [");
			// The place is marked before recursing, so a cycle leading back to it stops instead of
			// recursing without end.
			printedPlaces.add(pl);
			
			Collection<TransitionId> transCol = pn.getNextTransitions(pl);
			
							
			for (TransitionId trans : transCol) {
				
				representation = representation.concat(pn.getTransitionLabel(trans) + "(" + trans.getUUIDToString() + ") ,");
				Collection<PlaceId> placeCol = pn.getNextPlaces(trans);
				
				representation = representation.concat(" [");
				
				for (PlaceId place: placeCol) {
					representation = representation.concat(pn.getPlaceLabel(place) + ",");
					printPlacesAndTransitions(pn, place, printedPlaces);
				}
				
				representation = representation.concat("]");
			}		
					
			
			representation = representation.concat("]");
			System.out.println("Final rep.: " + representation);
		}
		
	}
	
	
	/**
	 * The targets of a place's out-edges are read as transitions, and the targets of those
	 * transitions' out-edges as places.
	 */
	public static void printPlaceAndTransitions(InhibitorNet pn, PetrinetNode pl, List<PetrinetNode> printedNodes) {
		
		if (!printedNodes.contains(pl)) {
					
		
			String representation = pl.getId() + " " + pl.getLabel().concat(" [");
			printedNodes.add(pl);
			
			
			Collection<PetrinetEdge<?,?>> edgeCol = pn.getOutEdges(pl);
			
			
			
			for (PetrinetEdge<?,?> pnEdge : edgeCol) {
				
				PetrinetNode pnNode;
				
				// Both inhibitor and ordinary arcs are cast to read the target node, which fills
				// the transition slot of the line.
				if (pnEdge instanceof InhibitorArc) {
					InhibitorArc arc = (InhibitorArc)pnEdge;
					pnNode = arc.getTarget();
				}
				
				else {
					Arc arc = (Arc)pnEdge;
					pnNode = arc.getTarget();
				}
								
				
				representation = representation.concat(pnNode.getLabel() + "(" + pnNode.getId() + ") ,");
				// The transition goes into the same list, which is only checked for nodes passed
				// in as pl.
				printedNodes.add(pnNode);
								
				representation = representation.concat(" [");
				
				for (PetrinetEdge<?,?> pnEdge2 : pn.getOutEdges(pnNode)) {
					// Edges leaving a transition are all cast to Arc, so any other edge type here
					// throws ClassCastException.
					Arc arc2 = (Arc)pnEdge2;
					PetrinetNode pnNode2 = arc2.getTarget();
					
					
						
						representation = representation.concat(pnNode2.getLabel() + ",");
						printPlaceAndTransitions(pn, pnNode2, printedNodes);
					
				}
				
				representation = representation.concat("]");
			}		
					
			
			representation = representation.concat("]");
			System.out.println("Final rep.: " + representation);
		}
		
	}
	
	
	public static void printInitialFinalPlaces(Petrinet pn) {
		
		System.out.println("Initial Places");
		for (PlaceId pl: pn.getInitialPlaces()) {
			System.out.println("Place " + pn.getPlaceLabel(pl));
		}
		
		System.out.println("Final Places");
		for (PlaceId pl: pn.getFinalPlaces()) {
			System.out.println("Place " + pn.getPlaceLabel(pl));
		}
		
	}
	
	/**
	 * Lists only the transitions directly after the given place, without following them further.
	 */
	public static void printNextTransitions(PlaceId pl, Petrinet pn) {
		
		Collection<TransitionId> transCol = pn.getNextTransitions(pl);
		
		System.out.println("Next transitions of place: " + pn.getPlaceLabel(pl));
		for (TransitionId trans: transCol) {
			System.out.println(pn.getTransitionLabel(trans));
		}
		System.out.println("End next transitions");		
		
	}
	
	

}
