// Stand-in for com.google.ads.mediation.AbstractAdViewAdapter (Google Mobile Ads SDK mediation, not served).
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}
