package org.deckfour.uitopia.api.event;

/** Stand-in for ProM, the host that loads this plug-in (not served by any registry). */
public interface TaskListener {
	enum InteractionResult {
		FINISHED, CANCEL
	}
}
