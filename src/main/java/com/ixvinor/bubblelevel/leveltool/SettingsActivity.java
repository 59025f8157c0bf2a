/*
 * Builds the settings screen of the level tool. It picks a theme from saved preferences, inflates
 * and checks the settings layout, shows the saved display-type and viscosity choices as text, and
 * restores three switches. Cards and switches are wired to SettingsClickListener and
 * SettingsCheckListener objects, each given this activity and an integer code. Settings come from
 * the "mPrefs" file and ad flags from "keyboard_prefs" and "bubble_leveler_app". When ads are not
 * removed and ConsentHelper allows them, an adaptive AdMob banner loads into the ad container;
 * otherwise the bottom area is hidden, and onDestroy releases any banner created.
 */
package com.ixvinor.bubblelevel.leveltool;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowMetrics;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import app.listeners.SettingsClickListener;
import app.listeners.SettingsCheckListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdSize;

import util.ViewFinder;

import app.databinding.SettingsBinding;

import app.listeners.AdEventsListener;

import ui.BaseActivity;

import consent.ConsentHelper;



/**
 * Settings screen activity; every setup step runs in onCreate, and the only teardown is releasing
 * the banner in onDestroy.
 */
public final class SettingsActivity extends BaseActivity {
    /**
     * Set in onCreate once every required view is found; otherwise onCreate throws before this is
     * assigned.
     */
    public SettingsBinding settingsBinding;
    /**
     * Handle to the "mPrefs" file, which holds the theme name and all the settings keys read here.
     */
    public SharedPreferences prefs;
    /**
     * Created only when the banner path in onCreate runs; otherwise it stays null, which onDestroy
     * checks for.
     */
    public AdView bannerAdView;
    public RelativeLayout shimmerBannerLayout;
    public FrameLayout adContainer;
    public RelativeLayout bottomLayout;
    public CardView languagesCard;
    public final String selectedRadioButtonKey = "selected_radio_button";
    public final String selectedViscoRadioButtonKey = "selected_viscoradio_button";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initialize SharedPreferences
        this.prefs = getSharedPreferences("mPrefs", MODE_PRIVATE);

        // Check theme preference; only "white" selects the white theme
        String selectedTheme = this.prefs.getString("selected_theme", "Default");
        int themeStyle = R.style.Apptheme;
        if (selectedTheme != null) {
            // The switch narrows by hash and then confirms with equals, so a different string that
            // shares a hash still leaves themeStyle at the default.
            switch (selectedTheme.hashCode()) {
                case -1085510111:
                    selectedTheme.equals("Default");
                    break;
                case 93818879:
                    selectedTheme.equals("black");
                    break;
                case 113101865:
                    if (selectedTheme.equals("white")) {
                        themeStyle = R.style.AppthemeWhite;
                        break;
                    } else {
                        break;
                    }
            }
        }
        // Applied before the layout is inflated below, so the inflated views resolve their theme
        // attributes from this style.
        getTheme().applyStyle(themeStyle, true);

        // Inflate the layout and look up its views; a missing view aborts with its resource name
        View rootView = getLayoutInflater().inflate(R.layout.activity_settings, null, false);
        int missingId;
        // Two labelled blocks: breaking out of missing falls through to the throw with the id last
        // stored in missingId, while breaking out of bound skips the throw. missingId is updated
        // before each lookup so the error names the exact view that was absent.
        bound:
        {
            missing:
            {
                missingId = R.id.adView;
                FrameLayout adView = (FrameLayout) ViewFinder.findChildViewById(rootView, R.id.adView);
                if (adView == null) break missing;
                missingId = R.id.arrow_settings;
                if (ViewFinder.findChildViewById(rootView, R.id.arrow_settings) == null) break missing;
                missingId = R.id.back;
                CardView back = (CardView) ViewFinder.findChildViewById(rootView, R.id.back);
                if (back == null) break missing;
                missingId = R.id.bottom_layout;
                if (ViewFinder.findChildViewById(rootView, R.id.bottom_layout) == null) break missing;
                missingId = R.id.cd_sound_effect;
                if (ViewFinder.findChildViewById(rootView, R.id.cd_sound_effect) == null) break missing;
                missingId = R.id.cd_viscosity;
                CardView cdViscosity = (CardView) ViewFinder.findChildViewById(rootView, R.id.cd_viscosity);
                if (cdViscosity == null) break missing;
                missingId = R.id.displaytype;
                CardView displaytype = (CardView) ViewFinder.findChildViewById(rootView, R.id.displaytype);
                if (displaytype == null) break missing;
                missingId = R.id.langagestv;
                if (ViewFinder.findChildViewById(rootView, R.id.langagestv) == null) break missing;
                missingId = R.id.ll_showAdsProgress;
                if (ViewFinder.findChildViewById(rootView, R.id.ll_showAdsProgress) == null) break missing;
                missingId = R.id.locking;
                if (ViewFinder.findChildViewById(rootView, R.id.locking) == null) break missing;
                missingId = R.id.locking_switch;
                SwitchCompat lockingSwitch = (SwitchCompat) ViewFinder.findChildViewById(rootView, R.id.locking_switch);
                if (lockingSwitch == null) break missing;
                // The inflated root itself becomes the content view; a root of another type would
                // throw ClassCastException here.
                RelativeLayout rootLayout = (RelativeLayout) rootView;
                missingId = R.id.more;
                if (ViewFinder.findChildViewById(rootView, R.id.more) == null) break missing;
                missingId = R.id.numbericangle;
                if (ViewFinder.findChildViewById(rootView, R.id.numbericangle) == null) break missing;
                missingId = R.id.numeric_angle_switch;
                SwitchCompat numericAngleSwitch = (SwitchCompat) ViewFinder.findChildViewById(rootView, R.id.numeric_angle_switch);
                if (numericAngleSwitch == null) break missing;
                missingId = R.id.removeAdss;
                if (ViewFinder.findChildViewById(rootView, R.id.removeAdss) == null) break missing;
                missingId = R.id.right_arr;
                if (ViewFinder.findChildViewById(rootView, R.id.right_arr) == null) break missing;
                missingId = R.id.rl_feedback;
                if (ViewFinder.findChildViewById(rootView, R.id.rl_feedback) == null) break missing;
                missingId = R.id.rl_languages;
                if (ViewFinder.findChildViewById(rootView, R.id.rl_languages) == null) break missing;
                missingId = R.id.rl_privacy;
                CardView rlPrivacy = (CardView) ViewFinder.findChildViewById(rootView, R.id.rl_privacy);
                if (rlPrivacy == null) break missing;
                missingId = R.id.rl_rate;
                CardView rlRate = (CardView) ViewFinder.findChildViewById(rootView, R.id.rl_rate);
                if (rlRate == null) break missing;
                missingId = R.id.rl_share;
                CardView rlShare = (CardView) ViewFinder.findChildViewById(rootView, R.id.rl_share);
                if (rlShare == null) break missing;
                missingId = R.id.settings_container;
                if (ViewFinder.findChildViewById(rootView, R.id.settings_container) == null) break missing;
                missingId = R.id.settings_text;
                if (ViewFinder.findChildViewById(rootView, R.id.settings_text) == null) break missing;
                missingId = R.id.shimmer_banner_layout;
                View shimmerBanner = ViewFinder.findChildViewById(rootView, R.id.shimmer_banner_layout);
                if (shimmerBanner == null) break missing;
                missingId = R.id.sounde_switch;
                SwitchCompat soundeSwitch = (SwitchCompat) ViewFinder.findChildViewById(rootView, R.id.sounde_switch);
                if (soundeSwitch == null) break missing;
                missingId = R.id.textView2;
                if (ViewFinder.findChildViewById(rootView, R.id.textView2) == null) break missing;
                missingId = R.id.topLayout12;
                if (ViewFinder.findChildViewById(rootView, R.id.topLayout12) == null) break missing;
                missingId = R.id.tv__settings;
                if (ViewFinder.findChildViewById(rootView, R.id.tv__settings) == null) break missing;
                missingId = R.id.tvtype;
                TextView tvtype = (TextView) ViewFinder.findChildViewById(rootView, R.id.tvtype);
                if (tvtype == null) break missing;
                missingId = R.id.tvvisco;
                TextView tvvisco = (TextView) ViewFinder.findChildViewById(rootView, R.id.tvvisco);
                if (tvvisco == null) break missing;

                // The binding keeps only the views used later; the other lookups above exist
                // solely to fail fast when the layout lacks them.
                this.settingsBinding = new SettingsBinding(rootLayout, adView, back, cdViscosity, displaytype,
                        lockingSwitch, numericAngleSwitch, rlPrivacy, rlRate, rlShare, soundeSwitch, tvtype, tvvisco);

                // Set content view using the root layout
                setContentView(rootLayout);
                break bound;
            }
            // getResourceName returns the full package:type/entry name, so the message identifies
            // the missing id without a debugger.
            String resourceName = rootView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // Read the remove-ads flag from the keyboard preferences
        SharedPreferences preferences = getSharedPreferences("keyboard_prefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        preferences.getBoolean("REMOVE_ADS", false);

        // Set up the back button click listener
        if (this.settingsBinding != null) {
            View backButton = this.settingsBinding.back;
            if (backButton != null) {
                // A view holds one click listener, so this one with code 0 is replaced when the
                // back button gets code 9 further down.
                backButton.setOnClickListener(new SettingsClickListener(this, 0));
            }
        }

        ImageView imageView2 = findViewById(R.id.imageView2); // Get the view

        // Retrieve and set preferences for various settings
        // Both display-type keys and all three viscosity keys default to true when they have never
        // been written.
        boolean angleInDegrees = this.prefs.getBoolean(getString(R.string.prefKey_displayType_angle), true);

        boolean inclination = this.prefs.getBoolean(getString(R.string.prefKey_displayType_inclination), true);

        boolean lowViscosity = this.prefs.getBoolean(getString(R.string.prefKey_viscosity_low), true);

        boolean mediumViscosity = this.prefs.getBoolean(getString(R.string.prefKey_viscosity_medium), true);

        boolean highViscosity = this.prefs.getBoolean(getString(R.string.prefKey_viscosity_high), true);

        // Set up the languages card view
        this.languagesCard = findViewById(R.id.rl_languages);

        // Example: with both display keys at their default true, the first branch wins and the
        // text reads Angle in Degrees. If both are false, tvtype keeps whatever text the layout
        // gave it.
        if (angleInDegrees) {
            this.settingsBinding.tvtype.setText("Angle in Degrees");
        } else if (inclination) {
            this.settingsBinding.tvtype.setText("Inclination");
        }

        // Low is checked before medium, so medium shows only when the low key is false.
        if (lowViscosity) {
            this.settingsBinding.tvvisco.setText("Low Viscosity");
        } else if (mediumViscosity) {
            this.settingsBinding.tvvisco.setText("Medium Viscosity");
        }

        // This check stands apart from the low/medium chain, so with all three viscosity keys at
        // their default true the text becomes Low Viscosity and is then replaced here by High
        // Viscosity.
        if (highViscosity) {
            this.settingsBinding.tvvisco.setText("High Viscosity");
        }

        // Set up click listener for languages card
        this.languagesCard.setOnClickListener(new SettingsClickListener(this, 4));

        // Fields used by the banner path below: bottomLayout is hidden when no banner is shown,
        // and adContainer receives the AdView.
        this.bottomLayout = findViewById(R.id.bottom_layout);
        this.shimmerBannerLayout = findViewById(R.id.shimmer_banner_layout);
        this.adContainer = findViewById(R.id.adView);
        CardView removeAdsBtn = findViewById(R.id.removeAdss);
        CardView feedbackBtn = findViewById(R.id.rl_feedback);

        feedbackBtn.setOnClickListener(new SettingsClickListener(this, 5));

        removeAdsBtn.setOnClickListener(new SettingsClickListener(this, 6));

        // A separate preference file supplies both the remove-ads flag and the banner ad unit id.
        SharedPreferences appPrefs = getSharedPreferences("bubble_leveler_app", MODE_PRIVATE);
        boolean removeAdsEnabled = appPrefs.getBoolean("bl_remove_ads", false);
        // Both conditions must hold for a banner: the stored flag must be false and ConsentHelper
        // must report that ads may be requested.
        if (!removeAdsEnabled && ConsentHelper.canRequestAds(this)) {
            this.bannerAdView = new AdView(this);

            SharedPreferences adPrefs = getSharedPreferences("bubble_leveler_app", MODE_PRIVATE);
            // The second argument is the fallback unit id used when "bubble_banner" has never been
            // stored.
            String bannerAdUnitId = String.valueOf(
                    adPrefs.getString("bubble_banner", "ca-app-pub-3940256099942544/2014213617aa"));

            this.bannerAdView.setAdUnitId(bannerAdUnitId);

            // Clearing first leaves the container holding only this new banner.
            this.adContainer.removeAllViews();
            this.adContainer.addView(this.bannerAdView);

            AdRequest adRequest = new AdRequest.Builder().build();

            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

            int adWidth;
            // On API 30 (R) and later the current window bounds give the width, which reflects the
            // window rather than the whole display. Older versions fall back to the display
            // metrics width in pixels.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowMetrics windowMetrics = getWindowManager().getCurrentWindowMetrics();
                adWidth = windowMetrics.getBounds().width();
            } else {
                adWidth = displayMetrics.widthPixels;
            }

            // This is the width converted from pixels to dp. For example, 1080
            // px at density 2.625 gives 411.43, which the int cast truncates to 411. That dp value
            // is what the adaptive size receives.
            int adWidthDp = (int) ((float) adWidth / displayMetrics.density);

            // The SDK derives an anchored adaptive banner size for the current orientation from
            // the dp width, so the banner's height follows the screen width.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidthDp);

            // The size is set before loadAd, since the request uses the AdView's configured size.
            this.bannerAdView.setAdSize(adSize);

            this.bannerAdView.loadAd(adRequest);

            // Ad events for this banner go to an AdEventsListener created with code 2.
            this.bannerAdView.setAdListener(new AdEventsListener(this, 2));
        } else {
            // With no banner, the whole bottom area is removed from layout rather than left as
            // empty space.
            this.bottomLayout.setVisibility(View.GONE);
        }

        // Store the preferences for the show angle setting
        // These three switch keys default to false when they have never been written.
        boolean showAngle = this.prefs.getBoolean(getString(R.string.prefKey_showAngle), false);

        // Store the preferences for the lock orientation setting
        boolean lockOrientation = this.prefs.getBoolean(getString(R.string.prefKey_lockOrientation), false);

        // Store the preferences for the enable sound setting
        boolean enableSound = this.prefs.getBoolean(getString(R.string.prefKey_enableSound), false);

        // Set the checked state of the switches based on the retrieved preferences
        // The saved switch states are restored before any change listeners are attached, so
        // setChecked here does not fire them or write anything back.
        this.settingsBinding.numericAngleSwitch.setChecked(showAngle);
        // Each switch reflects its own key independently; a key never written shows the switch
        // off.
        this.settingsBinding.lockingSwitch.setChecked(lockOrientation);
        this.settingsBinding.soundeSwitch.setChecked(enableSound);

        // Set the listener for the angle switch
        this.settingsBinding.numericAngleSwitch.setOnCheckedChangeListener(new SettingsCheckListener(this, 0));

        // Set the listener for the locking orientation switch
        this.settingsBinding.lockingSwitch.setOnCheckedChangeListener(new SettingsCheckListener(this, 1));

        // Set the listener for the sound switch
        this.settingsBinding.soundeSwitch.setOnCheckedChangeListener(new SettingsCheckListener(this, 2));

        // Set click listeners for the card views
        this.settingsBinding.displaytype.setOnClickListener(new SettingsClickListener(this, 7)); // For display type card view
        // Display-type and viscosity cards use click codes 7 and 8; the text set above shows their
        // saved values until those handlers run.
        this.settingsBinding.cdViscosity.setOnClickListener(new SettingsClickListener(this, 8)); // For viscosity card view


        // Set the back button click listener
        View backButton = this.settingsBinding != null ? this.settingsBinding.back : null;
        // This replaces the code 0 listener set earlier, leaving code 9 as the back button's only
        // click handler.
        backButton.setOnClickListener(new SettingsClickListener(this, 9));

        // Set click listener for the privacy card
        if (this.settingsBinding != null) {
            View privacyButton = this.settingsBinding.rlPrivacy;
            if (privacyButton != null) {
                // Privacy, rate and share cards get click codes 1, 2 and 3, each distinct from the
                // other codes used on this screen.
                privacyButton.setOnClickListener(new SettingsClickListener(this, 1));
            }
        }

        // Set click listener for the rate card
        if (this.settingsBinding != null) {
            View rateButton = this.settingsBinding.rlRate;
            if (rateButton != null) {
                rateButton.setOnClickListener(new SettingsClickListener(this, 2));
            }
        }

        // Set click listener for the share card
        if (this.settingsBinding != null) {
            View shareAppButton = this.settingsBinding.rlShare;
            if (shareAppButton != null) {
                shareAppButton.setOnClickListener(new SettingsClickListener(this, 3));
            }
        }

    }

    @Override
    public final void onDestroy() {
        // The banner is released with the screen.
        if (bannerAdView != null) {
            // Destroying the AdView releases the banner's resources before the activity is torn
            // down; when no banner was made this step is skipped.
            bannerAdView.destroy();
        }
        super.onDestroy();
    }
}
