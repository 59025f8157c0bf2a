package app.main;

import android.util.Log;

import app.state.AppState;

import com.google.android.gms.internal.ads.zn1;

public final class FullScreenCallback extends AppState {
   public final InterstitialAdManager loader;
   public final zn1 listener;

    public FullScreenCallback(InterstitialAdManager loader, zn1 listener) {
        super();
        this.loader = loader;
        this.listener = listener;
    }

    @Override
    public final void onAdDismissed() {
        // Dismissal and show failure both clear ad and isLoading, returning the manager to its
        // empty state.
        this.loader.ad = null;
        this.loader.isLoading = false;
    }

    @Override
    public final void onAdFailedToShow(b5.a_2 error) {
        this.loader.ad = null;
        this.loader.isLoading = false;
        Log.d("lolo", "onAdFailedToShowFullScreenContent: " + error.b);
    }

    @Override
    public final void onAdShown() {
        // Only states 1 and 3 become 2. Other values are left unchanged.
        if (AppState.dismissState == 1 || AppState.dismissState == 3) {
            AppState.dismissState = 2;
        }

    }
}
