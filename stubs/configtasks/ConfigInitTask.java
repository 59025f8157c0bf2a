// Stand-in for Firebase Remote Config's setConfigSettingsAsync step (Firebase, not served): stores the settings.
package configtasks;

import java.util.concurrent.Callable;

import remoteconfig.RemoteConfig;
import remoteconfig.RemoteConfigSettings;

public final class ConfigInitTask implements Callable<Void> {
    private final RemoteConfig remoteConfig;
    private final int kind;
    private final RemoteConfigSettings settings;

    public ConfigInitTask(RemoteConfig remoteConfig, int kind, RemoteConfigSettings settings) {
        this.remoteConfig = remoteConfig;
        this.kind = kind;
        this.settings = settings;
    }

    @Override
    public Void call() {
        // Stores only the fetch interval, ignoring kind; Firebase also stores the fetch timeout.
        remoteConfig.fetchHandler.settings.preferences.edit()
                .putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds)
                .commit();
        return null;
    }
}
