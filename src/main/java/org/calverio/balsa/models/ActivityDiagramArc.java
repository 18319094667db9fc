/*
 * Read-only view of a directed activity-diagram edge: its two end elements and its stereotype.
 */
package org.calverio.balsa.models;

import generic.Stereotype;

public interface ActivityDiagramArc {

	public ActivityDiagramElement getSourceElement();
	
	public ActivityDiagramElement getTargetElement();
	
	public Stereotype getStereotype();
	
}
