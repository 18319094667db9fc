package org.calverio.parser;

import org.calverio.balsa.models.structures.OpType;
import org.calverio.balsa.models.structures.RestrictionType;

import stateMachine.Transition.EventDepCondType;

/** Holds an annotation for a SCM that have been successful parsed */
public class ParsedAnnotation {
	// context specifies the name of the SCM the specification is applied to
	private String m_context;
	/**
	 * Name taken from the middle of the dotted expression, e.g. "items" in "self.items.size+1".
	 */
	private String m_targetArtifact;
	// opType specifies nature of the restriction the object is subjected to
	private OpType m_opType;
	// Specifies whether event dependency condition is success or fail
	private EventDepCondType m_evDepCond;
	// Number that corresponds to the target artifact restriction
	private int m_number;
	// Type of restriction we are dealing with
	private RestrictionType m_restrictionType;
	
	/**
	 * evDepCond is null when the annotation has no "->" condition. number is the integer written
	 * after the operator.
	 */
	public ParsedAnnotation(String context, String targetArtifact, OpType opType, EventDepCondType evDepCond,
			int number, RestrictionType resType) {
		m_context = context;
		m_targetArtifact = targetArtifact;
		m_opType = opType;
		m_evDepCond = evDepCond;
		m_number = number;
		m_restrictionType = resType;
	}
	
	public String getContext() {
		return m_context;
	}
	
	public String getTargetArtifact() {
		return m_targetArtifact;
	}
	
	public OpType getOpType() {
		return m_opType;
	}
	
	public EventDepCondType getEventDepCondType() {
		return m_evDepCond;
	}
	
	public int getNumber() {
		return m_number;
	}

	public RestrictionType getRestrictionType() {
		return m_restrictionType;
	}		
}
