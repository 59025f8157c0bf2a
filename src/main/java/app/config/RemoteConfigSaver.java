package app.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnSuccessListener;

import remoteconfig.RemoteConfig;

/**
 * Kind 0: after the remote config is fetched and activated, copy its ad unit ids and the
 * remove-ads price into "bubble_leveler_app", where every screen reads them.
 */
public final class RemoteConfigSaver implements OnSuccessListener<Object> {
    /** The keys the screens read from "bubble_leveler_app". */
    static final String[] AD_KEYS = {"bubble_banner", "bubble_native", "bubble_native_exit", "bubble_native_lang",
            "bubble_native_theme", "bubble_interstitial", "bubble_interstitial_lang", "bubble_app_open",
            "bubble_app_id", "remove_ad_price"};

    public final Object source;
    public final int kind;
    public final Object target;

    public RemoteConfigSaver(Object source, int kind, Object target) {
        this.source = source;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onSuccess(Object result) {
        switch (kind) {
            default: {
                RemoteConfig remoteConfig = (RemoteConfig) source;
                Context context = (Context) target;
                SharedPreferences.Editor editor = context.getSharedPreferences("bubble_leveler_app", Context.MODE_PRIVATE).edit();
                for (String key : AD_KEYS) {
                    editor.putString(key, remoteConfig.getString(key));
                }
                editor.apply();
                break;
            }
        }
    }
}
