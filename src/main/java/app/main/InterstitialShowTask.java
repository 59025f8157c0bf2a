package app.main;

import android.view.View;

/**
 * Kind 9 (InterstitialAds): the loaded Facebook interstitial is shown a moment after the progress
 * view, target, was hidden.
 */
public final class InterstitialShowTask implements Runnable {
    public final int kind;
    public final Object target;

    public InterstitialShowTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 9:
                ((View) target).setVisibility(View.GONE);
                InterstitialAds.interstitialAd.show();
                break;
            default:
                break;
        }
    }
}
