/*
 * Decides between showing a Facebook interstitial and going straight to the next screen. The
 * static interstitialAd is shared with the load callback that assigns it and the listener that
 * shows it.
 */
package app.main;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import android.app.Activity;

import com.facebook.ads.InterstitialAd;
import kotlin.jvm.internal.Intrinsics;

public abstract class InterstitialAds {

    public static InterstitialAd interstitialAd;

    public static final void showOrStart(Activity activity, LinearLayout llProgress, Class<?> activityClass) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(llProgress, "llProgress");

        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            llProgress.setVisibility(View.GONE);
            // In this branch the method does not start activityClass; the InterstitialShowTask
            // runs one second later on the main thread.
            new Handler(Looper.getMainLooper()).postDelayed(new InterstitialShowTask(9, llProgress), 1000L);
        } else {
            llProgress.setVisibility(View.GONE);
            Intent intent = new Intent(activity, activityClass);
            activity.startActivity(intent);
        }
    }
}
