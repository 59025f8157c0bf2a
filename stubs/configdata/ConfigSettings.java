// Stand-in for Firebase Remote Config's ConfigMetadataClient (Firebase, not served): the stored fetch settings.
package configdata;

import android.content.Context;
import android.content.SharedPreferences;

public final class ConfigSettings {
    public final SharedPreferences preferences;

    public ConfigSettings(Context context) {
        this.preferences = context.getSharedPreferences("frc_firebase_settings", Context.MODE_PRIVATE);
    }
}
