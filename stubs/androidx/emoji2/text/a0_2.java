// Stand-in for FirebaseRemoteConfigSettings and its Builder under the release-build name a0_2 (Firebase, not served).
package androidx.emoji2.text;

public final class a0_2 {
    /** Minimum fetch interval in seconds (default 12 hours). */
    public long b = 43200L;

    /** A builder. */
    public a0_2() {
    }

    /** The settings built from the builder. */
    public a0_2(a0_2 builder) {
        this.b = builder.b;
    }
}
