/*
 * Makes the parser library's Action usable as an ActivityDiagramActivity. Each query calls the
 * matching inherited Action method, and edge and node lists are passed through Utils.convert to
 * the model's list types.
 */
package org.calverio.balsa.models.impl.smadu;

import activity.Action;
import activity.Activity;

import java.util.List;

import org.calverio.balsa.models.ActivityDiagramActivity;
import org.calverio.balsa.models.ActivityDiagramArc;
import org.calverio.balsa.models.ActivityDiagramElement;
import org.calverio.utils.Utils;

public class ActivityDiagramActivityImpl extends Action implements ActivityDiagramActivity {

	/**
	 * Constructors only forward to Action; ActivityDiagramFactory creates instances through them.
	 */
	public ActivityDiagramActivityImpl() {
	};

	public ActivityDiagramActivityImpl(String name) {
		super(name);
	}

	public ActivityDiagramActivityImpl(String name, Activity act) {
		super(name, act);
	}

	/**
	 * True exactly when the inherited isAction is true.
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
