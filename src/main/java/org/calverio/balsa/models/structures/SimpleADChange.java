/*
 * Holds one change as a context, a target artifact, an operation with its number, and a
 * transition's event-dependent condition type. The constructor sets every field, and the getters
 * only read them.
 */
package org.calverio.balsa.models.structures;

import stateMachine.Transition;

public class SimpleADChange {

	private String m_context;
	private String m_targetArtifact;
	private OpType m_operation;
	private int m_number;
	private Transition.EventDepCondType m_evDepCond;

	public SimpleADChange(String context, String targetArtifact, OpType op, int number, Transition.EventDepCondType evDepCond) {
		this.m_context = context;
		this.m_operation = op;
		this.m_targetArtifact = targetArtifact;
		this.m_number = number;
		this.m_evDepCond = evDepCond;
	}

	public String getContext() {
		return m_context;
	}

	public String getTargetArtifact() {
		return m_targetArtifact;
	}

	public OpType getOperationType() {
		return m_operation;
	}

	public int getNumber() {
		return m_number;
	}

	public Transition.EventDepCondType getEventDepCondType() {
		return m_evDepCond;
	}
}
