/*
 * Sets up a two-tab leveler screen. It applies the saved theme, links a TabLayout and a ViewPager
 * through TabPagerAdapter, and attaches LevelerClickListener and LevelerTabListener handlers. A
 * banner ad is built and loaded into adContainer only when the subscription flag in
 * "bubble_leveler_app" is off and ConsentHelper.canRequestAds returns true; otherwise the bottom
 * layout is hidden. ConsentHelper.tabSwitchPending is read in onCreate and cleared on back press
 * and in onDestroy. onResume reads the lock-orientation setting again each time the screen comes
 * back.
 */
package com.ixvinor.bubblelevel.leveltool.utils

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
import android.view.animation.AlphaAnimation
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.cardview.widget.CardView
import androidx.viewpager.widget.ViewPager

import adapters.TabPagerAdapter

import com.ixvinor.bubblelevel.leveltool.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.material.tabs.TabLayout

import consent.ConsentHelper

import app.listeners.AdEventsListener

import app.main.LevelerClickListener
import main.LevelerTabListener
import ui.BaseActivity

class StaticAndOrientationLevelerActivity : BaseActivity() {
    private var tabLayout: TabLayout? = null
    private var viewPager: ViewPager? = null
    private var backCard: CardView? = null
    private var bannerAd: AdView? = null
    /**
     * These are plain Java fields, so code holding this activity can reach the ad views without
     * getters.
     */
    @JvmField var adContainer: FrameLayout? = null
    @JvmField var shimmerBannerLayout: RelativeLayout? = null
    private var bottomLayout: RelativeLayout? = null
    private var setRightCard: CardView? = null
    /**
     * Fades from fully opaque to 80% alpha; nothing here starts it, it is only exposed as a field.
     */
    @JvmField val fadeAnimation = AlphaAnimation(1.0f, 0.8f)

    override fun onBackPressed() {
        // Clearing the flag before leaving stops a later launch of this screen from opening on
        // another page.
        ConsentHelper.tabSwitchPending = false
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val prefs = getSharedPreferences("mPrefs", MODE_PRIVATE)
        val selectedTheme = prefs.getString("selected_theme", "Default")!!
        // Only the exact stored value "white" picks AppthemeWhite; "Default" or any other string
        // falls back to Apptheme.
        val themeStyle = if (selectedTheme == "white") R.style.AppthemeWhite else R.style.Apptheme
        // Applied before setContentView so the inflated layout uses the chosen theme attributes.
        getTheme().applyStyle(themeStyle, true)
        setContentView(R.layout.activity_static_and_orientation_leveler)
        if (supportActionBar != null) {
            supportActionBar!!.hide()
        }
        bottomLayout = findViewById(R.id.bottom_layout)
        shimmerBannerLayout = findViewById(R.id.shimmer_banner_layout)
        adContainer = findViewById(R.id.adView)
        tabLayout =  findViewById(R.id.tabLayout)
        viewPager = findViewById(R.id.viewPager)
        backCard=  findViewById(R.id.back)
        setRightCard=  findViewById(R.id.set_right)


        window.setSoftInputMode(SOFT_INPUT_ADJUST_PAN)
        val sharedPrefs = getSharedPreferences("keyboard_prefs", MODE_PRIVATE)
        val editor = sharedPrefs.edit()
        val isRemovedAds = sharedPrefs!!.getBoolean("REMOVE_ADS", false)
        val prefsad = getSharedPreferences("bubble_leveler_app", MODE_PRIVATE)
       var isRemovedSubAds = prefsad.getBoolean("bl_remove_ads", false)

        // Two checks gate the banner, the subscription flag and then consent; failing either hides
        // bottomLayout so no empty ad strip is left.
        if (!isRemovedSubAds){
            if (ConsentHelper.canRequestAds(this)){
        bannerAd = AdView(this@StaticAndOrientationLevelerActivity)
        val adPrefs = getSharedPreferences("bubble_leveler_app", MODE_PRIVATE)
        // The unit id is read from preferences and falls back to the built-in default when none is
        // stored.
        bannerAd!!.setAdUnitId(adPrefs.getString("bubble_banner", "ca-app-pub-0000000000000000/0000000000").toString())
        // Clearing first leaves the container holding just this one banner.
        adContainer!!.removeAllViews()
        adContainer!!.addView(bannerAd)
        val loadAdRequest = AdRequest.Builder().build()
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        val adWidthPixels = outMetrics.widthPixels
        // The adaptive size needs the width in dp, for example 1080 px at density 3.0 gives 360
        // dp.
        val adWidth = (adWidthPixels / density).toInt()
        val adSize: AdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            this,
            adWidth
        )
        // The size has to be set before loadAd is called.
        bannerAd!!.setAdSize(adSize)
        bannerAd!!.loadAd(loadAdRequest)
        bannerAd!!.setAdListener(AdEventsListener(this, 9))
            } else {
                bottomLayout!!.visibility = View.GONE
            }
        } else {
            bottomLayout!!.visibility = View.GONE
        }

        // The remove-ads, back and set-right cards share one listener class, told apart by the
        // second argument 0, 1 or 2.
        findViewById<CardView>(R.id.removeAdss).setOnClickListener(LevelerClickListener(this, 0))





        tabLayout!!.addTab(tabLayout!!.newTab().apply { setText(getString(R.string.fixed_lever)) })
        tabLayout!!.addTab(tabLayout!!.newTab().apply { setText(getString(R.string.orientation)) })
        // GRAVITY_FILL splits the bar width evenly between the two tabs.
        tabLayout!!.setTabGravity(TabLayout.GRAVITY_FILL)


        // The adapter's page count comes from the tab count, so a tab added above also adds a
        // page.
        val adapter = TabPagerAdapter(this@StaticAndOrientationLevelerActivity, supportFragmentManager, tabLayout!!.getTabCount())

        viewPager!!.setAdapter(adapter)
        // Swipes move the tab indicator here, and tab taps go to LevelerTabListener.
        viewPager!!.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout!!.addOnTabSelectedListener(LevelerTabListener(this, 0))
        if (ConsentHelper.tabSwitchPending) {
            // A pending switch opens the pager away from the first page.
            viewPager!!.setCurrentItem(2)
        }

        // Adds horizontal spacing around every tab view
        for (i in 0 until tabLayout!!.getTabCount()) {

            // Child 0 of a TabLayout is its internal strip holding one view per tab.
            val tabStrip = tabLayout!!.getChildAt(0) as ViewGroup
            val tab = tabStrip.getChildAt(i)

            val layoutParams = tab.layoutParams as ViewGroup.MarginLayoutParams
            // The margins are raw pixels, 15 on each side.
            layoutParams.setMargins(15, 0, 15, 0)
            // requestLayout makes the changed margins take effect.
            tab.requestLayout()
        }

        backCard!!.setOnClickListener(LevelerClickListener(this, 1))
        setRightCard!!.setOnClickListener(LevelerClickListener(this, 2))
    }

    override fun onPause() {
        super.onPause()

    }

    override fun onResume() {
        super.onResume()
        // Settings' "Lock orientation": on, the screen keeps the rotation it has now.
        val lockOrientation = getSharedPreferences("mPrefs", MODE_PRIVATE).getBoolean(getString(R.string.prefKey_lockOrientation), false)
        // UNSPECIFIED returns rotation control to the system when the lock is off.
        requestedOrientation = if (lockOrientation) ActivityInfo.SCREEN_ORIENTATION_LOCKED else ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

    }


    override fun onDestroy() {
        // Also cleared here, so the flag does not outlive this screen when it is finished without
        // a back press.
        ConsentHelper.tabSwitchPending = false
        // The banner is released with the screen.
        bannerAd?.destroy()
        super.onDestroy()

    }
}
