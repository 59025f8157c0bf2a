package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.ixvinor.bubblelevel.leveltool.ui.SplashScreenActivity;

import app.main.AdCallback;
import app.main.InterstitialLoadCallback;
import app.ads.InterstitialAdHelper;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import state.AppState;

/**
 * One class for two targets chosen by kind: 0 means target is a SplashScreenActivity, any other
 * value an InterstitialLoadCallback. The wrong target type throws ClassCastException.
 */
public final class SplashAdCallback extends FullScreenContentCallback {
    // 0: target is the splash screen; otherwise an interstitial load callback
    public final int kind;
    public final Object target;

    public SplashAdCallback(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 0 hides the progress bar and shows the splash card so the user can go on. Otherwise it
     * clears interstitialAd, hides the payload layout and runs onComplete only if adCallback is set.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        switch (kind) {
            case 0:
                SplashScreenActivity splashScreenActivity = (SplashScreenActivity) target;
                View progressBar = splashScreenActivity.progressBar;
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                View splashCard = splashScreenActivity.splashCardView;
                if (splashCard != null) {
                    splashCard.setVisibility(View.VISIBLE);
                    break;
                }
                break;
            default:
                InterstitialLoadCallback interstitialLoadCallback = (InterstitialLoadCallback) target;
                ((InterstitialAdHelper) interstitialLoadCallback.owner).interstitialAd = null;
                ((LinearLayout) interstitialLoadCallback.payload).setVisibility(View.GONE);
                AdCallback adCallback = ((InterstitialAdHelper) interstitialLoadCallback.owner).adCallback;
                if (adCallback != null) {
                    adCallback.onComplete();
                    break;
                }
                break;
        }
    }

    /**
     * Deliberately empty.
     */
    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }

    /**
     * Kind 0 reveals the splash card as on a failed show. Otherwise adCallback must already be set,
     * because onComplete is called without a null check.
     */
    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (kind) {
            case 0:
                SplashScreenActivity splashScreenActivity = (SplashScreenActivity) target;
                View progressBar = splashScreenActivity.progressBar;
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                View splashCard = splashScreenActivity.splashCardView;
                if (splashCard != null) {
                    splashCard.setVisibility(View.VISIBLE);
                    break;
                }
                break;
            default:
                InterstitialLoadCallback interstitialLoadCallback = (InterstitialLoadCallback) target;
                ((InterstitialAdHelper) interstitialLoadCallback.owner).interstitialAd = null;
                int state;
                // AppState.adCounter ends up as 2 whichever branch runs.
                int shownCount = AppState.adCounter;
                if (shownCount == 1) {
                    state = 2;
                } else {
                    state = 2;
                }
                AppState.adCounter = state;
                ((InterstitialAdHelper) interstitialLoadCallback.owner).adCallback.onComplete();
                break;
        }
    }
}
