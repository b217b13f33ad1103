/*
 * One class for several factory roles, picked by the constructor. kind 18: the creation context
 * that a transport backend is built from (application context, wall clock, monotonic clock).
 * kind 1: an empty audio stage chain for the renderer builder. kind 2: the last-resort object
 * constructor for a class that has no no-argument constructor, which allocates it without running
 * any constructor. kind 0: the process-wide scale session singleton from getInstance, which keeps
 * the delayed-task timer and the callback registry that attachCallbacks installs.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Timer;

public final class CameraFactory implements ObjectConstructor {
    public static volatile CameraFactory instance;

    public final int kind;
    public Object context;
    public Object wallClock;
    public Object monotonicClock;
    public AudioStage[] stages;
    public Class rawType;
    public Type type;
    // Singleton role: the pending delayed task and the timer it runs on, both cleared by stopDelay.
    public Object delayTask;
    public Object timer;
    public CallbackRegistry callbackRegistry;

    public CameraFactory(Object context, Object wallClock, Object monotonicClock, int kind) {
        this.kind = kind;
        this.context = context;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
    }

    public CameraFactory(AudioStage[] stages) {
        this.kind = 1;
        this.stages = stages;
    }

    public CameraFactory(Class rawType, Type type) {
        this.kind = 2;
        this.rawType = rawType;
        this.type = type;
    }

    private CameraFactory() {
        this.kind = 0;
    }

    public static CameraFactory getInstance() {
        if (instance == null) {
            synchronized (CameraFactory.class) {
                if (instance == null) {
                    instance = new CameraFactory();
                }
            }
        }
        return instance;
    }

    // Gives the session a timer for its delayed tasks, unless one is still running.
    public void prepare() {
        if (timer == null) {
            timer = new Timer();
        }
    }

    // Allocates rawType through the runtime's Unsafe, so no constructor runs and every field keeps
    // its default value.
    @Override
    public Object construct() {
        try {
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field field = unsafeClass.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            Object unsafe = field.get(null);
            Method allocateInstance = unsafeClass.getMethod("allocateInstance", Class.class);
            return allocateInstance.invoke(unsafe, rawType);
        } catch (Exception e) {
            throw new RuntimeException("Unable to create instance of " + type + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
        }
    }
}
