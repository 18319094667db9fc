/*
 * Marker type for gateway elements, implemented by ActivityDiagramDecisionNodeImpl.
 */
package org.calverio.balsa.models;

public interface ActivityDiagramGateway extends ActivityDiagramElement {

}
