/*
 * Adapts the parser's DecisionNode to the model as an ActivityDiagramGateway. It answers each
 * element query from the inherited node methods and passes edge and node lists through
 * Utils.convert. Instances come from ActivityDiagramFactory, which can call the protected
 * constructors because it shares the package.
 */
package org.calverio.balsa.models.impl.smadu;

import activity.ActivityEdge;
import activity.DecisionNode;

import java.util.List;

import org.calverio.balsa.models.ActivityDiagramArc;
import org.calverio.balsa.models.ActivityDiagramElement;
import org.calverio.balsa.models.ActivityDiagramGateway;
import org.calverio.utils.Utils;

public class ActivityDiagramDecisionNodeImpl extends DecisionNode implements ActivityDiagramGateway {

	protected ActivityDiagramDecisionNodeImpl() {
	}

	protected ActivityDiagramDecisionNodeImpl(ActivityEdge incoming, ActivityEdge outgoing) {
		super(incoming, outgoing);
	}

	/**
	 * Takes one incoming edge and several outgoing ones, as a decision branches.
	 */
	protected ActivityDiagramDecisionNodeImpl(ActivityEdge incoming, List<ActivityEdge> outgoing) {
		super(incoming, outgoing);
	}

	/**
	 * Reports whatever the inherited isAction returns for this node.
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

	public List<ActivityDiagramElement> getPreviousElements() {

		return Utils.convert(this.getPreviousNodes());
	}

	public List<ActivityDiagramElement> getNextElements() {
		return Utils.convert(this.getNextNodes());
	}


}
