/*
 * Lets the user pick the app language from a fixed list of eleven names, and shows a native ad on
 * the same screen when ads are allowed. onCreate finds the views and starts the ad load, or hides
 * the ad container. It then fills the list through LanguageAdapter and, after layout, checks the
 * radio button for the language code stored in preferences. getLanguageCode links a list position
 * to a locale code, and the startup match depends on it. saveLanguage applies a code to the
 * locale, stores it and clears the first-launch flag. populateNativeAdView copies the fields of a
 * loaded native ad into its view.
 */
package com.ixvinor.bubblelevel.leveltool.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ixvinor.bubblelevel.leveltool.R;

import app.listeners.AdEventsListener;
import app.listeners.MultiClickListener;
import listeners.NativeAdListener;

import com.google.android.gms.ads.AdRequest;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.nativead.NativeAdView;

import prefs.AppPreferences;
import ui.BaseActivity;

import locale.LocaleHelper;

import app.ads.InterstitialAdHelper;

import consent.ConsentHelper;

import app.ui.LanguageAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;



import state.AppState;



public class LanguagesActivity extends BaseActivity {
    /**
     * Wraps the app's SharedPreferences; its prefs field is read for "SelectedLanguage" at startup
     * and edited in saveLanguage.
     */
    public AppPreferences preferences;
    public ListView languageList;
    public LinearLayout adProgressLayout;
    /**
     * Holds the radio button checked for the saved language; it stays null until the post-layout
     * match finds a visible row.
     */
    public RadioButton selectedRadioButton = null;
    public String selectedLanguage;
    /**
     * Order is significant: position i must agree with getLanguageCode(i), so a new name needs a
     * matching case there at the same index.
     */
    public final String[] languageNames = {
            "English", "Arabic", "Bangla", "Spanish", "Filipino", "French",
            "Hindi", "Indonesian", "Russian", "Urdu", "Portuguese"
    };


    public FrameLayout nativeAdContainer;
    public NativeAdLayout nativeAdLayout;
    public NativeAd facebookNativeAd;
    /**
     * A second AppPreferences instance, used here only to ask isAdsRemoved.
     */
    public AppPreferences removeAdsChecker;
    public InterstitialAdHelper appHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppState.setupActivity(this);
        setContentView(R.layout.activity_languages);
        adProgressLayout = findViewById(R.id.ll_showAdsProgress);
        removeAdsChecker = new AppPreferences(this);
        appHelper=new InterstitialAdHelper();

        preferences = new AppPreferences(this);

        languageList = findViewById(R.id.listView1);
        nativeAdContainer = findViewById(R.id.native_ad);
         nativeAdLayout=findViewById(R.id.adFrameNativeFb);



        // Ads load only when they are not removed and consent allows them. Otherwise the container
        // becomes GONE so it takes no space. The try stops a failure in loadNativeAd from ending
        // onCreate before the list is set up.
        if (!removeAdsChecker.isAdsRemoved() && ConsentHelper.canRequestAds(LanguagesActivity.this)) {
            try {
                loadNativeAd();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            nativeAdContainer.setVisibility(View.GONE);
        }

        // Arrays.asList gives a fixed-size view of the array, so it is copied into an ArrayList
        // before it goes to the adapter.
        ArrayList<String> list = new ArrayList<>(Arrays.asList(languageNames));
        LanguageAdapter adapter = new LanguageAdapter(this, this, list);
        languageList.setAdapter(adapter);

        findViewById(R.id.Done).setOnClickListener(new MultiClickListener(2, this));



        // Falls back to "en" when nothing is stored. "en" equals getLanguageCode(0), so English at
        // index 0 gets checked on a first launch.
        String language = this.preferences.prefs.getString("SelectedLanguage", "en");

        // Runs once the list has laid out its rows, so the saved language's row exists as a child.
        languageList.post(() -> {
            if (!language.isEmpty()) {
                // Matching ignores case and stops at the first hit. index stays -1 when no language
                // code matches the stored value.
                int index = -1;
                for (int i = 0; i < languageNames.length; i++) {
                    if (getLanguageCode(this, i).equalsIgnoreCase(language)) {
                        index = i;
                        break;
                    }
                }
                // getChildAt only reaches rows that currently exist on screen, hence the
                // getChildCount bound. If only 8 rows fit, a saved "pt" (index 10) finds no row
                // and nothing is checked.
                if (index!=-1 && index >= 0 && index < languageList.getChildCount()) {
                    View childView = languageList.getChildAt(index);
                    RadioButton radioButton = childView.findViewById(R.id.radioButton);
                    if (radioButton != null) {
                        radioButton.setChecked(true);
                        selectedRadioButton = radioButton;
                    }
                }
            }
        });
    }//onCreate

    /**
     * Puts a shimmer placeholder in the container, then starts an asynchronous native ad request.
     * removeAllViews keeps repeated calls from stacking placeholders.
     */
    public final void loadNativeAd() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            ViewGroup shimmerLayout = (ViewGroup) inflater.inflate(R.layout.shimmer_how_to_native, null);

            nativeAdContainer.removeAllViews();
            nativeAdContainer.addView(shimmerLayout);
            shimmerLayout.startLayoutAnimation();

            SharedPreferences sharedPreferences = this.getSharedPreferences("bubble_leveler_app", Context.MODE_PRIVATE);

            // The ad unit id comes from the "bubble_native_lang" key of the "bubble_leveler_app"
            // store, with a built-in fallback when the key is absent.
            String adId = sharedPreferences.getString("bubble_native_lang", "ca-app-pub-3940256099942544/2247696110aa").toString();


            com.google.android.gms.ads.AdLoader.Builder adLoaderBuilder = new com.google.android.gms.ads.AdLoader.Builder(this, adId);

            NativeAdListener nativeAdListener = new NativeAdListener(4, this);
            adLoaderBuilder.forNativeAd(nativeAdListener);

            AdEventsListener adListener = new AdEventsListener(this, 6);
            adLoaderBuilder.withAdListener(adListener);


            com.google.android.gms.ads.AdLoader adLoader = adLoaderBuilder.build();



            AdRequest request = new AdRequest.Builder().build();
            // loadAd returns at once; the ad or the failure arrives later through the two
            // listeners registered on the builder.
            adLoader.loadAd(request);


        }
    }

    /**
     * Assigns each asset view first and then fills it. requireNonNull makes a missing view id in
     * the layout fail at once with a NullPointerException. Absent optional assets are hidden with
     * INVISIBLE, which keeps the layout's spacing.
     */
    public final void populateNativeAdView(com.google.android.gms.ads.nativead.NativeAd nativeAd, NativeAdView adView) {
        // Set the media view.
        adView.setMediaView(adView.findViewById(R.id.media_view_ad));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline_txt));
        adView.setBodyView(adView.findViewById(R.id.ad_body_txt));
        adView.setCallToActionView(adView.findViewById(R.id.btn_ad_call_toaction));
        adView.setIconView(adView.findViewById(R.id.nat_Ad_icon));
        adView.setAdvertiserView(adView.findViewById(R.id.advatisor_ad_txt));

        ((TextView) Objects.requireNonNull(adView.getHeadlineView())).setText(nativeAd.getHeadline());
        Objects.requireNonNull(adView.getMediaView()).setMediaContent(nativeAd.getMediaContent());

        if (nativeAd.getBody() == null) {
            Objects.requireNonNull(adView.getBodyView()).setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getMediaContent() == null) {
            adView.getMediaView().setVisibility(View.INVISIBLE);
        } else {
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
            adView.getMediaView().setVisibility(View.VISIBLE);
        }

        com.google.android.gms.ads.nativead.NativeAd.Image icon = nativeAd.getIcon();

        if (icon == null) {
            // The icon alone uses GONE, so its space collapses when the ad has no icon.
            Objects.requireNonNull(adView.getIconView()).setVisibility(View.GONE);
        } else {
            ((ImageView) Objects.requireNonNull(adView.getIconView())).setImageDrawable(
                    icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            Objects.requireNonNull(adView.getAdvertiserView()).setVisibility(View.INVISIBLE);
        } else {
            ((TextView) Objects.requireNonNull(adView.getAdvertiserView())).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called last, after every asset view is assigned and filled, so the ad is bound to the
        // complete view.
        adView.setNativeAd(nativeAd);
    }


    /**
     * Closes the screen without calling saveLanguage, so the stored language stays as it was.
     */
    public void goback(View view) {
        finish();
    }

    /**
     * Index 0, and any index outside 1–10 including negatives, falls to "en". For example, 7
     * returns "in" and 11 returns "en". The activity argument does not affect the result.
     */
    public static String getLanguageCode(LanguagesActivity activity, int languageIndex) {
        switch (languageIndex) {
            case 1: return "ar";     // Arabic
            case 2: return "bn";     // Bangla
            case 3: return "es";     // Spanish
            case 4: return "fil";    // Filipino
            case 5: return "fr";     // French
            case 6: return "hi";     // Hindi
            case 7: return "in";     // Indonesian
            case 8: return "ru";     // Russian
            case 9: return "ur";     // Urdu
            case 10: return "pt";    // Portuguese
            case 0:
            default: return "en";   // English
        }
    }

    /**
     * Applies the code to the locale, stores it through setLanguage, then sets "first_launch" to
     * false in the same prefs. apply() writes in the background without blocking.
     */
    public final void saveLanguage(String languageCode) {
        LocaleHelper.setLocale(this, languageCode);
        preferences.setLanguage(languageCode);
        SharedPreferences.Editor editor = this.preferences.prefs.edit();
        editor.putBoolean("first_launch", false);
        editor.apply();

        Log.d("LanguageDebug", "Updated App Language: " + languageCode);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
