/*
 * Handles three buttons of RulerActivity, chosen by kind: 0 opens Go_PremiumActivity unless ads
 * are already removed, 1 opens SettingsActivity, and any other value acts as back.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.ixvinor.bubblelevel.leveltool.RulerActivity;
import com.ixvinor.bubblelevel.leveltool.SettingsActivity;
import com.ixvinor.bubblelevel.leveltool.ui.Go_PremiumActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RulerClickListener implements View.OnClickListener {
    /**
     * Only 0 and 1 are matched, so every other value, including negatives, means back; the
     * constructor takes the activity first and kind second.
     */
    public final int kind;
    public final RulerActivity activity;

    public RulerClickListener(RulerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        RulerActivity rulerActivity = this.activity;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(rulerActivity, "this$0");
                // Mode 0 is Context.MODE_PRIVATE, and the flag is read again on every click, so a
                // purchase made after the screen opened is picked up.
                SharedPreferences sharedPreferences = rulerActivity.getSharedPreferences("bubble_leveler_app", 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026EY, Context.MODE_PRIVATE)");
                if (!sharedPreferences.getBoolean("bl_remove_ads", false)) {
                    Intent intent = new Intent(rulerActivity, Go_PremiumActivity.class);
                    rulerActivity.startActivity(intent);
                    return;
                }
                // The duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(rulerActivity, "You are already a premium user", 0).show();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(rulerActivity, "this$0");
                rulerActivity.startActivity(new Intent(rulerActivity, SettingsActivity.class));
                return;
            default:
                Intrinsics.checkNotNullParameter(rulerActivity, "this$0");
                rulerActivity.onBackPressed();
                return;
        }
    }
}
