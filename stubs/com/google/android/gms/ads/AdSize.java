// Stand-in for com.google.android.gms.ads.AdSize (Google Mobile Ads SDK, not served): a banner size in dp.
package com.google.android.gms.ads;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Anchored adaptive banner for the given width in dp: about 15% of the screen height (at most 50 dp in
     * landscape), kept between 50 dp and 90 dp (the SDK's documented bounds).
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenHeightDp = (int) (metrics.heightPixels / metrics.density);
        int height = Math.round(screenHeightDp * 0.15f);
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            height = Math.min(height, 50);
        }
        height = Math.max(50, Math.min(90, height));
        return new AdSize(width, height);
    }
}
