/*
 * Builds one ServiceRegistry at class load, wiring a scan callback back to it and an executor from
 * ExecutorFactory.
 */
package unnamed;

  public abstract class SharedServices {
   public static final ServiceRegistry instance;

   static {
    ServiceRegistry registry = new ServiceRegistry(1);

    BleScanCallback scanCallback = new BleScanCallback(0, registry);
    registry.scanCallback = scanCallback;
     registry.executor = ExecutorFactory.create();

    instance = registry;
   }
  }
