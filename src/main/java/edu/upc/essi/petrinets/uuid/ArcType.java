/*
 * Names the two kinds of arc: standard and inhibitor.
 */
package edu.upc.essi.petrinets.uuid;

public enum ArcType {
	Standard,
	Inhibitor
}
