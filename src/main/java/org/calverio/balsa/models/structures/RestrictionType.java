/*
 * Two-valued tag separating the MAXMULT and OPCHANGE kinds of restriction.
 */
package org.calverio.balsa.models.structures;

public enum RestrictionType {
	MAXMULT,
	OPCHANGE
}
