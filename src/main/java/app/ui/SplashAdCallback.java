package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.ixvinor.bubblelevel.leveltool.ui.SplashScreenActivity;

import app.main.AdCallback;
import app.main.InterstitialLoadCallback;
import m6.b0;

/**
 * One class for two targets chosen by kind: 0 means target is a SplashScreenActivity, any other
 * value an InterstitialLoadCallback. The wrong target type throws ClassCastException.
 */
public final class SplashAdCallback extends b0 {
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
    public final void h(b5.a_2 error) {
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
                ((e.d_2) interstitialLoadCallback.state).q = null;
                ((LinearLayout) interstitialLoadCallback.payload).setVisibility(View.GONE);
                Object obj = ((e.d_2) interstitialLoadCallback.state).s;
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
    public final void i() {
    }

    @Override
    public final void f() {
    }

    @Override
    public final void j() {
    }

    /**
     * Kind 0 reveals the splash card as in h. Otherwise s must already be set, because onComplete
     * is called without a null check.
     */
    @Override
    public final void g() {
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
                ((e.d_2) interstitialLoadCallback.state).q = null;
                int state;
                // j_3 ends up as 2 whichever branch runs.
                int shownCount = b0.j_3;
                if (shownCount == 1) {
                    state = 2;
                } else {
                    state = 2;
                }
                b0.j_3 = state;
                ((AdCallback) ((e.d_2) interstitialLoadCallback.state).s).onComplete();
                break;
        }
    }
}
