/*
 * Lets the user pick between a black and a white theme, and can show a native ad on the same
 * screen. onCreate reads the saved theme name, applies the matching style, then inflates the
 * layout and marks the current choice with a tick. Taps are routed to ThemesClickListener
 * instances that differ only by an integer code. The ad is requested only when the "bl_remove_ads"
 * flag is false and a network is available. Otherwise its container is hidden.
 * populateNativeAdView maps a loaded ad's assets onto the views of a NativeAdView.
 */
package com.ixvinor.bubblelevel.leveltool

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import app.listeners.AdEventsListener
import listeners.NativeAdListener
import app.listeners.ThemesClickListener

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest

import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.google.android.gms.ads.nativead.NativeAdView

import ui.BaseActivity





import state.AppState

import com.google.android.gms.ads.nativead.NativeAd as NativeAdContent

class ThemesActivity : BaseActivity() {
    var blackThemeCard: CardView? = null
    var whiteThemeCard: CardView? = null
    lateinit var blackTick: ImageView
    lateinit var whiteTick: ImageView
    lateinit var premiumImage: ImageView
    @JvmField
    var themePrefs: SharedPreferences? = null
    @JvmField
    var prefsEditor: SharedPreferences.Editor? = null
    var backCard: CardView? = null
    @JvmField
    var nativeAd: NativeAd? = null
    @JvmField
    var fbNativeAdLayout: NativeAdLayout? = null
    @JvmField
    var nativeAdContainer: FrameLayout? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        themePrefs = getSharedPreferences("mPrefs", MODE_PRIVATE)
        val themeColor = themePrefs?.getString("selected_theme", "Default")

        // The style must be applied before setContentView so that inflated views and the theme
        // attributes resolved later use it. Any unknown value falls back to the same style as
        // "Default".
        when (themeColor) {
            "Default" -> {
                theme.apply {
                    applyStyle(R.style.Apptheme, true)
                }
            }

            "black" -> {
                theme.apply {
                    applyStyle(R.style.AppTheme_Black, true)
                }
            }

            "white" -> {
                theme.apply {
                    applyStyle(R.style.AppthemeWhite, true)
                }
            }

            else -> {
                theme.apply {
                    applyStyle(R.style.Apptheme, true)
                }
            }
        }
        AppState.setupActivity(this)


        setContentView(R.layout.activity_themes)
        supportActionBar?.hide()
        blackTick = findViewById(R.id.black_tick)
        whiteTick = findViewById(R.id.white_tick)
        nativeAdContainer = findViewById(R.id.native_ad)
        backCard = findViewById(R.id.back)
        blackThemeCard = findViewById(R.id.black_theme)
        whiteThemeCard = findViewById(R.id.white_theme)
        premiumImage = findViewById(R.id.imgprem)
        prefsEditor = themePrefs?.edit()
        fbNativeAdLayout = findViewById(R.id.adFrameNativeFb)
        // Every clickable card gets its own listener with a distinct code: 0 here, 1 for
        // set_right, 2 for back, 3 for black_theme and 4 for white_theme. The action for each code
        // is decided inside ThemesClickListener.
        findViewById<CardView>(R.id.removeAdss).setOnClickListener(
            ThemesClickListener(
                this,
                0
            )
        )
        findViewById<CardView>(R.id.set_right).setOnClickListener(
            ThemesClickListener(
                this,
                1
            )
        )
        val pref = getSharedPreferences("bubble_leveler_app", Context.MODE_PRIVATE)
        val isPurchase = pref.getBoolean("bl_remove_ads", false)
        // A purchased "remove ads" flag swaps the premium image to the king icon.
        if (isPurchase) {
            premiumImage.setImageResource(R.drawable.kingicon)
        }
        val share1: SharedPreferences =
            getSharedPreferences("keyboard_prefs", Context.MODE_PRIVATE)
        val editor = share1.edit()
        val purchased: Boolean = share1.getBoolean("REMOVE_ADS", false)
        val pref2 = getSharedPreferences("bubble_leveler_app", Context.MODE_PRIVATE)
        val isPurchase2 = pref2.getBoolean("bl_remove_ads", false)

        // loadNativeAd is wrapped so that a synchronous failure is only printed and the screen
        // still opens. Its container stays visible, showing whatever loadNativeAd already added.
        if (!isPurchase2 && AppState.isNetworkAvailable(this)) {
            try {
                loadNativeAd()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            nativeAdContainer?.visibility = View.GONE
        }



        // Only the exact value "white" selects the white tick. "Default", "black" and any other
        // value mark the black card instead. In each branch only the selected tick is made visible
        // here; the other keeps its layout visibility.
        if (themeColor == "white") {
            val unselectedIcon = resolveThemeAttrResId(R.attr.unselected_bg)
            blackTick.setImageResource(unselectedIcon)
            whiteTick.setImageResource(resolveThemeAttrResId(R.attr.selected_bg))
            whiteTick.visibility = View.VISIBLE
        } else {

            blackTick.setImageResource(resolveThemeAttrResId(R.attr.selected_bg))
            val unselectedIcon = resolveThemeAttrResId(R.attr.unselected_bg)
            blackTick.visibility = View.VISIBLE
            whiteTick.setImageResource(unselectedIcon)
        }
        resources.getDrawable(R.drawable.image_selector)
        backCard?.setOnClickListener(
            ThemesClickListener(
                this,
                2
            )
        )
        blackThemeCard?.setOnClickListener(
            ThemesClickListener(
                this,
                3
            )
        )
        whiteThemeCard?.setOnClickListener(
            ThemesClickListener(
                this,
                4
            )
        )
    }

    /**
     * Looks the attribute up in the theme applied in onCreate, following references, and returns
     * the resource id it points to. If the attribute does not resolve, TypedValue keeps its
     * default id of 0.
     */
    fun resolveThemeAttrResId(attrId: Int): Int {
        val typedValue = TypedValue()
        theme.resolveAttribute(attrId, typedValue, true)
        return typedValue.resourceId
    }


    /**
     * If no LayoutInflater is returned, nothing is shown or requested. Otherwise a shimmer
     * placeholder replaces the container's children while the request runs.
     */
    fun loadNativeAd() {
        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as? LayoutInflater
        inflater?.let {
            val shimmerLayout = it.inflate(R.layout.native_banner_shimmer, null) as RelativeLayout
            nativeAdContainer?.removeAllViews()
            nativeAdContainer?.addView(shimmerLayout)
            shimmerLayout.startLayoutAnimation()

            val pref = getSharedPreferences("bubble_leveler_app", Context.MODE_PRIVATE)
            // The ad unit id can be overridden through the "bubble_native_theme" preference. The
            // literal is used only when that key is absent.
            val adUnitId: String =
                pref.getString("bubble_native_theme", "ca-app-pub-3940256099942544/2247696110aa")
                    .toString()

            val adLoaderBuilder =
                AdLoader.Builder(this, adUnitId)

            // The loaded ad goes to NativeAdListener with code 2, and load events go to
            // AdEventsListener with code 3. Both receive this activity.
            val nativeAdCallback = NativeAdListener(2, this)
            adLoaderBuilder.forNativeAd(nativeAdCallback)

            val adListener = AdEventsListener(this, 3)
            adLoaderBuilder.withAdListener(adListener)

            val adLoader = adLoaderBuilder.build()

            adLoader.loadAd(AdRequest.Builder().build())
        }
    }

    /**
     * The layout must contain all five ids below, since every view is dereferenced as non-null.
     */
    fun populateNativeAdView(nativeAd: NativeAdContent, adView: NativeAdView) {
        adView.headlineView = adView.findViewById(R.id.ad_headline_txt)
        adView.bodyView = adView.findViewById(R.id.ad_body_txt)
        adView.callToActionView = adView.findViewById(R.id.btn_ad_call_toaction)
        adView.iconView = adView.findViewById(R.id.nat_Ad_icon)
        adView.advertiserView = adView.findViewById(R.id.advatisor_ad_txt)

        (adView.headlineView as TextView).text = nativeAd.headline
        if (nativeAd.body == null) {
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



        val icon = nativeAd.icon
        if (icon == null) {
            adView.iconView!!.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(
                icon.drawable
            )
            adView.iconView!!.visibility = View.VISIBLE
        }

        if (nativeAd.advertiser == null) {
            adView.advertiserView!!.visibility = View.INVISIBLE
        } else {
            (adView.advertiserView as TextView).text = nativeAd.advertiser
            adView.advertiserView!!.visibility = View.VISIBLE
        }
        // Called last, after every asset view has been assigned and filled, so the ad is bound to
        // the completed view.
        adView.setNativeAd(nativeAd)
    }


}
