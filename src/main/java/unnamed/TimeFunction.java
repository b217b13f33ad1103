/*
 * Maps one time in nanoseconds to another.
 */
package unnamed;

public interface TimeFunction {
    long passThrough(long nano);
}
