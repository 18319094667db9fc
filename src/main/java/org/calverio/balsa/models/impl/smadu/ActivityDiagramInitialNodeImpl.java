package org.calverio.balsa.models.impl.smadu;

import activity.ControlFlow;
import activity.InitialNode;

import java.util.List;

import org.calverio.balsa.models.ActivityDiagramArc;
import org.calverio.balsa.models.ActivityDiagramElement;
import org.calverio.balsa.models.ActivityDiagramInitialNode;
import org.calverio.utils.Utils;

/**
 * An implementation of ActivityDiagramInitialNode.
 */
public class ActivityDiagramInitialNodeImpl extends InitialNode implements
		ActivityDiagramInitialNode {
	
	/**
	 * Makes a new, empty node.
	 */
	public ActivityDiagramInitialNodeImpl() {
		super();
	}

	
	/**
	 * Make a new node with outgoing edge.
	 * 
	 * @param outgoing outgoing edge
	 */
	protected ActivityDiagramInitialNodeImpl(ControlFlow outgoing) {
		super(outgoing);
	}

	
	/**
	 * Make a new node with outgoing edges.
	 * 
	 * @param outgoing List of outgoing control flow edges
	 */
	public ActivityDiagramInitialNodeImpl(List<ControlFlow> outgoing) {
		super(outgoing);
	}
	
	
	/**
	 * Answers with the InitialNode base class's own classification instead of a fixed value.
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
		// Each arc and element getter wraps the matching base-class list in Utils.convert to
		// expose it under the model interface type.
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
