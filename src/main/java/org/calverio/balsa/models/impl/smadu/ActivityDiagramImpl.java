/*
 * Adapts the parser's Activity to ActivityDiagram and also records SimpleADChange entries for the
 * diagram. Queries read the inherited activity structure and convert or cast its parts to the
 * model types. createChangeAddToList appends to a list owned by this object, and getSimpleChanges
 * hands that list out.
 */
package org.calverio.balsa.models.impl.smadu;

import activity.Action;
import activity.Activity;
import activity.InitialNode;

import generic.Note;

import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.calverio.balsa.models.ActivityDiagram;
import org.calverio.balsa.models.ActivityDiagramActivity;
import org.calverio.balsa.models.ActivityDiagramInitialNode;
import org.calverio.balsa.models.Annotation;
import org.calverio.balsa.models.structures.OpType;
import org.calverio.balsa.models.structures.SimpleADChange;
import org.calverio.utils.Utils;

import stateMachine.Transition;

public class ActivityDiagramImpl extends Activity implements ActivityDiagram{
	
	/**
	 * Starts empty whichever constructor runs, since it is set at its declaration.
	 */
	private List<SimpleADChange> m_changes = new LinkedList<SimpleADChange>();

	protected ActivityDiagramImpl() {
	}

	protected ActivityDiagramImpl(String name) {
		super(name);
	}

	protected ActivityDiagramImpl(String name, ActivityDiagramInitialNodeImpl node) {
		super(name, node);

	}

	protected ActivityDiagramImpl(String name, InitialNode iniNode) {
		super(name, iniNode);
	}

	protected ActivityDiagramImpl(String name, InitialNode iniNode, Note note) {
		super(name, iniNode, note);
	}

	protected ActivityDiagramImpl(String name, InitialNode iniNode, List<Note> noteList) {
		super(name, iniNode, noteList);
	}

	public List<ActivityDiagramActivity> getActivities() {

		// Copies the action set into a new list in the set's iteration order. Each action must be
		// an ActivityDiagramActivityImpl, as ActivityDiagramFactory creates, or the cast throws
		// ClassCastException.
		Set<Action> actionList = this.getActions();
		LinkedList<ActivityDiagramActivity> adActList = new LinkedList<ActivityDiagramActivity>();
		for (Action a : actionList) {
			adActList.add((ActivityDiagramActivityImpl) a);
		}

		return adActList;
	}

	public ActivityDiagramInitialNode getInitialNode() {
		return (ActivityDiagramInitialNode) this.getIniNode();
	}

	public List<Annotation> getNotes() {
		return Utils.convert(this.getNoteList());

	}
	
	// Creates a simple change and adds it to the list of changes
	public void createChangeAddToList(String contextArtifact, String targetArtifact,
			OpType op, int number, Transition.EventDepCondType evDepCond){
		// Appends without checking for duplicates, so two identical calls give two entries.
		this.m_changes.add(new SimpleADChange(contextArtifact,targetArtifact,op, number, evDepCond));
		
	}
	
	public List<SimpleADChange> getSimpleChanges(){
		// Returns the internal list itself, so changes made by the caller alter this diagram's
		// list.
		return this.m_changes;
	}

}
