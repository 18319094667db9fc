package parser;

import generic.Note;
import generic.Stereotype;

import java.util.List;

import activity.Action;
import activity.Activity;
import activity.ActivityFinalNode;
import activity.ActivityNode;
import activity.ControlFlow;
import activity.DecisionNode;
import activity.InitialNode;
import activity.MergeNode;

/** Stand-in for the UML diagram parser library (not served by any registry). Builds every activity diagram element the parser reads. */
public interface ActivityFactoryInterface {
	Action createAction(String name, Activity act);

	Activity createActivity(String name, InitialNode iniNode, List<Note> noteList);

	ActivityFinalNode createActivityFinalNode();

	ControlFlow createControlFlow(ActivityNode source, ActivityNode target, Stereotype st, String guard);

	DecisionNode createDecisionNode();

	InitialNode createInitialNode();

	MergeNode createMergeNode();
}
