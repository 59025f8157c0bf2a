/*
 * Inflates the home screen layout and looks up each named view by id once, keeping them in public
 * fields so the screen's code can use them without repeated searches. getRoot hands back the
 * inflated CoordinatorLayout, which the caller attaches itself because inflate adds it to no
 * parent. A field is null when its id is not found under the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.ixvinor.bubblelevel.leveltool.R;

/** View binding for layout activity_main (the home screen). */
public final class ActivityMainBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final View adLayout;
    public final ImageView premiumIcon;
    public final View aboutUsButton;
    public final View uiSettingsButton;
    public final View utilitySettingsButton;
    public final View featuresSettingsButton;
    public final View calibrationSettingsButton;
    public final View vibrationSettingsButton;
    public final View permissionsButton;
    public final View moreAppsButton;
    public final View privacyPolicyButton;
    public final View faqButton;
    public final View removeAdsButton;
    public final LinearLayout llShowAdsProgress;
    public final View settingsButton;
    public final View howToUseButton;
    public final View staticLevelerCard;
    public final View rulerCard;
    public final View compassCard;
    public final View unitConverterCard;
    public final View gyroscopeCard;
    public final View orientationLevelerCard;
    public final View roomTemperatureCard;
    public final View themesCard;

    /**
     * Built only through inflate, so root is always the freshly inflated top element of
     * activity_main.
     */
    private ActivityMainBinding(CoordinatorLayout root) {
        rootView = root;
        adLayout = root.findViewById(R.id.ad_layout);
        // findViewById infers its return type from the field, so a view of another class under
        // this id, or under ll_showAdsProgress, fails with a ClassCastException here at
        // construction.
        premiumIcon = root.findViewById(R.id.premium_icon);
        aboutUsButton = root.findViewById(R.id.about_us_button);
        uiSettingsButton = root.findViewById(R.id.ui_settings_button);
        utilitySettingsButton = root.findViewById(R.id.utility_settings_button);
        featuresSettingsButton = root.findViewById(R.id.features_settings_button);
        calibrationSettingsButton = root.findViewById(R.id.calibration_settings_button);
        vibrationSettingsButton = root.findViewById(R.id.vibration_settings_button);
        permissionsButton = root.findViewById(R.id.permissions_button);
        moreAppsButton = root.findViewById(R.id.more_apps_button);
        privacyPolicyButton = root.findViewById(R.id.privacy_policy_button);
        faqButton = root.findViewById(R.id.faq_button);
        removeAdsButton = root.findViewById(R.id.remove_ads_button);
        llShowAdsProgress = root.findViewById(R.id.ll_showAdsProgress);
        settingsButton = root.findViewById(R.id.settings_button);
        howToUseButton = root.findViewById(R.id.how_to_use_button);
        staticLevelerCard = root.findViewById(R.id.static_leveler_card);
        rulerCard = root.findViewById(R.id.ruler_card);
        compassCard = root.findViewById(R.id.compass_card);
        unitConverterCard = root.findViewById(R.id.unit_converter_card);
        gyroscopeCard = root.findViewById(R.id.gyroscope_card);
        orientationLevelerCard = root.findViewById(R.id.orientation_leveler_card);
        roomTemperatureCard = root.findViewById(R.id.room_temperature_card);
        themesCard = root.findViewById(R.id.themes_card);
    }

    /**
     * Returns the same root passed to the constructor, as the ViewBinding contract requires.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // With a null parent the top element's layout params are not resolved against any
        // container, and the cast requires that element to be a CoordinatorLayout; a different top
        // element throws a ClassCastException.
        return new ActivityMainBinding((CoordinatorLayout) inflater.inflate(R.layout.activity_main, null, false));
    }
}
