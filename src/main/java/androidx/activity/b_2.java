package androidx.activity;

import android.view.View;

import app.main.InterstitialAds;

/**
 * The release build's merged Runnable; kind picks what it runs. Kind 9 (InterstitialAds): the
 * loaded Facebook interstitial is shown a moment after the progress view, target, was hidden.
 */
public final class b_2 implements Runnable {
    public final int kind;
    public final Object target;

    public b_2(int kind, Object target) {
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
