/*
 * Runs a converter screen for one unit category, named by the "unitType" intent extra. The
 * category picks the title text and the unit names, and one adapter feeds those names to three
 * spinners. When ads are not removed and consent allows, an adaptive banner sized to the screen
 * width is loaded; otherwise the bottom area is hidden. Text changes and the four buttons are
 * handed to ValueInputWatcher and UnitConverterHomeClickListener instances, each given this
 * activity and a numeric code. The banner is destroyed with the activity.
 */
package com.ixvinor.bubblelevel.leveltool.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.ixvinor.bubblelevel.leveltool.R;

import app.listeners.AdEventsListener;
import app.listeners.ValueInputWatcher;

import app.ui.UnitConverterHomeClickListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import ui.BaseActivity;

import java.util.ArrayList;


import state.AppState;

import consent.ConsentHelper;

public class UnitConverterHomeActivity extends BaseActivity {
    public RelativeLayout bottomLayout;

    public EditText valueInput;
    /**
     * All three spinners share one adapter, so they always offer the same units in the same order.
     */
    public Spinner fromSpinner, toSpinner, unitSpinner;
    public CardView convertButton,backButton,removeAdsButton,setRightButton;
    public TextView resultValueText,resultLabelText;
    public CardView resultCard;
    public String unitType;
    /**
     * Set in onCreate from unitType; an unrecognised type leaves it as an empty array, so the
     * spinners have no entries.
     */
    public String[] unitNames;

    public String previousValue = "";
    public AdView bannerAdView;
    public RelativeLayout shimmerBannerLayout;
    public FrameLayout bannerAdContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppState.setupActivity(this);
        setContentView(R.layout.activity_unit_converter_home);

        valueInput = findViewById(R.id.Edvalue);
        fromSpinner = findViewById(R.id.spinnerfrom);
        toSpinner = findViewById(R.id.spinnerto);
        unitSpinner = findViewById(R.id.spinnerunit);
        convertButton = findViewById(R.id.cd_convertit);
        resultValueText = findViewById(R.id.Edresult);
        resultLabelText = findViewById(R.id.tv_Result);
        resultCard = findViewById(R.id.cd_result);
        backButton=findViewById(R.id.back);
        removeAdsButton=findViewById(R.id.removeAdss);
        setRightButton =findViewById(R.id.set_right);
        TextView unitTitleTextView = findViewById(R.id.titletv);
        // Matched in the switch below against exact, case-sensitive category strings.
        unitType=getIntent().getStringExtra("unitType");



        // The result value, card and label all start hidden.
        resultValueText.setVisibility(View.GONE);
        resultCard.setVisibility(View.GONE);
        resultLabelText.setVisibility(View.GONE);
        bottomLayout=findViewById(R.id.bottom_layout);
        shimmerBannerLayout = findViewById(R.id.shimmer_banner_layout);
        bannerAdContainer = findViewById(R.id.adView);
        SharedPreferences sharedpreferences = this.getSharedPreferences(
                "bubble_leveler_app", Context.MODE_PRIVATE);
        // A missing "bl_remove_ads" key counts as false, so ads show unless removal was saved and
        // consent allows them. When they don't show, the whole bottom layout is GONE.
        if (!sharedpreferences.getBoolean("bl_remove_ads", false) && ConsentHelper.canRequestAds(this)) {
            bannerAdView = new AdView(UnitConverterHomeActivity.this);
            SharedPreferences prefs = this.getSharedPreferences("bubble_leveler_app", Context.MODE_PRIVATE);
            // Reads the banner ad unit id from the same store, with a built-in fallback when the
            // "bubble_banner" key is absent.
            String adID = (prefs.getString("bubble_banner", "ca-app-pub-3940256099942544/2014213617aa"));

            bannerAdView.setAdUnitId(adID.toString());
            // Clears the container first so it holds only this new banner.
            bannerAdContainer.removeAllViews();
            bannerAdContainer.addView(bannerAdView);

            final AdRequest adRequest = new AdRequest.Builder().build();

            // The adaptive size needs the width in dp, which is pixels divided by density. For
            // example, 1080 px at density 2.75 gives 392.7, cast to 392.
            Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (widthPixels / density));
            // The ad size is set before loadAd, which the Mobile Ads SDK requires for an AdView.
            bannerAdView.setAdSize(adSize);
            bannerAdView.loadAd(adRequest);
            // Banner events go to an AdEventsListener built with this activity and code 7.
            bannerAdView.setAdListener(new AdEventsListener(this, 7));
        } else {
            bottomLayout.setVisibility(View.GONE);
        }




        valueInput.addTextChangedListener(new ValueInputWatcher(1, this));

        // Each category sets its title and unit list, and list order becomes the spinner
        // positions. "Weight" and "Mass" share the same five units, and "Length" and "Distance"
        // share the same eight.
        switch (unitType) {
            case "Length":
                unitTitleTextView.setText(R.string.enter_length);
                unitNames = new String[]{"Kilometer", "Meter", "Centimeter", "Millimeter", "Mile", "Yard", "Foot", "Inch"};


                break;
            case "Volume":
                unitTitleTextView.setText(R.string.enter_volume);
                unitNames = new String[]{ "Liter","Milliliter", "Gallon", "Quart", "Pint", "Fluid Ounce"};

                break;
            case "Weight":
                unitTitleTextView.setText(R.string.enter_weight);
                unitNames = new String[]{"Kilogram", "Gram", "Milligram", "Pound", "Ounce"};

                break;
            case "Pressure":
                unitTitleTextView.setText(R.string.enter_pressure);
                unitNames = new String[]{"Pascal","Kilopascal", "Megapascal", "Bar", "Millibar", "Atmosphere", "Pound per square inch"};

                break;

            case "Numbers":
                unitTitleTextView.setText(R.string.enter_number);
                unitNames = new String[]{"Decimal", "Binary", "Octal", "Hexadecimal"};
                break;
            case "Area":
                unitTitleTextView.setText(R.string.enter_area);
                unitNames = new String[]{"Square kilometer", "Square meter", "Square centimeter", "Square millimeter", "Square mile", "Square yard", "Square foot", "Square inch"};
                break;
            case "Mass":
                unitTitleTextView.setText(R.string.enter_mass);
                unitNames = new String[]{"Kilogram", "Gram", "Milligram", "Pound", "Ounce"};
                break;
            case "Time":
                unitTitleTextView.setText(R.string.enter_time);
                unitNames = new String[]{"Second", "Millisecond", "Minute", "Hour", "Day", "Week", "Month", "Year"};
                break;
            case "Angle":
                unitTitleTextView.setText(R.string.enter_angle);
                unitNames = new String[]{"Degree", "Radian", "Gradian"};
                break;

            case "Force":
                unitTitleTextView.setText(R.string.enter_force);
                unitNames = new String[]{"Newton","Kilonewton", "Pound-force", "Ounce-force"};
                break;
            case "Power":
                unitTitleTextView.setText(R.string.enter_power);
                unitNames = new String[]{"Watt","Kilowatt", "Horsepower"};
                break;
            case "Speed":
                unitTitleTextView.setText(R.string.enter_speed);
                unitNames = new String[]{ "Kilometer per hour", "Meter per second", "Mile per hour", "Foot per second"};
                break;

            case "Distance":
                unitTitleTextView.setText(R.string.enter_distance);
                unitNames = new String[]{ "Kilometer", "Meter", "Centimeter", "Millimeter", "Mile", "Yard", "Foot", "Inch"};
                break;
            case "Temperature":
                unitTitleTextView.setText(R.string.enter_temperature);
                unitNames = new String[]{"Celsius", "Fahrenheit", "Kelvin"};
                break;

            case "Energy":
                unitTitleTextView.setText(R.string.enter_energy);
                unitNames = new String[]{ "Joule", "Kilojoule", "Calorie","Kilocalorie","Watt-hour","Kilowatt-hour"};
                break;
            // The title keeps its layout text and the unit list is empty.
            default:
                unitNames = new String[]{};

        }



        // Built from unitNames as the switch left it; the dropdown rows use the platform's
        // standard spinner dropdown layout.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, unitNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        fromSpinner.setAdapter(adapter);
        toSpinner.setAdapter(adapter);
        unitSpinner.setAdapter(adapter);

        // Set the click listener for the convert button
        convertButton.setOnClickListener(new UnitConverterHomeClickListener(this,0));
        // All four buttons share one listener class, and the code (0 convert, 1 back, 2 remove
        // ads, 3 set right) selects the action.
        backButton.setOnClickListener(new UnitConverterHomeClickListener(this,1));
        removeAdsButton.setOnClickListener(new UnitConverterHomeClickListener(this,2));
        setRightButton.setOnClickListener(new UnitConverterHomeClickListener(this,3));

    }

    public UnitConverterHomeActivity() {
        new ArrayList<>();
    }

    /**
     * bannerAdView is only created when ads were requested, so it is null otherwise. The banner is
     * destroyed before super.onDestroy runs.
     */
    @Override
    public final void onDestroy() {
        // The banner is released with the screen.
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
    }
}
