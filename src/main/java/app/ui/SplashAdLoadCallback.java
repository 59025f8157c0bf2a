/*
 * Reacts to the app-open ad load on the splash screen. A failed load hides the progress bar and
 * reveals the splash card right away, and a loaded ad is shown with a kind-0 SplashAdCallback
 * attached, which reveals the card once the ad is dismissed or can't be shown.
 */
package app.ui;

import android.view.View;

import com.ixvinor.bubblelevel.leveltool.ui.SplashScreenActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class SplashAdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final SplashScreenActivity activity;

    public SplashAdLoadCallback(SplashScreenActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        View progressBar = activity.progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        View splashCard = activity.splashCardView;
        if (splashCard != null) {
            splashCard.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onAdLoaded(AppOpenAd loadedAd) {
        loadedAd.show(activity);
        SplashAdCallback splashAdCallback = new SplashAdCallback(0, activity);
        loadedAd.setFullScreenContentCallback(splashAdCallback);
    }
}
