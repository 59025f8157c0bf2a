// Stand-in for Firebase Remote Config's fetch-then-activate step (Firebase, not served): activates after a fetch.
package remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

public final class RemoteConfigListener implements SuccessContinuation<Object, Boolean> {
    private final RemoteConfig remoteConfig;

    public RemoteConfigListener(RemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public Task<Boolean> then(Object unused) {
        return remoteConfig.activate();
    }
}
