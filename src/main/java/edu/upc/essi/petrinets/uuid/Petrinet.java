/*
 * Holds a Petri net as places, transitions and directed arcs, each keyed by its own randomly
 * generated id. Connectivity is stored twice. Adjacency lists map each place to the transitions it
 * feeds and each transition to the places it feeds. Arc records, keyed by ArcId, hold the
 * endpoints, the arc type and an optional event-dependency condition. The add and remove methods
 * update both views together. Labels, token counts and invisibility flags live in separate
 * attribute maps. Removing a place or transition also deletes its arcs. Two copy methods exist:
 * one keeps the ids, the other assigns fresh ones.
 */
package edu.upc.essi.petrinets.uuid;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

import org.calverio.utils.DeepClone;

import stateMachine.Transition;

public class Petrinet implements Serializable {
	private String m_label;
	
	/**
	 * Outgoing lists of places, one entry per arc, so a transition can appear twice. A place whose
	 * list becomes empty is removed as a key, and getFinalPlaces relies on that.
	 */
	private HashMap<PlaceId, Collection<TransitionId>> m_placeToTrans;
	/**
	 * Outgoing lists of transitions, kept under the same rules as m_placeToTrans: one entry per
	 * arc, and the key is dropped once its list empties.
	 */
	private HashMap<TransitionId, Collection<PlaceId>> m_transToPlace;
	
	/**
	 * Each ArcId sits in exactly one of these two maps. getArcType and the condition methods tell
	 * an arc's direction by which map holds it.
	 */
	private HashMap<ArcId, PlaceToTrans> m_arcPlaceToTrans;
	private HashMap<ArcId, TransToPlace> m_arcTransToPlace;
	
	/**
	 * A place or transition belongs to the net when it has an entry here. getPlaces and
	 * getTransitions report exactly these keys.
	 */
	private HashMap<PlaceId, PlaceAttributes> m_placeAttributes;
	private HashMap<TransitionId, TransitionAttributes> m_transitionAttributes;
	
	/**
	 * Record of a place-to-transition arc. Its type starts as Standard and evDepCond as null;
	 * addInhibitorArc or the condition setters change them later.
	 */
	private class PlaceToTrans implements Serializable{
		public PlaceId source;
		public TransitionId target;
		public ArcType type;
		public Transition.EventDepCondType evDepCond;
	}
	
	private class TransToPlace implements Serializable{
		public TransitionId source;
		public PlaceId target;
		public ArcType type;
		public Transition.EventDepCondType evDepCond;
	}
	
	private class PlaceAttributes implements Serializable{
		public String label;
		public int tokenNr;
	}
	
	private class TransitionAttributes implements Serializable{
		public String label;
		public boolean invisible;
	}
	
	public Petrinet(String label){
		m_label = label;
		
		m_placeToTrans = new HashMap<PlaceId, Collection<TransitionId>>();
		m_transToPlace = new HashMap<TransitionId, Collection<PlaceId>>();
		
		m_placeAttributes = new HashMap<PlaceId, PlaceAttributes>();
		m_transitionAttributes = new HashMap<TransitionId, TransitionAttributes>();
		m_arcPlaceToTrans = new HashMap<ArcId, PlaceToTrans>();
		m_arcTransToPlace = new HashMap<ArcId, TransToPlace>();
	}
	
	/**
	 * Each call creates a new PlaceId, so two places with the same label are still distinct. The
	 * token count is stored as given, with no range check.
	 */
	public PlaceId addPlace(String label, int tokenNr){
		PlaceId place = new PlaceId();
		PlaceAttributes placeAtt = new PlaceAttributes();
		placeAtt.label = label;
		placeAtt.tokenNr = tokenNr;
		
		m_placeAttributes.put(place, placeAtt);
		
		return place;
	}
	
	public PlaceId addPlace(String label){
		return addPlace(label, 0);
	}
	
	/**
	 * Adopts pn's place under the same id, without its arcs. The attribute object is shared, not
	 * copied, so a later setPlaceTokens on either net is seen by both. Returns false if this net
	 * already has the id or pn lacks it.
	 */
	public boolean addPlaceFromPetrinet(PlaceId place, Petrinet pn){
		
		if(!m_placeAttributes.containsKey(place) && pn.m_placeAttributes.containsKey(place)){
			PlaceAttributes placeAtt = pn.m_placeAttributes.get(place);
			m_placeAttributes.put(place, placeAtt);
			return true;
		}
		else{
			return false;
		}
	}
	
	
	public TransitionId addTransition(String label, boolean invisible){
		TransitionId trans = new TransitionId();
		TransitionAttributes transAtt = new TransitionAttributes();
		transAtt.label = label;
		transAtt.invisible = invisible;
		
		m_transitionAttributes.put(trans, transAtt);
		
		return trans;
	}
	
	public TransitionId addTransition(String label){
		return addTransition(label, false);
	}
	/**
	 * Same rules as addPlaceFromPetrinet: the attribute object is shared with pn, no arcs are
	 * copied, and the method returns false on a duplicate or a missing id.
	 */
	public boolean addTransitionFromPetrinet(TransitionId trans, Petrinet pn){
		if(!m_transitionAttributes.containsKey(trans) && pn.m_transitionAttributes.containsKey(trans)){
			TransitionAttributes transAtt = pn.m_transitionAttributes.get(trans);
			m_transitionAttributes.put(trans, transAtt);
			return true;
		}
		else{
			return false;
		}
	}
	/**
	 * Adds a standard arc and then sets its condition directly. The record is fetched back by the
	 * new ArcId because the two-argument overload is what creates it.
	 */
	public ArcId addArc(PlaceId place, TransitionId trans, Transition.EventDepCondType ster){
		
		ArcId newArc = this.addArc(place, trans);
		PlaceToTrans pTT = m_arcPlaceToTrans.get(newArc);
		pTT.evDepCond = ster;
		return newArc;

	}
	
	/**
	 * Appends the transition to the place's outgoing list, creating the list on the place's first
	 * arc. Then stores a Standard, condition-free record under a new ArcId. Calling this twice for
	 * the same pair gives two arcs and lists the transition twice.
	 */
	public ArcId addArc(PlaceId place, TransitionId trans){
		if(m_placeAttributes.containsKey(place) && !m_transitionAttributes.containsKey(trans))
			;
		ArcId arc = new ArcId();
		if(this.m_placeToTrans.containsKey(place)){
			Collection<TransitionId> transCol = this.m_placeToTrans.get(place);
			transCol.add(trans);	
		}
		else{
			LinkedList<TransitionId> transList = new LinkedList<TransitionId>();
			transList.add(trans);
			this.m_placeToTrans.put(place, transList);
		}
		
		PlaceToTrans pTT = new PlaceToTrans();
		pTT.source = place;
		pTT.target = trans;
		pTT.type = ArcType.Standard;
		pTT.evDepCond = null;
		this.m_arcPlaceToTrans.put(arc, pTT);
		
		return arc;
	}
	
	/**
	 * Output-arc counterpart of the three-argument overload: adds the arc, then sets its condition
	 * on the fetched record.
	 */
	public ArcId addArc(TransitionId trans, PlaceId place, Transition.EventDepCondType ster){
		ArcId newArc = this.addArc(trans, place);
		TransToPlace ttp = this.m_arcTransToPlace.get(newArc);
		ttp.evDepCond = ster;
		return newArc;
	}
	
	/**
	 * Builds the transition's output list and a Standard arc record the same way the
	 * place-to-transition overload does.
	 */
	public ArcId addArc(TransitionId trans, PlaceId place){
		if(m_placeAttributes.containsKey(place) && !m_transitionAttributes.containsKey(trans))
			;
		ArcId arc = new ArcId();
		if(this.m_transToPlace.containsKey(trans)){
			Collection<PlaceId> placeCol = this.m_transToPlace.get(trans);
			// A repeated target is reported on standard output but is still appended, so the list
			// can hold the same place twice.
			if(placeCol.contains(place)){
				System.out.println("Error!!!");
			}
			placeCol.add(place);	
		}
		else{
			LinkedList<PlaceId> placeList = new LinkedList<PlaceId>();
			placeList.add(place);
			this.m_transToPlace.put(trans, placeList);
		}
		
		TransToPlace tTP = new TransToPlace();
		tTP.source = trans;
		tTP.target = place;
		tTP.type = ArcType.Standard;
		tTP.evDepCond = null;
		this.m_arcTransToPlace.put(arc, tTP);
		
		return arc;
	}
	
	/**
	 * The arc is created as a standard arc and then retyped. It therefore sits in the adjacency
	 * lists like any other input arc.
	 */
	public ArcId addInhibitorArc(PlaceId source, TransitionId target){
		//Adds an inhibitor arc from a place to a transition
		
		ArcId resultingArc = addArc(source, target);
		PlaceToTrans pTT = m_arcPlaceToTrans.get(resultingArc);
		pTT.type = ArcType.Inhibitor;
		
		return resultingArc;
	}
	
	/**
	 * Drops the transition's attributes and its output list first. Then it scans every place list
	 * and both arc maps, removing entries through the iterators so the maps can change while being
	 * walked.
	 */
	public void removeTransition(TransitionId trans){
		m_transitionAttributes.remove(trans);
		m_transToPlace.remove(trans);
		
		Iterator<PlaceId> it = m_placeToTrans.keySet().iterator();
		
		while(it.hasNext()){
			PlaceId place = it.next();
			Collection<TransitionId> transCol = m_placeToTrans.get(place);
			if(transCol.contains(trans)){
				// Using removeAll with a singleton drops every copy of the transition, which
				// matters because repeated addArc calls can list it more than once.
				transCol.removeAll(Collections.singleton(trans));
				// Removing the emptied key keeps this place reported by getFinalPlaces.
				if(transCol.isEmpty())
					it.remove();
			}
		}
		
		Iterator<ArcId> it1 = m_arcPlaceToTrans.keySet().iterator();
		while(it1.hasNext()){
			ArcId arc = it1.next();
			PlaceToTrans pTT = m_arcPlaceToTrans.get(arc);
			if(pTT.target.equals(trans)){
				it1.remove();
			}
		}
		
		Iterator<ArcId> it2 = m_arcTransToPlace.keySet().iterator();
		while(it2.hasNext()){
			ArcId arc = it2.next();
			TransToPlace tTP = m_arcTransToPlace.get(arc);
			if(tTP.source.equals(trans))
				it2.remove();
		}
		
		
	}
	
	/**
	 * Removes one occurrence of the target from the source's adjacency list and drops the key once
	 * the list is empty. An id found in neither map is ignored. If two arcs join the same pair,
	 * removing one leaves the target listed once.
	 */
	public void removeArc(ArcId arc){
		
		if(m_arcPlaceToTrans.containsKey(arc)){
			PlaceToTrans pTT = m_arcPlaceToTrans.get(arc);
			PlaceId place = pTT.source;
			Collection<TransitionId> transCol = m_placeToTrans.get(place);
			transCol.remove(pTT.target);
			
			if(transCol.isEmpty())
				m_placeToTrans.remove(place);
			
			m_arcPlaceToTrans.remove(arc);
		}
		else if(m_arcTransToPlace.containsKey(arc)){
			TransToPlace tTP = m_arcTransToPlace.get(arc);
			TransitionId trans = tTP.source;
			Collection<PlaceId> placeCol = m_transToPlace.get(trans);
			placeCol.remove(tTP.target);
			
			if(placeCol.isEmpty())
				m_transToPlace.remove(trans);
			
			m_arcTransToPlace.remove(arc);
		}
		
		
	}
	
	/**
	 * Mirrors removeTransition: the place's attributes and outgoing list go first. Then every
	 * transition list and both arc maps are scanned, and entries are removed through their
	 * iterators.
	 */
	public void removePlace(PlaceId place){
		m_placeAttributes.remove(place);
		m_placeToTrans.remove(place);
		
		Iterator<TransitionId> it = m_transToPlace.keySet().iterator();
		while(it.hasNext()){
			TransitionId trans = it.next();
			Collection<PlaceId> placeCol = m_transToPlace.get(trans);
			if(placeCol.contains(place)){
				// Removes every copy of the place, since duplicates are kept when addArc is called
				// for the same pair more than once.
				placeCol.removeAll(Collections.singleton(place));
				if(placeCol.isEmpty())
					it.remove();
			}
		}
		
		Iterator<ArcId> it1 = m_arcPlaceToTrans.keySet().iterator();
		
		while(it1.hasNext()){
			ArcId arc = it1.next();
			PlaceToTrans pTT = m_arcPlaceToTrans.get(arc);
			if(pTT.source.equals(place))
				it1.remove();
		}
		
		Iterator<ArcId> it2 = m_arcTransToPlace.keySet().iterator();
		while(it2.hasNext()){
			ArcId arc = it2.next();
			TransToPlace tTP = m_arcTransToPlace.get(arc);
			if(tTP.target.equals(place))
				it2.remove();
		}
	}
	
	public String getPetrinetLabel(){
		return m_label;
	}
	
	/**
	 * Returns the live key view of the attribute map, not a snapshot, so it changes as places are
	 * added or removed.
	 */
	public Collection<PlaceId> getPlaces(){
		return m_placeAttributes.keySet();
	}
		
	public Collection<TransitionId> getTransitions(){
		return m_transitionAttributes.keySet();
	}
	
	/**
	 * The transition must be in this net. Otherwise the lookup yields null and reading the field
	 * throws NullPointerException.
	 */
	public boolean isTransitionInvisible(TransitionId transId){
		return m_transitionAttributes.get(transId).invisible;
	}
	
	/**
	 * Returns a new list on each call, with all place-to-transition arcs listed before all
	 * transition-to-place arcs.
	 */
	public Collection<ArcId> getArcs(){
		Collection<ArcId> arcList = new LinkedList<ArcId>();
		
		arcList.addAll(m_arcPlaceToTrans.keySet());
		arcList.addAll(m_arcTransToPlace.keySet());
		
		return arcList;
	}
	
	/**
	 * Prints trace lines, then scans every input arc. If several arcs join the pair, the last one
	 * met in HashMap iteration order wins; if none does, the result is null.
	 */
	public ArcId getArc(PlaceId source, TransitionId target){
		System.out.println("********");
		System.out.println("getArc()");
		if(m_placeAttributes.containsKey(source) && m_transitionAttributes.containsKey(target))
			System.out.println("source" + this.getPlaceLabel(source) +" target: " + this.getTransitionLabel(target));
		ArcId result = null;
		Collection<ArcId> arcList = m_arcPlaceToTrans.keySet();
		
		for(ArcId currentArc : arcList){
			PlaceToTrans placeTrans = this.m_arcPlaceToTrans.get(currentArc);
			if(placeTrans.source.equals(source) && placeTrans.target.equals(target))
				result = currentArc;
				
		}
		System.out.println("********");
		return result;
	}
	
	/**
	 * Same linear scan over the output arcs. When several match, the last one met is returned, and
	 * null if none matches.
	 */
	public ArcId getArc(TransitionId source, PlaceId target){
		System.out.println("********");
		System.out.println("getArc()");
		if(m_transitionAttributes.containsKey(source) && m_placeAttributes.containsKey(target))
			System.out.println("source" + this.getTransitionLabel(source) +" target: " + this.getPlaceLabel(target));
		ArcId result = null;
		Collection<ArcId> arcList = m_arcTransToPlace.keySet();
		
		for(ArcId currentArc : arcList){
			TransToPlace transPlace = m_arcTransToPlace.get(currentArc);
			if(transPlace.source.equals(source) && transPlace.target.equals(target))
				result = currentArc;
				
		}
		
		return result;
	}
	
	/**
	 * Returns null for an id found in neither arc map.
	 */
	public ArcType getArcType(ArcId arc){
		if(m_arcTransToPlace.containsKey(arc))
			return m_arcTransToPlace.get(arc).type;
		else if(m_arcPlaceToTrans.containsKey(arc))
			return m_arcPlaceToTrans.get(arc).type;
		
		return null;
	}
	
	/**
	 * An unknown place is reported on standard error. The lookup then yields null, so reading the
	 * label throws NullPointerException.
	 */
	public String getPlaceLabel(PlaceId place){
		if(!m_placeAttributes.containsKey(place))
			System.err.println("m_placeAttributes does not contain the given place");
		return m_placeAttributes.get(place).label;
	}
	
	/**
	 * The place must be in this net, or reading tokenNr throws NullPointerException.
	 */
	public int getPlaceTokens(PlaceId place){
		return m_placeAttributes.get(place).tokenNr;
		
	}
	
	/**
	 * Writes into the stored attribute object, so a net that took this place through
	 * addPlaceFromPetrinet sees the new count too.
	 */
	public void setPlaceTokens(PlaceId place, int tokens){
		m_placeAttributes.get(place).tokenNr = tokens;
	}
	
	public String getTransitionLabel(TransitionId trans){
		return m_transitionAttributes.get(trans).label;
	}
	
	/**
	 * Returns places that no transition outputs to, isolated places included. Example: with places
	 * p1 and p2 and a transition t1 that outputs to p2, the result is [p1].
	 */
	public Collection<PlaceId> getInitialPlaces(){
		Collection<PlaceId> placeCol = new LinkedList<PlaceId>(m_placeAttributes.keySet());
		
		Collection<PlaceId> placesWithIncomingArcs = new LinkedList<PlaceId>();
		
		for(TransitionId trans : m_transToPlace.keySet()){
			placesWithIncomingArcs.addAll(m_transToPlace.get(trans));
		}
		
		placeCol.removeAll(placesWithIncomingArcs);
		
		return placeCol;
		
		
	}
	
	/**
	 * Returns places with no outgoing arc. This relies on emptied lists being removed as keys, so
	 * a place with no arcs at all counts as both initial and final.
	 */
	public Collection<PlaceId> getFinalPlaces(){
		
		Collection<PlaceId> placeCol = new LinkedList<PlaceId>(m_placeAttributes.keySet());
		
		Collection<PlaceId> placesWithOutgoingArcs = m_placeToTrans.keySet();
		
		placeCol.removeAll(placesWithOutgoingArcs);
		
		return placeCol;
	}
	
	/**
	 * Returns the stored list itself when one exists, so changes to it alter the net. Otherwise it
	 * returns a new empty list.
	 */
	public Collection<TransitionId> getNextTransitions(PlaceId place){
		Collection<TransitionId> transIdCol;
		
		if(m_placeToTrans.containsKey(place)){
			transIdCol = m_placeToTrans.get(place);
		}
		else
			transIdCol = new LinkedList<TransitionId>();
		
		return transIdCol;
	}
	
	/**
	 * Scans every transition's output list, so the cost grows with the number of arcs. A
	 * transition is added once even if it outputs to the place twice.
	 */
	public Collection<TransitionId> getPreviousTransitions(PlaceId place){
		
		Collection<TransitionId> transIdCol = new LinkedList<TransitionId>();
				
		for(TransitionId trans : m_transToPlace.keySet()){
			
			if(m_transToPlace.get(trans).contains(place)){
				transIdCol.add(trans);
			}
		
		}
		
		
		return transIdCol;
	}
	
	/**
	 * Like getNextTransitions, this returns the stored list when present and a new empty list
	 * otherwise.
	 */
	public Collection<PlaceId> getNextPlaces(TransitionId trans){
		Collection<PlaceId> placeIdCol = m_transToPlace.get(trans);
		
		if(m_transToPlace.get(trans) == null)
			placeIdCol = new LinkedList<PlaceId>();
		
		return placeIdCol;
	}
	
	/**
	 * Scans every place's outgoing list. A place listing the transition twice is still added only
	 * once.
	 */
	public Collection<PlaceId> getPreviousPlaces(TransitionId trans){
		Collection<PlaceId> placeIdCol = new LinkedList<PlaceId>();
		
		for(PlaceId place : m_placeToTrans.keySet()){
			if(m_placeToTrans.get(place).contains(trans))
				placeIdCol.add(place);
		}
		
		return placeIdCol;
	}


	/**
	 * Sets the condition only when the arc has none, so it never overwrites an existing one.
	 * Returns false when a condition is already set or the arc is unknown. The three-argument
	 * addArc sets the field directly instead.
	 */
	public boolean addEventDepCondToArc(ArcId arc, Transition.EventDepCondType evDepCond){
		boolean result = false;
		if(m_arcPlaceToTrans.containsKey(arc)){
			PlaceToTrans pTT = m_arcPlaceToTrans.get(arc);
				if(pTT.evDepCond == null){
					pTT.evDepCond = evDepCond;
					result = true;
				}
		}
		else if(m_arcTransToPlace.containsKey(arc)){
			TransToPlace tTP = m_arcTransToPlace.get(arc);
				if(tTP.evDepCond == null){
					tTP.evDepCond = evDepCond;
					result = true;
				}
		}	
		return result;
	}
	
	/**
	 * Returns null both for an unknown arc and for an arc without a condition, so callers cannot
	 * tell these cases apart.
	 */
	public Transition.EventDepCondType getEventDepCondForArc(ArcId arc){
		
		if(m_arcPlaceToTrans.containsKey(arc))
			return m_arcPlaceToTrans.get(arc).evDepCond;
		else if(m_arcTransToPlace.containsKey(arc))
			return m_arcTransToPlace.get(arc).evDepCond;
		
		return null;		
	}
	
	/**
	 * Passes each of the six maps through DeepClone.deepClone and installs the results in a new
	 * net with the same label. Ids from this net still find entries in the copy because UUIDClass
	 * equality compares only the UUID.
	 */
	public Petrinet clonePetrinet(){
		Petrinet pnCopy = new Petrinet(this.m_label);
		
		HashMap<ArcId, PlaceToTrans> arcPlaceToTrans = DeepClone.deepClone(m_arcPlaceToTrans);
		HashMap<ArcId, TransToPlace> arcTransToPlace = DeepClone.deepClone(m_arcTransToPlace);
		HashMap<PlaceId, PlaceAttributes> placeAttributes = DeepClone.deepClone(m_placeAttributes);
		HashMap<TransitionId, TransitionAttributes> transAttributes = DeepClone.deepClone(m_transitionAttributes);
		HashMap<PlaceId, Collection<TransitionId>> placeToTrans = DeepClone.deepClone(m_placeToTrans);
		HashMap<TransitionId, Collection<PlaceId>> transToPlace = DeepClone.deepClone(m_transToPlace);
		
		pnCopy.m_arcPlaceToTrans = arcPlaceToTrans;
		pnCopy.m_arcTransToPlace = arcTransToPlace;
		pnCopy.m_placeAttributes = placeAttributes;
		pnCopy.m_transitionAttributes = transAttributes;
		pnCopy.m_placeToTrans = placeToTrans;
		pnCopy.m_transToPlace = transToPlace;
		
		return pnCopy;
	}
	
	/**
	 * Builds a net with the same structure in which every place, transition and arc gets a new id.
	 * Labels, token counts, flags, arc types and conditions are copied, and adjacency lists keep
	 * their order and duplicates.
	 */
	public Petrinet clonePetrinetWithNewIds(){
		Petrinet pnCopy = new Petrinet(this.m_label);
		HashMap<ArcId, PlaceToTrans> arcPlaceToTrans = new HashMap<ArcId, PlaceToTrans>();
		HashMap<ArcId, TransToPlace> arcTransToPlace = new HashMap<ArcId, TransToPlace>();
		HashMap<PlaceId, PlaceAttributes> placeAttributes = new HashMap<PlaceId, PlaceAttributes>();
		HashMap<TransitionId, TransitionAttributes> transAttributes = new HashMap<TransitionId, TransitionAttributes>();
		HashMap<PlaceId, Collection<TransitionId>> placeToTrans = new HashMap<PlaceId, Collection<TransitionId>>();
		HashMap<TransitionId, Collection<PlaceId>> transToPlace = new HashMap<TransitionId, Collection<PlaceId>>();
		
		// These old-to-new id maps are filled for every place and transition before any copying
		// starts, so each later lookup resolves. They are local, so callers cannot map old ids to
		// new ones.
		HashMap<PlaceId, PlaceId> tempPlaceCorrespond = new HashMap<PlaceId,PlaceId>();
		HashMap<TransitionId, TransitionId> tempTransCorrespond = new HashMap<TransitionId,TransitionId>();
		
		for(PlaceId place : this.m_placeAttributes.keySet()){
			PlaceId newPlace = new PlaceId();
			tempPlaceCorrespond.put(place, newPlace);
		}
		
		for(TransitionId trans : m_transitionAttributes.keySet()){
			TransitionId newTransition = new TransitionId();
			tempTransCorrespond.put(trans, newTransition);
		}
		
		for(PlaceId place : m_placeAttributes.keySet()){
			PlaceAttributes placeAtt = m_placeAttributes.get(place);
			PlaceAttributes placeAttCopy = new PlaceAttributes();
			placeAttCopy.label = placeAtt.label;
			placeAttCopy.tokenNr = placeAtt.tokenNr;
			PlaceId correspPlace = tempPlaceCorrespond.get(place);
			
			placeAttributes.put(correspPlace, placeAttCopy);
		}
		
		for(TransitionId trans : m_transitionAttributes.keySet()){
			TransitionAttributes transAtt = m_transitionAttributes.get(trans);
			TransitionAttributes transAttCopy = new TransitionAttributes();
			transAttCopy.label = transAtt.label;
			transAttCopy.invisible = transAtt.invisible;
			TransitionId correspTrans = tempTransCorrespond.get(trans);
			transAttributes.put(correspTrans, transAttCopy);
		}
		
		for(PlaceId place : m_placeToTrans.keySet()){
			PlaceId correspPlace = tempPlaceCorrespond.get(place);
			placeToTrans.put(correspPlace, new LinkedList<TransitionId>());
			
			for(TransitionId trans : m_placeToTrans.get(place)){
				TransitionId correspTrans = tempTransCorrespond.get(trans);	
				Collection<TransitionId> correspTransList = placeToTrans.get(correspPlace);
				correspTransList.add(correspTrans);
			}
		}
		
		for(TransitionId trans : m_transToPlace.keySet()){
			TransitionId correspTrans = tempTransCorrespond.get(trans);
			
			transToPlace.put(correspTrans, new LinkedList<PlaceId>());
			for(PlaceId place : m_transToPlace.get(trans)){
				PlaceId correspPlace = tempPlaceCorrespond.get(place);
				
				Collection<PlaceId> correspPlaceList = transToPlace.get(correspTrans);
				correspPlaceList.add(correspPlace);
			}
		}
		
		// Each arc receives a fresh ArcId. Its endpoints are translated through the id maps built
		// above.
		for(ArcId arc : this.m_arcPlaceToTrans.keySet()){
			ArcId correspArc = new ArcId();
			PlaceToTrans pTT = m_arcPlaceToTrans.get(arc);
			PlaceToTrans correspPTT = new PlaceToTrans();
			correspPTT.source = tempPlaceCorrespond.get(pTT.source);
			correspPTT.target = tempTransCorrespond.get(pTT.target);
			correspPTT.type = pTT.type;
			correspPTT.evDepCond = pTT.evDepCond;
			
			arcPlaceToTrans.put(correspArc, correspPTT);
		}
		
		for(ArcId arc : this.m_arcTransToPlace.keySet()){
			ArcId correspArc = new ArcId();
			TransToPlace tTP = m_arcTransToPlace.get(arc);
			TransToPlace correspTTP = new TransToPlace();
			correspTTP.source = tempTransCorrespond.get(tTP.source);
			correspTTP.target = tempPlaceCorrespond.get(tTP.target);
			correspTTP.type = tTP.type;
			correspTTP.evDepCond = tTP.evDepCond;
			
			arcTransToPlace.put(correspArc, correspTTP);
		}
		
		
		pnCopy.m_arcPlaceToTrans = arcPlaceToTrans;
		pnCopy.m_arcTransToPlace = arcTransToPlace;
		pnCopy.m_label = this.m_label;
		pnCopy.m_placeAttributes = placeAttributes;
		pnCopy.m_placeToTrans = placeToTrans;
		pnCopy.m_transitionAttributes = transAttributes;
		pnCopy.m_transToPlace = transToPlace;
		
		
		
		return pnCopy;
	}

}
