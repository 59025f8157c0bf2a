/*
 * Shows a grid of unit categories, each of which opens the converter screen with its category
 * name, along with back, remove-ads and set_right cards and an optional adaptive banner at the
 * bottom. onCreate inflates the layout and looks up every card. It then decides from a stored
 * purchase flag and consent whether to build the banner, and attaches the click handlers. Category
 * clicks all go through openUnitType, which passes the name as the "unitType" extra. The banner is
 * kept in a field so onDestroy can release it; when no banner was built that field stays null.
 */
package com.ixvinor.bubblelevel.leveltool.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import ui.BaseActivity;

import com.ixvinor.bubblelevel.leveltool.R;

import consent.ConsentHelper;

import app.listeners.AdEventsListener;

import app.ui.UnitConverterMainClickListener;

import state.AppState;

/**
 * The public view fields are filled once in onCreate and are null before it runs; adView is
 * assigned only when the banner branch is taken.
 */
public class UnitConverterMainActivity extends BaseActivity {

    public CardView distanceCard ;
    public CardView weightCard ;
    public CardView volumeCard ;
    public CardView speedCard ;
    public CardView temperatureCard ;
    public CardView lengthCard ;
    public CardView massCard ;
    public CardView areaCard ;
    public CardView pressureCard ;
    public CardView energyCard ;
    public CardView powerCard ;
    public CardView forceCard ;
    public CardView timeCard ;
    public CardView angleCard ;
    public CardView numbersCard ;
    public CardView backCard ;
    public CardView removeAdsCard ;
    public CardView setRightCard ;
    public AdView adView ;
    public RelativeLayout shimmerBannerLayout ;
    public RelativeLayout bottomLayout ;
    public FrameLayout adContainer ;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before setContentView, so whatever AppState applies to the activity is in
        // place before the layout is inflated.
        AppState.setupActivity(this);
        setContentView(R.layout.activity_unit_converter_main);
        bottomLayout = findViewById(R.id.bottom_layout);
        shimmerBannerLayout = findViewById(R.id.shimmer_banner_layout);
        // adContainer is the FrameLayout whose id is adView; the banner itself is created and
        // added into it at runtime.
        adContainer = findViewById(R.id.adView);

        // Initialize card views
        distanceCard = findViewById(R.id.cdv_distance);
        weightCard = findViewById(R.id.cdv_weight);
        volumeCard = findViewById(R.id.cdv_volume);
        speedCard = findViewById(R.id.cdv_speed);
        temperatureCard = findViewById(R.id.cdv_temperature);
        lengthCard = findViewById(R.id.cdv_length);
        massCard = findViewById(R.id.cdv_mass);
        areaCard = findViewById(R.id.cdv_area);
        pressureCard = findViewById(R.id.cdv_pressure);
        energyCard = findViewById(R.id.cdv_energy);
        powerCard = findViewById(R.id.cdv_power);
        forceCard = findViewById(R.id.cdv_force);
        timeCard = findViewById(R.id.cdv_time);
        angleCard = findViewById(R.id.cdv_angle);
        numbersCard = findViewById(R.id.cdv_numbers);
        backCard = findViewById(R.id.back);
        removeAdsCard = findViewById(R.id.removeAdss);
        setRightCard = findViewById(R.id.set_right);


        // Ads are shown only when the stored "bl_remove_ads" flag is false (a missing key counts
        // as false) and ConsentHelper allows requests. If either check fails, the whole bottom
        // area is hidden instead.
        SharedPreferences sharedPreferences = getSharedPreferences("bubble_leveler_app", Context.MODE_PRIVATE);

        if (!sharedPreferences.getBoolean("bl_remove_ads", false) && ConsentHelper.canRequestAds(this)) {

            adView = new AdView(this);
            SharedPreferences adPreferences = getSharedPreferences("bubble_leveler_app", Context.MODE_PRIVATE);
            // The unit id comes from the "bubble_banner" key in the same preferences file; if that
            // key was never written, the literal default string is used.
            adView.setAdUnitId(adPreferences.getString("bubble_banner", "YOUR_BANNER_AD_UNIT_ID").toString());
            // Clearing the container first leaves the new banner as its only child, whatever the
            // layout put there.
            adContainer.removeAllViews();
            adContainer.addView(adView);

            AdRequest adRequest = new AdRequest.Builder().build();

            WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;

            // The banner width is the screen width in dp, truncated: 1080 px at density 2.75 gives
            // 392.7, which the cast turns into 392.
            int adWidth = (int) (widthPixels / density);

            // The SDK picks the height of an anchored adaptive banner for this width in the
            // current orientation; the size is set before loadAd is called.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(UnitConverterMainActivity.this, adWidth);
            adView.setAdSize(adSize);
            adView.loadAd(adRequest);
            adView.setAdListener(new AdEventsListener(UnitConverterMainActivity.this, 8));

        } else {
            // GONE also frees the space of bottomLayout, so the cards can use it when there is no
            // banner.
            bottomLayout.setVisibility(View.GONE);
        }



        // Set click listener for back card
        backCard.setOnClickListener(view -> {
            finish();
        });

        // The remove-ads and set_right cards share UnitConverterMainClickListener. A new instance
        // is built on each click, and the two cards differ only by the integer passed with the
        // activity.
        removeAdsCard.setOnClickListener(view -> {
            new UnitConverterMainClickListener(UnitConverterMainActivity.this, 10).onClick(view);
        });

        setRightCard.setOnClickListener(view -> {
            new UnitConverterMainClickListener(UnitConverterMainActivity.this, 11).onClick(view);
        });

        // Set click listeners for each card view
        distanceCard.setOnClickListener(view -> {
            openUnitType(UnitConverterMainActivity.this,"Distance");
        });

        weightCard.setOnClickListener(view -> {
            openUnitType(UnitConverterMainActivity.this, "Weight");
        });

        volumeCard.setOnClickListener(view -> {
            openUnitType(UnitConverterMainActivity.this, "Volume");
        });

        speedCard.setOnClickListener(view -> {
            openUnitType(UnitConverterMainActivity.this, "Speed");
        });

        temperatureCard.setOnClickListener(view -> {
            openUnitType(UnitConverterMainActivity.this, "Temperature");
        });

        lengthCard.setOnClickListener(view -> {
            openUnitType(UnitConverterMainActivity.this, "Length");
        });

        massCard.setOnClickListener(view -> {
            openUnitType(UnitConverterMainActivity.this, "Mass");
        });

        areaCard.setOnClickListener(view -> {
            openUnitType(UnitConverterMainActivity.this, "Area");
        });

        pressureCard.setOnClickListener(view -> {
            openUnitType(UnitConverterMainActivity.this, "Pressure");
        });

        energyCard.setOnClickListener(view -> {
            openUnitType(UnitConverterMainActivity.this, "Energy");
        });

        powerCard.setOnClickListener(view -> {
            openUnitType(UnitConverterMainActivity.this, "Power");
        });

        forceCard.setOnClickListener(view -> {
            openUnitType(UnitConverterMainActivity.this, "Force");
        });

        timeCard.setOnClickListener(view -> {
            openUnitType(UnitConverterMainActivity.this, "Time");
        });

        angleCard.setOnClickListener(view -> {
            openUnitType(UnitConverterMainActivity.this, "Angle");
        });

        numbersCard.setOnClickListener(view -> {
            // The key sent for this card is "Numbers", plural. The receiving screen gets this
            // exact string, not the card's id.
            openUnitType(UnitConverterMainActivity.this, "Numbers");
        });
    }

    /**
     * Starts UnitConverterHomeActivity with the category as the "unitType" string extra; tapping
     * the Distance card, for example, sends "Distance". The value is the display-style name, not a
     * view id.
     */
    public static void openUnitType(UnitConverterMainActivity activity,String name) {
        Intent intent = new Intent(activity, UnitConverterHomeActivity.class);
        intent.putExtra("unitType", name);
        activity.startActivity(intent);
    }

    /**
     * adView is null when the purchase flag or the consent check skipped the banner, so the null
     * check covers those screens.
     */
    @Override
    public final void onDestroy() {
        // The banner is released with the screen.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
