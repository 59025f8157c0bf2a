/*
 * Handles one screen's AdMob load result. Which screen is set by caseIndex, and host is cast to
 * that screen's class so its public view fields can be read. On failure, banner screens (0, 2, 4,
 * 7, 8 and default) empty their container and load a Facebook banner into it. Native screens (1,
 * 3, 6) hide the AdMob container, reveal a Facebook NativeAdLayout and load a Facebook native ad.
 * Screen 5 only hides its container. On load, banner screens hide a visible shimmer and reveal a
 * GONE container, and every other index returns unchanged.
 */
package app.listeners;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvinor.bubblelevel.leveltool.GyroscopeActivity;
import com.ixvinor.bubblelevel.leveltool.MainActivity;
import com.ixvinor.bubblelevel.leveltool.R;
import com.ixvinor.bubblelevel.leveltool.SettingsActivity;
import com.ixvinor.bubblelevel.leveltool.ThemesActivity;
import com.ixvinor.bubblelevel.leveltool.UnitConverter;
import com.ixvinor.bubblelevel.leveltool.ui.HowToUseActivity;
import com.ixvinor.bubblelevel.leveltool.ui.LanguagesActivity;
import com.ixvinor.bubblelevel.leveltool.ui.UnitConverterHomeActivity;
import com.ixvinor.bubblelevel.leveltool.ui.UnitConverterMainActivity;
import com.ixvinor.bubblelevel.leveltool.utils.StaticAndOrientationLevelerActivity;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * caseIndex names the host screen. 0 is Gyroscope, 1 Main, 2 Settings, 3 Themes, 4 UnitConverter,
 * 5 HowToUse, 6 Languages, 7 UnitConverterHome and 8 UnitConverterMain. Any other index means
 * StaticAndOrientationLeveler. host must be that class, or the cast throws.
 */
public final class AdEventsListener extends AdListener {
    /**
     * Set once, and both callbacks switch on it, so one instance serves exactly one screen.
     */
    public final int caseIndex;
    /**
     * Held as the common supertype and cast anew in each callback, so a wrong index fails only
     * when an ad event arrives.
     */
    public final AppCompatActivity host;

    public AdEventsListener(AppCompatActivity host, int caseIndex) {
        this.caseIndex = caseIndex;
        this.host = host;
    }

    // Falls back to a Facebook ad when the AdMob ad fails to load
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // The LoadAdError is never read, so every failure code leads to the same per-screen
        // fallback.
        AppCompatActivity host = this.host;
        switch (this.caseIndex) {
            case 0: {
                GyroscopeActivity activity = (GyroscopeActivity) host;
                // Only case 0 guards against a null shimmer. Cases 2, 4 and default call
                // setVisibility on theirs directly.
                View shimmer = activity.shimmerBannerLayout;
                if (shimmer != null) {
                    // 8 is View.GONE and 0 is View.VISIBLE. The shimmer placeholder is hidden once
                    // loading ends.
                    shimmer.setVisibility(View.GONE);
                }
                // Every banner case builds the same 50 dp high Facebook banner from the bannerFB
                // string resource.
                AdView adView = new AdView(activity, activity.getString(R.string.bannerFB), AdSize.BANNER_HEIGHT_50);
                // Clearing the container first leaves only the Facebook banner in it, so repeated
                // failures do not stack banners.
                activity.adContainer.removeAllViews();
                activity.adContainer.addView(adView);
                // The banner is attached before loadAd and gets no listener, so this class never
                // learns whether it loads.
                adView.loadAd();
                return;
            }
            case 1: {
                MainActivity activity = (MainActivity) host;
                // Only the AdMob container is null-checked. facebookAdLayout is used directly, so
                // it must exist on this screen.
                View container = activity.nativeAdContainer;
                if (container != null) {
                    container.setVisibility(View.GONE);
                }
                View layoutView = activity.facebookAdLayout;
                // The Facebook native layout is shown, and the AdMob container above is hidden.
                layoutView.setVisibility(View.VISIBLE);
                NativeAdLayout nativeAdLayout = activity.facebookAdLayout;
                // The placement id comes from the NativeAd string resource, which is shared with
                // cases 3 and 6.
                NativeAd nativeAd = new NativeAd(activity, activity.getString(R.string.NativeAd));
                // Stored on the activity before loading, so a second failure overwrites the
                // earlier reference.
                activity.facebookNativeAd = nativeAd;
                // The handler gets the layout, then the activity for two parameters, then 0. Case
                // 3 passes 1 in that last slot.
                nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new FacebookNativeAdHandler(nativeAdLayout, activity, activity, 0)).build());
                return;
            }
            case 2: {
                SettingsActivity activity = (SettingsActivity) host;
                // Unlike case 0, the shimmer is hidden without a null check or a visibility test.
                activity.shimmerBannerLayout.setVisibility(View.GONE);
                AdView adView = new AdView(activity, activity.getString(R.string.bannerFB), AdSize.BANNER_HEIGHT_50);
                activity.adContainer.removeAllViews();
                activity.adContainer.addView(adView);
                adView.loadAd();
                return;
            }
            case 3: {
                ThemesActivity activity = (ThemesActivity) host;
                View container = activity.nativeAdContainer;
                if (container != null) {
                    container.setVisibility(View.GONE);
                }
                // Same flow as case 1, using this screen's fbNativeAdLayout and nativeAd fields.
                View layoutView = activity.fbNativeAdLayout;
                layoutView.setVisibility(View.VISIBLE);
                NativeAdLayout nativeAdLayout = activity.fbNativeAdLayout;
                NativeAd nativeAd = new NativeAd(activity, activity.getString(R.string.NativeAd));
                activity.nativeAd = nativeAd;
                nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new FacebookNativeAdHandler(nativeAdLayout, activity, activity, 1)).build());
                return;
            }
            // Same banner fallback as case 2, applied to UnitConverter's shimmer and adContainer.
            case 4: {
                UnitConverter converter = (UnitConverter) host;
                converter.shimmerBannerLayout.setVisibility(View.GONE);
                AdView adView = new AdView(converter, converter.getString(R.string.bannerFB), AdSize.BANNER_HEIGHT_50);
                converter.adContainer.removeAllViews();
                converter.adContainer.addView(adView);
                adView.loadAd();
                return;
            }
            case 5: {
                // This screen only hides its container. No fallback ad is requested.
                View container = ((HowToUseActivity) host).nativeAdContainer;
                if (container != null) {
                    container.setVisibility(View.GONE);
                }
                return;
            }
            case 6: {
                LanguagesActivity languagesActivity = (LanguagesActivity) host;
                // The AdMob container is hidden without the null check that cases 1 and 3 make.
                languagesActivity.nativeAdContainer.setVisibility(View.GONE);
                languagesActivity.nativeAdLayout.setVisibility(View.VISIBLE);
                // The layout goes second to the handler, after the activity, whereas cases 1 and 3
                // pass it first.
                NativeAdLayout facebookAdLayout = languagesActivity.nativeAdLayout;
                NativeAd nativeAd = new NativeAd(languagesActivity, languagesActivity.getString(R.string.NativeAd));
                languagesActivity.facebookNativeAd = nativeAd;
                // Uses the three-argument FacebookNativeAdHandler constructor, unlike cases 1 and 3.
                nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new FacebookNativeAdHandler(languagesActivity, facebookAdLayout, languagesActivity)).build());
                return;
            }
            case 7: {
                UnitConverterHomeActivity activity = (UnitConverterHomeActivity) host;
                AdView adView = new AdView(activity, activity.getString(R.string.bannerFB), AdSize.BANNER_HEIGHT_50);
                // This screen's container field is bannerAdContainer rather than adContainer.
                activity.bannerAdContainer.removeAllViews();
                activity.bannerAdContainer.addView(adView);
                adView.loadAd();
                // Here the shimmer is hidden after the load starts, while the other banner cases
                // hide it first.
                activity.shimmerBannerLayout.setVisibility(View.GONE);
                return;
            }
            case 8: {
                UnitConverterMainActivity activity = (UnitConverterMainActivity) host;
                // Besides hiding the shimmer, this case also shows the container if it is GONE,
                // because the fallback banner is placed inside it.
                if (activity.shimmerBannerLayout.getVisibility() == View.VISIBLE) {
                    activity.shimmerBannerLayout.setVisibility(View.GONE);
                }
                if (activity.adContainer.getVisibility() == View.GONE) {
                    activity.adContainer.setVisibility(View.VISIBLE);
                }
                // The container is now visible and empty, so the new banner is its only child.
                AdView adView = new AdView(activity, activity.getString(R.string.bannerFB), AdSize.BANNER_HEIGHT_50);
                activity.adContainer.removeAllViews();
                activity.adContainer.addView(adView);
                adView.loadAd();
                return;
            }
            default: {
                // Reached for 9 and for any index outside 0 to 8, negatives included, so host must
                // be a StaticAndOrientationLevelerActivity in all those cases.
                StaticAndOrientationLevelerActivity activity = (StaticAndOrientationLevelerActivity) host;
                activity.shimmerBannerLayout.setVisibility(View.GONE);
                AdView adView = new AdView(activity, activity.getString(R.string.bannerFB), AdSize.BANNER_HEIGHT_50);
                // The local and the field name the same view group, so clearing one empties the
                // other.
                ViewGroup container = activity.adContainer;
                container.removeAllViews();
                activity.adContainer.addView(adView);
                adView.loadAd();
                return;
            }
        }
    }

    /**
     * Only banner screens react to a successful load. Native and out-of-range indices return
     * without touching any view.
     */
    @Override
    public final void onAdLoaded() {
        AppCompatActivity host = this.host;
        switch (this.caseIndex) {
            case 0: {
                GyroscopeActivity activity = (GyroscopeActivity) host;
                View shimmer = activity.shimmerBannerLayout;
                // Both Gyroscope views are null-checked here. The other cases dereference their
                // views directly.
                if (shimmer != null && shimmer.getVisibility() == View.VISIBLE) {
                    View shimmerView = activity.shimmerBannerLayout;
                    if (shimmerView != null) {
                        shimmerView.setVisibility(View.GONE);
                    }
                }
                // The container field is read twice, and each read is null-checked on its own.
                View container = activity.adContainer;
                // Returns when the container is missing or not GONE. Only a GONE container is made
                // visible.
                if (container == null || container.getVisibility() != View.GONE) {
                    return;
                }
                View containerView = activity.adContainer;
                if (containerView != null) {
                    containerView.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            }
            // Indices 1, 3, 5 and 6, and any index above 9 or below 0, land here. Index 9 has its
            // own case further down, so an index above 9 is handled as a leveler screen on failure
            // but ignored here.
            case 1:
            case 3:
            case 5:
            case 6:
            default:
                return;
            case 2: {
                SettingsActivity activity = (SettingsActivity) host;
                // The shimmer changes only if it is VISIBLE; an INVISIBLE shimmer stays as it is.
                if (activity.shimmerBannerLayout.getVisibility() == View.VISIBLE) {
                    activity.shimmerBannerLayout.setVisibility(View.GONE);
                }
                // Visibility changes only from the opposite state. An INVISIBLE (4) container is
                // left as it is.
                if (activity.adContainer.getVisibility() == View.GONE) {
                    activity.adContainer.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            }
            // Cases 4, 7, 8 and 9 repeat case 2's two checks on their own screen's fields.
            case 4: {
                UnitConverter converter = (UnitConverter) host;
                if (converter.shimmerBannerLayout.getVisibility() == View.VISIBLE) {
                    converter.shimmerBannerLayout.setVisibility(View.GONE);
                }
                if (converter.adContainer.getVisibility() == View.GONE) {
                    converter.adContainer.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            }
            case 7: {
                UnitConverterHomeActivity activity = (UnitConverterHomeActivity) host;
                if (activity.shimmerBannerLayout.getVisibility() == View.VISIBLE) {
                    activity.shimmerBannerLayout.setVisibility(View.GONE);
                }
                // Reads bannerAdContainer, the same field that its failure branch fills.
                if (activity.bannerAdContainer.getVisibility() == View.GONE) {
                    activity.bannerAdContainer.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            }
            case 8: {
                UnitConverterMainActivity activity = (UnitConverterMainActivity) host;
                if (activity.shimmerBannerLayout.getVisibility() == View.VISIBLE) {
                    activity.shimmerBannerLayout.setVisibility(View.GONE);
                }
                if (activity.adContainer.getVisibility() == View.GONE) {
                    activity.adContainer.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            }
            // Only the exact index 9 reaches this branch, unlike the default branch of
            // onAdFailedToLoad.
            case 9: {
                StaticAndOrientationLevelerActivity activity = (StaticAndOrientationLevelerActivity) host;
                if (activity.shimmerBannerLayout.getVisibility() == View.VISIBLE) {
                    activity.shimmerBannerLayout.setVisibility(View.GONE);
                }
                if (activity.adContainer.getVisibility() == View.GONE) {
                    activity.adContainer.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            }
        }
    }
}
