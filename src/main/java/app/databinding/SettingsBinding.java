/*
 * Carries the activity_settings views as final fields, each set once in the constructor, and
 * returns the first argument from getRoot. The class builds nothing itself, so the caller must
 * supply every view, already looked up and non-null if it is to be used.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

/** The views of activity_settings that SettingsActivity keeps after checking the layout. */
public final class SettingsBinding {
    public final RelativeLayout rootView;
    /**
     * A FrameLayout, not an ad class: any ad view has to be added into it.
     */
    public final FrameLayout adView;
    public final CardView back;
    public final CardView cdViscosity;
    public final CardView displaytype;
    public final SwitchCompat lockingSwitch;
    public final SwitchCompat numericAngleSwitch;
    public final CardView rlPrivacy;
    public final CardView rlRate;
    public final CardView rlShare;
    public final SwitchCompat soundeSwitch;
    public final TextView tvtype;
    public final TextView tvvisco;

    /**
     * Arguments are positional, and many share a type. There are six CardViews, three
     * SwitchCompats and two TextViews. Swapping two of the same type still compiles but silently
     * wires the wrong view, for example a sound switch handler acting on the locking switch.
     */
    public SettingsBinding(RelativeLayout rootView, FrameLayout adView, CardView back, CardView cdViscosity,
            CardView displaytype, SwitchCompat lockingSwitch, SwitchCompat numericAngleSwitch, CardView rlPrivacy,
            CardView rlRate, CardView rlShare, SwitchCompat soundeSwitch, TextView tvtype, TextView tvvisco) {
        this.rootView = rootView;
        this.adView = adView;
        this.back = back;
        this.cdViscosity = cdViscosity;
        this.displaytype = displaytype;
        this.lockingSwitch = lockingSwitch;
        this.numericAngleSwitch = numericAngleSwitch;
        this.rlPrivacy = rlPrivacy;
        this.rlRate = rlRate;
        this.rlShare = rlShare;
        this.soundeSwitch = soundeSwitch;
        this.tvtype = tvtype;
        this.tvvisco = tvvisco;
    }

    /**
     * Returns the concrete RelativeLayout type, because this class does not implement ViewBinding
     * as ActivityHomeBinding does.
     */
    public RelativeLayout getRoot() {
        return rootView;
    }
}
