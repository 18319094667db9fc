package org.calverio.balsa.models.impl.smadu;

import org.calverio.balsa.models.StateMachineDiagramCondition;

public class StateMachineDiagramCondImpl implements
		StateMachineDiagramCondition {

	// User readable string containing the condition
	String m_cond;
	
	protected StateMachineDiagramCondImpl(String cond) {
		m_cond = cond;
	}

	/**
	 * Return the user readable condition
	 * 
	 * @return user readable condition
	 */
	@Override
	public String getCondition() {
		return m_cond;
	}

	/**
	 * Indicate whether the condition uses the number of any artifacts.
	 * 
	 * @return True if operation specifies number of artifacts, false otherwise
	 */
	@Override
	public boolean referencesArtifactNum() {
		return false;
	}
	
	
	/**
	 * Check two conditions for equality.
	 * 
	 * @param smdCond condition to check equality for
	 * @return True if smdCond and this condition are equal 
	 */
	@Override
	public boolean equals(StateMachineDiagramCondition smdCond) {
		// The argument must be a StateMachineDiagramCondImpl or a subclass, otherwise the cast
		// throws. Equality uses the condition text alone, so an artifact condition equals a plain
		// one with the same text.
		StateMachineDiagramCondImpl smdCondI = (StateMachineDiagramCondImpl)smdCond;
		return smdCondI.m_cond.equals(this.m_cond);
	}
}
