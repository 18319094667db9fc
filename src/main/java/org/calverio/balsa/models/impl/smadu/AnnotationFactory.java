package org.calverio.balsa.models.impl.smadu;

import generic.Note;
import generic.NoteFactoryInterface;

/**
 * Every Note built here is an AnnotationImpl, so it also implements Annotation and can be read
 * back through the model interfaces.
 */
public class AnnotationFactory implements NoteFactoryInterface {
	/**
	 * Constructs one annotation
	 * 
	 * @param text Text of annotation
	 */
	public Note createNote(String text) {
		return new AnnotationImpl(text);
	}

	/**
	 * Constructs one annotation
	 * 
	 * @param name Name for annotation
	 * @param text Text of annotation
	 */
	public Note createNote(String name, String text) {
		return new AnnotationImpl(name, text);
	}

}
