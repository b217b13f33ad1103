/*
 * Gives one eagerly created shared instance of this SingletonBase subclass.
 */
package unnamed;

/**
 * Shared singleton instance.
 */
public final class SharedIntentHolder extends SingletonBase {
  public static final SharedIntentHolder INSTANCE = new SharedIntentHolder();
}
