// Stand-in for Firebase Remote Config's setConfigSettingsAsync step (Firebase, not served): stores the settings.
package configtasks;

import androidx.emoji2.text.a0_2;

import java.util.concurrent.Callable;

import remoteconfig.RemoteConfig;

public final class ConfigInitTask implements Callable<Void> {
    private final RemoteConfig remoteConfig;
    private final int kind;
    private final a0_2 settings;

    public ConfigInitTask(RemoteConfig remoteConfig, int kind, a0_2 settings) {
        this.remoteConfig = remoteConfig;
        this.kind = kind;
        this.settings = settings;
    }

    @Override
    public Void call() {
        remoteConfig.fetchHandler.settings.preferences.edit()
                .putLong("minimum_fetch_interval_in_seconds", settings.b)
                .commit();
        return null;
    }
}
