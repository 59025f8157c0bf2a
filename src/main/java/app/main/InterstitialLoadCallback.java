package app.main;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.util.Log;
import android.widget.LinearLayout;

import app.base.AppPreferences;
import app.ui.SplashAdCallback;

import com.ixvinor.bubblelevel.leveltool.R;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.internal.ads.mk;
import com.google.android.gms.internal.ads.pd0;
import com.google.android.gms.internal.ads.s11;

import i5.j0_2;
import i5.s_2;

import k5.d0_2;

/**
 * The mode selects how the untyped fields are read. Mode 0 expects state as AppPreferences,
 * payload as a LinearLayout and activity as an Activity. Any other mode expects state as pd0 and
 * activity as a String. A mismatch throws ClassCastException.
 */
public final class InterstitialLoadCallback extends d5.a_2 {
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
    public final void j(b5.l_2 error) {
        Object activityObject = this.activity;
        Object stateObject = this.state;
        switch (this.mode) {
            case 0:
                AppPreferences preferences = (AppPreferences) stateObject;
                Log.d((String) preferences.logTag, error.toString());
                // The stored ad is cleared before falling back to a Facebook interstitial, so a
                // failed load leaves no earlier ad behind.
                preferences.interstitialAd = null;
                Context context = (Activity) activityObject;
                AdFlowCallback callBack = (AdFlowCallback) preferences.callback;
                LinearLayout progressLayout = (LinearLayout) this.payload;
                g7.k_2.o(context, "activity");
                g7.k_2.o(callBack, "callBack");
                g7.k_2.o(progressLayout, "ll_showAdsProgress");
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
    public final void k(Object result) {
        Object activityObject = this.activity;
        Object payloadObject = this.payload;
        Object stateObject = this.state;
        switch (this.mode) {
            case 0:
                l5.a_2 loadedAd = (l5.a_2) result;
                ((LinearLayout) payloadObject).setVisibility(8);
                AppPreferences preferences = (AppPreferences) stateObject;
                preferences.interstitialAd = loadedAd;
                loadedAd.b((Activity) activityObject);
                // The cast to mk assumes the loaded ad is that implementation.
                l5.a_2 currentAd = (l5.a_2) preferences.interstitialAd;
                SplashAdCallback fullScreenCallback = new SplashAdCallback(1, this);

                try {
                    // keeps the checked RemoteException catch valid
                    if (false) {
                        throw (RemoteException) null;
                    }
                    j0_2 remoteAd = ((mk) currentAd).c;
                    // When c is null, no full-screen callback is attached, but onAdLoaded is still
                    // logged.
                    if (remoteAd != null) {
                        remoteAd.o2(new s_2(fullScreenCallback));
                    }
                } catch (RemoteException e) {
                    d0_2.l("#007 Could not call remote method.", e);
                }

                Log.i((String) preferences.logTag, "onAdLoaded");
                break;
            default:
                l5.a_2 ad = (l5.a_2) result;
                String value = (String) activityObject;
                ((pd0) stateObject).c4(ad, (String) payloadObject, value);
        }
    }
}
