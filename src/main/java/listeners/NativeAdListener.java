package listeners;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ixvinor.bubblelevel.leveltool.R;
import com.ixvinor.bubblelevel.leveltool.ThemesActivity;
import com.ixvinor.bubblelevel.leveltool.ui.LanguagesActivity;

/**
 * Puts a loaded AdMob native ad into a screen's native ad container. Kind 2 is ThemesActivity,
 * kind 4 LanguagesActivity; each screen fills the ad view with its own populateNativeAdView.
 */
public final class NativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final int kind;
    public final Object activity;

    public NativeAdListener(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        Activity host = (Activity) activity;
        // An ad that arrives after the screen started closing is released, not shown.
        if (host.isFinishing() || host.isDestroyed()) {
            nativeAd.destroy();
            return;
        }
        NativeAdView adView = (NativeAdView) host.getLayoutInflater().inflate(R.layout.custom_admob_native_ad, null);
        FrameLayout container;
        if (kind == 2) {
            ThemesActivity themesActivity = (ThemesActivity) host;
            themesActivity.populateNativeAdView(nativeAd, adView);
            container = themesActivity.nativeAdContainer;
        } else {
            LanguagesActivity languagesActivity = (LanguagesActivity) host;
            languagesActivity.populateNativeAdView(nativeAd, adView);
            container = languagesActivity.nativeAdContainer;
        }
        // Emptied first, so the container holds only the newest ad.
        container.removeAllViews();
        container.addView(adView);
    }
}
