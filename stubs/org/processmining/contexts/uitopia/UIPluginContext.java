package org.processmining.contexts.uitopia;

import javax.swing.JComponent;

import org.deckfour.uitopia.api.event.TaskListener;
import org.processmining.framework.plugin.PluginContext;

/** Stand-in for ProM, the host that loads this plug-in (not served by any registry). The context of a plug-in started from the user interface. */
public interface UIPluginContext extends PluginContext {
	/** Shows one wizard step and returns how the user left it. */
	TaskListener.InteractionResult showWizard(String title, boolean first, boolean last, JComponent panel);
}
