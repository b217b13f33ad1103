/*
 * Returns one application Context per lookup key. Contexts are held in a static map of weak
 * references, so a cached context can be collected once nothing else holds it. On API 34 and up
 * the application context is re-derived with the caller's id, and on API 30 and up with the
 * caller's tag when it differs. Every map read and write in this class happens under LOCK.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Objects;

public abstract class ContextCache {
    public static final Object LOCK = new Object();
    public static final HashMap CACHE = new HashMap();

    public static Context getCachedContext(Context context) {
        Context applicationContext = context.getApplicationContext();
        int hashCode = context.getApplicationContext().hashCode();
        int sdk = Build.VERSION.SDK_INT;
        // Below API 34 contextId is 0, and below API 30 tag is null, so the helper classes are
        // only called where those APIs exist.
        int contextId = sdk >= 34 ? Api34ContextHelper.getId(context) : 0;
        Context cached = null;
        String tag = sdk >= 30 ? Api30ContextHelper.getTag(context) : null;
        String key = String.format("", Integer.valueOf(hashCode), Integer.valueOf(contextId), tag);
        synchronized (LOCK) {
            HashMap hashMap = CACHE;
            WeakReference weakReference = (WeakReference) hashMap.get(key);
            // A cleared weak reference is removed and treated as a miss, so the context is rebuilt
            // and stored again below.
            if (weakReference != null) {
                Context context2 = (Context) weakReference.get();
                if (context2 != null) {
                    cached = context2;
                } else {
                    hashMap.remove(key);
                }
            }
            if (cached == null) {
                if (sdk >= 34) {
                    applicationContext = Api34ContextHelper.withId(applicationContext, Api34ContextHelper.getId(context));
                }
                if (sdk >= 30) {
                    String contextTag = Api30ContextHelper.getTag(context);
                    if (!Objects.equals(contextTag, Api30ContextHelper.getTag(applicationContext))) {
                        applicationContext = Api30ContextHelper.withTag(applicationContext, contextTag);
                    }
                }
                hashMap.put(key, new WeakReference(applicationContext));
                // A miss returns from inside the lock. A hit leaves the block and is returned
                // after it.
                return applicationContext;
            }
        }
        return cached;
    }

    public static Context get(Context context) {
        return getCachedContext(context);
    }
}
