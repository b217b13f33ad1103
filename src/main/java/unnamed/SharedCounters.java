/*
 * Holds two process-wide observable values, each created through ListProvider.create with 0.
 */
package unnamed;

public abstract class SharedCounters {
    public static final ObservableValue stateA = ListProvider.create(0);
    public static final ObservableValue stateB = ListProvider.create(0);
}
