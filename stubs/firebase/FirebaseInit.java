// Stand-in for com.google.firebase.FirebaseApp (Firebase, not served): the app's Firebase instance and its components.
package firebase;

import android.content.Context;

import remoteconfig.RemoteConfigProvider;

public final class FirebaseInit {
    private static FirebaseInit instance;

    private final Context context;
    private RemoteConfigProvider remoteConfigProvider;

    private FirebaseInit(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseInit initialize(Context context) {
        if (instance == null) {
            instance = new FirebaseInit(context.getApplicationContext());
        }
        return instance;
    }

    public static synchronized FirebaseInit getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process. Make sure to call FirebaseApp.initializeApp(Context) first.");
        }
        return instance;
    }

    /** The component of the given type; remote config is the only one this app asks for. */
    public synchronized <T> T get(Class<T> type) {
        if (type == RemoteConfigProvider.class) {
            if (remoteConfigProvider == null) {
                remoteConfigProvider = new RemoteConfigProvider(context);
            }
            return type.cast(remoteConfigProvider);
        }
        throw new IllegalArgumentException("No Firebase component for " + type.getName());
    }
}
