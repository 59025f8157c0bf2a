/*
 * Handles two callbacks for the activity: a Boolean permission result that shows a short toast
 * when denied, and a loaded native ad that is bound into an inflated NativeAdView. The adKind
 * value picks the branch. A value of 1 inflates one layout and places it in the activity's
 * nativeAdContainer. Any other value stores both the ad and its view in the activity's
 * googleNativeAd and adView fields without attaching the view anywhere. In both branches, every
 * asset view is registered and filled before setNativeAd is called.
 */
package app.listeners

import android.view.View
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.ixvinor.bubblelevel.leveltool.MainActivity
import com.ixvinor.bubblelevel.leveltool.R
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.nativead.NativeAd

import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener

/**
 * One instance serves as both the permission-result callback and the ad-load listener, so both
 * share the same activity and adKind.
 */
class NativeAdHandler(val activity: MainActivity, val adKind: Int) : ActivityResultCallback<Boolean>,
    OnNativeAdLoadedListener {
    /**
     * A true result does nothing; only a denial gives feedback.
     */
    override fun onActivityResult(result: Boolean) {
        if (!result) Toast.makeText(activity,"Notification permission denied",Toast.LENGTH_SHORT).show()
    }
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // The icon is read once here and used by both branches below.
        val icon = nativeAd.icon

        // Only exactly 1 takes this path; 0, 2 or any other value falls to the else branch.
        if (adKind==1) {
            // Passing a null parent with attachToRoot false leaves the view detached until it is
            // added to the container at the end.
            val adView = activity.layoutInflater.inflate(R.layout.custom_how_to_native_layout,null,false) as NativeAdView
            // Drop the ad if the activity is going away.
            if (activity.isDestroyed || activity.isFinishing || activity.isChangingConfigurations) {
                nativeAd.destroy()
                return
            }
            // Set the media view.
            adView.mediaView = adView.findViewById<MediaView>(R.id.ad_media)
            // Assigning these views tells the NativeAdView which child holds each asset, so
            // setNativeAd can find them later.
            adView.headlineView = adView.findViewById<TextView>(R.id.ad_headline)
            adView.bodyView = adView.findViewById<TextView>(R.id.ad_body)
            adView.callToActionView = adView.findViewById<Button>(R.id.ad_call_to_action)
            adView.iconView = adView.findViewById<ImageView>(R.id.ad_app_icon)
            adView.advertiserView = adView.findViewById<TextView>(R.id.ad_advertiser)
            (adView.headlineView as TextView).text = nativeAd.headline
            adView.mediaView?.setMediaContent(nativeAd.mediaContent)
            // Optional assets are hidden when the ad does not provide them.
            if (nativeAd.body == null) {
                // INVISIBLE keeps the view's space in the layout, while the missing icon below
                // uses GONE and collapses its space.
                adView.bodyView?.visibility =
                    INVISIBLE
            } else {
                adView.bodyView?.visibility = VISIBLE
                (adView.bodyView as TextView).text = nativeAd.body
            }
            if (nativeAd.callToAction == null) {
                adView.callToActionView?.visibility =
                    INVISIBLE
            } else {
                adView.callToActionView?.visibility = VISIBLE
                (adView.callToActionView as Button).text = nativeAd.callToAction
            }
            if (nativeAd.mediaContent == null) {
                adView.mediaView?.visibility = INVISIBLE
            } else {
                adView.mediaView?.setMediaContent(nativeAd.mediaContent)
                adView.mediaView?.visibility = VISIBLE
            }
            if (icon == null) {
                adView.iconView?.visibility = View.GONE
            } else {
                (adView.iconView as ImageView).setImageDrawable(icon.drawable)
                adView.iconView?.visibility = VISIBLE
            }
            // This call comes after every asset view has been assigned and filled, so the ad is
            // bound to views that already hold its content.
            adView.setNativeAd(nativeAd)

            // Clearing first keeps only the newest ad in the container; if nativeAdContainer is
            // null, neither call runs and nothing is shown.
            activity.nativeAdContainer?.removeAllViews()
            activity.nativeAdContainer?.addView(adView)
        }
        else {

            // Release the previously loaded ad before keeping the new one.
            activity.googleNativeAd?.destroy()
            // Keeping the ad on the activity lets the next load in this branch destroy it.
            activity.googleNativeAd = nativeAd
            val adView = activity.layoutInflater
                .inflate(R.layout.custom_admob_native_ad, null) as NativeAdView
            // This branch does not add the view to any container; it only stores the view in
            // activity.adView.
            activity.adView = adView
            adView.mediaView = adView.findViewById(R.id.media_view_ad)
            activity.adView?.headlineView = activity.adView?.findViewById(R.id.ad_headline_txt)
            activity.adView?.bodyView = activity.adView?.findViewById(R.id.ad_body_txt)
            activity.adView?.callToActionView = activity.adView?.findViewById(R.id.btn_ad_call_toaction)
            activity.adView?.iconView = activity.adView?.findViewById(R.id.nat_Ad_icon)
            activity.adView?.advertiserView = activity.adView?.findViewById(R.id.advatisor_ad_txt)
            (activity.adView?.headlineView as TextView).text = nativeAd.headline
            // The !! throws NullPointerException if the layout lacks the media view id, because
            // the lookup then returns null.
            activity.adView?.mediaView!!.setMediaContent(nativeAd.mediaContent)
            if (nativeAd.body == null) {
                activity.adView?.bodyView!!.visibility = INVISIBLE
            } else {
                activity.adView?.bodyView!!.visibility = VISIBLE
                (activity.adView?.bodyView as TextView).text = nativeAd.body
            }
            if (nativeAd.callToAction == null) {
                activity.adView?.callToActionView!!.visibility = INVISIBLE
            } else {
                activity.adView?.callToActionView!!.visibility = View.VISIBLE
                (activity.adView?.callToActionView as Button).text = nativeAd.callToAction
            }
            if (nativeAd.mediaContent == null) {
                activity.adView?.mediaView!!.visibility = INVISIBLE
            } else {
                activity.adView?.mediaView!!.setMediaContent(nativeAd.mediaContent)
                activity.adView?.mediaView!!.visibility = VISIBLE
            }
            if (icon == null) {
                activity.adView?.iconView!!.visibility = View.GONE
            } else {
                (activity.adView?.iconView as ImageView).setImageDrawable(icon.drawable)
                activity.adView?.iconView!!.visibility = View.VISIBLE
            }
            // This branch also fills the advertiser text, hiding it with INVISIBLE when the ad has
            // none.
            if (nativeAd.advertiser == null) {
                activity.adView?.advertiserView!!.visibility = INVISIBLE
            } else {
                (activity.adView?.advertiserView as TextView).text = nativeAd.advertiser
                activity.adView?.advertiserView!!.visibility = VISIBLE
            }
            // This binds the ad to the stored view after all of its assets are set.
            activity.adView?.setNativeAd(nativeAd)
        }
    }
}
