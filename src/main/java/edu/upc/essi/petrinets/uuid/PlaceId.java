/*
 * Identifies a place by a UUID generated at construction.
 */
package edu.upc.essi.petrinets.uuid;

public class PlaceId extends UUIDClass{
	
	public PlaceId(){
		super();
	}
}
