package generic;

/** Stand-in for the UML diagram parser library (not served by any registry). A note with an optional name and its text. */
public class Note {
	private final String name;
	private final String text;

	public Note(String text) {
		this(null, text);
	}

	public Note(String name, String text) {
		this.name = name;
		this.text = text;
	}

	public String getName() {
		return name;
	}

	public String getText() {
		return text;
	}
}
