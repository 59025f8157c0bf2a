// Stand-in for com.facebook.ads.Ad (Facebook Audience Network, not served): any ad object.
package com.facebook.ads;

public interface Ad {
}
