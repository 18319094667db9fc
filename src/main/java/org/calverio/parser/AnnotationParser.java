/*
 * Parses annotation text of the form "context <Name> inv|maxMult : [success|fail ->]
 * self.<Target>.size() <op> <number>" into a ParsedAnnotation. parseAnnotation runs two separate
 * passes over the same text, and each pass splits the text on the colon again. getNoteContext
 * reads the left side for the context name and restriction kind. getNoteDetails reads the right
 * side for the target, operation, number and optional event condition. Each pass returns a private
 * result object with a success flag and message, and parseAnnotation returns null if either pass
 * fails, so callers see no message.
 */
package org.calverio.parser;

import org.calverio.balsa.models.Annotation;
import org.calverio.balsa.models.structures.OpType;
import org.calverio.balsa.models.structures.RestrictionType;

import stateMachine.Transition.EventDepCondType;

public class AnnotationParser {

	/**
	 * Both passes split on this as a regex and need exactly two parts, so text with no colon,
	 * several colons, or nothing after the colon fails.
	 */
	private static final String contextContentSep = ":";
	/**
	 * The context, inv, maxMult, self and size keywords are matched case-insensitively by putting
	 * "(?i)" in front of the split regex, so a name that contains one of them splits into extra
	 * parts and fails the length checks.
	 */
	private static final String contextKeyword = "context";
	private static final String invariantKeyword = "inv";
	private static final String maxMultKeyword = "maxMult";
	
	private static final String selfRefKeyword = "self";
	private static final String elSeparator = ".";
	private static final String sizeKeyword = "size";
	private static final String evDepCondImp = "->";
	
	/**
	 * Runs the details pass only after the context pass succeeds, and returns null when either
	 * pass fails.
	 */
	public ParsedAnnotation parseAnnotation(Annotation note) {
		// First process context		
		ProcessedAnnotationContext pa = getNoteContext(note);
		ParsedAnnotation parsedAnnotation = null;
		if (pa.isSuccessful()) {
			ProcessedAnnotationDetails paDetails = getNoteDetails(note);
			if (paDetails.isSuccessful()) {								
				parsedAnnotation = new ParsedAnnotation(pa.getContext(), paDetails.getTargetArtifact(), 
						paDetails.getOpType(), paDetails.getEventDepCond(), paDetails.getValue(),
						 pa.getRestrictionType()
						);
			}
		}
		return parsedAnnotation;
	}
	
	/** Returns the context of an annotation and whether it has been successfully processed */
	private ProcessedAnnotationContext getNoteContext(Annotation note) {
		String noteText = note.getText();
		String[] splitContextContent = noteText.split(contextContentSep);
		if (splitContextContent.length != 2) {
			return new ProcessedAnnotationContext("", false, "Badly defined expression. Revise the use of " 
					+ contextContentSep, null);
		}
		else {
			// Case insensitive and retain lowercase letters
			String[] contextSplit = splitContextContent[0].split("(?i)"+contextKeyword);
			// A leading "context" still gives two parts because split keeps the empty string
			// before a match at position 0: "context Library inv" gives ["", " Library inv"]. A
			// second occurrence, as in a name containing "Context", gives three parts and fails.
			if (contextSplit.length != 2) {
				return new  ProcessedAnnotationContext("", false, "Missing context  keyword", null);
			}
			else {
				// inv is tested first, so when both keywords appear the maxMult branch is never
				// reached.
				if (contextSplit[1].toLowerCase().contains(invariantKeyword.toLowerCase())) {
					String[] invSplit = contextSplit[1].split("(?i)" + invariantKeyword);
					// Requiring one part means the keyword must end the left side, because split
					// drops trailing empty strings: " Library inv" gives [" Library "], while "
					// Inventory inv" gives [" ", "entory "] and fails.
					if (invSplit.length != 1) {
						return new ProcessedAnnotationContext("", false, "Badly defined " + invariantKeyword + 
							"  keyword", null);
					}
					else {
						String contextName = invSplit[0].trim();
						return new ProcessedAnnotationContext(contextName, true, "Found change", RestrictionType.OPCHANGE);
					}
				}
				else if (contextSplit[1].toLowerCase().contains(maxMultKeyword.toLowerCase())) {
					String[] maxMultSplit = contextSplit[1].split("(?i)" + maxMultKeyword);
					// Same rule as for inv: maxMult must be the last text before the colon.
					if (maxMultSplit.length != 1) {
						return new ProcessedAnnotationContext("", false, "Badly defined " + maxMultKeyword + 
							"  keyword", null);
					}
					else {
						String contextName = maxMultSplit[0].trim();
						return new ProcessedAnnotationContext(contextName, true, "Found max mult.", RestrictionType.MAXMULT);
					}
				}
				else {
					return new  ProcessedAnnotationContext("", false, 
							"Missing " + contextKeyword + "and" + maxMultKeyword + "  keywords",  null);					
				}
			}
		}
	}
					
	
	/**
	 * Parses the right side of the colon into the target name, operation, integer value and
	 * optional event condition, and returns a failed result with a message for each syntax problem
	 * instead of throwing.
	 */
	private ProcessedAnnotationDetails getNoteDetails(Annotation note) {
		String noteText = note.getText();
		String[] splitContextContent = noteText.split(contextContentSep);
		if (splitContextContent.length != 2) {
			return new ProcessedAnnotationDetails(false, "Badly defined expression. Revise the use of " 
					+ contextContentSep);
		}
		else {
			EventDepCondType evDepCond = null;
			String details = splitContextContent[1];
			// Remove all white spaces and tabs.
			details = details.replaceAll("\\s","");
			if (details.contains(evDepCondImp)) {
				// Only the prefix before "->" is checked here; details keeps the whole string, and
				// the self split below drops that prefix.
				String[] evDepSplit = details.split(evDepCondImp);
				if (evDepSplit.length != 2) {
					return new ProcessedAnnotationDetails(false, 
							"Badly defined expression. There should only be one " + evDepCondImp);					
				}
				else {
					// The condition words are compared case-sensitively, unlike the keywords, so
					// "Success" is rejected.
					if (evDepSplit[0].equals("success") || evDepSplit[0].equals("succeed")) {
						evDepCond = EventDepCondType.success;
					}
					else if (evDepSplit[0].equals("failure") || evDepSplit[0].equals("fail")) {
						evDepCond = EventDepCondType.fail;
					}
					else {
						return new ProcessedAnnotationDetails(false, 
								"Condition should contain success or fail");
					}					
				}
			}
			if (details.toLowerCase().contains(selfRefKeyword.toLowerCase())) {
				// Case insensitive and retain lowercase letters
				String[] selfSplit = details.split("(?i)" + selfRefKeyword);
				// Exactly one "self" is allowed: "success->self.Book.size()+1" gives ["success->",
				// ".Book.size()+1"], and only the second part is kept.
				if (selfSplit.length != 2) {
					return new ProcessedAnnotationDetails(false, 
							"Badly defined expression. Revise the use of " + selfRefKeyword);					
				}
				else {
					details = selfSplit[1];
				}
			}
			String[] sepSplit = details.split("\\" + elSeparator);
			// Three parts are needed, so the text must begin with the dot left behind when self is
			// removed: ".Book.size()+1" gives ["", "Book", "size()+1"], while "Book.size()=3"
			// gives two parts and fails.
			if (sepSplit.length != 3) {
				return new ProcessedAnnotationDetails(false, "Badly defined expression. Revise the use of " 
						+ elSeparator + ". Plus, we only allow expresions of the form " + 
						"'" + selfRefKeyword + ".targetClass." + sizeKeyword +"'" + " or " + 
						"'targetClass." + sizeKeyword +"'");
			}
			else {
				// We process the details here
				if (sepSplit[2].toLowerCase().contains(sizeKeyword.toLowerCase())) {
					String elName = sepSplit[1];
					// Case insensitive and retain lowercase letters
					String[] sizeSplit = sepSplit[2].split(
							"(?i)" + sizeKeyword + "\\(\\)|" + sizeKeyword);
					// The pattern removes "size()" or a bare "size" in any case, so "size()+1"
					// gives ["", "+1"], with the operator and number in the remainder. The part
					// count is printed to standard output on each call that reaches this point.
					System.out.println("Size split length " + sizeSplit.length);
					// A bare "size()" with nothing after it leaves fewer than two parts and fails.
					if (sizeSplit.length != 2) {
						return new ProcessedAnnotationDetails(false, "Badly defined expression");													
					}
					else {
						// Now we process the operation contained and the value.
						String splitChar;
						OpType opType;
						// "+" and "-" are tested before the comparisons, so only a leading sign
						// selects INCREMENTS or DECREMENTS and "=-1" compares with -1. "<" and ">"
						// are tested before "=", so "<=" is not read as EQUALS.
						if (sizeSplit[1].startsWith("+")) { 
							// The sign is split off with its regex-escaped form, so "+1" gives
							// ["", "1"] and value 1. "-1" likewise gives DECREMENTS with value 1,
							// because the sign is the operation and not part of the number.
							splitChar = "\\+";
							opType = OpType.INCREMENTS;							
						}
						else if (sizeSplit[1].startsWith("-")) {
							splitChar = "\\-";
							opType = OpType.DECREMENTS;
						}
						else if (sizeSplit[1].contains("<")) {
							// Any "=" after a "<" selects LESS_EQUALS and splits on "<=", so "<=5"
							// gives ["", "5"] and value 5.
							if (sizeSplit[1].contains("=")) {
								splitChar = "<=";
								opType = OpType.LESS_EQUALS;
							}
							else {
								splitChar = "<";
								opType = OpType.LESS_THAN;
							}
						}
						else if (sizeSplit[1].contains(">")) {
							if (sizeSplit[1].contains("=")) {
								splitChar = ">=";
								opType = OpType.GREATER_EQUALS;
							}
							else {
								splitChar = ">";
								opType = OpType.GREATER_THAN;
							}
						}
						else if (sizeSplit[1].contains("=")) {
							splitChar = "=";
							opType = OpType.EQUALS;
						}
						else {
							return new ProcessedAnnotationDetails(false, 
									"Expression should contain +,-,=,<=,>= ");
						}
						String[] symbolSplit = sizeSplit[1].split(splitChar);
						// Two parts means the operator occurs once and has a number after it:
						// "+1+2" gives three parts and fails. Text before the operator is not
						// checked.
						if (symbolSplit.length != 2) {
							return new ProcessedAnnotationDetails(false, 
									"Expression contains more than one arithmetic operation"
									+ " (+,-,=,<=,>= )");
						}
						else {
							String numValue = symbolSplit[1];
							try {
								// Values outside the int range raise NumberFormatException, just
								// as non-numeric text does, and both give a failed result.
								int num = Integer.parseInt(numValue);
								return new ProcessedAnnotationDetails(elName, true, "Everything OK", opType, num, evDepCond);
							}
							catch (NumberFormatException numberExc) {
								return new ProcessedAnnotationDetails(false, 
										"Expression " + numValue + " is not a valid number");								
							}
						}
					}
				}					
				else {
					return new ProcessedAnnotationDetails(false, "Expression should contain " + sizeKeyword);					
					
				}
			}
		}

	}
	
    /**
     * Result of the context pass. On success it holds the trimmed context name and OPCHANGE or
     * MAXMULT; on failure the name is empty and the type is null.
     */
    private class ProcessedAnnotationContext {
        private String m_context;
        private boolean m_successful;
        private String m_message;
        private RestrictionType m_type;

        private ProcessedAnnotationContext(String context, boolean successful, String message, RestrictionType type) {
            m_context = context;
            m_successful = successful;
            m_message = message;
            m_type = type;
        }

        private boolean isSuccessful() {
            return m_successful;
        }

        private String getContext() {
            return m_context;
        }
        
        private RestrictionType getRestrictionType() { return m_type; }
    }

    /**
     * Result of the details pass. The target, operation, value and condition mean something only
     * when m_successful is true.
     */
    private class ProcessedAnnotationDetails {
        private String m_targetArtifact;
        private boolean m_successful;
        private String m_message;
        private OpType m_opType;
        private int m_value;
        /**
         * Null when the text has no "->" condition.
         */
        private EventDepCondType m_evDepCond;

        private ProcessedAnnotationDetails(String targetClass, boolean successful, String message, 
        		OpType opType, int value) {
            m_targetArtifact = targetClass;
            m_successful = successful;
            m_message = message;
            m_opType = opType;
            m_value = value;
            m_evDepCond = null;
        }

        private ProcessedAnnotationDetails(String targetClass, boolean successful, String message, 
        		OpType opType, int value, EventDepCondType evDepCond) {
            m_targetArtifact = targetClass;
            m_successful = successful;
            m_message = message;
            m_opType = opType;
            m_value = value;
            m_evDepCond = evDepCond;
        }
        
        /**
         * Failure form: the operation and condition stay null and the value stays 0, the Java
         * field defaults.
         */
        private ProcessedAnnotationDetails(boolean successful, String message) {
            m_targetArtifact = "";
            m_successful = successful;
            m_message = message;
            m_opType = null;
        }
        
        private boolean isSuccessful() {
            return m_successful;
        }

        private String getMessage() { return m_message; }
        
        private String getTargetArtifact() {
            return m_targetArtifact;
        }

        private OpType getOpType() {
            return m_opType;
        }
        
        private EventDepCondType getEventDepCond() { return m_evDepCond; }

        private int getValue() {
            return m_value;
        }
    }

}
