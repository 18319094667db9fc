/*
 * Named text note, exposed as a name and its text.
 */
package org.calverio.balsa.models;

public interface Annotation {

	public String getName();
	
	public String getText();
}
