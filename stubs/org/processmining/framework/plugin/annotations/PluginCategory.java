package org.processmining.framework.plugin.annotations;

/** Stand-in for ProM, the host that loads this plug-in (not served by any registry). */
public enum PluginCategory {
	Analytics, ConformanceChecking
}
