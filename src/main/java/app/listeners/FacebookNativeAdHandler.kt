package app.listeners

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixvinor.bubblelevel.leveltool.MainActivity
import com.ixvinor.bubblelevel.leveltool.R
import com.ixvinor.bubblelevel.leveltool.ThemesActivity
import com.ixvinor.bubblelevel.leveltool.ui.LanguagesActivity
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener

/**
 * Kelas untuk menangani event pada native ad dari Meta (Facebook Audience Network).
 * Menerima referensi ke NativeAdLayout, activity pemilik iklan, dan Context untuk mengelola UI.
 * Mode 0 untuk MainActivity, 1 untuk ThemesActivity, selain itu untuk LanguagesActivity.
 */
class FacebookNativeAdHandler(
    private val adContainer: NativeAdLayout,
    private val activity: AppCompatActivity,
    context: AppCompatActivity,
    private val mode: Int
) : NativeAdListener {

    /**
     * Stored as a plain Context because it is only used for inflation and for building the options
     * view.
     */
    private val context: Context = context

    /**
     * Builds a handler for LanguagesActivity with mode 2, so loads go through the fallback branch
     * and the same activity serves as both owner and inflation context.
     */
    constructor(languagesActivity: LanguagesActivity, adContainer: NativeAdLayout, context: LanguagesActivity):this(
        adContainer, languagesActivity, context, 2
    )


    /**
     * Dipanggil ketika iklan diklik oleh pengguna.
     * @param ad Objek iklan yang diklik.
     */
    override fun onAdClicked(ad: Ad) {
    }

    /**
     * Dipanggil ketika iklan berhasil dimuat.
     * Menyiapkan tampilan iklan (MediaView, Button, TextView).
     * @param ad Objek iklan yang berhasil dimuat.
     */
    override fun onAdLoaded(ad: Ad) {
        // The mode must match the activity's real type, because each branch casts it directly and
        // a mismatch throws ClassCastException.
        when(mode) {
            0 -> {
                val nativeAd: NativeAd? = (activity as MainActivity).facebookNativeAd
                // Callbacks for any ad other than the activity's current one are ignored, so a
                // stale or replaced load never takes over the container.
                if (nativeAd == null || nativeAd != ad) {
                    return
                }
                // The ad is unbound from any earlier view before it is registered on the freshly
                // inflated layout below.
                nativeAd.unregisterView()
                // The layout is inflated without attaching, then the container is emptied and
                // given this view, so it holds exactly one ad view after each load.
                val adView = LayoutInflater.from(context)
                    .inflate(R.layout.custom_fb_native_layout, adContainer, false) as ConstraintLayout
                adContainer.removeAllViews()
                adContainer.addView(adView)

                // Menambahkan AdOptionsView ke kontainer opsi
                val adChoicesContainer = adView.findViewById<LinearLayout>(R.id.ad_choices_container)
                // The options view is built against the NativeAdLayout, not the inflated child
                // view.
                val adOptionsView = AdOptionsView(context, nativeAd, adContainer)
                adChoicesContainer.removeAllViews()
                // Index 0 keeps the options view first in its container after clearing.
                adChoicesContainer.addView(adOptionsView, 0)

                // Inisialisasi semua komponen iklan
                val nativeAdIcon = adView.findViewById<MediaView>(R.id.native_ad_icon)
                val nativeAdTitle = adView.findViewById<TextView>(R.id.native_ad_title)
                val nativeAdMedia = adView.findViewById<MediaView>(R.id.native_ad_media)
                val nativeAdSocialContext = adView.findViewById<TextView>(R.id.native_ad_social_context)
                val nativeAdBody = adView.findViewById<TextView>(R.id.native_ad_body)
                val sponsoredLabel = adView.findViewById<TextView>(R.id.native_ad_sponsored_label)
                val nativeAdCallToAction = adView.findViewById<Button>(R.id.native_ad_call_to_action)

                // Mengatur teks pada komponen
                nativeAdTitle.text = nativeAd.getAdvertiserName()
                nativeAdBody.text = nativeAd.getAdBodyText()
                nativeAdSocialContext.text = nativeAd.getAdSocialContext()
                // INVISIBLE rather than GONE keeps the button's space, so the layout does not
                // shift when there is no call to action.
                nativeAdCallToAction.visibility = if (nativeAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
                nativeAdCallToAction.text = nativeAd.getAdCallToAction()
                sponsoredLabel.text = nativeAd.getSponsoredTranslation()

                // Daftar komponen untuk registrasi klik
                val clickableViews: MutableList<View> = ArrayList()
                // Only the title and the button take clicks; the media and icon views are passed
                // to registration as separate arguments.
                clickableViews.add(nativeAdTitle)
                clickableViews.add(nativeAdCallToAction)

                // Mendaftarkan komponen untuk interaksi
                nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews)
            }

            // Same steps as mode 0, reading the ad from ThemesActivity.
            1 -> {
                val nativeAd: NativeAd? = (activity as ThemesActivity).nativeAd
                if (nativeAd == null || nativeAd != ad) {
                    return
                }
                nativeAd.unregisterView()
                val adView = LayoutInflater.from(context)
                    .inflate(R.layout.custom_fb_native_layout, adContainer, false) as ConstraintLayout
                adContainer.removeAllViews()
                adContainer.addView(adView)

                // Menambahkan AdOptionsView ke kontainer opsi
                val adChoicesContainer = adView.findViewById<LinearLayout>(R.id.ad_choices_container)
                val adOptionsView = AdOptionsView(context, nativeAd, adContainer)
                adChoicesContainer.removeAllViews()
                adChoicesContainer.addView(adOptionsView, 0)

                // Inisialisasi semua komponen iklan
                val nativeAdIcon = adView.findViewById<MediaView>(R.id.native_ad_icon)
                val nativeAdTitle = adView.findViewById<TextView>(R.id.native_ad_title)
                val nativeAdMedia = adView.findViewById<MediaView>(R.id.native_ad_media)
                val nativeAdSocialContext = adView.findViewById<TextView>(R.id.native_ad_social_context)
                val nativeAdBody = adView.findViewById<TextView>(R.id.native_ad_body)
                val sponsoredLabel = adView.findViewById<TextView>(R.id.native_ad_sponsored_label)
                val nativeAdCallToAction = adView.findViewById<Button>(R.id.native_ad_call_to_action)

                // Mengatur teks pada komponen
                nativeAdTitle.text = nativeAd.getAdvertiserName()
                nativeAdBody.text = nativeAd.getAdBodyText()
                nativeAdSocialContext.text = nativeAd.getAdSocialContext()
                nativeAdCallToAction.visibility = if (nativeAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
                nativeAdCallToAction.text = nativeAd.getAdCallToAction()
                sponsoredLabel.text = nativeAd.getSponsoredTranslation()

                // Daftar komponen untuk registrasi klik
                val clickableViews: MutableList<View> = ArrayList()
                clickableViews.add(nativeAdTitle)
                clickableViews.add(nativeAdCallToAction)

                // Mendaftarkan komponen untuk interaksi
                nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews)
            }
            else -> {
                // Reached for any mode other than 0 or 1, including the 2 set by the
                // LanguagesActivity constructor. The ad is read from LanguagesActivity's facebookNativeAd,
                // and this branch compares by identity.
                val nativeAd: NativeAd? = (activity as LanguagesActivity).facebookNativeAd
                if (nativeAd == null || nativeAd !== ad) {
                    return
                }
                nativeAd.unregisterView()
                val adView = LayoutInflater.from(context)
                    .inflate(R.layout.custom_fb_native_layout, adContainer, false) as ConstraintLayout
                adContainer.removeAllViews()
                adContainer.addView(adView)

                // Menambahkan AdOptionsView ke kontainer opsi
                val adChoicesContainer = adView.findViewById<LinearLayout>(R.id.ad_choices_container)
                val adOptionsView = AdOptionsView(context, nativeAd, adContainer)
                adChoicesContainer.removeAllViews()
                adChoicesContainer.addView(adOptionsView, 0)

                // Inisialisasi semua komponen iklan
                val nativeAdIcon = adView.findViewById<MediaView>(R.id.native_ad_icon)
                val nativeAdTitle = adView.findViewById<TextView>(R.id.native_ad_title)
                val nativeAdMedia = adView.findViewById<MediaView>(R.id.native_ad_media)
                val nativeAdSocialContext = adView.findViewById<TextView>(R.id.native_ad_social_context)
                val nativeAdBody = adView.findViewById<TextView>(R.id.native_ad_body)
                val sponsoredLabel = adView.findViewById<TextView>(R.id.native_ad_sponsored_label)
                val nativeAdCallToAction = adView.findViewById<Button>(R.id.native_ad_call_to_action)

                // Mengatur teks pada komponen
                nativeAdTitle.text = nativeAd.getAdvertiserName()
                nativeAdBody.text = nativeAd.getAdBodyText()
                nativeAdSocialContext.text = nativeAd.getAdSocialContext()
                nativeAdCallToAction.visibility = if (nativeAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
                nativeAdCallToAction.text = nativeAd.getAdCallToAction()
                sponsoredLabel.text = nativeAd.getSponsoredTranslation()

                // Daftar komponen untuk registrasi klik
                val clickableViews: MutableList<View> = ArrayList()
                clickableViews.add(nativeAdTitle)
                clickableViews.add(nativeAdCallToAction)

                // Mendaftarkan komponen untuk interaksi
                nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews)
            }
        }
    }

    /**
     * Dipanggil ketika terjadi kesalahan saat memuat iklan.
     * Menyembunyikan kontainer iklan.
     * @param ad Objek iklan yang gagal dimuat.
     * @param adError Detail kesalahan pemuatan iklan.
     */
    override fun onError(ad: Ad, adError: AdError) {
       // Every mode hides the container the same way, so a failed load leaves no empty space.
       when(mode) {
           0 ->  adContainer.visibility = View.GONE
           1 -> adContainer.visibility = View.GONE
           else -> adContainer.visibility = View.GONE
       }
    }

    /**
     * Dipanggil ketika iklan mencatat impresi.
     * @param ad Objek iklan yang mencatat impresi.
     */
    override fun onLoggingImpression(ad: Ad) {
    }

    /**
     * Dipanggil ketika media iklan (gambar atau video) selesai diunduh.
     * Saat ini tidak ada aksi khusus yang dilakukan.
     * @param ad Objek iklan yang media-nya diunduh.
     */
    override fun onMediaDownloaded(ad: Ad) {
    }
}
