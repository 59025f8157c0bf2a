/*
 * One click listener for several buttons of the leveler screen, with type picking the action. Type
 * 0 sends non-premium users to the premium screen and shows a toast to premium users, type 1 plays
 * the fade animation and goes back, and every other type fades and opens settings.
 */
package app.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.ixvinor.bubblelevel.leveltool.SettingsActivity;
import com.ixvinor.bubblelevel.leveltool.ui.Go_PremiumActivity;
import com.ixvinor.bubblelevel.leveltool.utils.StaticAndOrientationLevelerActivity;
import kotlin.jvm.internal.Intrinsics;

public final class LevelerClickListener implements View.OnClickListener {
    public final StaticAndOrientationLevelerActivity activity;
    public final int type;

    public LevelerClickListener(StaticAndOrientationLevelerActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Premium status is the bl_remove_ads flag in the private bubble_leveler_app
                // preferences; a missing flag counts as false, so a fresh install is treated as
                // non-premium and sees the premium screen.
                SharedPreferences sharedPreferences = activity.getSharedPreferences("bubble_leveler_app", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026EY, Context.MODE_PRIVATE)");
                boolean isPremiumUser = sharedPreferences.getBoolean("bl_remove_ads", false);
                if (!isPremiumUser) {
                    activity.startActivity(new Intent(activity, Go_PremiumActivity.class));
                } else {
                    Toast.makeText(activity, "You are already a premium user", Toast.LENGTH_SHORT).show();
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                view.startAnimation(activity.fadeAnimation);
                activity.onBackPressed();
                break;
            // Any type other than 0 or 1, for example 2, lands here and opens settings.
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                view.startAnimation(activity.fadeAnimation);
                activity.startActivity(new Intent(activity, SettingsActivity.class));
        }

    }
}
