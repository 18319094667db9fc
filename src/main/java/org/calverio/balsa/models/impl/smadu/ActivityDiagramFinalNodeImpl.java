/*
 * Adapts the parser's ActivityFinalNode to ActivityDiagramFinalNode, answering element queries
 * from the inherited node methods through Utils.convert.
 */
package org.calverio.balsa.models.impl.smadu;

import activity.ActivityFinalNode;

import java.util.LinkedList;
import java.util.List;

import org.calverio.balsa.models.ActivityDiagramArc;
import org.calverio.balsa.models.ActivityDiagramElement;
import org.calverio.balsa.models.ActivityDiagramFinalNode;
import org.calverio.utils.Utils;

public class ActivityDiagramFinalNodeImpl extends ActivityFinalNode implements ActivityDiagramFinalNode {
	
	
	/**
	 * Reports the inherited isAction value for this node.
	 */
	public boolean isActivity() {
		return this.isAction();
	}

	public boolean isFinalNode() {
		return this.isFinal();
	}

	public List<ActivityDiagramArc> getIncomingArcs() {
		return Utils.convert(this.getIncomingEdges());
	}

	public List<ActivityDiagramArc> getOutgoingArcs() {
		return Utils.convert(this.getOutgoingEdges());
	}

	/**
	 * Passes getPreviousNodes straight to Utils.convert, with no null check.
	 */
	public List<ActivityDiagramElement> getPreviousElements() {
		return Utils.convert(this.getPreviousNodes());
	}

	//Si no tiene elementos al que apuntan se le pide q devuelva una lista vacia
	public List<ActivityDiagramElement> getNextElements() {
		if (this.getNextNodes()!=null){
			return Utils.convert(this.getNextNodes());
		} 
		// Returns a fresh empty list each time, so callers can iterate the result without checking
		// for null.
		return new LinkedList<ActivityDiagramElement>();
	}
	
}
