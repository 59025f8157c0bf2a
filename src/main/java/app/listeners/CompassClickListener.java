/*
 * Lets one listener class serve several buttons of CompassActivity. The index fixed at
 * construction decides on each click whether to open the premium screen, open settings, or go back
 * through the back-pressed dispatcher.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.ixvinor.bubblelevel.leveltool.CompassActivity;
import com.ixvinor.bubblelevel.leveltool.SettingsActivity;
import com.ixvinor.bubblelevel.leveltool.ui.Go_PremiumActivity;

public final class CompassClickListener implements View.OnClickListener {
    public final int index;
    public final CompassActivity activity;

    public CompassClickListener(CompassActivity compassActivity, int index) {
        this.index = index;
        activity = compassActivity;
    }

    @Override
    public final void onClick(View view) {
        CompassActivity compassActivity = activity;
        // Index 0 opens the premium screen and 1 opens settings. Any other value goes back.
        switch (index) {
            case 0:
                compassActivity.startActivity(new Intent(compassActivity, Go_PremiumActivity.class));
                break;
            case 1:
                compassActivity.startActivity(new Intent(compassActivity, SettingsActivity.class));
                break;
            default:
                // Going through the dispatcher lets any back callbacks registered on the activity
                // run before the default back handling.
                compassActivity.getOnBackPressedDispatcher().onBackPressed();
                break;
        }
    }
}
