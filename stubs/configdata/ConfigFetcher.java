// Stand-in for Firebase Remote Config's ConfigFetchHandler (Firebase, not served): fetches values from the server.
package configdata;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class ConfigFetcher {
    /** 12 hours, the SDK's default minimum time between two fetches. */
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL = 43200L;

    public final ConfigSettings settings;
    public final Map<String, String> customHeaders = new HashMap<>();
    /** The values of the last successful fetch. */
    public final ConfigCache fetchedCache = new ConfigCache();
    public final Executor executor;

    public ConfigFetcher(ConfigSettings settings, Executor executor) {
        this.settings = settings;
        this.executor = executor;
    }
}
