/*
 * Wraps the parser's ControlFlow as an ActivityDiagramArc; the protected constructors are reached
 * through ActivityDiagramFactory in the same package.
 */
package org.calverio.balsa.models.impl.smadu;

import activity.ActivityNode;
import activity.ControlFlow;

import generic.Stereotype;

import org.calverio.balsa.models.ActivityDiagramArc;
import org.calverio.balsa.models.ActivityDiagramElement;

public class ActivityDiagramArcImpl extends ControlFlow implements ActivityDiagramArc {

	protected ActivityDiagramArcImpl() {
	}
	
	protected ActivityDiagramArcImpl(ActivityNode source, ActivityNode target) {
		super(source, target);
	}
	
	protected ActivityDiagramArcImpl(ActivityNode source, ActivityNode target, Stereotype st) {
		super(source, target, st);
	}
	
	protected ActivityDiagramArcImpl(ActivityNode source, ActivityNode target, Stereotype st, String guard) {
		super(source, target, st, guard);
	}

	/**
	 * Casts the inherited source node; a node that does not implement ActivityDiagramElement makes
	 * the cast throw ClassCastException. The target getter works the same way.
	 */
	public ActivityDiagramElement getSourceElement() {
		return (ActivityDiagramElement)this.getSource();
	}

	public ActivityDiagramElement getTargetElement() {
		return (ActivityDiagramElement)this.getTarget();
	}
	
	
}
