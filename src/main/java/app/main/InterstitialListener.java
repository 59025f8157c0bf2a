/*
 * Drives a Facebook interstitial loaded as a fallback: once loaded it hides the progress view and
 * shows the ad stored in InterstitialAds.interstitialAd, and on error or dismissal it calls
 * AdCallback.onComplete so the caller can go on. Dismissals also update the shared AppState ad
 * counter.
 */
package app.main;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import state.AppState;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import kotlin.jvm.internal.Intrinsics;

public final class InterstitialListener implements InterstitialAdListener {

    public final LinearLayout progressLayout;
    public final AdCallback callback;

    public InterstitialListener(LinearLayout progressLayout, AdCallback callback) {
        this.progressLayout = progressLayout;
        this.callback = callback;
    }

    @Override
    public final void onAdClicked(Ad ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        Log.d("FBUtils", "Interstitial ad clicked!");
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        progressLayout.setVisibility(View.GONE);
        // The ad shown is the static one, not the ad argument, so InterstitialAds.interstitialAd
        // must be assigned before loading starts; a null field throws.
        InterstitialAd interstitialAd = InterstitialAds.interstitialAd;
        if (interstitialAd == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mInterstitial");
            throw null;
        }
        interstitialAd.show();
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        Intrinsics.checkNotNullParameter(adError, "adError");
        progressLayout.setVisibility(View.GONE);
        // onComplete is called only on error and on dismissal, so after a successful load the
        // caller waits until the ad is closed.
        callback.onComplete();
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        Log.d("FBUtils", "Interstitial ad dismissed!");
        // The first dismissal only sets dismissedOnce. Every later dismissal sets adCounter to 2:
        // from 1 it becomes 1 + 1 = 2, and from any other value it is set to 2 directly.
        if (AppState.dismissedOnce) {
            AppState.adCounter = AppState.adCounter == 1 ? AppState.adCounter + 1 : 2;
        } else {
            AppState.dismissedOnce = true;
        }
        callback.onComplete();
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        Log.d("FBUtils", "Interstitial ad displayed!");
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        Log.d("FBUtils", "Interstitial ad impression logged!");
    }
}
