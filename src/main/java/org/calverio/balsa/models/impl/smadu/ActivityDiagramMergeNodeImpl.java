package org.calverio.balsa.models.impl.smadu;

import activity.ActivityEdge;
import activity.MergeNode;

import java.util.List;

import org.calverio.balsa.models.ActivityDiagramArc;
import org.calverio.balsa.models.ActivityDiagramElement;
import org.calverio.balsa.models.ActivityDiagramGateway;
import org.calverio.utils.Utils;

/**
 * An implementation of ActivityDiagramMergeNode.
 */
public class ActivityDiagramMergeNodeImpl extends MergeNode implements
		ActivityDiagramGateway {

	/**
	 * Makes a new, empty node.
	 */
	protected ActivityDiagramMergeNodeImpl() {
		// The empty and single-edge constructors are protected, so outside code builds a merge
		// node with the full incoming list.
		super();
	}

	
	/**
	 * Makes a new node with an incoming and outgoing edge.
	 * 
	 * @param incoming Incoming edge
	 * @param outgoing Outgoing edge
	 */
	protected ActivityDiagramMergeNodeImpl(ActivityEdge incoming,
										   ActivityEdge outgoing) {
		super(incoming, outgoing);
	}

	
	/**
	 * Makes a new node with an outgoing and multiple incoming edges.
	 * 
	 * @param incoming Incoming edges
	 * @param outgoing Outgoing edge
	 */
	public ActivityDiagramMergeNodeImpl(List<ActivityEdge> incoming,
										ActivityEdge outgoing) {
		super(incoming, outgoing);
	}

	
	/**
	 * This node is exposed as ActivityDiagramGateway, and its activity and final flags come
	 * straight from the MergeNode base class.
	 */
	@Override
	public boolean isActivity() {
		return isAction();
	}

	
	@Override
	public boolean isFinalNode() {
		return isFinal();
	}

	
	@Override
	public List<ActivityDiagramArc> getIncomingArcs() {
		// Uses the same conversion pattern as the other getters, each applied to the matching
		// base-class list.
		return Utils.convert(getIncomingEdges());
	}

	
	@Override
	public List<ActivityDiagramArc> getOutgoingArcs() {
		return Utils.convert(getOutgoingEdges());
	}

	
	@Override
	public List<ActivityDiagramElement> getPreviousElements() {
		return Utils.convert(getPreviousNodes());
	}
	

	@Override
	public List<ActivityDiagramElement> getNextElements() {
		return Utils.convert(getNextNodes());
	}

}
