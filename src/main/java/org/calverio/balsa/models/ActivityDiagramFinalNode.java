/*
 * Marker type for activity-diagram final nodes; it adds nothing to ActivityDiagramElement.
 */
package org.calverio.balsa.models;

public interface ActivityDiagramFinalNode extends ActivityDiagramElement {

}
