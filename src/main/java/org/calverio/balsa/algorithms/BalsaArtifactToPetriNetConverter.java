package org.calverio.balsa.algorithms;

import com.google.common.collect.HashBiMap;

import edu.upc.essi.petrinets.uuid.ArcId;
import edu.upc.essi.petrinets.uuid.ArcType;
import edu.upc.essi.petrinets.uuid.Petrinet;
import edu.upc.essi.petrinets.uuid.PlaceId;
import edu.upc.essi.petrinets.uuid.TransitionId;

import generic.Stereotype;
import generic.stereotype.EndStereotype;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.processmining.models.graphbased.directed.petrinet.InhibitorNet;
import org.processmining.models.graphbased.directed.petrinet.PetrinetNode;
import org.processmining.models.graphbased.directed.petrinet.elements.Place;
import org.processmining.models.graphbased.directed.petrinet.impl.PetrinetFactory;
import org.processmining.models.semantics.petrinet.Marking;
import org.calverio.balsa.models.ActivityDiagram;
import org.calverio.balsa.models.ActivityDiagramActivity;
import org.calverio.balsa.models.ActivityDiagramArc;
import org.calverio.balsa.models.ActivityDiagramElement;
import org.calverio.balsa.models.ActivityDiagramFinalNode;
import org.calverio.balsa.models.ActivityDiagramInitialNode;
import org.calverio.balsa.models.Artifact;
import org.calverio.balsa.models.Balsa;
import org.calverio.balsa.models.StateMachineDiagram;
import org.calverio.balsa.models.StateMachineDiagramCondition;
import org.calverio.balsa.models.StateMachineDiagramEffect;
import org.calverio.balsa.models.StateMachineDiagramEvent;
import org.calverio.balsa.models.StateMachineDiagramState;
import org.calverio.balsa.models.StateMachineDiagramTransition;
import org.calverio.balsa.models.impl.smadu.StateMachineDiagramArtCondImpl;
import org.calverio.balsa.models.structures.ArtifactMultRel;
import org.calverio.balsa.models.structures.OpType;
import org.calverio.balsa.models.structures.SimpleADChange;
import org.calverio.balsa.parameters.ConvertBalsaArtifactToPetriNetConfiguration;
import org.calverio.utils.PetrinetPrinter;

import stateMachine.State;
import stateMachine.Transition;

public class BalsaArtifactToPetriNetConverter {

	// attribute
	private Balsa balsa;
	private ConvertBalsaArtifactToPetriNetConfiguration configuration;
	private Artifact artifactToConvert;

	/**
	 * Keyed by diagram name; step3 looks ADs up by SMD transition label.
	 */
	private Map<String, Petrinet> m_smdList;// Structure containing the
												// different petri net
												// representations of the SMDs
	private Map<String, Petrinet> m_adList;// Structure containing the different
									// petri net representations of the ADs
	Collection<InhibitorNet> m_promPNList;// Structure containing the different
										// ProM petri nets once we have converted
										// them from Petrinet to InhibitorNet

	private InhibitorNet convertedNet;
	private Marking convertedInitialMarking;

	/**
	 * Prefixes joined with artifact names; every counter lookup depends on these exact labels.
	 */
	private final String k_availablePlace = "Available_";
	private final String k_takenPlace = "Taken_";

	public BalsaArtifactToPetriNetConverter(Balsa balsa, ConvertBalsaArtifactToPetriNetConfiguration configuration) {
		this.balsa = balsa;
		this.configuration = configuration;
		artifactToConvert = configuration.getArtifactToConvert();
		convertedInitialMarking = new Marking();
		m_smdList = new HashMap<>();
		m_adList = new HashMap<>();
		m_promPNList = new LinkedList<>();

		// All conversion happens here, so the getters only read results.
		convert();
	}

	/**
	 * The order matters. step3 needs both the SMD nets and the AD nets built, and step4 converts
	 * the SMD nets only after the AD fragments are spliced in.
	 */
	private void convert() {
		step1();// Convert SMDs into a Petri Net representation
		step2();// Convert medium sized ADs into a Petri Net representation
		step3();// Apply BPMN fragment for ADs into the SMDs (writing down
				// elements into the SMDs)
		step4();// Convert the resulting nets into ProM inhibitor nets
		for (InhibitorNet promPN : m_promPNList) {
			PetrinetPrinter.print(promPN);
		}
	}

	private void step1(Artifact art) {
		// STEP 1 .- Translate a SMD into a Petri Net
		StateMachineDiagram smd = art.getStateMachineDiagram();
		String smdName = smd.getName();
		// Keyed by label, so states with the same name share one place. Every initial pseudostate
		// maps to "Start" and every final state maps to "End".
		HashMap<String, PlaceId> placesHashMap = new HashMap<>();

		smd.getInitialState();
		Petrinet smdPetriNet = new Petrinet(smdName);

		// We first generate the places for counter control
		if (!art.isContextIndependent()) {
			List<ArtifactMultRel> artMultRelList = art.getContext();
			for (ArtifactMultRel artMultRel : artMultRelList) {
				// Available_X starts with the max cardinality of tokens, and Taken_X starts empty.
				// Counter transitions move tokens between them, and all later lookups find these
				// places by label.
				PlaceId availablePlaceId = smdPetriNet.addPlace(k_availablePlace + artMultRel.getArtifactName());
				smdPetriNet.addPlace(k_takenPlace + artMultRel.getArtifactName());
				// It sets the number of artifacts of the corresponding base
				// artifacts
				smdPetriNet.setPlaceTokens(availablePlaceId, artMultRel.getMaxCard());
			}
		}

		List<StateMachineDiagramState> stateList = smd.getAllStatesList();
		for (StateMachineDiagramState sourceState : stateList) {
			String stateName = getStateName(sourceState);
			PlaceId place;
			if (stateName == null) {
				// Not an initial, final or plain state
				continue;
			}
			// We create places
			if (!placesHashMap.containsKey(stateName)) {
				place = smdPetriNet.addPlace(stateName);
				placesHashMap.put(stateName, place);
			} else {
				place = placesHashMap.get(stateName);
			}

			// We now create the places and the arcs
			List<StateMachineDiagramTransition> transList = sourceState.getOutgoingTransition();
			// The merge loop below only joins neighbouring entries, so transitions can share one
			// Petri net transition only when sorting places them next to each other.
			Collections.sort(transList);

			// i is the current transition, j the next candidate that may
			// share its event
			int i = 0;
			int j = 1;

			while (i < transList.size()) {
				StateMachineDiagramEvent iEvent = transList.get(i).getEvent();

				TransitionId pnTrans;
				String pnTransName;
				// Create transitions
				if (iEvent == null) {
					StateMachineDiagramEffect smdEffect = transList.get(i).getSmdEffect();
					pnTransName = smdEffect.getName();
				} else {
					pnTransName = transList.get(i).getEvent().getName();
				}
				pnTrans = smdPetriNet.addTransition(pnTransName);
				smdPetriNet.addArc(place, pnTrans);

				// We first add the arc with the guard condition
				StateMachineDiagramState targetState = transList.get(i).getTargetNode();
				String targetStateName = getStateName(targetState);

				PlaceId targetPlace;
				if (!placesHashMap.containsKey(targetStateName)) {
					targetPlace = smdPetriNet.addPlace(targetStateName);
					placesHashMap.put(targetStateName, targetPlace);
				} else {
					targetPlace = placesHashMap.get(targetStateName);
				}

				// Create the arc to the target place, applying the artifact
				// condition if there is one
				ArcId arcWithStereotypeI;
				StateMachineDiagramCondition smdCondI = transList.get(i).getGuardCondition();
				if (smdCondI != null && smdCondI.referencesArtifactNum()) {
					StateMachineDiagramArtCondImpl condition = (StateMachineDiagramArtCondImpl) smdCondI;
					arcWithStereotypeI = createArcWithCondition(condition, pnTrans, targetPlace, smdPetriNet);
				} else {
					arcWithStereotypeI = smdPetriNet.addArc(pnTrans, targetPlace);
				}

				// Prepare check for the next iterations
				StateMachineDiagramEvent jEvent = null;
				StateMachineDiagramCondition smdCondJ = null;
				if (j < transList.size()) {
					jEvent = transList.get(j).getEvent();
					smdCondJ = transList.get(j).getGuardCondition();
				}

				// Add the stereotype to the arc, if needed
				Transition.EventDepCondType tag = transList.get(i).getTag();
				if (tag != null) {
					// This tag is what later decides which AD exit arcs connect to this target
					// place.
					boolean result = smdPetriNet.addEventDepCondToArc(arcWithStereotypeI, transList.get(i).getTag());
					if (!result)
						System.out.println("Error adding the event-dependent condition");
				}

				// Just for the first iteration
				boolean sameEventNoCondBool = smdCondI == null && smdCondJ == null && jEvent  != null && iEvent != null 
						&& transList.get(i).getEvent().getName().equals(transList.get(j).getEvent().getName());
				
				boolean sameEventSameCondBool = smdCondI != null && smdCondI.referencesArtifactNum() && smdCondJ != null
						&& smdCondJ.equals(smdCondI) && jEvent != null && iEvent != null
						&& transList.get(i).getEvent().getName().equals(transList.get(j).getEvent().getName());
				// Merges transition j into pnTrans while it has the same event name as i and
				// either neither has a guard, or both have the same artifact-number guard. The
				// result is one transition with several output arcs, told apart only by their
				// event-dependent tags.
				while (sameEventNoCondBool || sameEventSameCondBool) {
					// ------- pnTrans and its outgoing arcs
					StateMachineDiagramState targetState2 = transList.get(j).getTargetNode();
					String targetStateName2 = getStateName(targetState2);

					PlaceId targetPlace2;
					if (!placesHashMap.containsKey(targetStateName2)) {
						targetPlace2 = smdPetriNet.addPlace(targetStateName2);
						placesHashMap.put(targetStateName2, targetPlace2);
					} else {
						targetPlace2 = placesHashMap.get(targetStateName2);
					}

					ArcId arcWithSter = smdPetriNet.addArc(pnTrans, targetPlace2);

					// Add the stereotype to the arc, if needed
					Transition.EventDepCondType tagJ = transList.get(j).getTag();

					if (tagJ != null) {
						boolean result = smdPetriNet.addEventDepCondToArc(arcWithSter, tagJ);
						if (!result)
							System.out.println("Error adding the event-dependent condition");
					} else if (tagJ == null && smdCondI == null) {
						System.err.println("Error in the definition of conditions and tags in SMD");
					}

					j++;
					if (j < transList.size()) {
						jEvent = transList.get(j).getEvent();
						smdCondJ = transList.get(j).getGuardCondition();
					} else {
						jEvent = null;
						smdCondJ = null;
					}

					sameEventNoCondBool = smdCondI == null && smdCondJ == null && jEvent  != null && iEvent != null 
							&& transList.get(i).getEvent().getName().equals(transList.get(j).getEvent().getName());
					
					sameEventSameCondBool = smdCondI != null && smdCondI.referencesArtifactNum() && smdCondJ != null
							&& smdCondJ.equals(smdCondI) && jEvent != null && iEvent != null
							&& transList.get(i).getEvent().getName().equals(transList.get(j).getEvent().getName());

				}

				// j now points at the first transition that was not merged, so scanning resumes
				// there.
				i = j;
				j++;
			}

		}
		System.out.println("Petri net array");
		System.out.println(smdPetriNet.getPlaces().toArray().toString());
		m_smdList.put(smdName, smdPetriNet);
		PetrinetPrinter.printAll(m_smdList);
		PetrinetPrinter.printInitialFinalPlaces(smdPetriNet);

	}

	/**
	 * Builds the arc into targetPlace for an artifact-count guard on Taken_X. It returns null for
	 * any operator other than EQUALS or GREATER_THAN, and for numbers other than 0 or 1. The
	 * Taken_ place exists only when the artifact is context-dependent on X; otherwise the lookup
	 * yields null.
	 */
	private ArcId createArcWithCondition(StateMachineDiagramArtCondImpl condition, TransitionId sourceTrans,
			PlaceId targetPlace, Petrinet pn) {

		int relatedArtNr = condition.getNumber();
		String artifactName = condition.getTargetArtifact();

		ArcId arc = null;
		
		switch (condition.getMathOp()) {
		case EQUALS:
			// For 0, the inhibitor arc lets sourceTrans fire only while Taken_X holds no tokens.
			if (relatedArtNr == 0) {
				// The place Taken_X must be empty (inhibitor arc)
				PlaceId takenPlace = findPlaceInPN(pn, k_takenPlace + artifactName);
				arc = pn.addArc(sourceTrans, targetPlace);
				pn.addInhibitorArc(takenPlace, sourceTrans);
			} else if (relatedArtNr == 1) {
				// An auxiliary transition takes one token from Taken_X, then Back tests
				// the place Taken_X with an inhibitor arc and puts the token back
				PlaceId auxPlace = pn.addPlace("AuxIPlace");
				pn.addArc(sourceTrans, auxPlace);
				TransitionId takeAuxTrans = pn.addTransition("Take", true);
				pn.addArc(auxPlace, takeAuxTrans);
				PlaceId auxTakenPlace = pn.addPlace("AuxTakenPlace");
				pn.addArc(takeAuxTrans, auxTakenPlace);
				TransitionId backAuxTrans = pn.addTransition("Back", true);
				pn.addArc(auxTakenPlace, backAuxTrans);
				PlaceId takenPlace = findPlaceInPN(pn, k_takenPlace + artifactName);
				pn.addArc(takenPlace, takeAuxTrans);
				pn.addInhibitorArc(takenPlace, backAuxTrans);
				pn.addArc(backAuxTrans, takenPlace);
				arc = pn.addArc(backAuxTrans, targetPlace);
				PetrinetPrinter.printNextTransitions(takenPlace, pn);
			}

			break;
		case GREATER_THAN:
			// Continue takes a token from Taken_X and puts it back (two tokens for 1). It needs
			// more tokens than the number, and the count is unchanged after it fires.
			if (relatedArtNr == 0) {
				PlaceId auxPlace = pn.addPlace("AuxIPlace");
				pn.addArc(sourceTrans, auxPlace);
				TransitionId continueAuxTrans = pn.addTransition("Continue", true);
				pn.addArc(auxPlace, continueAuxTrans);
				// If the artifact Taken_X has a token in the Petri net then the
				// counter is not modified but it moves on
				PlaceId takenPlace = findPlaceInPN(pn, k_takenPlace + artifactName);
				pn.addArc(takenPlace, continueAuxTrans);
				pn.addArc(continueAuxTrans, takenPlace);
				arc = pn.addArc(continueAuxTrans, targetPlace);

			} else if (relatedArtNr == 1) {
				PlaceId auxPlace = pn.addPlace("AuxIPlace");
				pn.addArc(sourceTrans, auxPlace);
				TransitionId continueAuxTrans = pn.addTransition("Continue", true);
				pn.addArc(auxPlace, continueAuxTrans);
				// If the artifact Taken_X has two tokens in the Petri net then the
				// counter is not modified but it moves on
				PlaceId takenPlace = findPlaceInPN(pn, k_takenPlace + artifactName);
				pn.addArc(takenPlace, continueAuxTrans);
				pn.addArc(takenPlace, continueAuxTrans);
				pn.addArc(continueAuxTrans, takenPlace);
				pn.addArc(continueAuxTrans, takenPlace);
				arc = pn.addArc(continueAuxTrans, targetPlace);
				PetrinetPrinter.printNextTransitions(takenPlace, pn);
			}
			break;
		default:
			break;
		}
		return arc;
	}

	private void step1() {
		for (Artifact art : balsa.getArtifacts())
			step1(art);
	}

	private void step2() {
		// STEP 2 .- Translate a medium sized AD into a Petri Net fragment
		List<ActivityDiagram> actDiagramList = balsa.getADs();
		for (ActivityDiagram ad : actDiagramList) {
			// 1.- We prepare the Petri net inner structure
			step2(ad);
		}
		PetrinetPrinter.printAll(m_adList);
	}

	private void step2(ActivityDiagram ad) {
		// Bimaps allow the reverse lookup from a net node back to its AD element.
		HashBiMap<ActivityDiagramElement, PlaceId> vPlacesBiMap = HashBiMap.create();
		HashBiMap<ActivityDiagramElement, TransitionId> vTransBiMap = HashBiMap.create();
		String adName = ad.getName();
		Petrinet adPetriNet = new Petrinet(adName);

		ActivityDiagramInitialNode adIniNode = ad.getInitialNode();

		// For future states, we create one firstPlace
		PlaceId iniPlace = adPetriNet.addPlace("Start");
		vPlacesBiMap.put(adIniNode, iniPlace);

		List<ActivityDiagramArc> adEdgeList = adIniNode.getOutgoingArcs();
		for (ActivityDiagramArc adEdge : adEdgeList) {
			ActivityDiagramElement adElement = adEdge.getTargetElement();
			transformADtoPN(iniPlace, adElement, adPetriNet, vPlacesBiMap, vTransBiMap);
		}
		System.out.println("Petri net array");
		System.out.println(adPetriNet.getPlaces().toArray().toString());
		m_adList.put(adName, adPetriNet);
	}

	/**
	 * For each simple change whose context is the artifact of smdPn and that matches the
	 * event-dependent condition on the AD arc, every arc
	 * from source to its next places is rerouted through an auxiliary place and an invisible
	 * counter transition. The counter transition also moves one token between Available_X and
	 * Taken_X. Next places are re-read for each change, so a second change reroutes through the
	 * auxiliary place the first one created.
	 */
	private void addPetrinetNodesForChange(ActivityDiagram ad, Petrinet adPn, Petrinet smdPn, TransitionId source,
			PlaceId target) {
		ArcId arc = adPn.getArc(source, target);
		Transition.EventDepCondType evDepCond = adPn.getEventDepCondForArc(arc);
		List<SimpleADChange> changeList = findSimpleADChange(evDepCond, ad);
		for (SimpleADChange change : changeList) {
			if (!change.getContext().equalsIgnoreCase(smdPn.getPetrinetLabel()))
				continue;
			OpType opType = change.getOperationType();
			Collection<PlaceId> nextPlaces = smdPn.getNextPlaces(source);
			Object[] nextPlacesArray = nextPlaces.toArray();
			if (nextPlacesArray.length >= 3) {
				System.out.println("Array contents");
				for (int i = 0; i < nextPlacesArray.length; i++) {
					System.out.println("Position " + i + " content: " + smdPn.getPlaceLabel((PlaceId) nextPlacesArray[i]));
				}
			}
			for (int i = 0; i < nextPlacesArray.length; i++) {
				PlaceId nextP = (PlaceId) nextPlacesArray[i];
				// The direct arc is replaced by a path through an auxiliary
				// place and a counter transition
				ArcId arcToBeRemoved = smdPn.getArc(source, nextP);

				// incCounter consumes a token from Available_X, so it blocks once Available_X is
				// empty. For example, with a max cardinality of 2, two increments can fire before
				// a third one blocks until a decrement returns a token.
				if (opType == OpType.INCREMENTS) {
					PlaceId auxPlace = smdPn.addPlace("auxIncPlace");
					TransitionId incCountTrans = smdPn.addTransition("incCounter", true);
					smdPn.addArc(source, auxPlace);// auxPlace += 1
					smdPn.addArc(auxPlace, incCountTrans);// { auxPlace != 0 }
					smdPn.addArc(incCountTrans, nextP);// trans_originalTrans += 1
					smdPn.removeArc(arcToBeRemoved);// trans_originalTrans -= 1

					// Update the counters of the target artifact
					String avPlaceName = k_availablePlace.concat(change.getTargetArtifact());
					PlaceId availablePlace = findPlaceInPN(smdPn, avPlaceName);
					String takenPlaceName = k_takenPlace.concat(change.getTargetArtifact());
					PlaceId takenPlace = findPlaceInPN(smdPn, takenPlaceName);
					smdPn.addArc(availablePlace, incCountTrans);// once the
																// component is
																// used,
																// free_component
																// -= 1
					smdPn.addArc(incCountTrans, takenPlace);// used_components +=
															// 1
				} else if (opType == OpType.DECREMENTS) {
					PlaceId auxPlace = smdPn.addPlace("auxDecPlace");
					TransitionId decCountTrans = smdPn.addTransition("decCounter", true);
					smdPn.addArc(source, auxPlace);// auxPlace += 1
					smdPn.addArc(auxPlace, decCountTrans);// { auxPlace != 0 }
					smdPn.addArc(decCountTrans, nextP);// trans_originalTrans += 1
					smdPn.removeArc(arcToBeRemoved);// trans_originalTrans -= 1

					// Update the counters of the target artifact
					String avPlaceName = k_availablePlace.concat(change.getTargetArtifact());
					PlaceId availablePlace = findPlaceInPN(smdPn, avPlaceName);
					String takenPlaceName = k_takenPlace.concat(change.getTargetArtifact());
					PlaceId takenPlace = findPlaceInPN(smdPn, takenPlaceName);
					smdPn.addArc(takenPlace, decCountTrans);// used_components -=
															// 1
					smdPn.addArc(decCountTrans, availablePlace);// once the
																// component is
																// freed,
																// free_component
																// += 1
				}

			}
		}
	}

	private List<SimpleADChange> findSimpleADChange(Transition.EventDepCondType evDepCond, ActivityDiagram ad) {
		List<SimpleADChange> changeList = new LinkedList<>();
		for (SimpleADChange change : ad.getSimpleChanges()) {
			Transition.EventDepCondType evDepCondCh = change.getEventDepCondType();
			// A null condition on either side matches everything, so an untagged arc applies every
			// simple change of the AD.
			if (evDepCondCh == null || evDepCond == null || evDepCondCh.equals(evDepCond)) {
				changeList.add(change);
			}
		}
		return changeList;
	}

	private void transformADtoPN(PlaceId prevPlace, ActivityDiagramElement adEl, Petrinet adPetriNet,
			HashBiMap<ActivityDiagramElement, PlaceId> visitedPlaces,
			HashBiMap<ActivityDiagramElement, TransitionId> visitedTrans) {
		ArcId arc = null;
		ArcId auxArc = null;

		// Each AD element becomes a node only once. Later visits just add arcs to the existing
		// node.
		boolean firstVisit = !visitedPlaces.containsKey(adEl) && !visitedTrans.containsKey(adEl);
		if (firstVisit) {
			// If it does not exist, we create it
			ActivityDiagramElement prevActEl = visitedPlaces.inverse().get(prevPlace);
			addNecessaryPlacesAndTransitions(prevActEl, adEl, adPetriNet, visitedPlaces, visitedTrans);
		}
		// Two places cannot be joined directly, so an invisible transition is put between them.
		if (visitedPlaces.containsKey(adEl)) {
			// Two places in a row are connected through an auxiliary
			// transition
			TransitionId trans = adPetriNet.addTransition("AuxTrans_" + adPetriNet.getPlaceLabel(prevPlace), true);

			auxArc = adPetriNet.addArc(prevPlace, trans);
			arc = adPetriNet.addArc(trans, visitedPlaces.get(adEl));

			// We keep moving along the graph
			List<ActivityDiagramElement> nextElList = firstVisit ? adEl.getNextElements()
					: Collections.<ActivityDiagramElement>emptyList();
			for (ActivityDiagramElement newEl : nextElList) {
				transformADtoPN(visitedPlaces.get(adEl), newEl, adPetriNet, visitedPlaces, visitedTrans);
			}
		} else if (visitedTrans.containsKey(adEl)) {
			// We connect the previous place we are standing on with the next
			// transition
			arc = adPetriNet.addArc(prevPlace, visitedTrans.get(adEl));
			List<ActivityDiagramElement> nextElList = firstVisit ? adEl.getNextElements()
					: Collections.<ActivityDiagramElement>emptyList();
			for (ActivityDiagramElement newEl : nextElList) {
				transformADtoPN(visitedTrans.get(adEl), newEl, adPetriNet, visitedPlaces, visitedTrans);
			}
		}

		// Final node: attach the end stereotype of the incoming arc, if any
		if (adEl.isFinalNode()) {
			// Example: S1[condition]-> S2
			ActivityDiagramElement prevActEl = visitedPlaces.inverse().get(prevPlace);
			Stereotype stereo = findStereotype(prevActEl, (ActivityDiagramFinalNode) adEl);
			if(stereo != null && stereo.isEndStereotype()) {
				EndStereotype endSter = (EndStereotype)stereo;
				adPetriNet.addEventDepCondToArc(arc, endSter.getValue());
				// Add to the arc one event-dependent condition
				System.out.println("Label " + adPetriNet.getPetrinetLabel());
				System.out.println("Previous place label " + adPetriNet.getPlaceLabel(prevPlace));
				if (visitedPlaces.containsKey(adEl)) {
					PlaceId place = visitedPlaces.get(adEl);
					String placeName = adPetriNet.getPlaceLabel(place);
					System.out.println("Place name: " + placeName);
				} else if (visitedTrans.containsKey(adEl)) {
					TransitionId trans = visitedTrans.get(adEl);
					String transName = adPetriNet.getTransitionLabel(trans);
					System.out.println("Transition name: " + transName);
				}
			}
		}
	}

	private void transformADtoPN(TransitionId prevTrans, ActivityDiagramElement adEl, Petrinet adPetriNet,
			HashBiMap<ActivityDiagramElement, PlaceId> visitedPlaces,
			HashBiMap<ActivityDiagramElement, TransitionId> visitedTrans) {
		ArcId arc = null;

		boolean firstVisit = !visitedPlaces.containsKey(adEl) && !visitedTrans.containsKey(adEl);
		if (firstVisit) {
			// If it does not exist, we create it
			ActivityDiagramElement prevActEl = visitedPlaces.inverse().get(prevTrans);
			addNecessaryPlacesAndTransitions(prevActEl, adEl, adPetriNet, visitedPlaces, visitedTrans);
		}

		if (visitedPlaces.containsKey(adEl)) {
			// We connect the place nodes that already exist
			arc = adPetriNet.addArc(prevTrans, visitedPlaces.get(adEl));
			List<ActivityDiagramElement> nextElList = firstVisit ? adEl.getNextElements()
					: Collections.<ActivityDiagramElement>emptyList();
			for (ActivityDiagramElement newEl : nextElList) {
				transformADtoPN(visitedPlaces.get(adEl), newEl, adPetriNet, visitedPlaces, visitedTrans);
			}
		} else if (visitedTrans.containsKey(adEl)) {
			// If two transitions follow one other, we need a place in between
			String placeName = "auxPlace_" + adPetriNet.getTransitionLabel(prevTrans);
			PlaceId auxPlace = adPetriNet.addPlace(placeName);
			adPetriNet.addArc(prevTrans, auxPlace);

			// We connect the previous place we are standing on with the next
			// transition
			arc = adPetriNet.addArc(auxPlace, visitedTrans.get(adEl));
			List<ActivityDiagramElement> nextElList = firstVisit ? adEl.getNextElements()
					: Collections.<ActivityDiagramElement>emptyList();
			for (ActivityDiagramElement newEl : nextElList) {
				transformADtoPN(visitedTrans.get(adEl), newEl, adPetriNet, visitedPlaces, visitedTrans);
			}
		}

		// Final node: attach the end stereotype of the incoming arc, if any
		if (adEl.isFinalNode()) {
			// Example: S1[condition]-> S2
			ActivityDiagramElement prevActEl = visitedTrans.inverse().get(prevTrans);
			System.out.println("Label " + adPetriNet.getPetrinetLabel());
			System.out.println("Previous place label " + adPetriNet.getTransitionLabel(prevTrans));
			Stereotype stereo = findStereotype(prevActEl, (ActivityDiagramFinalNode) adEl);
			if(stereo != null && stereo.isEndStereotype()) {
				EndStereotype endSter = (EndStereotype)stereo;
				adPetriNet.addEventDepCondToArc(arc, endSter.getValue());
				//Add to the arc one event-dependent condition
			}
			System.out.println("Trans final node");
		}

	}

	/**
	 * A final node becomes a "Final" place, an activity becomes a visible transition named after
	 * it, and decision and merge nodes become places. Any other element creates no node, so the
	 * caller adds no arc to it.
	 */
	private void addNecessaryPlacesAndTransitions(ActivityDiagramElement prevActEl, ActivityDiagramElement adEl,
			Petrinet adPetriNet, HashBiMap<ActivityDiagramElement, PlaceId> visitedPlaces,
			HashBiMap<ActivityDiagramElement, TransitionId> visitedTrans) {
		if (adEl.isFinalNode()) {
			PlaceId place = adPetriNet.addPlace("Final");
			visitedPlaces.put(adEl, place);
		} else if (adEl.isActivity()) {
			// it is an activity (transition)
			ActivityDiagramActivity actEl = (ActivityDiagramActivity) adEl;
			TransitionId transEl = adPetriNet.addTransition(actEl.getName());
			visitedTrans.put(adEl, transEl);
		} else if (adEl.isDecisionNode()) {
			PlaceId curPlace = adPetriNet.addPlace("DecNode");
			visitedPlaces.put(adEl, curPlace);
		} else if (adEl.isMergeNode()) {
			PlaceId curPlace = adPetriNet.addPlace("MergeNode");
			visitedPlaces.put(adEl, curPlace);
		} else {
			System.err.println("Error");
		}
	}

	private void step3() {
		// STEP 3 .- Apply BPMN fragment for a small sized AD into the SMDs
		// (writing down elements into the SMDs)

		Collection<Petrinet> smdCol = m_smdList.values();
		Iterator<Petrinet> itSmdCol = smdCol.iterator();
		while (itSmdCol.hasNext()) {
			Petrinet smdPn = itSmdCol.next();
			System.out.println("Step 3 - Petrinet " + smdPn.getPetrinetLabel());
			// Copied because splicing removes transitions from smdPn during the loop.
			Collection<TransitionId> pnTransSet = new LinkedList<>(smdPn.getTransitions());
			Iterator<TransitionId> itTrans = pnTransSet.iterator();
			while (itTrans.hasNext()) {
				TransitionId transPn = itTrans.next();
				String transName = smdPn.getTransitionLabel(transPn);

				System.out.println("Transition name: " + transName);
				// An SMD transition is replaced only when its label equals an AD name. Other
				// transitions are left unchanged.
				Petrinet adPn = m_adList.get(transName);
				if (adPn == null) {
					System.err.println(
							"There might be an error in SMD " + transName + ", could not find corresponding AD");
					continue;
				}
				// A fresh-id clone lets the same AD be spliced into several transitions without
				// sharing node ids.
				Petrinet newAdPn = adPn.clonePetrinetWithNewIds();
				System.out.println("Printing Petri net copy");
				PetrinetPrinter.print(newAdPn);
				System.out.println("End printing Petri net copy");
				// We remove the transition and we duplicate the activity
				// diagram in its place
				duplicatePetriNetIntoPetriNet2(smdPn, newAdPn, transPn);
			}
			System.out.println("Aqui");
			PetrinetPrinter.print(smdPn);
		}
		PetrinetPrinter.printAll(m_smdList);

	}

	private void step4() {
		// STEP 4: Convert each SMD Petri net into a ProM inhibitor net and
		// build the initial marking
		HashMap<PlaceId, PetrinetNode> placeHashMap = new HashMap<>();
		HashMap<TransitionId, PetrinetNode> transHashMap = new HashMap<>();
		for (Petrinet smdPN : m_smdList.values()) {
			InhibitorNet promPN = PetrinetFactory.newInhibitorNet(smdPN.getPetrinetLabel());
			for (PlaceId smdPlace : smdPN.getPlaces()) {
				Place promPlace = promPN.addPlace(smdPN.getPlaceLabel(smdPlace));
				// Only an initial place labelled "Start" gets exactly one token. Other places get
				// their stored count, such as max cardinality for Available_X. The marking
				// collects places from every converted net.
				if (smdPN.getInitialPlaces().contains(smdPlace) && smdPN.getPlaceLabel(smdPlace).equals("Start")) {
					convertedInitialMarking.add(promPlace);
				} else {
					for (int i = 0; i < smdPN.getPlaceTokens(smdPlace); i++) {
						convertedInitialMarking.add(promPlace);
					}
				}
				placeHashMap.put(smdPlace, promPlace);

			}

			for (TransitionId smdTrans : smdPN.getTransitions()) {
				org.processmining.models.graphbased.directed.petrinet.elements.Transition promTrans = promPN
						.addTransition(smdPN.getTransitionLabel(smdTrans));
				promTrans.setInvisible(smdPN.isTransitionInvisible(smdTrans));
				transHashMap.put(smdTrans, promTrans);
			}

			for (PlaceId smdPlace : smdPN.getPlaces()) {

				Place place = (Place) placeHashMap.get(smdPlace);
				if (place == null) {
					System.out.println("Error. Null place.");
				}
				for (TransitionId smdNextTrans : smdPN.getNextTransitions(smdPlace)) {
					org.processmining.models.graphbased.directed.petrinet.elements.Transition trans = (org.processmining.models.graphbased.directed.petrinet.elements.Transition) transHashMap
							.get(smdNextTrans);

					if (trans == null) {
						System.out.println(
								"Error. Null transition: " + smdPN.getTransitionLabel(smdNextTrans).concat(smdNextTrans.getUUIDToString()));
					}
					ArcId arc = smdPN.getArc(smdPlace, smdNextTrans);
					// Only place-to-transition arcs can be inhibitors; arcs from transitions to
					// places are always plain.
					if (smdPN.getArcType(arc) == ArcType.Inhibitor) {
						promPN.addInhibitorArc(place, trans);
					} else {
						promPN.addArc(place, trans);
					}
				}

			}

			for (TransitionId smdTrans : smdPN.getTransitions()) {

				org.processmining.models.graphbased.directed.petrinet.elements.Transition trans = (org.processmining.models.graphbased.directed.petrinet.elements.Transition) transHashMap
						.get(smdTrans);
				if (trans == null) {
					System.out.println("Error. Null transition.");
				}
				for (PlaceId smdNextPlace : smdPN.getNextPlaces(smdTrans)) {
					Place place = (Place) placeHashMap.get(smdNextPlace);
					if (place == null) {
						System.out.println("Error. Null place.");
					}
					promPN.addArc(trans, place);
				}
			}

			m_promPNList.add(promPN);
		}

	}

	/**
	 * Linear scan by label that returns the first match, or null when no place has that label.
	 */
	private PlaceId findPlaceInPN(Petrinet pn, String placeName) {
		Collection<PlaceId> placeList = pn.getPlaces();
		for (PlaceId place : placeList) {
			if (pn.getPlaceLabel(place).equals(placeName)) {
				return place;
			}
		}
		return null;
	}

	private Place findPlaceInPN(InhibitorNet promPN, String placeName) {
		Collection<Place> placeList = promPN.getPlaces();
		for (Place place : placeList) {
			if (place.getLabel().equals(placeName)) {
				return place;
			}
		}
		return null;
	}

	private org.processmining.models.graphbased.directed.petrinet.elements.Transition findTransitionInPN(InhibitorNet promPN, String transName) {
		System.out.println("Transition name " + transName);
		Collection<org.processmining.models.graphbased.directed.petrinet.elements.Transition> transList = promPN.getTransitions();
		for (org.processmining.models.graphbased.directed.petrinet.elements.Transition trans : transList) {
			if (trans.getLabel().equals(transName)) {
				return trans;
			}
		}
		return null;
	}

	enum DuplicateResult {
		SUCCESS, BOTH_ARE_TRANSITIONS, BOTH_ARE_PLACES, N1_NOT_IN_PN1, N2_NOT_IN_PN2
	}

	/** Duplicates a net into another one, replacing a transition
	 * @param containerPn
	 * @param containedPn
	 * @param transToBeRepl
	 */
	public void duplicatePetriNetIntoPetriNet2(Petrinet containerPn, Petrinet containedPn, TransitionId transToBeRepl) {
		System.out.println("Duplicate Petrinet into Petrinet");
		System.out.println("Transition to be replaced: " + containerPn.getTransitionLabel(transToBeRepl));
		Collection<PlaceId> smdNextPlaces = containerPn.getNextPlaces(transToBeRepl);
		for (PlaceId place : smdNextPlaces){
			System.out.println("Next places:" + containerPn.getPlaceLabel(place));
		}
		Collection<PlaceId> smdPrevPlaces = containerPn.getPreviousPlaces(transToBeRepl);

		Collection<TransitionId> transCol = new LinkedList<>(containedPn.getTransitions());
		Collection<PlaceId> placeCol = new LinkedList<>(containedPn.getPlaces());
		// Not adding initial and final places
		placeCol.removeAll(containedPn.getInitialPlaces());
		placeCol.removeAll(containedPn.getFinalPlaces());

		for (TransitionId trans : transCol) {
			containerPn.addTransitionFromPetrinet(trans, containedPn);
		}
		for (PlaceId place : placeCol) {
			containerPn.addPlaceFromPetrinet(place, containedPn);
		}
		
		Collection<PlaceId> iniPlaces = containedPn.getInitialPlaces();
		if (iniPlaces.size()!=1){
			
		}
		Iterator<PlaceId> it = iniPlaces.iterator();
		PlaceId iniPlaceAD = it.next();
		Collection<TransitionId> adNextTrans = containedPn.getNextTransitions(iniPlaceAD);
		
		
		//Connect elements from the SMD with elements from the AD
		for (PlaceId pl: smdPrevPlaces){
			for (TransitionId targetTrans : adNextTrans){
				// An inhibitor arc into the replaced transition stays an inhibitor arc on every
				// entry transition of the fragment.
				ArcId oldArc = containerPn.getArc(pl, transToBeRepl);
				if (containerPn.getArcType(oldArc) == ArcType.Inhibitor){
					containerPn.addInhibitorArc(pl, targetTrans);
				}
				else{
					containerPn.addArc(pl, targetTrans);
				}
			}
		}
		
		// Now connect nodes from the AD
		// Connect Transitions with places of second net
		for (TransitionId trans : containedPn.getTransitions()) {
			Collection<PlaceId> nextPlaces = containedPn.getNextPlaces(trans);
			
			for (PlaceId pId: nextPlaces) {
				if (placeCol.contains(pId)){
					// Just a connection inside the elements of the Petrinet from the AD
					containerPn.addArc(trans, pId);
				}
				else{
					ArcId lastArcAD = containedPn.getArc(trans, pId);
					if (lastArcAD == null){
						System.out.println("AD arc null");
					}

					// An exit arc is copied to an SMD target place only when its event-dependent
					// conditions agree. Both tagged means they must be equal, neither tagged
					// always connects, and only the AD arc tagged also connects. When only the SMD
					// arc is tagged, no arc is added.
					for (PlaceId smdPlace : smdNextPlaces) {
						//Look for an arc that could be replicated
						ArcId arcSMD = containerPn.getArc(transToBeRepl, smdPlace);
						if (arcSMD == null){
							System.out.println("SMD arc null");
						}
						if (containerPn.getEventDepCondForArc(arcSMD) != null){
							System.out.println("SMD te estereotip");
						}
						if (containedPn.getEventDepCondForArc(lastArcAD) != null){
							System.out.println("AD te estereotip");
						}
						if (containerPn.getEventDepCondForArc(arcSMD) != null && containedPn.getEventDepCondForArc(lastArcAD) != null){
							System.out.println("Hi ha clau dels dos elements");
							if(containerPn.getEventDepCondForArc(arcSMD).equals(containedPn.getEventDepCondForArc(lastArcAD))) {
								System.out.println("son iguals");
								containerPn.addArc(trans, smdPlace);
							}
						}
						else if (containerPn.getEventDepCondForArc(arcSMD) == null && containedPn.getEventDepCondForArc(lastArcAD) == null){
							containerPn.addArc(trans, smdPlace);
						}
						//If only the AD arc has a tag, we trust it
						else if (containerPn.getEventDepCondForArc(arcSMD) == null && containedPn.getEventDepCondForArc(lastArcAD) != null){
							containerPn.addArc(trans, smdPlace);
						}
					}
				}
				
			}
		}

		// Connect places of the AD with their next transitions
		for (PlaceId place : placeCol) {
			Collection<TransitionId> nextTrans = containedPn.getNextTransitions(place);
			System.out.println("Connecting nodes - Places " + containedPn.getPlaceLabel(place));
			for (TransitionId trans: nextTrans) {
				System.out.println("Trans: " + containedPn.getTransitionLabel(trans));
			}
			for (TransitionId trId : nextTrans) {
				containerPn.addArc(place, trId);
			}
		}

		// Removal must come after the wiring above, which still reads the arcs of transToBeRepl.
		containerPn.removeTransition(transToBeRepl);
		
		// Relies on the SMD net label matching an artifact name. The counter changes are applied
		// after the splice, so the AD transition ids used below already exist in containerPn.
		Artifact art = balsa.findArtifactByName(containerPn.getPetrinetLabel());
		if (!art.isContextIndependent()){
			ActivityDiagram correspondingAD = null;
			for (ActivityDiagram ad : balsa.getADs()){
				if(ad.getName().equals(containedPn.getPetrinetLabel())){
					correspondingAD = ad;
					break;
				}
			}
			Collection<PlaceId> finalPlaceList = containedPn.getFinalPlaces();
			for(PlaceId cPlace : finalPlaceList){
				Collection<TransitionId> transList = containedPn.getPreviousTransitions(cPlace);
				for(TransitionId cTrans : transList){
					addPetrinetNodesForChange(correspondingAD, containedPn, containerPn, cTrans, cPlace);
				}
			}
			
		}

		return;
	}

	/**
	 * Returns null for any state that is not initial, final or plain; such states are skipped as
	 * sources.
	 */
	private static String getStateName(StateMachineDiagramState state) {
		if (state.isInitialPseudostate())
			return "Start";
		if (state.isFinalState())
			return "End";
		if (state.isState())
			return ((State) state).getName();
		return null;

	}

	/**
	 * Returns the net whose label equals the artifact name, or null if none matches.
	 */
	public InhibitorNet getConvertedNet() {
		for (InhibitorNet promPN : m_promPNList){
			if (artifactToConvert.getName().equals(promPN.getLabel())){
				return promPN;
			}
		}
		return null;
	}

	/**
	 * Holds tokens for places of every converted net, not only the one getConvertedNet returns.
	 */
	public Marking getConvertedInitialMarking() {
		return convertedInitialMarking;
	}

	/**
	 * Returns the stereotype of the first incoming arc whose source is prevNode, compared by
	 * identity, or null if there is none.
	 */
	private Stereotype findStereotype(ActivityDiagramElement prevNode, ActivityDiagramFinalNode finalNode)
	{
		List<ActivityDiagramArc> incomingArcList = finalNode.getIncomingArcs();
		int i = 0;
		boolean found = false;
		Stereotype tag = null;
		while (!found && i<incomingArcList.size()) {
			ActivityDiagramArc currentArc = incomingArcList.get(i);
			if(currentArc.getSourceElement() == prevNode) {
				found = true;
				tag =  currentArc.getStereotype();
			}
			i++;
		}
		return tag;
	}
}
