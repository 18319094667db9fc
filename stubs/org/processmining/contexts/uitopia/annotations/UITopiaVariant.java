package org.processmining.contexts.uitopia.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for ProM, the host that loads this plug-in (not served by any registry). */
@Retention(RetentionPolicy.RUNTIME)
public @interface UITopiaVariant {
	/** Take the label from the plug-in. */
	String USEPLUGIN = "";

	String affiliation();

	String author();

	String email();

	String uiLabel();

	String pack();
}
