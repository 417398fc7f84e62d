package signals;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

// Stand-in for the ads SDK's reflective signal-task base (not served by any registry), extended by
// ads.core.AdvertisingIdTask and SettingStateTask. It resolves no method: the encrypted class and
// method names stay undecoded, so runSync does nothing.
public abstract class AdvertisingIdBaseTask {
    public final Object state;
    public final Object builder;
    public Method method;

    public AdvertisingIdBaseTask(Object state, String encryptedClass, String encryptedMethod, Object builder, int index, int taskId) {
        this.state = state;
        this.builder = builder;
    }

    public Object call() {
        return null;
    }

    public void runSync() {
    }

    public abstract void runTask() throws IllegalAccessException, InvocationTargetException;
}
