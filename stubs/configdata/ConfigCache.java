// Stand-in for Firebase Remote Config's ConfigCacheClient (Firebase, not served): holds one ConfigContainer in memory.
package configdata;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ConfigCache {
    private ConfigContainer container;

    public synchronized Task<ConfigContainer> put(ConfigContainer configContainer) {
        container = configContainer;
        return Tasks.forResult(configContainer);
    }

    public synchronized Task<ConfigContainer> get() {
        return Tasks.forResult(container);
    }

    public synchronized ConfigContainer peek() {
        return container;
    }

    /** The stored value for the key, or null when there is none. */
    public synchronized String getString(String key) {
        if (container == null || !container.configs.has(key)) {
            return null;
        }
        return container.configs.optString(key);
    }
}
