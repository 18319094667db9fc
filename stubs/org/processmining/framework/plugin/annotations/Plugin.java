package org.processmining.framework.plugin.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for ProM, the host that loads this plug-in (not served by any registry). */
@Retention(RetentionPolicy.RUNTIME)
public @interface Plugin {
	String name();

	String[] parameterLabels();

	String[] returnLabels();

	Class<?>[] returnTypes();

	PluginCategory[] categories() default {};

	String[] keywords() default {};

	String help() default "";

	boolean userAccessible() default true;
}
