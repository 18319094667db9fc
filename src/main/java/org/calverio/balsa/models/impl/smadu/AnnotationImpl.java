package org.calverio.balsa.models.impl.smadu;

import generic.Note;

import org.calverio.balsa.models.Annotation;

/**
 * The constructors are protected, so code outside this package and its subclasses gets instances
 * through AnnotationFactory.
 */
public class AnnotationImpl extends Note implements Annotation {
    /**
     * Constructs one annotation
     * 
     * @param text Text of annotation
     */
	protected AnnotationImpl(String text) {
		super(text);
	}

	/**
     * Constructs one annotation
     * 
     * @param name Name for annotation
     * @param text Text of annotation
     */
	protected AnnotationImpl(String name, String text) {
		super(name, text);
	}

}
