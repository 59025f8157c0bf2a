// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (Firebase, not served). No server is reachable, so a
// fetch brings no values and the defaults stand; getString answers the activated value, else the default, else "".
package remoteconfig;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import configdata.ConfigCache;
import configdata.ConfigContainer;
import configdata.ConfigFetcher;
import configdata.ConfigSettings;

import executors.DirectExecutor;

import java.util.concurrent.Executor;

public final class RemoteConfig {
    /** Runs config work; inline here, since nothing of it waits on a network. */
    public final Executor executor = DirectExecutor.INSTANCE;
    public final Context context;
    public final ConfigCache defaultsCache = new ConfigCache();
    public final ConfigCache activatedCache = new ConfigCache();
    public final ConfigFetcher fetchHandler;

    RemoteConfig(Context context) {
        this.context = context;
        this.fetchHandler = new ConfigFetcher(new ConfigSettings(context), executor);
    }

    /** Makes the last fetched values the active ones; true when there were new values to activate. */
    public Task<Boolean> activate() {
        ConfigContainer fetched = fetchHandler.fetchedCache.peek();
        ConfigContainer activated = activatedCache.peek();
        if (fetched == null || (activated != null && !fetched.fetchTime.after(activated.fetchTime))) {
            return Tasks.forResult(false);
        }
        activatedCache.put(fetched);
        return Tasks.forResult(true);
    }

    public String getString(String key) {
        String value = activatedCache.getString(key);
        if (value != null) {
            return value;
        }
        value = defaultsCache.getString(key);
        return value != null ? value : "";
    }
}
