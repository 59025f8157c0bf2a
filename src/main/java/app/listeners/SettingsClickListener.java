/*
 * Routes clicks on the settings screen to an action picked by the index fixed at construction. The
 * actions are going back, opening the privacy link, the store page, sharing, opening the language
 * screen, sending feedback email, opening the premium screen, or showing a radio dialog for
 * display type or viscosity. The privacy, store, share and feedback branches clear
 * AppState.isInAppNavigation before starting an activity outside the app. The two dialog branches
 * pre-check the saved radio id and hand the group to SettingsRadioClickListener, which runs on OK.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.ixvinor.bubblelevel.leveltool.R;
import com.ixvinor.bubblelevel.leveltool.SettingsActivity;
import com.ixvinor.bubblelevel.leveltool.ui.Go_PremiumActivity;
import com.ixvinor.bubblelevel.leveltool.ui.LanguagesActivity;
import androidx.appcompat.app.AlertDialog;

import state.AppState;

public final class SettingsClickListener implements View.OnClickListener {
    public final int index;
    public final SettingsActivity activity;

    public SettingsClickListener(SettingsActivity settingsActivity, int index) {
        this.index = index;
        activity = settingsActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingsActivity settingsActivity = this.activity;
        // Any index outside 0 to 8 calls onBackPressed() directly, while index 0 goes through the
        // back-pressed dispatcher.
        switch (index) {
            default:
                settingsActivity.onBackPressed();
                break;
            case 0:
                settingsActivity.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 1:
                AppState.isInAppNavigation = false;
                // The target URL is whatever the R.string.privacy resource holds; any app that
                // handles ACTION_VIEW for it may open it.
                settingsActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(settingsActivity.getResources().getString(R.string.privacy))));
                break;
            case 2:
                try {
                    AppState.isInAppNavigation = false;
                    // The store link ends in this app's own package name, so it follows the
                    // package the app is installed under.
                    String url = "https://play.google.com/store/apps/details?id=" + settingsActivity.getPackageName();
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    settingsActivity.startActivity(intent);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;
            case 3:
                try {
                    AppState.isInAppNavigation = false;
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Bubble Level Meter");
                    // The shared text embeds the same store link that the rating branch builds.
                    intent.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\nBubble Leveler \n\n" + ("https://play.google.com/store/apps/details?id=" + settingsActivity.getPackageName()) + " \n\n");
                    settingsActivity.startActivity(Intent.createChooser(intent, "choose one"));
                } catch (Exception exception) {
                }
                break;
            case 4:
                settingsActivity.startActivity(new Intent(settingsActivity, LanguagesActivity.class));
                break;
            case 5: {
                AppState.isInAppNavigation = false;
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("message/rfc822");
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@support.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
                intent.putExtra(Intent.EXTRA_TEXT, "Your feedback here");
                try {
                    // The launch intent is fetched only to learn whether that mail package is
                    // installed; the prepared feedback intent is what gets started.
                    Intent launchIntent = settingsActivity.getPackageManager().getLaunchIntentForPackage("com.google.android.gm");
                    if (launchIntent != null) {
                        // Gmail is installed: hand it the prepared feedback message
                        intent.setPackage("com.google.android.gm");
                        settingsActivity.startActivity(intent);
                        break;
                    }
                    // Without that package, a chooser lists every app handling message/rfc822. If
                    // no app handles the intent, the ActivityNotFoundException handler below shows
                    // a toast.
                    settingsActivity.startActivity(Intent.createChooser(intent, "Send email"));
                    break;
                } catch (ActivityNotFoundException activityNotFoundException) {
                    Toast.makeText(settingsActivity, "No email app found", Toast.LENGTH_SHORT).show();
                    break;
                }
            }
            case 6: {
                // Mode 0 is MODE_PRIVATE; a missing "bl_remove_ads" key counts as not premium, so
                // the premium screen opens.
                SharedPreferences sharedPreferences = settingsActivity.getSharedPreferences("bubble_leveler_app", 0);
                if (!sharedPreferences.getBoolean("bl_remove_ads", false)) {
                    settingsActivity.startActivity(new Intent(settingsActivity, Go_PremiumActivity.class));
                    break;
                }
                // The literal 0 is Toast.LENGTH_SHORT.
                Toast.makeText(settingsActivity, "You are already a premium user", 0).show();
                break;
            }
            case 7: {
                // -1 means nothing has been saved, so the group keeps its layout default. The
                // saved value is passed to check() as a view id, so it matches only while the
                // layout's ids stay the same.
                int selectedId = settingsActivity.prefs.getInt(settingsActivity.selectedRadioButtonKey, -1);
                View layout = settingsActivity.getLayoutInflater().inflate(R.layout.display_type_layout, null);
                RadioGroup radioGroup = layout.findViewById(R.id.radioGroup);
                if (selectedId != -1) {
                    radioGroup.check(selectedId);
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(settingsActivity, R.style.CustomAlertDialogStyle);
                builder.setTitle(R.string.settings_display_type);
                builder.setView(layout);
                // The last argument is 1 here and 0 in the viscosity dialog, which lets the shared
                // SettingsRadioClickListener tell the two dialogs apart.
                builder.setPositiveButton(R.string.ok, new SettingsRadioClickListener(radioGroup, settingsActivity, 1));
                // A null listener makes Cancel only dismiss the dialog, saving nothing.
                builder.setNegativeButton(R.string.home_cancel, null);
                builder.create().show();
                break;
            }
            case 8: {
                // Same flow as the display-type dialog, using the viscosity key, the viscosity
                // layout and the radioGroupVisc group.
                int selectedId = settingsActivity.prefs.getInt(settingsActivity.selectedViscoRadioButtonKey, -1);
                View layout = settingsActivity.getLayoutInflater().inflate(R.layout.viscosityradiobuttons_layout, null);
                RadioGroup radioGroup = layout.findViewById(R.id.radioGroupVisc);
                if (selectedId != -1) {
                    radioGroup.check(selectedId);
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(settingsActivity, R.style.CustomAlertDialogStyle);
                builder.setTitle(R.string.settings_viscosity);
                builder.setView(layout);
                builder.setPositiveButton(R.string.ok, new SettingsRadioClickListener(radioGroup, settingsActivity, 0));
                builder.setNegativeButton(R.string.home_cancel, null);
                builder.create().show();
            }
        }
    }
}
