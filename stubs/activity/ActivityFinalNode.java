package activity;

/** Stand-in for the UML diagram parser library (not served by any registry). */
public class ActivityFinalNode extends ActivityNode {
}
