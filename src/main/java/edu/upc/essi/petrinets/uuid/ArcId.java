/*
 * Subclass of UUIDClass that adds no members of its own.
 */
package edu.upc.essi.petrinets.uuid;

public class ArcId extends UUIDClass {

}
