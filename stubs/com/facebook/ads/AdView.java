// Stand-in for com.facebook.ads.AdView (Facebook Audience Network, not served): a banner view; no ad is ever served into it.
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout implements Ad {
    private final String placementId;
    private final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    /** No ad server is reachable: the banner stays empty. No listener is set on it, so nothing is reported. */
    public void loadAd() {
    }
}
