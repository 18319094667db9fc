package parser;

/** Stand-in for the UML diagram parser library (not served by any registry). */
public enum ParserErrorType {
	SUCCESS, READ_ERROR, FORMAT_ERROR
}
