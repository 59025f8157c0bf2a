package app.listeners;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.RadioGroup;

import app.databinding.SettingsBinding;
import com.ixvinor.bubblelevel.leveltool.R;
import com.ixvinor.bubblelevel.leveltool.SettingsActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog OK handler for the settings radio groups. Mode 0 handles viscosity and any other mode
 * handles display type.
 */
public final class SettingsRadioClickListener implements DialogInterface.OnClickListener {
   public final int mode;
    public final RadioGroup group;
    public final SettingsActivity activity;

    public  SettingsRadioClickListener(RadioGroup group, SettingsActivity activity, int mode) {
        this.mode = mode;
        this.group = group;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Each branch first stores the checked button id so the same button can be checked again
        // later. It then writes one boolean per option, true for the checked one and false for the
        // rest, so at most one flag is true.
        switch (mode){
            case 0:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                int selectedId = group.getCheckedRadioButtonId();
                SharedPreferences sharedPreferences = this.activity.prefs;
                Intrinsics.checkNotNull(sharedPreferences);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt(activity.selectedViscoRadioButtonKey, selectedId);
                editor.apply();

                // If no button is checked (id -1), every flag in the group is written false and
                // the summary text keeps its old value.
                if (group.getCheckedRadioButtonId() == R.id.radio_low) {
                    SharedPreferences sharedPreferences2 = activity.prefs;
                    Intrinsics.checkNotNull(sharedPreferences2);
                    SharedPreferences.Editor editor2 = sharedPreferences2.edit();
                    // The label below is set only for the selected option. A deselected option
                    // leaves the label alone, because the selected branch sets it.
                    editor2.putBoolean(activity.getString(R.string.prefKey_viscosity_low), true);
                    editor2.apply();
                    SettingsBinding settingsBinding = activity.settingsBinding;
                    Intrinsics.checkNotNull(settingsBinding);
                    settingsBinding.tvvisco.setText("Low Viscosity");
                } else {
                    SharedPreferences sharedPreferences2 = activity.prefs;
                    Intrinsics.checkNotNull(sharedPreferences2);
                    SharedPreferences.Editor editor2 = sharedPreferences2.edit();
                    editor2.putBoolean(activity.getString(R.string.prefKey_viscosity_low), false);
                    editor2.apply();
                }

                // These are separate ifs rather than else-ifs, so every key is rewritten on each
                // OK, including keys left stale by an earlier choice.
                if (group.getCheckedRadioButtonId() == R.id.radio_medium) {
                    SharedPreferences sharedPreferences2 = activity.prefs;
                    Intrinsics.checkNotNull(sharedPreferences2);
                    SharedPreferences.Editor editor3 = sharedPreferences2.edit();
                    editor3.putBoolean(activity.getString(R.string.prefKey_viscosity_medium), true);
                    editor3.apply();
                    SettingsBinding settingsBinding = activity.settingsBinding;
                    Intrinsics.checkNotNull(settingsBinding);
                    settingsBinding.tvvisco.setText("Medium Viscosity");
                } else {
                    SharedPreferences sharedPreferences2 = activity.prefs;
                    Intrinsics.checkNotNull(sharedPreferences2);
                    SharedPreferences.Editor editor3 = sharedPreferences2.edit();
                    editor3.putBoolean(activity.getString(R.string.prefKey_viscosity_medium), false);
                    editor3.apply();
                }

                if (group.getCheckedRadioButtonId() == R.id.radio_high) {
                    SharedPreferences sharedPreferences2 = activity.prefs;
                    Intrinsics.checkNotNull(sharedPreferences2);
                    SharedPreferences.Editor editor4 = sharedPreferences2.edit();
                    editor4.putBoolean(activity.getString(R.string.prefKey_viscosity_high), true);
                    editor4.apply();
                    SettingsBinding settingsBinding = activity.settingsBinding;
                    Intrinsics.checkNotNull(settingsBinding);
                    settingsBinding.tvvisco.setText("High Viscosity");
                } else {
                    SharedPreferences sharedPreferences2 = activity.prefs;
                    Intrinsics.checkNotNull(sharedPreferences2);
                    SharedPreferences.Editor editor4 = sharedPreferences2.edit();
                    editor4.putBoolean(activity.getString(R.string.prefKey_viscosity_high), false);
                    editor4.apply();
                }
                break;

            default:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // The display-type id is stored under its own key, separate from the viscosity
                // key, so both dialogs restore their own selection.
                int selectedId2 = group.getCheckedRadioButtonId();
                SharedPreferences sharedPreferences3 = this.activity.prefs;
                Intrinsics.checkNotNull(sharedPreferences3);
                SharedPreferences.Editor editor5 = sharedPreferences3.edit();
                editor5.putInt(activity.selectedRadioButtonKey, selectedId2);
                editor5.apply();

                // Same pattern as viscosity. Angle and inclination are written as two exclusive
                // booleans, and the label follows the checked one.
                if (group.getCheckedRadioButtonId() == R.id.radio_angle) {
                    SharedPreferences sharedPreferences4 = activity.prefs;
                    Intrinsics.checkNotNull(sharedPreferences4);
                    SharedPreferences.Editor editor6 = sharedPreferences4.edit();
                    editor6.putBoolean(activity.getString(R.string.prefKey_displayType_angle), true);
                    editor6.apply();
                    SettingsBinding settingsBinding = activity.settingsBinding;
                    Intrinsics.checkNotNull(settingsBinding);
                    settingsBinding.tvtype.setText("Angle in Degrees");
                } else {
                    SharedPreferences sharedPreferences4 = activity.prefs;
                    Intrinsics.checkNotNull(sharedPreferences4);
                    SharedPreferences.Editor editor6 = sharedPreferences4.edit();
                    editor6.putBoolean(activity.getString(R.string.prefKey_displayType_angle), false);
                    editor6.apply();
                }

                if (group.getCheckedRadioButtonId() == R.id.radio_inclination) {
                    SharedPreferences sharedPreferences4 = activity.prefs;
                    Intrinsics.checkNotNull(sharedPreferences4);
                    SharedPreferences.Editor editor7 = sharedPreferences4.edit();
                    editor7.putBoolean(activity.getString(R.string.prefKey_displayType_inclination), true);
                    editor7.apply();
                    SettingsBinding settingsBinding = activity.settingsBinding;
                    Intrinsics.checkNotNull(settingsBinding);
                    settingsBinding.tvtype.setText("Inclination");
                } else {
                    SharedPreferences sharedPreferences4 = activity.prefs;
                    Intrinsics.checkNotNull(sharedPreferences4);
                    SharedPreferences.Editor editor7 = sharedPreferences4.edit();
                    editor7.putBoolean(activity.getString(R.string.prefKey_displayType_inclination), false);
                    editor7.apply();
                }
                break;


        }
    }



}
