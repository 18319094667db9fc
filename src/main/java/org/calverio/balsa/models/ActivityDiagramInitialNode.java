/*
 * Marker type for activity-diagram initial nodes; it adds nothing to ActivityDiagramElement.
 */
package org.calverio.balsa.models;

public interface ActivityDiagramInitialNode extends ActivityDiagramElement {

}
