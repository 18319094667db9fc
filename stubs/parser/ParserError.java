package parser;

/** Stand-in for the UML diagram parser library (not served by any registry). The outcome of a parse. */
public class ParserError {
	private final ParserErrorType type;

	public ParserError(ParserErrorType type) {
		this.type = type;
	}

	public ParserErrorType getErrorType() {
		return type;
	}
}
