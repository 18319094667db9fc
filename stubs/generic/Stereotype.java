package generic;

/** Stand-in for the UML diagram parser library (not served by any registry). A stereotype on a diagram element. */
public abstract class Stereotype {
	public boolean isEndStereotype() {
		return false;
	}
}
