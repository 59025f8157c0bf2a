/*
 * Sets up the how-to pager, wires its Next and Back buttons, and launches the dots setup in the
 * lifecycle scope. It then decides once whether a native ad is shown. The ad path has two steps:
 * loadNativeAd fills the slot with a shimmer placeholder and starts the request. showNativeAd is
 * called back when an ad arrives; it builds the ad view and puts it in place of the placeholder.
 */
package com.ixvinor.bubblelevel.leveltool.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ixvinor.bubblelevel.leveltool.R;

import app.listeners.ActionClickListener;
import app.listeners.AdEventsListener;
import app.listeners.MultiClickListener;
import app.ui.HowToUseDotsSetup;
import app.ui.HowToUsePagerAdapter;
import consent.ConsentHelper;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import prefs.AppPreferences;
import state.AppState;
import ui.BaseActivity;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Three how-to pages with dots. Next walks through them and, on the last page, opens the premium
 * screen or the home screen; Back goes to the previous page. A native ad sits below unless ads are
 * removed or not allowed.
 */
public class HowToUseActivity extends BaseActivity {

    public DotsIndicator dotsIndicator;
    public FrameLayout nativeAdContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppState.setupActivity(this);
        setContentView(R.layout.activity_how_to_use);
        ViewPager2 viewPager2 = findViewById(R.id.viewPager2);
        dotsIndicator = findViewById(R.id.dotsIndicator);
        nativeAdContainer = findViewById(R.id.native_ad);

        viewPager2.setAdapter(new HowToUsePagerAdapter(this, this, "howToUse"));
        findViewById(R.id.btnNext).setOnClickListener(new ActionClickListener(viewPager2, this, 2));
        findViewById(R.id.btnBack).setOnClickListener(new MultiClickListener(1, viewPager2));
        // Because it runs in the activity's lifecycle scope, the coroutine is cancelled when the
        // activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new HowToUseDotsSetup(this, viewPager2, null));

        // GONE rather than invisible, so the empty slot takes no space when no ad is requested.
        if (new AppPreferences(this).isPremium() || !ConsentHelper.canRequestAds(this)) {
            nativeAdContainer.setVisibility(View.GONE);
        } else {
            loadNativeAd();
        }
    }

    /** Shows a placeholder, then asks for the native ad; AdEventsListener kind 5 hides the slot on failure. */
    private void loadNativeAd() {
        // Clears earlier content so that the placeholder is the only child until the ad arrives.
        nativeAdContainer.removeAllViews();
        getLayoutInflater().inflate(R.layout.shimmer_how_to_native, nativeAdContainer, true);
        // The ad unit id comes from the app's preferences, with a built-in default when none has
        // been stored.
        String adId = getSharedPreferences("bubble_leveler_app", MODE_PRIVATE)
                .getString("bubble_native", "ca-app-pub-3940256099942544/2247696110aa");
        new com.google.android.gms.ads.AdLoader.Builder(this, adId)
                .forNativeAd(this::showNativeAd)
                .withAdListener(new AdEventsListener(this, 5))
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    private void showNativeAd(NativeAd nativeAd) {
        // The load finishes asynchronously and may land after the activity is closing; the ad is
        // then destroyed so that it holds no resources.
        if (isDestroyed() || isFinishing()) {
            nativeAd.destroy();
            return;
        }
        NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.custom_how_to_native_layout, null);
        TextView headline = adView.findViewById(R.id.ad_headline);
        TextView body = adView.findViewById(R.id.ad_body);
        Button callToAction = adView.findViewById(R.id.ad_call_to_action);
        headline.setText(nativeAd.getHeadline());
        body.setText(nativeAd.getBody());
        callToAction.setText(nativeAd.getCallToAction());
        // Registering these views tells the ad view which children show the headline, body and
        // button. setNativeAd comes after this, so that the registered views are bound to the ad.
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setCallToActionView(callToAction);
        adView.setNativeAd(nativeAd);
        // Removes the placeholder before the finished ad view is added.
        nativeAdContainer.removeAllViews();
        nativeAdContainer.addView(adView);
    }
}
