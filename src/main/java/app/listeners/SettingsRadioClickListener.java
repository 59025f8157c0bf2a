/*
 * Saves the choice from a settings dialog's radio group when its button is clicked. Mode 0 handles
 * the viscosity group and any other mode handles the display type group. Each mode stores the
 * checked button id under an activity key, plus one Boolean preference per option that is true
 * only for the checked option. It also sets the matching summary text on the activity's settings
 * binding.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.RadioGroup;

import com.ixvinor.bubblelevel.leveltool.R;
import com.ixvinor.bubblelevel.leveltool.SettingsActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsRadioClickListener implements DialogInterface.OnClickListener {
   /**
    * Chosen at construction: 0 means viscosity, and any other value means display type.
    */
   public final int mode;
    public final RadioGroup group;
    public final SettingsActivity activity;

    public  SettingsRadioClickListener(RadioGroup group, SettingsActivity activity, int mode) {
        this.mode = mode;
        this.group = group;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode){
            case 0:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                int viscosityId = group.getCheckedRadioButtonId();
                // Storing the raw view id under the activity's key lets the dialog restore the
                // checked button later. Such ids are only valid within the same build.
                activity.prefs.edit().putInt(activity.selectedViscoRadioButtonKey, viscosityId).apply();

                // The three checks are independent, so each viscosity key is rewritten on every
                // click. If no button is checked the id is -1, all three become false and the
                // label keeps its old text.
                if (group.getCheckedRadioButtonId() == R.id.radio_low) {
                    activity.prefs.edit().putBoolean(activity.getString(R.string.prefKey_viscosity_low), true).apply();
                    activity.settingsBinding.tvvisco.setText("Low Viscosity");
                } else {
                    activity.prefs.edit().putBoolean(activity.getString(R.string.prefKey_viscosity_low), false).apply();
                }

                if (group.getCheckedRadioButtonId() == R.id.radio_medium) {
                    activity.prefs.edit().putBoolean(activity.getString(R.string.prefKey_viscosity_medium), true).apply();
                    activity.settingsBinding.tvvisco.setText("Medium Viscosity");
                } else {
                    activity.prefs.edit().putBoolean(activity.getString(R.string.prefKey_viscosity_medium), false).apply();
                }

                if (group.getCheckedRadioButtonId() == R.id.radio_high) {
                    activity.prefs.edit().putBoolean(activity.getString(R.string.prefKey_viscosity_high), true).apply();
                    activity.settingsBinding.tvvisco.setText("High Viscosity");
                } else {
                    activity.prefs.edit().putBoolean(activity.getString(R.string.prefKey_viscosity_high), false).apply();
                }
                break;

            // Only the angle and inclination ids are recognised here, and any other checked id
            // sets both flags to false without changing the label.
            default:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                int displayTypeId = group.getCheckedRadioButtonId();
                // Same pattern as mode 0: the checked button's id is saved so the dialog can
                // restore it.
                activity.prefs.edit().putInt(activity.selectedRadioButtonKey, displayTypeId).apply();

                if (group.getCheckedRadioButtonId() == R.id.radio_angle) {
                    activity.prefs.edit().putBoolean(activity.getString(R.string.prefKey_displayType_angle), true).apply();
                    activity.settingsBinding.tvtype.setText("Angle in Degrees");
                } else {
                    activity.prefs.edit().putBoolean(activity.getString(R.string.prefKey_displayType_angle), false).apply();
                }

                if (group.getCheckedRadioButtonId() == R.id.radio_inclination) {
                    activity.prefs.edit().putBoolean(activity.getString(R.string.prefKey_displayType_inclination), true).apply();
                    activity.settingsBinding.tvtype.setText("Inclination");
                } else {
                    activity.prefs.edit().putBoolean(activity.getString(R.string.prefKey_displayType_inclination), false).apply();
                }
                break;


        }
    }



}
