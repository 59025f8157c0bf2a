/*
 * Handles clicks on the themes screen, with the mode fixed at construction. Modes 0 to 2 open the
 * premium screen, open settings, or go back. Mode 3 selects the black theme, and any other mode
 * selects the white theme. A theme selection compares the stored selected_theme string with the
 * target. If it already matches, it only shows a toast; otherwise it saves the new value and
 * restarts into MainActivity so the theme is applied.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.ixvinor.bubblelevel.leveltool.MainActivity;
import com.ixvinor.bubblelevel.leveltool.SettingsActivity;
import com.ixvinor.bubblelevel.leveltool.ThemesActivity;
import com.ixvinor.bubblelevel.leveltool.ui.Go_PremiumActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ThemesClickListener implements View.OnClickListener {
    public final int mode;
    public final ThemesActivity activity;

    public ThemesClickListener(ThemesActivity themesActivity, int mode) {
        this.mode = mode;
        this.activity = themesActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode){
            case 0:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                activity.startActivity(new Intent(activity, Go_PremiumActivity.class));
                break;
            case 1:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                activity.startActivity(new Intent(activity, SettingsActivity.class));
                break;
            case 2:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Delegates to the activity's back handling rather than finishing it directly.
                activity.onBackPressed();
                break;

        case 3:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Intrinsics.checkNotNull(this.activity.themePrefs);
                // An unset preference reads as "Default", so the first black selection always
                // takes the save-and-restart path.
                if (Intrinsics.areEqual(this.activity.themePrefs.getString("selected_theme", "Default"), "black")) {
                    Toast.makeText(this.activity, "Already selected", Toast.LENGTH_SHORT).show();
                } else {
                    SharedPreferences.Editor editor = this.activity.prefsEditor;
                    Intrinsics.checkNotNull(editor);
                    // apply() writes asynchronously, while the in-memory preference value already
                    // shows the new theme when the restarted activity reads it.
                    editor.putString("selected_theme", "black").apply();
                    // FLAG_ACTIVITY_CLEAR_TOP together with finishAffinity() leaves only a fresh
                    // MainActivity in this task after the theme changes.
                    this.activity.startActivity(new Intent(this.activity, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    this.activity.finishAffinity();
                }
    break;

            // Covers every mode other than 0 to 3 and mirrors the black branch with "white".
            default:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Intrinsics.checkNotNull(this.activity.themePrefs);
                if (Intrinsics.areEqual(this.activity.themePrefs.getString("selected_theme", "Default"), "white")) {
                    Toast.makeText(this.activity, "Already selected", Toast.LENGTH_SHORT).show();
                } else {
                    SharedPreferences.Editor editor = this.activity.prefsEditor;
                    Intrinsics.checkNotNull(editor);
                    editor.putString("selected_theme", "white").apply();
                    // Same restart sequence as the black theme, so the new activity starts with
                    // the white preference already saved.
                    this.activity.startActivity(new Intent(this.activity, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    this.activity.finishAffinity();
                }
                break;
    }
}
}
