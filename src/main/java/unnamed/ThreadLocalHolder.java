/*
 * Gives each thread its own ThreadContext, created for the calling thread on its first getCurrent
 * and reused afterwards.
 */
package unnamed;

public abstract class ThreadLocalHolder {
   public static final ThreadLocal threadLocal = new ThreadLocal();

   public static ThreadContext getCurrent() {
      ThreadLocal local = threadLocal;
      ThreadContext context = (ThreadContext)local.get();
      if (context == null) {
         context = new ThreadContextImpl(Thread.currentThread());
         local.set(context);
      }

      return context;
   }
}
