/*
 * Handles a click in one of three roles chosen by caseIndex. Roles 0 and 1 dismiss the AlertDialog
 * held in target and then finish the host, which must be a GyroscopeActivity or a
 * RoomTempratureActivity respectively. Any other index treats target as a ViewPager2 inside a
 * HowToUseActivity. It moves one page forward, and on the third page it opens the premium or main
 * screen and finishes.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import app.config.AppConfig;

import com.ixvinor.bubblelevel.leveltool.GyroscopeActivity;
import com.ixvinor.bubblelevel.leveltool.MainActivity;
import com.ixvinor.bubblelevel.leveltool.RoomTempratureActivity;
import com.ixvinor.bubblelevel.leveltool.ui.Go_PremiumActivity;
import com.ixvinor.bubblelevel.leveltool.ui.HowToUseActivity;

public final class ActionClickListener implements View.OnClickListener {
    public final int caseIndex;
    /**
     * Typed as KeyEvent.Callback so that one field can hold either a dialog or a pager. onClick
     * casts it according to caseIndex, and a mismatch throws ClassCastException.
     */
    public final KeyEvent.Callback target;
    public final AppCompatActivity host;

    public ActionClickListener(KeyEvent.Callback target, AppCompatActivity host, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0: {
                AlertDialog dialog = (AlertDialog) this.target;
                Activity activity = (GyroscopeActivity) this.host;
                dialog.dismiss();
                activity.finish();
                return;
            }
            case 1: {
                AlertDialog dialog = (AlertDialog) this.target;
                Activity activity = (RoomTempratureActivity) this.host;
                dialog.dismiss();
                activity.finish();
                return;
            }
            default: {
                ViewPager2 pager = (ViewPager2) this.target;
                HowToUseActivity activity = (HowToUseActivity) this.host;
                int currentItem = pager.getCurrentItem();
                // Index 2 counts as the last page. For example, a click on page 1 moves to page 2,
                // and a click on page 2 leaves the tutorial instead.
                if (currentItem == 2) {
                    if (AppConfig.showPremium) {
                        activity.startActivity(new Intent(activity, Go_PremiumActivity.class));
                    } else {
                        activity.startActivity(new Intent(activity, MainActivity.class));
                    }
                    // Finishing after the start keeps the tutorial out of the back stack.
                    activity.finish();
                } else {
                    currentItem++;
                    pager.setCurrentItem(currentItem);
                }
                return;
            }
        }
    }
}
