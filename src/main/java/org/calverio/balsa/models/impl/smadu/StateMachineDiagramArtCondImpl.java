package org.calverio.balsa.models.impl.smadu;

import org.calverio.balsa.models.structures.ComparisonType;

public class StateMachineDiagramArtCondImpl extends StateMachineDiagramCondImpl {

	
	// Target Artifact of this condition
	String m_targetArtifact;
	
	// Operator (<, <=, =, ...) that is used in the condition
	ComparisonType m_compOp;
	
	// Number this artifact is compared to
	int m_number;
	
	/**
	 * Takes only the condition text from smdCondImpl. The target artifact, operator and number
	 * come from the arguments.
	 */
	protected StateMachineDiagramArtCondImpl(StateMachineDiagramCondImpl smdCondImpl, String targetArtifact, ComparisonType compOp, int number) {
		super(smdCondImpl.getCondition());
		m_targetArtifact = targetArtifact;
		m_compOp = compOp;
		m_number = number;
	}

	protected StateMachineDiagramArtCondImpl(String cond, String targetArtifact, ComparisonType compOp, int number) {
		super(cond);
		m_targetArtifact = targetArtifact;
		m_compOp = compOp;
		m_number = number;
	}

	
	/**
	 * What Artifact is referred to
	 * 
	 * @return Target Artifact
	 */
	public String getTargetArtifact() {
		return m_targetArtifact;
	}
	
	/**
	 * Which is the mathematical operator being used
	 * 
	 * @return Operator
	 */
	public ComparisonType getMathOp() {
		return m_compOp;
	}
	
	/**
	 * Which number is used in the condition
	 * 
	 * @return Number
	 */
	public int getNumber() {
		return m_number;
	}	
	
	
	@Override
	public boolean referencesArtifactNum() {
		// Always true here, which tells callers they can read the target artifact, operator and
		// number.
		return true;
	}

}
