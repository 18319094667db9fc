/*
 * The five relational operators a comparison can carry.
 */
package org.calverio.balsa.models.structures;

public enum ComparisonType {
	EQUALS,
	LESS_THAN,
	GREATER_THAN,
	LESS_EQUALS,
	GREATER_EQUALS
}
