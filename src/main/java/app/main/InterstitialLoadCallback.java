/*
 * Handles the result of an AdMob interstitial load. In mode 0 a successful load is stored on the
 * InterstitialAdHelper, shown at once and given a SplashAdCallback, while a failure clears the
 * helper's ad and starts a Facebook interstitial load as a fallback. Other modes forward the ad or
 * error to the pd0 listener. On the failure path the helper's adCallback and the progress layout
 * are handed to InterstitialListener, which shows the fallback ad or calls AdCallback.onComplete.
 */
package app.main;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import app.ads.InterstitialAdHelper;
import app.ui.SplashAdCallback;

import com.ixvinor.bubblelevel.leveltool.R;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.internal.ads.pd0;
import com.google.android.gms.internal.ads.s11;


import k5.d0_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * The mode selects how the untyped fields are read. Mode 0 expects owner as InterstitialAdHelper,
 * payload as a LinearLayout and activity as an Activity. Any other mode expects owner as pd0 and
 * activity as a String. A mismatch throws ClassCastException.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final int mode;
    public final Object owner;
    public final Object payload;
    public final Object activity;

    public InterstitialLoadCallback(int mode, Object owner, Object payload, Object activity) {
        super();
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        switch (this.mode) {
            case 0:
                InterstitialAdHelper adHelper = (InterstitialAdHelper) owner;
                Log.d(adHelper.logTag, error.toString());
                // Clearing the stored ad before the fallback leaves the helper holding no AdMob ad
                // while the Facebook one loads.
                adHelper.interstitialAd = null;
                Context context = (Activity) activity;
                AdCallback callBack = adHelper.adCallback;
                LinearLayout progressLayout = (LinearLayout) this.payload;
                Intrinsics.checkNotNullParameter(context, "activity");
                Intrinsics.checkNotNullParameter(callBack, "callBack");
                Intrinsics.checkNotNullParameter(progressLayout, "ll_showAdsProgress");
                // The fallback ad unit id comes from the InterstitialAdFB string resource of the
                // given activity.
                InterstitialAd facebookAd = new InterstitialAd(context, context.getString(R.string.InterstitialAdFB));
                // Stored in the static field before loadAd because InterstitialListener.onAdLoaded
                // reads the ad from there, not from its argument.
                InterstitialAds.interstitialAd = facebookAd;
                InterstitialListener listener = new InterstitialListener(progressLayout, callBack);
                facebookAd.loadAd(facebookAd.buildLoadAdConfig().withAdListener(listener).build());
                break;
            default:
                pd0 adListener = (pd0) owner;
                String value = (String) activity;
                s11 failure = pd0.f4(error);
                adListener.g4(failure, value);
                break;
        }
    }

    @Override
    public final void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd loadedAd) {
        switch (this.mode) {
            case 0:
                ((LinearLayout) payload).setVisibility(View.GONE);
                InterstitialAdHelper adHelper = (InterstitialAdHelper) owner;
                adHelper.interstitialAd = loadedAd;
                loadedAd.show((Activity) activity);
                com.google.android.gms.ads.interstitial.InterstitialAd currentAd = adHelper.interstitialAd;
                // SplashAdCallback is built with mode 1 and this callback, and it is attached only
                // after show() has been called.
                SplashAdCallback fullScreenCallback = new SplashAdCallback(1, this);

                try {
                    // keeps the checked RemoteException catch valid
                    if (false) {
                        throw (RemoteException) null;
                    }
                    // When no ad is stored, no full-screen callback is attached, but onAdLoaded is still
                    // logged.
                    if (currentAd != null) {
                        currentAd.setFullScreenContentCallback(fullScreenCallback);
                    }
                } catch (RemoteException e) {
                    d0_2.l("#007 Could not call remote method.", e);
                }

                Log.i(adHelper.logTag, "onAdLoaded");
                break;
            default:
                String value = (String) activity;
                ((pd0) owner).c4(loadedAd, (String) payload, value);
        }
    }
}
