/*
 * Shows the premium screen and drives a y3.d_2 billing client through connecting, looking up
 * "inapp" items and acknowledging purchases. onCreate wires the views, picks a close button from
 * the stored theme, builds the client with this activity and starts the connection. onResume
 * submits an "inapp" task, and acknowledgePurchases submits one request per unacknowledged
 * purchase. Each step checks the client's state first, and its failure branches pass an error code
 * and a result to logger.p and then to a listener or callback. All three methods read
 * billingClient, so onCreate must run before them.
 */
package com.ixvinor.bubblelevel.leveltool.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.j_2;

import com.android.billingclient.api.Purchase;
import com.ixvinor.bubblelevel.leveltool.R;
import com.google.android.gms.internal.measurement.t4_2;
import com.google.android.gms.internal.play_billing.b_2;
import com.google.android.gms.internal.play_billing.p_2;
import com.google.android.gms.internal.play_billing.w1_2;

import androidx.appcompat.app.AppCompatActivity;
import app.ads.InterstitialAdHelper;

import g7.k_2;

import prefs.AppPreferences;

import app.ui.PremiumBillingListener;
import app.ui.PremiumClickListener;

import java.util.ArrayList;
import java.util.List;


import l8.ActivityCallback;

import state.AppState;

import org.json.JSONObject;

import y3.i_2;
import y3.m_2;
import y3.q_2;
import y3.r_2;
import y3.t_2;
import y3.u_2;

public class Go_PremiumActivity extends AppCompatActivity implements m_2{
    public InterstitialAdHelper billingHelper;
    /**
     * Built in onCreate with this activity as both arguments; the billing methods read it without
     * a null check.
     */
    public y3.d_2 billingClient;
    public AppPreferences preferenceManager;
    public ProgressBar loadingProgress;
    public ImageView closeButton,closeButton2;
    public AppCompatButton adsButton, purchaseAdsButton;
    public LinearLayout adsProgressLayout;
    public TextView descriptionText;
    public TextView policyText;
    public static final int DEFAULT_FLAG = 0;
    public ArrayList purchases;


    /**
     * Reads "SelectedLanguage" from the bubble_leveler preferences, falling back to "en", and
     * attaches the Context that locale.LocaleHelper.setLocale returns for base and that code.
     */
    @Override
    public final void attachBaseContext(Context base) {
        SharedPreferences preferences = null;
        if (base != null) {
            preferences = base.getSharedPreferences("bubble_leveler", DEFAULT_FLAG);
            preferences.edit();
        }
        super.attachBaseContext(locale.LocaleHelper.setLocale(base, preferences.getString("SelectedLanguage","en")));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().getDecorView().setSystemUiVisibility(4);
        setContentView(R.layout.activity_go_premium);
        billingHelper = new InterstitialAdHelper();
        preferenceManager = new AppPreferences(this);
        // Theme comes from a separate file, mPrefs, not from AppPreferences; a missing key gives
        // "Default", which takes the first close-button branch below.
        SharedPreferences mPrefs = getSharedPreferences("mPrefs", DEFAULT_FLAG);
        String Theme = mPrefs.getString("selected_theme", "Default");

        ///LinearLayout
        adsProgressLayout = findViewById(R.id.ll_showAdsProgress);

        // last screen counter
        preferenceManager = new AppPreferences(this);
        // A stored counter of 3 is put back to 1; a missing key reads as 1, and other values such
        // as 2 or 4 are left unchanged.
        if (preferenceManager.preferences.getInt("counter_sc_key", 1) == 3) {
            SharedPreferences.Editor editor = preferenceManager.preferences.edit();
            editor.putInt("counter_sc_key", 1);
            editor.apply();
        }

        //Init controls
        preferenceManager = new AppPreferences(this);
        descriptionText = findViewById(R.id.txtDescrpApp2);
        loadingProgress = findViewById(R.id.pbLoadingPrice);
        closeButton = findViewById(R.id.ivCross);
        closeButton2 = findViewById(R.id.ivCross2);
        policyText = findViewById(R.id.txtPolicy);
        adsButton = findViewById(R.id.btnAds);
        purchaseAdsButton = findViewById(R.id.btnPurchaseAds);

        // SHAKE BUTTON ANIMATION
        Animation shakeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
        // With a repeat count of 2 the shake plays three times in all and then stops.
        shakeAnimation.setRepeatCount(2);
        purchaseAdsButton.startAnimation(shakeAnimation);

        // The dark themes ("Default", "black") show closeButton; the white theme shows closeButton2.
        if (Theme.equals("Default") || Theme.equals("black")){
            closeButton2.setVisibility(View.GONE);
        }else {
            closeButton2.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.GONE);
        }
        purchases = new ArrayList();
        AppState.flag = false;
        // Set up the TextView with formatted text and clickable links
        String text = getString(R.string.agree_terms_privacy);
        Spanned formattedText;
        formattedText = Html.fromHtml(text);
        policyText.setText(formattedText);
        policyText.setMovementMethod(LinkMovementMethod.getInstance());

        //Init controls
        billingClient = new y3.d_2(this, this);
        // startBillingConnection reads this.billingClient, so it has to run after the client is
        // assigned on the line above; called earlier, it would dereference null.
        startBillingConnection();
        //set listners on views
        closeButton2.setOnClickListener(new PremiumClickListener(this,0));
        closeButton.setOnClickListener(new PremiumClickListener(this,1));
        adsButton.setOnClickListener(new PremiumClickListener(this,2));
        purchaseAdsButton.setOnClickListener(new PremiumClickListener(this,3));
    }

    /**
     * Each resume sends the outcome to a new PremiumBillingListener. If billingclient.a() is
     * false, the method takes code 2 with r_2.j. If the item type is empty, it takes code 50 with
     * r_2.e. Both fall through to the shared reporting at the end; otherwise a task is submitted.
     */
    @Override
    public final void onResume() {
        super.onResume();
        y3.d_2 billingclient = this.billingClient;
        PremiumBillingListener premiumBillingListener = new PremiumBillingListener(this);
        String itemType = "inapp";
        t4_2 logger;
        i_2 billingResult;
        int errorCode;
        if (!billingclient.a()) {
            logger = billingclient.f;
            billingResult = r_2.j;
            errorCode = 2;
        } else if (!TextUtils.isEmpty(itemType)) {
            // The task gets a 30000 ms timeout. A null return is reported to onPurchasesUpdated with code 25.
            if (billingclient.e(new u_2(3, billingclient, itemType, premiumBillingListener), 30000L, new j_2(billingclient, premiumBillingListener, 13), billingclient.b()) == null) {
                i_2 billingResult2 = billingclient.c();
                billingclient.f.p(k_2.Y(25, 9, billingResult2));
                premiumBillingListener.onPurchasesUpdated(billingResult2, b_2.t);
            }
            // Returning here skips the shared reporting, which belongs only to the two failure
            // branches.
            return;
        } else {
            p_2.e("BillingClient", "Please provide a valid product type.");
            logger = billingclient.f;
            billingResult = r_2.e;
            errorCode = 50;
        }
        // The failure code, the constant 9 and the result go to logger.p, then the same result
        // reaches onPurchasesUpdated with b_2.t.
        logger.p(k_2.Y(errorCode, 9, billingResult));
        premiumBillingListener.onPurchasesUpdated(billingResult, b_2.t);
    }

    /**
     * Each purchase with "acknowledged" false gets its own request and its own
     * PremiumBillingListener, and a failure on one purchase doesn't stop the loop.
     */
    public final void acknowledgePurchases(List list) {
        for (Purchase purchase : (List<Purchase>) list) {
            // A purchase whose JSON lacks the "acknowledged" key defaults to true and is skipped,
            // so only an explicit false enters this block.
            if (!purchase.c.optBoolean("acknowledged", true)) {
                y3.d_2 billingClient = this.billingClient;
                JSONObject json = purchase.c;
                // The token is taken from "token", falling back to "purchaseToken". With neither
                // key, optString yields an empty string, which the TextUtils.isEmpty branch
                // reports with code 26.
                String purchaseToken = json.optString("token", json.optString("purchaseToken"));
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                y3.b_2 params = new y3.b_2((Object) null);
                params.a = purchaseToken;
                PremiumBillingListener listener = new PremiumBillingListener(this);
                i_2 billingResult;
                t4_2 logger;
                int errorCode;
                // The checks run in order: a() false gives code 2 with r_2.j, an empty token gives
                // 26 with r_2.g, field l false gives 27 with r_2.b, and only when all pass is the
                // request submitted.
                if (!billingClient.a()) {
                    logger = billingClient.f;
                    billingResult = r_2.j;
                    errorCode = 2;
                } else if (TextUtils.isEmpty(params.a)) {
                    p_2.e("BillingClient", "Please provide a valid purchase token.");
                    logger = billingClient.f;
                    billingResult = r_2.g;
                    errorCode = 26;
                } else if (!billingClient.l) {
                    logger = billingClient.f;
                    billingResult = r_2.b;
                    errorCode = 27;
                } else {
                    // On a non-null return, continue moves to the next purchase and skips the
                    // reporting below; a null return takes code 25 with the result of c().
                    if (billingClient.e(new u_2(1, billingClient, params, listener), 30000L, new j_2(billingClient, listener, 12), billingClient.b()) != null) {
                        continue;
                    }
                    billingResult = billingClient.c();
                    logger = billingClient.f;
                    errorCode = 25;
                }
                // Failures here use the constant 3 rather than the 9 in onResume, and they reach
                // the listener through b instead of onPurchasesUpdated.
                logger.p(k_2.Y(errorCode, 3, billingResult));
                listener.b(billingResult);
            }
        }
    }

    /**
     * The result goes to an ActivityCallback built with 13 and this activity. A client whose a()
     * is true gets r_2.i at once. Otherwise field a decides: 1 gives code 37, 3 gives code 38, and
     * any other value starts a bind attempt. On bind success nothing is reported here; the
     * callback sits in the q_2 stored as client.h.
     */
    public final void startBillingConnection() {
        y3.d_2 client = this.billingClient;
        ActivityCallback setupCallback = new ActivityCallback(13, this);
        if (client.a()) {
            p_2.d("BillingClient", "Service connection is valid. No need to re-initialize.");
            client.f.q(k_2.j0(6));
            setupCallback.i(r_2.i);
            return;
        }
        int state = client.a;
        int errorCode = 1;
        t4_2 logger;
        i_2 billingResult;
        w1_2 logEntry;
        if (state == 1) {
            p_2.e("BillingClient", "Client is already in the process of connecting to billing service.");
            logger = client.f;
            billingResult = r_2.d;
            logEntry = k_2.Y(37, 6, billingResult);
        } else if (client.a != 3) {
            // Setting the state to 1 first makes a second call during the attempt take the state-1
            // branch; every failure below puts it back to 0.
            client.a = 1;
            t4_2 broadcastManager = client.d;
            IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
            filter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
            t_2 receiver = (t_2) broadcastManager.r;
            Context context = (Context) broadcastManager.q;
            // receiver.c records that registration happened, so repeated attempts register the
            // receiver for the PURCHASES_UPDATED and ALTERNATIVE_BILLING actions only once.
            if (!receiver.c) {
                t4_2 receiverHolder = receiver.d;
                // On API 33 and up, registration passes the RECEIVER_EXPORTED flag.
                if (Build.VERSION.SDK_INT >= 33) {
                    context.registerReceiver((t_2) receiverHolder.r, filter, Context.RECEIVER_EXPORTED);
                } else {
                    context.registerReceiver((t_2) receiverHolder.r, filter);
                }
                receiver.c = true;
            }
            p_2.d("BillingClient", "Starting in-app billing setup.");
            client.h = new q_2(client, setupCallback);
            Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            intent.setPackage("com.android.vending");
            // Only the first resolved service is used. If nothing resolves, the code is 41. A
            // match from another package or with a null name gives 40, and a refused bindService
            // gives 39. A match with null serviceInfo keeps the initial code 1.
            List<ResolveInfo> services = client.e.getPackageManager().queryIntentServices(intent, 0);
            if (services != null && !services.isEmpty()) {
                ServiceInfo serviceInfo = services.get(0).serviceInfo;
                if (serviceInfo != null) {
                    String packageName = serviceInfo.packageName;
                    String serviceName = serviceInfo.name;
                    if ("com.android.vending".equals(packageName) && serviceName != null) {
                        ComponentName componentName = new ComponentName(packageName, serviceName);
                        Intent bindIntent = new Intent(intent);
                        bindIntent.setComponent(componentName);
                        bindIntent.putExtra("playBillingLibraryVersion", client.b);
                        if (client.e.bindService(bindIntent, client.h, 1)) {
                            p_2.d("BillingClient", "Service was bonded successfully.");
                            return;
                        }
                        p_2.e("BillingClient", "Connection to Billing service is blocked.");
                        errorCode = 39;
                    } else {
                        p_2.e("BillingClient", "The device doesn't have valid Play Store.");
                        errorCode = 40;
                    }
                }
            } else {
                errorCode = 41;
            }
            client.a = 0;
            p_2.d("BillingClient", "Billing service unavailable on device.");
            logger = client.f;
            billingResult = r_2.c;
            logEntry = k_2.Y(errorCode, 6, billingResult);
        } else {
            p_2.e("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
            logger = client.f;
            billingResult = r_2.j;
            logEntry = k_2.Y(38, 6, billingResult);
        }
        // Every failure branch meets here: its entry goes to logger.p, then setupCallback.i
        // receives that branch's result.
        logger.p(logEntry);
        setupCallback.i(billingResult);
    }

}
