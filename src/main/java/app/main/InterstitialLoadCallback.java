package app.main;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.util.Log;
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
 * The mode selects how the untyped fields are read. Mode 0 expects state as AppPreferences,
 * payload as a LinearLayout and activity as an Activity. Any other mode expects state as pd0 and
 * activity as a String. A mismatch throws ClassCastException.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final int mode;
    public final Object state;
    public final Object payload;
    public final Object activity;

    public InterstitialLoadCallback(int mode, Object state, Object payload, Object activity) {
        super();
        this.mode = mode;
        this.state = state;
        this.payload = payload;
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        Object activityObject = this.activity;
        Object stateObject = this.state;
        switch (this.mode) {
            case 0:
                InterstitialAdHelper preferences = (InterstitialAdHelper) stateObject;
                Log.d((String) preferences.logTag, error.toString());
                // The stored ad is cleared before falling back to a Facebook interstitial, so a
                // failed load leaves no earlier ad behind.
                preferences.interstitialAd = null;
                Context context = (Activity) activityObject;
                AdCallback callBack = (AdCallback) preferences.adCallback;
                LinearLayout progressLayout = (LinearLayout) this.payload;
                Intrinsics.checkNotNullParameter(context, "activity");
                Intrinsics.checkNotNullParameter(callBack, "callBack");
                Intrinsics.checkNotNullParameter(progressLayout, "ll_showAdsProgress");
                InterstitialAd facebookAd = new InterstitialAd(context, context.getString(R.string.InterstitialAdFB));
                // This must be stored before loadAd, because InterstitialListener.onAdLoaded reads
                // this static field to show the ad.
                InterstitialAds.interstitialAd = facebookAd;
                InterstitialListener listener = new InterstitialListener(progressLayout, callBack);
                facebookAd.loadAd(facebookAd.buildLoadAdConfig().withAdListener(listener).build());
                break;
            default:
                pd0 adListener = (pd0) stateObject;
                String value = (String) activityObject;
                s11 failure = pd0.f4(error);
                adListener.g4(failure, value);
                break;
        }
    }

    @Override
    public final void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd result) {
        Object activityObject = this.activity;
        Object payloadObject = this.payload;
        Object stateObject = this.state;
        switch (this.mode) {
            case 0:
                com.google.android.gms.ads.interstitial.InterstitialAd loadedAd = result;
                ((LinearLayout) payloadObject).setVisibility(8);
                InterstitialAdHelper preferences = (InterstitialAdHelper) stateObject;
                preferences.interstitialAd = loadedAd;
                loadedAd.show((Activity) activityObject);
                com.google.android.gms.ads.interstitial.InterstitialAd currentAd = preferences.interstitialAd;
                SplashAdCallback fullScreenCallback = new SplashAdCallback(1, this);

                try {
                    // keeps the checked RemoteException catch valid
                    if (false) {
                        throw (RemoteException) null;
                    }
                    com.google.android.gms.ads.interstitial.InterstitialAd remoteAd = currentAd;
                    // When no ad is stored, no full-screen callback is attached, but onAdLoaded is still
                    // logged.
                    if (remoteAd != null) {
                        remoteAd.setFullScreenContentCallback(fullScreenCallback);
                    }
                } catch (RemoteException e) {
                    d0_2.l("#007 Could not call remote method.", e);
                }

                Log.i((String) preferences.logTag, "onAdLoaded");
                break;
            default:
                com.google.android.gms.ads.interstitial.InterstitialAd ad = result;
                String value = (String) activityObject;
                ((pd0) stateObject).c4(ad, (String) payloadObject, value);
        }
    }
}
