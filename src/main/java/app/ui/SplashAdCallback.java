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
     * clears q, hides the payload layout and calls onComplete only when s is set.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                SplashScreenActivity splashScreenActivity = (SplashScreenActivity) target;
                View view = splashScreenActivity.progressBar;
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                View view2 = splashScreenActivity.splashCardView;
                if (view2 != null) {
                    view2.setVisibility(View.VISIBLE);
                    break;
                }
                break;
            default:
                InterstitialLoadCallback interstitialLoadCallback = (InterstitialLoadCallback) target;
                ((InterstitialAdHelper) interstitialLoadCallback.state).interstitialAd = null;
                ((LinearLayout) interstitialLoadCallback.payload).setVisibility(View.GONE);
                Object obj = ((InterstitialAdHelper) interstitialLoadCallback.state).adCallback;
                if (((AdCallback) obj) != null) {
                    ((AdCallback) obj).onComplete();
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
     * Kind 0 reveals the splash card as in h. Otherwise s must already be set, because onComplete
     * is called without a null check.
     */
    @Override
    public final void onAdDismissedFullScreenContent() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                SplashScreenActivity splashScreenActivity = (SplashScreenActivity) target;
                View view = splashScreenActivity.progressBar;
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                View view2 = splashScreenActivity.splashCardView;
                if (view2 != null) {
                    view2.setVisibility(View.VISIBLE);
                    break;
                }
                break;
            default:
                InterstitialLoadCallback interstitialLoadCallback = (InterstitialLoadCallback) target;
                ((InterstitialAdHelper) interstitialLoadCallback.state).interstitialAd = null;
                int state;
                // j_3 ends up as 2 whichever branch runs.
                int shownCount = AppState.adCounter;
                if (shownCount == 1) {
                    state = 2;
                } else {
                    state = 2;
                }
                AppState.adCounter = state;
                ((AdCallback) ((InterstitialAdHelper) interstitialLoadCallback.state).adCallback).onComplete();
                break;
        }
    }
}
