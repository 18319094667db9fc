package edu.upc.essi.petrinets;

import java.util.UUID;

public class Arc {
	private UUID m_OID;
	private Node m_source;
	private Node m_target;

	public Arc(final Node source, final Node target) {
		// Only place-to-transition or transition-to-place pairs are accepted. Any other pair
		// leaves source, target and id null, and neither node records the arc.
		if (source.isPlace() && target.isTransition() || source.isTransition() && target.isPlace()) {
			m_source = source;
			m_target = target;
			m_OID = UUID.randomUUID();

			// Registering at both ends lets either node find this arc.
			m_source.addOutgoingArc(this);
			m_target.addIncomingArc(this);
		}
		// TODO: if source and target are not compatible, indicate the invalid use of the constructor
		// TODO: an option is to throw an exception, another one is to indicate success or failure with a boolean
	}

	public UUID getUID() {
		return m_OID;
	}
	public Node getSource() {
		return m_source;
	}
	public Node getTarget() {
		return m_target;
	}
}
