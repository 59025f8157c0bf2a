package app.ads;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.main.AdCallback;
import app.main.InterstitialLoadCallback;

/** Loads and shows the interstitial ad between screens, then hands on to an AdCallback. */
public class InterstitialAdHelper {
    public final String logTag = "InterstitialAdHelper";
    /** The interstitial being shown; cleared when it closes or fails to load. */
    public InterstitialAd interstitialAd;
    /** Runs when the ad flow is over (closed, failed, or the fallback ad failed). */
    public AdCallback adCallback;

    /**
     * Shows the progress layout and loads an interstitial for the unit id. InterstitialLoadCallback
     * shows it when it loads (and runs adCallback when it closes); when it fails, a Facebook
     * interstitial is tried, and adCallback runs when that closes or fails too.
     */
    public void loadAndShow(Activity activity, LinearLayout progress, String adUnitId) {
        progress.setVisibility(View.VISIBLE);
        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(),
                new InterstitialLoadCallback(0, this, progress, activity));
    }
}
