package org.calverio.balsa.models;

import java.util.List;

/**
 * Common node view of an activity diagram. The is flags tell the node kind, and arcs and
 * neighbouring elements allow navigation in both directions.
 */
public interface ActivityDiagramElement {

	//is action?
	public boolean isActivity();
	
	//instanceOf decision node
	public boolean isDecisionNode();
	
	//instanceOf merge node
	public boolean isMergeNode();
	
	//is final?
	public boolean isFinalNode();
	
	//is initial?
	public boolean isInitialNode();
	
	//Get the incoming arcs of the activity
	public List<ActivityDiagramArc> getIncomingArcs();

	//Get the outgoing arcs of the activity
	public List<ActivityDiagramArc> getOutgoingArcs();

	//Get previous activities
	public List<ActivityDiagramElement> getPreviousElements();

	//Get next activities
	public List<ActivityDiagramElement> getNextElements();
	
}
