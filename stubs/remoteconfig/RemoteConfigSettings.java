// Stand-in for FirebaseRemoteConfigSettings and its Builder (Firebase, not served).
package remoteconfig;

public final class RemoteConfigSettings {
    /** Minimum fetch interval in seconds (default 12 hours). */
    public long minimumFetchIntervalInSeconds = 43200L;

    /** A builder. */
    public RemoteConfigSettings() {
    }

    /** The settings built from the builder. */
    public RemoteConfigSettings(RemoteConfigSettings builder) {
        this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }
}
