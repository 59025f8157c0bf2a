// Stand-in for Firebase Remote Config's fetch step (Firebase, not served). The Remote Config server cannot be reached
// from this build, so the fetch brings no values: nothing is added to the fetched cache and the defaults stand.
package fetching;

import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import configdata.ConfigContainer;
import configdata.ConfigFetcher;

import java.util.HashMap;

public final class FetchCallable implements Continuation<ConfigContainer, Task<ConfigContainer>> {
    private final ConfigFetcher fetcher;
    private final long minimumFetchIntervalInSeconds;
    private final HashMap<String, String> headers;

    public FetchCallable(ConfigFetcher fetcher, long minimumFetchIntervalInSeconds, HashMap<String, String> headers) {
        this.fetcher = fetcher;
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
        this.headers = headers;
    }

    @Override
    public Task<ConfigContainer> then(Task<ConfigContainer> cachedFetch) {
        Log.d("FirebaseRemoteConfig", "Fetch " + headers.get("X-Firebase-RC-Fetch-Type") + ": no server, no values fetched.");
        return Tasks.forResult(null);
    }
}
