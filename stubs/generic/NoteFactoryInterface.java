package generic;

/** Stand-in for the UML diagram parser library (not served by any registry). Builds the notes the parser reads. */
public interface NoteFactoryInterface {
	Note createNote(String text);

	Note createNote(String name, String text);
}
