package org.processmining.framework.plugin;

/** Stand-in for ProM, the host that loads this plug-in (not served by any registry). The context a plug-in is handed. */
public interface PluginContext {
	/** Registers a connection between objects the plug-in made. */
	<T> T addConnection(T connection);
}
