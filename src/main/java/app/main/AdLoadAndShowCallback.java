/*
 * Receives the result of an app-open ad load and handles it in one of two ways chosen by mode. In
 * mode 0 it closes the shared loading dialog, stores the ad on the AppOpenAdManager, shows it on
 * the stored Activity and attaches a FullScreenCallback that later clears the ad. In mode 1 it
 * only forwards the ad or error to the pd0 listener. The Object fields are cast per mode, so the
 * constructor used fixes which casts are valid.
 */
package app.main;

import android.app.Activity;
import android.app.Dialog;

import state.AdDialogHolder;

import com.google.android.gms.internal.ads.pd0;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.internal.ads.s11;
import com.google.android.gms.internal.ads.zn1;

import java.util.Date;

/**
 * Mode 1 comes from the pd0 constructor and forwards results to that listener. Mode 0 comes from
 * the AppOpenAdManager constructor and stores the ad, then shows it.
 */
public final class AdLoadAndShowCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final int mode;
    public final Object listener;
    public final Object payload;
    public final Object extra;

    /**
     * Each argument is stored in the field of the same name. In mode 1, onAdLoaded passes
     * payload before extra to c4.
     */
    public AdLoadAndShowCallback(pd0 listener, String payload, String extra) {
        super();
        this.mode = 1;
        this.listener = listener;
        this.extra = extra;
        this.payload = payload;
    }

    /**
     * Mode 0 later casts payload back to AppOpenAdManager, extra to Activity and listener to zn1,
     * so these types must stay in step with onAdLoaded.
     */
    public AdLoadAndShowCallback(AppOpenAdManager payload, Activity extra, zn1 listener) {
        super();
        this.mode = 0;
        this.payload = payload;
        this.extra = extra;
        this.listener = listener;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        switch (this.mode) {
            case 0:
                // Any exception from the dismissal is swallowed so a failed load never throws out
                // of the callback; nothing else happens in mode 0 on failure, so no ad is stored.
                try {
                    Dialog dialog = AdDialogHolder.loadingDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                }
                break;
            default:
                pd0 adListener = (pd0) listener;
                String value = (String) extra;
                s11 failure = pd0.f4(error);
                adListener.g4(failure, value);
        }

    }

    @Override
    public final void onAdLoaded(AppOpenAd loadedAd) {
        switch (this.mode) {
            case 0:

                try {
                    Dialog dialog = AdDialogHolder.loadingDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                }

                AppOpenAdManager manager = (AppOpenAdManager) payload;
                manager.ad = loadedAd;
                (new Date()).getTime();
                // isLoading is set to true once the ad is about to be shown; FullScreenCallback
                // sets it back to false and clears ad on dismissal or on a show failure.
                manager.isLoading = true;
                loadedAd.show((Activity) extra);
                // The callback is attached only after show() and only if manager.ad is still set,
                // reading the field again rather than using loadedAd.
                AppOpenAd currentAd = manager.ad;
                if (currentAd != null) {
                    FullScreenCallback callback = new FullScreenCallback(manager, (zn1) listener);
                    currentAd.setFullScreenContentCallback(callback);
                }
                break;
            default:
                String value = (String) extra;
                ((pd0) listener).c4(loadedAd, (String) payload, value);
        }

    }
}
