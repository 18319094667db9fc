/*
 * The comparisons of ComparisonType plus increment and decrement operations.
 */
package org.calverio.balsa.models.structures;

public enum OpType {
	EQUALS,
	LESS_THAN,
	GREATER_THAN,
	LESS_EQUALS,
	GREATER_EQUALS,
	INCREMENTS,
	DECREMENTS	
}
