// Stand-in for com.google.android.gms.ads.MediaContent (Google Mobile Ads SDK, not served): a native ad's image or video.
package com.google.android.gms.ads;

public interface MediaContent {
}
