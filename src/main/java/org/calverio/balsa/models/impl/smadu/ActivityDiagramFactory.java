/*
 * Supplies the parser with this package's adapter subclasses whenever it builds an activity
 * diagram, instead of the plain parser classes. Each method only forwards its arguments to the
 * matching constructor, whose protected access this class reaches by sharing the package. The
 * casts in ActivityDiagramImpl.getActivities and in ActivityDiagramArcImpl's endpoint getters rely
 * on the objects having been made here.
 */
package org.calverio.balsa.models.impl.smadu;

import activity.Action;
import activity.Activity;
import activity.ActivityEdge;
import activity.ActivityFinalNode;
import activity.ActivityNode;
import activity.ControlFlow;
import activity.DecisionNode;
import activity.InitialNode;
import activity.MergeNode;

import generic.Note;
import generic.Stereotype;

import java.util.List;

import parser.ActivityFactoryInterface;

public class ActivityDiagramFactory implements ActivityFactoryInterface {

	/**
	 * Returns an ActivityDiagramActivityImpl, the type ActivityDiagramImpl.getActivities casts
	 * each action to.
	 */
	public Action createAction() {
		return new ActivityDiagramActivityImpl();
	}

	public Action createAction(String name) {
		return new ActivityDiagramActivityImpl(name);
	}

	public Action createAction(String name, Activity act) {
		return new ActivityDiagramActivityImpl(name, act);
	}

	public Activity createActivity() {
		return new ActivityDiagramImpl();
	}

	public Activity createActivity(String name) {
		return new ActivityDiagramImpl(name);
	}

	/**
	 * When the argument is statically typed as ActivityDiagramInitialNodeImpl, Java picks this
	 * overload over the InitialNode one below; both build an ActivityDiagramImpl.
	 */
	public Activity createActivity(String name, ActivityDiagramInitialNodeImpl iniNode) {
		return new ActivityDiagramImpl(name, iniNode);
	}

	public ActivityFinalNode createActivityFinalNode() {
		return new ActivityDiagramFinalNodeImpl();
	}

	public ControlFlow createControlFlow() {
		return new ActivityDiagramArcImpl();
	}

	public ControlFlow createControlFlow(ActivityNode source, ActivityNode target) {
		return new ActivityDiagramArcImpl(source, target);
	}

	public ControlFlow createControlFlow(ActivityNode source, ActivityNode target, Stereotype st) {
		return new ActivityDiagramArcImpl(source, target, st);
	}

	/**
	 * The guard string goes to ControlFlow unchanged; ActivityDiagramArc itself exposes no getter
	 * for it.
	 */
	public ControlFlow createControlFlow(ActivityNode source, ActivityNode target, Stereotype st, String guard) {
		return new ActivityDiagramArcImpl(source, target, st, guard);
	}

	public DecisionNode createDecisionNode() {
		return new ActivityDiagramDecisionNodeImpl();
	}

	public DecisionNode createDecisionNode(ActivityEdge incoming, ActivityEdge outgoing) {
		return new ActivityDiagramDecisionNodeImpl(incoming, outgoing);
	}

	public DecisionNode createDecisionNode(ActivityEdge incoming, List<ActivityEdge> outgoing) {
		return new ActivityDiagramDecisionNodeImpl(incoming, outgoing);
	}

	public InitialNode createInitialNode() {
		return new ActivityDiagramInitialNodeImpl();
	}

	public InitialNode createInitialNode(ControlFlow outgoing) {
		return new ActivityDiagramInitialNodeImpl(outgoing);
	}

	public InitialNode createInitialNode(List<ControlFlow> outgoing) {
		return new ActivityDiagramInitialNodeImpl(outgoing);
	}

	public MergeNode createMergeNode() {
		return new ActivityDiagramMergeNodeImpl();
	}

	public MergeNode createMergeNode(ActivityEdge incoming, ActivityEdge outgoing) {
		return new ActivityDiagramMergeNodeImpl(incoming, outgoing);
	}

	/**
	 * The merge counterpart of the decision overloads reverses the shape: several incoming edges
	 * and one outgoing edge.
	 */
	public MergeNode createMergeNode(List<ActivityEdge> incoming, ActivityEdge outgoing) {
		return new ActivityDiagramMergeNodeImpl(incoming, outgoing);
	}

	public Activity createActivity(String name, InitialNode iniNode) {
		return new ActivityDiagramImpl(name, iniNode);
	}

	public Activity createActivity(String name, InitialNode iniNode, Note note) {
		return new ActivityDiagramImpl(name, iniNode, note);
	}

	/**
	 * Accepts several notes at once; ActivityDiagramImpl.getNotes later returns them converted to
	 * Annotation.
	 */
	public Activity createActivity(String name, InitialNode iniNode, List<Note> noteList) {
		return new ActivityDiagramImpl(name, iniNode, noteList);
	}

}
