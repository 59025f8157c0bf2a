/*
 * Runs the app's main menu screen. On create it inflates the bound layout and checks Play for an
 * immediate update. It asks for notification permission on API 33 and above, loads an AdMob native
 * ad into a banner unless a stored remove-ads flag is set, counts app opens to trigger an in-app
 * review, and wires each menu button to another activity or to a MainMenuClickListener action
 * code. The current ad is held in googleNativeAd and its filled view in adView; the banner and the
 * exit sheet both replace and destroy the previous ad through these fields, and onDestroy releases
 * the last one. Back press opens the exit bottom sheet, which moves adView into itself or loads a
 * fresh exit ad.
 */
package com.ixvinor.bubblelevel.leveltool

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentSender.SendIntentException
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat


import databinding.ActivityMainBinding

import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics

import com.google.android.material.bottomsheet.BottomSheetDialog

import locale.LocaleHelper

import prefs.AppPreferences

import app.ads.InterstitialAdHelper

import state.AppState

import app.listeners.MainMenuClickListener
import app.listeners.NativeAdHandler
import app.main.UpdateInstallListener
import app.update.AppUpdateHelper.REQUEST_CODE_UPDATE
import com.ixvinor.bubblelevel.leveltool.ui.Go_PremiumActivity

import com.google.android.gms.ads.nativead.NativeAd as GoogleNativeAd

class MainActivity : AppCompatActivity() {
    lateinit var binding: ActivityMainBinding
    /**
     * Built in onCreate from the R.id.bottom_sheet view; showExitDialog collapses it if it is
     * expanded before showing the exit sheet.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * Registered as a property initializer so it exists before the activity starts, as
     * registerForActivityResult requires; the grant result is handed to a new NativeAdHandler
     * built with code 0.
     */
    private val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { isGranted: Boolean ->

            NativeAdHandler(this, 0).onActivityResult(isGranted)
        }


    /**
     * Created in onCreate before setUpReviewFlow can run, so the lateinit is always set when the
     * review flow is requested.
     */
    private lateinit var reviewManager: ReviewManager
    /**
     * Backed by the "review_prefs" file, which holds the "reviewed" flag and the "app_open_count"
     * counter read in onCreate.
     */
    private lateinit var sharedPreferences: SharedPreferences
    lateinit var firebaseAnalytics: FirebaseAnalytics
    @JvmField var exitDialog: BottomSheetDialog? = null
    private var bottomSheetView: View? = null
    private var shimmerBannerLayout: RelativeLayout? = null
    /**
     * Used by showExitDialog to read the exit ad unit id under the "bubble_native_exit" key.
     */
    private var preferenceHelper: AppPreferences? = null
    @JvmField var nativeAdContainer: FrameLayout? = null
    private lateinit var appUpdateManager: AppUpdateManager
    @JvmField var adManager: InterstitialAdHelper? = null
    /**
     * The native ad currently owned by the screen; every newly loaded ad destroys the one stored
     * here before taking its place, so only one is held at a time.
     */
    @JvmField var googleNativeAd: GoogleNativeAd? = null
    /**
     * Unregistered from its view whenever a Google banner ad arrives in onCreate's ad callback.
     */
    @JvmField var facebookNativeAd: NativeAd? = null
    @JvmField var facebookAdLayout: NativeAdLayout? = null
    /**
     * The filled NativeAdView, shown first in the banner and later moved into the exit sheet;
     * while it is null, showExitDialog loads a new ad instead of reusing one.
     */
    @JvmField var adView: NativeAdView? = null
    /**
     * One animation shared by every banner ad view; it fades alpha from 1 to 0.8, and its duration
     * is set to 600 ms each time a banner ad arrives.
     */
    @JvmField val fadeAnimation = AlphaAnimation(1f, 0.8f)
    /**
     * Created in onCreate, registered in every onResume and unregistered in onDestroy, so it must
     * be built before the first onResume runs.
     */
    private lateinit var installListener: UpdateInstallListener

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppState.setupActivity(this)
        binding = ActivityMainBinding.inflate(
            layoutInflater
        );
        setContentView(binding.root)
        if (supportActionBar != null) {
            supportActionBar?.hide()
        }

        preferenceHelper = AppPreferences(this)
        // Initialize Firebase Analytics
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        bottomSheetView = findViewById(R.id.bottom_sheet)
        // BottomSheetBehavior.from throws IllegalArgumentException when the view is not a child of
        // a CoordinatorLayout or has no BottomSheetBehavior, so the layout must provide both,
        // along with R.id.bottom_sheet itself.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView!!)
        adManager = InterstitialAdHelper()
        shimmerBannerLayout = findViewById(R.id.shimmer_banner_layout)
        nativeAdContainer = findViewById(R.id.native_ad)
        facebookAdLayout = findViewById(R.id.adFrameNativeFb)

        // App Update
        appUpdateManager = AppUpdateManagerFactory.create(this)
        // Built here because onResume, which always runs after onCreate, registers it with
        // appUpdateManager.
        installListener = UpdateInstallListener(this, appUpdateManager)

        // Returns an intent object that you use to check for an update.
        val appUpdateInfoTask: Task<AppUpdateInfo> = appUpdateManager.appUpdateInfo

        // Checks that the platform will allow the specified type of update.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            // update available check
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                try {
                    // Can throw SendIntentException when the update intent cannot be sent; the
                    // catch keeps the failure inside this async listener, and no flow starts.
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.IMMEDIATE,
                        this,
                        REQUEST_CODE_UPDATE
                    )
                } catch (e: SendIntentException) {
                    e.printStackTrace()
                }
            }
        }

         val textHeading = findViewById<TextView>(R.id.textView2)
          textHeading.text = getString(R.string.bubble_leveler)
         // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU). Below that it
         // needs no request. The launcher callback (NativeAdHandler) toasts a refusal.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
             if (ContextCompat.checkSelfPermission(
                     this,
                     Manifest.permission.POST_NOTIFICATIONS
                 ) != PackageManager.PERMISSION_GRANTED
             ) {
                 permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
             }
         }

        // Review Manager
        reviewManager = ReviewManagerFactory.create(this)
        // Initialize shared preferences
        sharedPreferences = getSharedPreferences("review_prefs", MODE_PRIVATE)
        // Google Native Ad Implementation
        val preferences1: SharedPreferences =
            getSharedPreferences("bubble_leveler_app", MODE_PRIVATE)
        // The flag lives in the "bubble_leveler_app" file and defaults to false, so a fresh
        // install shows ads; it is read again further down to pick the premium icon.
        val isAdRemoved = preferences1.getBoolean("bl_remove_ads", false)

        // Ads load only when they have not been removed and AppState reports a network; otherwise
        // the whole ad layout and the shimmer banner are hidden.
        if (!isAdRemoved && AppState.isNetworkAvailable(this)) {

            // The safe cast gives null if the service is not a LayoutInflater, and then no ad is
            // requested at all.
            val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as? LayoutInflater
            if (inflater != null) {

                val shimmerView: ViewGroup =
                    inflater.inflate(R.layout.shimmer_how_to_native, null) as RelativeLayout
                // Clears the container so that the shimmer placeholder is its only child while the
                // ad loads.
                nativeAdContainer?.removeAllViews()
                nativeAdContainer?.addView(shimmerView)
                shimmerView.startLayoutAnimation()

                // AdMob Native Ad Implementation
                val gNativeAdId = preferences1.getString(
                    "bubble_native",
                    "ca-app-pub-3940256099942544/2247696110aa"
                ).toString()

                val builder = AdLoader.Builder(this, gNativeAdId)
                // Runs when an ad arrives. It unregisters the Facebook view, drops the ad if the
                // screen is closing, destroys the previous Google ad, stores this one and builds
                // its view into the banner.
                builder.forNativeAd { nativeAd ->
                    facebookNativeAd?.unregisterView()


                    // An ad that arrives after the screen is finishing or destroyed is released at
                    // once and never stored, because onDestroy has already run or is about to and
                    // would not see it.
                    if (isFinishing || isDestroyed) {
                        nativeAd.destroy()
                        return@forNativeAd
                    }
                    // The ad this one replaces is released; this one goes with the next or in onDestroy.
                    googleNativeAd?.destroy()
                    googleNativeAd = nativeAd

                    // Without the banner layout the ad is still kept in googleNativeAd, so
                    // onDestroy releases it, but nothing is shown.
                    if (shimmerBannerLayout == null) return@forNativeAd

                    // Takes the old ad view out of the banner first; if that view has already been
                    // moved into the exit sheet, removeView ignores it because it is not a child
                    // here.
                    this.adView?.let { shimmerBannerLayout!!.removeView(it) }

                    // populateNativeAdView fills the assets and registers the ad with the view,
                    // then returns the same view instance.
                    val newAdView = populateNativeAdView(
                        nativeAd,
                        layoutInflater.inflate(R.layout.ad_native_dialog, null) as NativeAdView
                    )
                    this.adView = newAdView
                    newAdView.visibility = View.VISIBLE

                    // Animation fields set for the new view: its animation, a 600 ms duration,
                    // then a start that fades from full alpha to 0.8.
                    newAdView.animation = fadeAnimation

                    fadeAnimation.duration = 600

                    newAdView.startAnimation(fadeAnimation)
                    shimmerBannerLayout!!.addView(newAdView)
                }

                // On failure, the error code is toasted and both the container and the banner are
                // hidden, so no empty shimmer stays on screen.
                val adLoader = builder.withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Toast.makeText(
                            applicationContext,
                            "Error: ${adError.code}",
                            Toast.LENGTH_SHORT
                        ).show()
                        nativeAdContainer?.visibility = View.GONE
                        shimmerBannerLayout?.visibility = View.GONE
                    }
                }).build()

                val adRequest = AdRequest.Builder().build()
                adLoader.loadAd(adRequest)
            }
        } else {
            binding.adLayout.visibility=View.GONE
            shimmerBannerLayout?.visibility=View.GONE
        }

        // The counter rises once per onCreate with a network, recreation included, and only while
        // "reviewed" is false. For example, opens one and two store 1 and 2; the third stores 3
        // and requests the review flow, as does every later one until "reviewed" becomes true.
        if (AppState.isNetworkAvailable(this)) {
            if (!sharedPreferences.getBoolean("reviewed", false)) {
                // Increment the app open count
                var appOpenCount = sharedPreferences.getInt("app_open_count", 0)
                appOpenCount++
                sharedPreferences.edit().putInt("app_open_count", appOpenCount).apply()

                // Show in-app review only if the user has opened the app three times
                if (appOpenCount >= 3) {

                    setUpReviewFlow()

                }
            }
        }

        // The same remove-ads flag read above; when it is set, the premium icon shows the king
        // drawable instead.
        if (preferences1.getBoolean("bl_remove_ads", false)) {
            binding.premiumIcon.setImageResource(R.drawable.kingicon)
        }
        AppState.mainActivityStarted = true

        // Set click listeners using ViewBinding
        binding.aboutUsButton.setOnClickListener { v: View? ->
            val intent = Intent(
                this@MainActivity,
                AboutUs::class.java
            )
            startActivity(intent)
            AppState.logEvent("about_us")

            AppState.setupActivity(this)
        }
        binding.uiSettingsButton.setOnClickListener { v: View? ->
            startActivity(
                Intent(this, UiSettings::class.java)
            )
            AppState.logEvent("ui_settings")

            AppState.setupActivity(this)
        }
        binding.utilitySettingsButton.setOnClickListener { v: View? ->
            startActivity(

                Intent(this, UtilitySettings::class.java)
            )
            AppState.logEvent("utility_settings")

            AppState.setupActivity(this)
        }
        binding.featuresSettingsButton.setOnClickListener { v: View? ->
            startActivity(
                Intent(this, FeaturesSettings::class.java)
            )
            AppState.logEvent("feature_setting")

            AppState.setupActivity(this)
        }
        binding.calibrationSettingsButton.setOnClickListener { v: View? ->
            startActivity(
                Intent(this, CalibrationSettings::class.java)
            )
            AppState.logEvent("calibration_setting")

            AppState.setupActivity(this)
        }
        binding.vibrationSettingsButton.setOnClickListener { v: View? ->
            startActivity(
                Intent(this, VibrationsSetting::class.java)
            )
            AppState.logEvent("vibration_setting")

            AppState.setupActivity(this)
        }
        binding.permissionsButton.setOnClickListener { v: View? ->
            startActivity(
                Intent(this, PermissionsPage::class.java)
            )
            AppState.logEvent("permission_page")

            AppState.setupActivity(this)
        }
        binding.moreAppsButton.setOnClickListener { v: View? ->
            startActivity(
                Intent(this, MoreApps::class.java)
            )
            AppState.logEvent("more_apps")

            AppState.setupActivity(this)
        }
        binding.privacyPolicyButton.setOnClickListener { v: View? ->
            startActivity(
                Intent(this, PrivacyPolicyWebView::class.java)
            )
            AppState.logEvent("privacy_policies")

            AppState.setupActivity(this)
        }
        binding.faqButton.setOnClickListener { v: View? ->
            startActivity(
                Intent(this, FaqActivity::class.java)
            )
            AppState.logEvent("faq")

            AppState.setupActivity(this)
        }

        // Builds a new dialog on every tap. The price comes from "remove_ad_price" in
        // "bubble_leveler_app", with the literal shown only when that key is unset.
        binding.removeAdsButton.setOnClickListener { v: View? ->
            val builder = AlertDialog.Builder(
                this
            )
            val inflater = layoutInflater
            val view = inflater.inflate(R.layout.remove_ad_dialog, null)
            val textViewLifetimePrice = view.findViewById<TextView>(R.id.lifetimePriceTextView)

            val sharedPrefs = getSharedPreferences("bubble_leveler_app", MODE_PRIVATE)
            val savedPrice = sharedPrefs.getString("remove_ad_price", "\$7.99")
            textViewLifetimePrice.text = savedPrice

            // Opens Go_PremiumActivity while leaving the dialog open behind it.
            view.findViewById<View>(R.id.btnPurchase).setOnClickListener { _ ->
                startActivity(Intent(this, Go_PremiumActivity::class.java))
            }

            builder.setView(view)
            val dialog = builder.create()

            // Set after create because the listener needs the dialog instance in order to dismiss
            // it.
            view.findViewById<View>(R.id.btnCancel).setOnClickListener { _ ->
                dialog.dismiss()
            }
            dialog.show()
        }

        // Tool cards and header buttons, one MainMenuClickListener per action code.
        binding.premiumIcon.setOnClickListener(MainMenuClickListener(this, 2))
        binding.settingsButton.setOnClickListener(MainMenuClickListener(this, 3))
        binding.howToUseButton.setOnClickListener(MainMenuClickListener(this, 4))
        binding.staticLevelerCard.setOnClickListener(MainMenuClickListener(this, 5))
        binding.rulerCard.setOnClickListener(MainMenuClickListener(this, 6))
        binding.compassCard.setOnClickListener(MainMenuClickListener(this, 7))
        binding.unitConverterCard.setOnClickListener(MainMenuClickListener(this, 8))
        binding.gyroscopeCard.setOnClickListener(MainMenuClickListener(this, 9))
        binding.orientationLevelerCard.setOnClickListener(MainMenuClickListener(this, 10))
        binding.roomTemperatureCard.setOnClickListener(MainMenuClickListener(this, 11))
        binding.themesCard.setOnClickListener(MainMenuClickListener(this, 12))
    }

    /**
     * Undoes onResume's registration and releases the last stored ad. An ad that arrives later is
     * dropped by the isFinishing and isDestroyed checks in the load callbacks.
     */
    override fun onDestroy() {
        super.onDestroy()
        appUpdateManager.unregisterListener(installListener)
        googleNativeAd?.destroy()

    }

    /**
     * Binds each asset view by id inside the ad_native_dialog layout, so every id must exist there
     * or the !! reads throw. It fills the headline and then each optional asset, calls setNativeAd
     * last and returns the same view. The RemoteException declaration lets Java callers catch it,
     * and showExitDialog wraps the call.
     */
    @Throws(RemoteException::class)
    fun populateNativeAdView(
        nativeAd: GoogleNativeAd,
        adView: NativeAdView
    ): NativeAdView {
        // Set other ad assets.
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.priceView = adView.findViewById(R.id.ad_price)
        adView.starRatingView = adView.findViewById(R.id.ad_stars)
        adView.storeView = adView.findViewById(R.id.ad_store)
        adView.advertiserView = adView.findViewById(R.id.ad_advertiser)

        // The headline is guaranteed to be in every UnifiedNativeAd.
        (adView.headlineView as TextView).text = nativeAd.headline
        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.body == null) {
            // The optional text assets switch to INVISIBLE rather than GONE when missing, so the
            // layout keeps their space and nothing shifts.
            adView.bodyView!!.visibility = View.INVISIBLE
        } else {
            adView.bodyView!!.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            adView.callToActionView!!.visibility = View.INVISIBLE
        } else {
            adView.callToActionView!!.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = nativeAd.callToAction
        }

        // The icon is the only asset that collapses with GONE when it is missing.
        if (nativeAd.icon == null) {
            adView.iconView!!.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(
                nativeAd.icon!!.drawable
            )
            adView.iconView!!.visibility = View.VISIBLE
        }

        if (nativeAd.price == null) {
            adView.priceView!!.visibility = View.INVISIBLE
        } else {
            adView.priceView!!.visibility = View.VISIBLE
            (adView.priceView as TextView).text = nativeAd.price
        }

        if (nativeAd.store == null) {
            adView.storeView!!.visibility = View.INVISIBLE
        } else {
            adView.storeView!!.visibility = View.VISIBLE
            (adView.storeView as TextView).text = nativeAd.store
        }

        if (nativeAd.starRating == null) {
            adView.starRatingView!!.visibility = View.INVISIBLE
        } else {
            (adView.starRatingView as RatingBar).rating =
                nativeAd.starRating!!.toFloat()
            adView.starRatingView!!.visibility = View.VISIBLE
        }

        if (nativeAd.advertiser == null) {
            adView.advertiserView!!.visibility = View.INVISIBLE
        } else {
            (adView.advertiserView as TextView).text = nativeAd.advertiser
            adView.advertiserView!!.visibility = View.VISIBLE
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd)

        return adView
    }


    override fun onResume() {
        super.onResume()
        //App Update
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener(
                TaskExecutors.MAIN_THREAD, OnSuccessListener { appUpdateInfo: AppUpdateInfo? ->
                    if (appUpdateInfo!!
                            .updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
                    ) {
                        // If an in-app update is already running, resume the update.
                        try {
                            appUpdateManager.startUpdateFlowForResult(
                                appUpdateInfo,
                                AppUpdateType.IMMEDIATE,  // The current activity making the update request.
                                this,  // Include a request code to later monitor this update request.
                                REQUEST_CODE_UPDATE
                            )
                        } catch (e: SendIntentException) {
                            e.printStackTrace()
                        }
                    }
                })

        // Registered on each resume; onDestroy unregisters it once.
        appUpdateManager.registerListener(installListener)
    }

    /**
     * Shows the exit sheet. If an ad view already exists, it is moved in; otherwise a shimmer is
     * shown and an exit ad is loaded into the sheet. The sheet's view and dialog are new on every
     * call, and No and Exit dismiss the sheet or finish the screen.
     */
    fun showExitDialog() {
        if (bottomSheetBehavior != null && bottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_COLLAPSED)
        }

        val inflater = layoutInflater
        // A fresh layout on every call, so each ad frame belongs to one dialog instance only.
        val view = inflater.inflate(R.layout.bottom_sheet, null)
        val adFrame = view.findViewById<FrameLayout>(R.id.ad_frame)

        // A view can have only one parent, and addView throws IllegalStateException otherwise, so
        // the ad view is detached from the banner or an earlier sheet before being added here.
        val existingAd = this.adView
        if (existingAd != null) {
            // Reuse if it has no parent
            if (existingAd.parent == null) {
                adFrame.addView(existingAd)
            } else {
                // Move to new container
                (existingAd.parent as? ViewGroup)?.removeView(existingAd)
                adFrame.addView(existingAd)
            }
        }else {
            // Ad not loaded: show shimmer and load a new one
            val shimmerInflater: LayoutInflater? =
                if (getSystemService(LAYOUT_INFLATER_SERVICE) != null) {
                    getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
                } else {
                    null
                }
            val shimmerView = shimmerInflater!!.inflate(
                R.layout.shimmer_how_to_native,
                null
            ) as RelativeLayout

            adFrame.removeAllViews()
            adFrame.addView(shimmerView)
            shimmerView.startLayoutAnimation()
            // === AdMob (Google) Native Ad ===
            val gNativeAdId = preferenceHelper?.preferences?.getString(
                "bubble_native_exit",
                "ca-app-pub-3940256099942544/2247696110aa"
            ).toString()
            val builder = AdLoader.Builder(this, gNativeAdId)
            // Follows the same destroy-previous and store-new order as the banner callback, but
            // only builds the view; attaching it to the sheet is left to onAdLoaded.
            builder.forNativeAd { nativeAd ->
                if (isFinishing || isDestroyed) {
                    nativeAd.destroy()
                    return@forNativeAd
                }
                googleNativeAd?.destroy()
                googleNativeAd = nativeAd
                val newAdView = layoutInflater.inflate(
                    R.layout.ad_native_dialog,
                    null
                ) as NativeAdView

                // RemoteException is rethrown unchecked because this lambda cannot declare it.
                try {
                    populateNativeAdView(
                        nativeAd,
                        newAdView
                    )
                } catch (e: RemoteException) {
                    throw RuntimeException(e)
                }

                newAdView.visibility = View.VISIBLE

                // Stored so that onAdLoaded can attach it and later exit sheets reuse it instead
                // of loading again.
                this.adView = newAdView
            }
            builder.build()

            builder.withNativeAdOptions(NativeAdOptions.Builder().build())

            val adLoader = builder.withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Toast.makeText(
                        applicationContext,
                        "Error: ${adError.code}",
                        Toast.LENGTH_SHORT
                    ).show()
                    // Only this sheet's ad frame is hidden on failure; the sheet and its buttons
                    // still show.
                    adFrame.visibility = View.GONE
                }

                // Hides the banner shimmer, shows the native container and swaps this sheet's
                // shimmer for adView whenever adView is set.
                override fun onAdLoaded() {
                    shimmerBannerLayout?.visibility = View.GONE
                    nativeAdContainer?.visibility = View.VISIBLE

                    // Show the loaded ad in place of the shimmer
                    adView?.let {
                        adFrame.removeAllViews()
                        adFrame.addView(it)
                    }
                }
            }).build()

            val adRequest = AdRequest.Builder().build()
            adLoader.loadAd(adRequest)

        }

        // Button actions
        val btnNo = view.findViewById<View>(R.id.cv_no)
        // exitDialog is assigned below before the sheet is shown, so it is set by the time this
        // button can be tapped.
        btnNo.setOnClickListener { v: View? -> exitDialog!!.dismiss() }
        val btnExit = view.findViewById<View>(R.id.cv_exit)
        // The only path in this screen that finishes the activity on the user's request; back
        // press only opens this sheet.
        btnExit.setOnClickListener { v: View? ->
            finish()
        }

        // Show Dialog
        exitDialog = BottomSheetDialog(this)
        exitDialog!!.setContentView(view)
        exitDialog?.window
            ?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        exitDialog?.show()

        // Restores full opacity on the cards and the premium icon whenever the sheet is dismissed.
        exitDialog?.setOnDismissListener { _ ->
            binding.root.findViewById<View>(R.id.cards_main).alpha = 1f
            binding.premiumIcon.alpha = 1f
        }
    }



    /**
     * Handles only update results: for REQUEST_CODE_UPDATE, any result other than RESULT_OK is
     * toasted, and other request codes just go to super.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_UPDATE) {
            if (resultCode != RESULT_OK) {
                Toast.makeText(this, "Failed to update!", Toast.LENGTH_SHORT).show()
            }
        }
    }


    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {


       // Logs whether an ad view exists and then always opens the exit sheet in place of the
       // default back behaviour.
       Log.d("TAG", "onBackPressed: ${ if(adView==null) "AdNull" else "ShowDialog"}")
        showExitDialog()

    }

    /**
     * Runs before onCreate. It reads "SelectedLanguage" from the "bubble_leveler" file, a
     * different file from "bubble_leveler_app", defaulting to "en". It then attaches the context
     * that LocaleHelper.setLocale returns, so resources resolve through it.
     */
    override fun attachBaseContext(base: Context) {
        val sharedPreferences: SharedPreferences = base.getSharedPreferences("bubble_leveler", MODE_PRIVATE)
        val language = sharedPreferences.getString("SelectedLanguage", "en")
        super.attachBaseContext(LocaleHelper.setLocale(base, language))
    }

    // Function to setup review flow
    private fun setUpReviewFlow() {
        // Request the review flow object
        reviewManager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                reviewManager.launchReviewFlow(this, task.result)
            } else {
                // Read exception if in-app pop-up not shown
                val reviewException = task.exception as? ReviewException
            }
        }
    }


}
