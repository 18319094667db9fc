/*
 * Reads a transition guard such as "#count >= 2" into a ProcessedGuard that holds the name after
 * '#', the comparison and the integer bound. processGuard rejects null, empty and '#'-free text,
 * then processArithmetic picks the operator, splits the guard without spaces on it and parses the
 * right side as an int. Each outcome, bad input included, comes back as a ProcessedGuard with a
 * success flag and message rather than an exception.
 */
package org.calverio.parser;

import org.calverio.balsa.models.structures.ComparisonType;

public class GuardProcessor {
private static final String nrId= "#";
	
	public static ProcessedGuard processGuard(String guard) {
		ProcessedGuard pg;
		if ((guard == null) ||  guard.isEmpty()) {
			pg = new ProcessedGuard(false, "Empty guard");
		}
		else {
			if (guard.contains(nrId)) {
				pg =  processArithmetic(guard);
			}
			else {
				pg =  new ProcessedGuard(false, "Not valid processable guard");	
			}
		}
		return pg;
	}
	
	private static ProcessedGuard processArithmetic(String guard) {
		String guardNoSpaces = guard.replaceAll("\\s", "");
		String splitSymbol;
		ComparisonType compType;
		// First check the symbol; we check the most restrictive to ensure the symbol 
		// is properly split
		if (guard.contains("=")) {
			if (guard.contains(">")) {
				splitSymbol = ">=";
				compType = ComparisonType.GREATER_EQUALS;
			}
			else if (guard.contains("<")) {
				splitSymbol = "<=";
				compType = ComparisonType.LESS_EQUALS;
			}
			else if (guard.contains("!")) {
				// Rejecting "!" here keeps "!=" from falling through to the EQUALS branch.
				return new ProcessedGuard(false, "Not supported comparison operator: !=");
			}
			else {
				splitSymbol = "=";
				compType = ComparisonType.EQUALS;
			}
		}
		else if (guard.contains("<")) {
			splitSymbol = "<";
			compType = ComparisonType.LESS_THAN;
		}	
		else if (guard.contains(">")) {
			splitSymbol = ">";
			compType = ComparisonType.GREATER_THAN;
		}	
		else {
			return new ProcessedGuard(false, "Missing comparison operator: =,<,>,>=,<=" 
					);	
		}
		ProcessedGuard pg;
		// The operator is chosen from the original text but the split uses the space-free copy, so
		// "#count >= 2" gives ["#count", "2"] and bound 2.
		String[] arithSplit = guardNoSpaces.split(splitSymbol);
		if (arithSplit.length == 2) {
			try {
				int num = Integer.parseInt(arithSplit[1]);
				if (arithSplit[0].contains(nrId)) {
					// Only the text after '#' becomes the name: "#count" gives ["", "count"], and
					// any prefix before '#' is dropped.
					String[] hashSplit = arithSplit[0].split(nrId);
					if (hashSplit.length == 2) {
						pg =  new ProcessedGuard(true, "Everything ok", 
								hashSplit[1], compType, num);
					}
					else {
						pg =  new ProcessedGuard(false, 
								"Guard condition contains " + nrId + " and " + "comparison operator but has not been properly defined." 								
								);	
					}
				}
				else {
					pg =  new ProcessedGuard(false, 
							"Guard condition is missing " + nrId); 
				}					
			}
			catch (NumberFormatException e) {
				pg =  new ProcessedGuard(false, 
						"Guard does not contain valid number, i.e. " + arithSplit[1] + " is not a valid number" 
						);						
			}
		}
		else {
			pg =  new ProcessedGuard(false, 
					"Guard contains more than one comparison operator" 							
					);						
			
		}
		
		return pg;
	}
	
	
	
}
