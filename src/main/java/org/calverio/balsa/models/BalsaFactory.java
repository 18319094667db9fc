/*
 * Creates Balsa model instances; each implementation chooses the concrete type.
 */
package org.calverio.balsa.models;

public interface BalsaFactory {
	
	public Balsa createBalsa();

}
