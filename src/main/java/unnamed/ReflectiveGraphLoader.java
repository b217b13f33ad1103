/*
 * Loads a media3 graph factory class by name and builds it with the stored factory through
 * reflection. It then calls startGraph on the result. Any failure comes out as a LoaderException.
 */
package unnamed;

import java.lang.reflect.Constructor;

public final class ReflectiveGraphLoader {
  public final GraphFactory factory;
  public ReflectiveGraphLoader(GraphFactory factory) {
      this.factory = factory;
  }

  public void startGraph() throws LoaderException {
    try {
      // Looked up by name at run time, so a missing class shows up as a LoaderException and not as
      // a link error.
      Class<?> clazz = Class.forName("androidx.media3.effect.PreviewingSingleInputVideoGraph$Factory");
      Constructor<?> constructor = clazz.getConstructor(GraphFactory.class);
      Object newGraph = constructor.newInstance(factory);
      ((ReflectiveGraphLoader) newGraph).startGraph();
    } catch (Exception e) {
      // An existing LoaderException is rethrown unchanged; any other exception, including
      // reflection failures, is wrapped in a new one.
      if (e instanceof LoaderException) {
        int errorCode = LoaderException.ERROR_CODE;
        throw (LoaderException) e;
      }
      throw new LoaderException(e);
    }
  }
}
