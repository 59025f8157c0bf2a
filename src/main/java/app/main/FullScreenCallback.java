/*
 * Tracks the life of a shown app-open ad: dismissal or a show failure clears the ad on the
 * AppOpenAdManager and resets isLoading, so the manager can take a new ad. Showing the ad updates
 * the shared AppState counter.
 */
package app.main;

import android.util.Log;

import state.AppState;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.internal.ads.zn1;

public final class FullScreenCallback extends FullScreenContentCallback {
   public final AppOpenAdManager loader;
   public final zn1 listener;

    public FullScreenCallback(AppOpenAdManager loader, zn1 listener) {
        super();
        this.loader = loader;
        this.listener = listener;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        this.loader.ad = null;
        this.loader.isLoading = false;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        this.loader.ad = null;
        this.loader.isLoading = false;
        Log.d("lolo", "onAdFailedToShowFullScreenContent: " + error.getMessage());
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Only counter values 1 and 3 move to 2; 0, 2 and any other value stay as they are.
        if (AppState.adCounter == 1 || AppState.adCounter == 3) {
            AppState.adCounter = 2;
        }

    }
}
