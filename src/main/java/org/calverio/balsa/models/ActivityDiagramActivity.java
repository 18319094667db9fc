package org.calverio.balsa.models;

/**
 * An action node of an activity diagram, identified by its name.
 */
public interface ActivityDiagramActivity extends ActivityDiagramElement {

	//Get the name of the activity
	public String getName();

}
