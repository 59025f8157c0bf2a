// Stand-in for Firebase Remote Config's RemoteConfigComponent (Firebase, not served): hands out the app's RemoteConfig.
package remoteconfig;

import android.content.Context;

public final class RemoteConfigProvider {
    private final Context context;
    private RemoteConfig remoteConfig;

    public RemoteConfigProvider(Context context) {
        this.context = context;
    }

    public synchronized RemoteConfig getRemoteConfig() {
        if (remoteConfig == null) {
            remoteConfig = new RemoteConfig(context);
        }
        return remoteConfig;
    }
}
