/*
 * Serves every tappable item of the unit converter's main screen through one class. Each instance
 * holds the index it was built with, and onClick turns that index into an action. Most indexes
 * open a unit category by passing its name to openUnitType, while 9 finishes the activity, 10
 * opens the premium screen and 11 opens settings.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.ixvinor.bubblelevel.leveltool.SettingsActivity;
import com.ixvinor.bubblelevel.leveltool.ui.Go_PremiumActivity;
import com.ixvinor.bubblelevel.leveltool.ui.UnitConverterMainActivity;

public final class UnitConverterMainClickListener implements View.OnClickListener {
    public final UnitConverterMainActivity activity;
    /**
     * Chooses the action in onClick and stays fixed for this listener's life.
     */
    public final int index;

    public UnitConverterMainClickListener(UnitConverterMainActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        UnitConverterMainActivity activity = this.activity;
        // Category names are passed verbatim, so their spelling and case are exactly what
        // openUnitType receives. Indexes 0 to 8 and 12 to 16 are categories, split by the three
        // screen actions.
        switch (this.index) {
            case 0:
                UnitConverterMainActivity.openUnitType(activity, "Mass");
                return;
            case 1:
                UnitConverterMainActivity.openUnitType(activity, "Area");
                return;
            case 2:
                UnitConverterMainActivity.openUnitType(activity, "Pressure");
                return;
            case 3:
                UnitConverterMainActivity.openUnitType(activity, "Energy");
                return;
            case 4:
                UnitConverterMainActivity.openUnitType(activity, "Power");
                return;
            case 5:
                UnitConverterMainActivity.openUnitType(activity, "Force");
                return;
            case 6:
                UnitConverterMainActivity.openUnitType(activity, "Time");
                return;
            case 7:
                UnitConverterMainActivity.openUnitType(activity, "Angle");
                return;
            case 8:
                UnitConverterMainActivity.openUnitType(activity, "Numbers");
                return;
            case 9:
                activity.finish();
                return;
            case 10:
                activity.startActivity(new Intent(activity, Go_PremiumActivity.class));
                return;
            case 11:
                activity.startActivity(new Intent(activity, SettingsActivity.class));
                return;
            case 12:
                UnitConverterMainActivity.openUnitType(activity, "Distance");
                return;
            case 13:
                UnitConverterMainActivity.openUnitType(activity, "Weight");
                return;
            case 14:
                UnitConverterMainActivity.openUnitType(activity, "Volume");
                return;
            case 15:
                UnitConverterMainActivity.openUnitType(activity, "Speed");
                return;
            case 16:
                UnitConverterMainActivity.openUnitType(activity, "Temperature");
                return;
            // Any index not listed, such as -1 or 17, opens "Length", so an unexpected index still
            // opens a converter rather than doing nothing.
            default:
                UnitConverterMainActivity.openUnitType(activity, "Length");
                return;
        }
    }
}
