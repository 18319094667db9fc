package org.calverio.balsa.models;

import java.util.List;

import org.calverio.balsa.models.structures.SimpleADChange;

/**
 * View of a parsed activity diagram together with the simple changes recorded for it.
 */
public interface ActivityDiagram {

	//Name of the activity diagram
	public String getName();
	
	//Get activity list
	public List<ActivityDiagramActivity> getActivities();

	//Initial node
	public ActivityDiagramInitialNode getInitialNode();
	
	//Get all notes
	public List<Annotation> getNotes();
	
	//Get list of simple changes
	public List<SimpleADChange> getSimpleChanges(); 
}
