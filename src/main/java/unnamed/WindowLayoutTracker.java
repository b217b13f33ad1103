/*
 * Keeps the latest window layout, mapped from the extensions' WindowLayoutInfo, and fans it out to
 * registered listeners. One ReentrantLock guards both the stored state and the listener set, so an
 * update and a registration never interleave.
 */
package unnamed;

import android.content.Context;

import androidx.window.extensions.core.util.function.Consumer;
import androidx.window.extensions.layout.WindowLayoutInfo;

import java.util.LinkedHashSet;
import java.util.concurrent.locks.ReentrantLock;


public final class WindowLayoutTracker implements LayoutListener, Consumer {
   public final Context context;
   public final ReentrantLock lock;
   public WindowLayoutState layoutInfo;
   public final LinkedHashSet listeners;

   public WindowLayoutTracker(Context context) {
      this.context = context;
      this.lock = new ReentrantLock();

      this.listeners = new LinkedHashSet<LayoutListener>();
   }

   public final void updateLayout(WindowLayoutInfo info) {
      info.getClass();
      ReentrantLock lock = this.lock;
      lock.lock();

      try {
         // Maps and stores before notifying, so listeners added later still get this state;
         // listeners run while the lock is held.
         this.layoutInfo = WindowLayoutMapper.map(this.context, info);

         for (Object listener : this.listeners) {
            ((LayoutListener) listener).accept(this.layoutInfo);
         }

      } finally {
         lock.unlock();
      }

   }

   @Override
   public final void accept(Object value) {
      this.updateLayout((WindowLayoutInfo) value);
   }

   public final void addListener(SwitchConsumer listener) {
      ReentrantLock lock = this.lock;
      lock.lock();

      try {
         WindowLayoutState state = this.layoutInfo;
         // A listener added before any update gets nothing now and waits for the first
         // updateLayout; otherwise it is handed the current state right away.
         if (state != null) {
            listener.accept(state);
         }

         // The LinkedHashSet keeps registration order for notifications and ignores a second add
         // of the same listener.
         this.listeners.add(listener);
      } finally {
         lock.unlock();
      }

   }
}
