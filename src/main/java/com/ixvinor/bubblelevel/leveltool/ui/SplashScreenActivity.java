package com.ixvinor.bubblelevel.leveltool.ui;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.ixvinor.bubblelevel.leveltool.R;

import app.ui.SplashAdLoadCallback;
import app.ui.SplashCountDownTimer;
import app.ui.SplashNavigationClickListener;
import prefs.AppPreferences;
import state.AppState;
import ui.BaseActivity;

/**
 * The launcher screen: a spinner while the app-open ad is asked for, then a card whose Start
 * button goes on to onboarding (first run) or the home screen. The card shows when the ad fails or
 * closes, or at the latest after five seconds.
 */
public class SplashScreenActivity extends BaseActivity {

    public View progressBar;
    public View splashCardView;
    public AppPreferences preferences;
    private SplashCountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppState.setupActivity(this);
        setContentView(R.layout.activity_splash_screen);
        progressBar = findViewById(R.id.progressBar);
        splashCardView = findViewById(R.id.splashCardView);
        preferences = new AppPreferences(this);
        findViewById(R.id.btnStart).setOnClickListener(new SplashNavigationClickListener(this, true));

        timer = new SplashCountDownTimer(this);
        timer.start();

        if (!preferences.isPremium() && AppState.isNetworkAvailable(this)) {
            String adUnitId = preferences.preferences.getString("bubble_app_open", "YOUR_APP_OPEN_AD_UNIT_ID");
            AppOpenAd.load(this, adUnitId, new AdRequest.Builder().build(), new SplashAdLoadCallback(this));
        }
    }

    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }
}
