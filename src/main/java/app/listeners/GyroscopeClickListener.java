/*
 * Routes a click in GyroscopeActivity by caseIndex. 0 opens the premium screen, 1 opens settings,
 * and any other value acts as a back press.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.ixvinor.bubblelevel.leveltool.GyroscopeActivity;
import com.ixvinor.bubblelevel.leveltool.SettingsActivity;
import com.ixvinor.bubblelevel.leveltool.ui.Go_PremiumActivity;

public final class GyroscopeClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so each instance always performs the same action.
     */
    public final int caseIndex;
    public final GyroscopeActivity activity;

    public GyroscopeClickListener(GyroscopeActivity gyroscopeActivity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = gyroscopeActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                this.activity.startActivity(new Intent(this.activity, Go_PremiumActivity.class));
                return;
            case 1:
                this.activity.startActivity(new Intent(this.activity, SettingsActivity.class));
                return;
            default:
                // Goes through the dispatcher so that registered OnBackPressedCallbacks receive
                // the event, as they would for a system back press.
                this.activity.getOnBackPressedDispatcher().onBackPressed();
                return;
        }
    }
}
