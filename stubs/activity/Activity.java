package activity;

import generic.Note;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/** Stand-in for the UML diagram parser library (not served by any registry). An activity diagram: its name, initial node, actions and notes. */
public class Activity {
	private String name;
	private InitialNode iniNode;
	private final Set<Action> actions = new LinkedHashSet<Action>();
	private final List<Note> notes = new LinkedList<Note>();

	public Activity() {
	}

	public Activity(String name) {
		this.name = name;
	}

	public Activity(String name, InitialNode iniNode) {
		this.name = name;
		this.iniNode = iniNode;
	}

	public Activity(String name, InitialNode iniNode, Note note) {
		this(name, iniNode, Collections.singletonList(note));
	}

	public Activity(String name, InitialNode iniNode, List<Note> noteList) {
		this(name, iniNode);
		notes.addAll(noteList);
	}

	public String getName() {
		return name;
	}

	public InitialNode getIniNode() {
		return iniNode;
	}

	public Set<Action> getActions() {
		return actions;
	}

	public List<Note> getNoteList() {
		return notes;
	}
}
