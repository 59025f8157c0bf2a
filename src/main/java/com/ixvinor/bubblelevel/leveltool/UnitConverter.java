/*
 * Builds the unit-converter screen: it applies the stored theme, inflates the layout and fills the
 * view fields, then either loads an adaptive banner or hides the bottom area. The "bl_remove_ads"
 * flag in the "bubble_leveler_app" preferences is read twice: once to decide on the banner and
 * once to swap the premium icon. Three cards get a UnitConverterClickListener, told apart by the
 * indexes 0, 1 and 2. The adView field is set only on the banner path in onCreate, and onDestroy
 * releases it.
 */
package com.ixvinor.bubblelevel.leveltool;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.listeners.AdEventsListener;
import app.listeners.UnitConverterClickListener;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;


import consent.ConsentHelper;

public final class UnitConverter extends AppCompatActivity {

    /**
     * Stays null when ads are removed or consent forbids them, which is why onDestroy checks it
     * before destroying.
     */
    public AdView adView;
    public FrameLayout adContainer;
    public CardView backCard;
    public CardView removeAdsCard;
    public ImageView premiumIcon;
    public CardView setRightCard;
    public RelativeLayout shimmerBannerLayout;
    public RelativeLayout bottomLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is read and applied before setContentView, so the inflated views resolve their
        // style attributes from it; applying it afterwards would leave the views on the old style.
        SharedPreferences myPrefs = this.getSharedPreferences("mPrefs", 0);
        Intrinsics.checkNotNull(myPrefs);
        String themeName = myPrefs.getString("selected_theme", "Default");
        Intrinsics.checkNotNull(themeName);
        // Only "white" selects the light theme; every other value falls back to the default theme
        switch (themeName) {
        case "white":
            this.getTheme().applyStyle(R.style.AppthemeWhite, true);
            break;
        case "Default":
        case "black":
        default:
            this.getTheme().applyStyle(R.style.Apptheme, true);
            break;
        }

        this.setContentView(R.layout.activity_unit_converter);
        this.backCard = this.findViewById(R.id.back);
        this.removeAdsCard = this.findViewById(R.id.removeAdss);
        this.setRightCard = this.findViewById(R.id.set_right);
        View iconView = this.findViewById(R.id.imageView2);
        Intrinsics.checkNotNullExpressionValue(iconView, "findViewById(R.id.imageView2)");
        this.premiumIcon = (ImageView) iconView;
        this.bottomLayout = this.findViewById(R.id.bottom_layout);
        this.shimmerBannerLayout = this.findViewById(R.id.shimmer_banner_layout);
        this.adContainer = this.findViewById(R.id.adView);

        SharedPreferences appPrefs = this.getSharedPreferences("bubble_leveler_app", 0);
        Intrinsics.checkNotNullExpressionValue(appPrefs, "context.getSharedPrefere…EY, Context.MODE_PRIVATE)");
        // XOR with true negates the flag, so a banner is built only when ads are not removed and
        // ConsentHelper allows requests; if either check fails, the else branch hides the bottom
        // layout.
        if ((appPrefs.getBoolean("bl_remove_ads", false) ^ true) && ConsentHelper.canRequestAds(this)) {
            this.adView = new AdView(this);
            SharedPreferences bannerPrefs = this.getSharedPreferences("bubble_leveler_app", 0);
            Intrinsics.checkNotNullExpressionValue(bannerPrefs, "context.getSharedPrefere…EY, Context.MODE_PRIVATE)");
            // The ad unit id comes from the "bubble_banner" preference, and the literal here is
            // used when that key is absent.
            String adUnitId = String.valueOf(bannerPrefs.getString("bubble_banner", "ca-app-pub-3940256099942544/2014213617aa"));
            if (this.adView != null) {
                this.adView.setAdUnitId(adUnitId);
            }

            Intrinsics.checkNotNull(this.adContainer);
            // Clearing the container first means it holds only this new banner.
            this.adContainer.removeAllViews();

            Intrinsics.checkNotNull(this.adContainer);
            this.adContainer.addView(this.adView);

            AdRequest adRequest = new AdRequest.Builder().build();
            Display display = this.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            // Converts the screen width from pixels to dp for the adaptive size, for example 1080
            // px at density 2.625 gives 411.43, which the int cast truncates to 411 dp.
            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;
            int adWidth = (int)(widthPixels / density);
            // Asks for an anchored adaptive banner that fits this width in the current
            // orientation.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
            Intrinsics.checkNotNull(this.adView);
            this.adView.setAdSize(adSize);
            Intrinsics.checkNotNull(this.adView);
            this.adView.loadAd(adRequest);
            Intrinsics.checkNotNull(this.adView);
            this.adView.setAdListener(new AdEventsListener(this, 4));
        } else {
            View bottom = this.bottomLayout;
            Intrinsics.checkNotNull(bottom);
            // GONE rather than INVISIBLE, so the hidden banner area takes no space.
            bottom.setVisibility(View.GONE);
        }

        View backButton = this.backCard;
        if (backButton != null) {
            backButton.setOnClickListener(new UnitConverterClickListener(this, 0));
        }

        SharedPreferences premiumPrefs = this.getSharedPreferences("bubble_leveler_app", 0);
        Intrinsics.checkNotNullExpressionValue(premiumPrefs, "context.getSharedPrefere…EY, Context.MODE_PRIVATE)");
        // The same flag also marks a premium state, shown by replacing the icon image with the
        // king drawable.
        if (premiumPrefs.getBoolean("bl_remove_ads", false)) {
            ImageView icon = this.premiumIcon;
            if (icon == null) {
                Intrinsics.throwUninitializedPropertyAccessException("imagprem");
                throw null;
            }
            icon.setImageResource(R.drawable.kingicon);
        }

        View removeAdsButton = this.removeAdsCard;
        if (removeAdsButton != null) {
            // Each card shares one listener class, and the index passed in is what sets the cards
            // apart.
            removeAdsButton.setOnClickListener(new UnitConverterClickListener(this, 1));
        }

        View settingsButton = this.setRightCard;
        if (settingsButton != null) {
            settingsButton.setOnClickListener(new UnitConverterClickListener(this, 2));
        }

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_unit_converter, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The settings item is consumed here with no further action, and every other item goes to
        // the superclass handler.
        return item.getItemId() == R.id.action_settings ? true : super.onOptionsItemSelected(item);
    }

    @Override
    public final void onDestroy() {
        // The banner is released with the screen.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
