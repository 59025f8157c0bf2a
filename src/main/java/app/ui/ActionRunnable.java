/*
 * Completion callback that PremiumClickListener installs on its activity's billingHelper before
 * calling loadAndShow, and whose action depends on the code given at construction. Codes 0 to 2
 * all treat the target as a PremiumClickListener and open MainActivity from its activity. Any
 * other code treats the target as a LanguagesActivity and applies its chosen language.
 */
package app.ui;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.ixvinor.bubblelevel.leveltool.MainActivity;
import com.ixvinor.bubblelevel.leveltool.ui.LanguagesActivity;

import app.main.AdCallback;

import state.AppState;

public final class ActionRunnable implements AdCallback {

    public final int kind;
    public final Object target;

    public ActionRunnable(int kindCode, Object target) {
        this.kind = kindCode;
        this.target = target;
    }

    @Override
    public final void onComplete() {
        switch (kind) {
            case 0: {
                PremiumClickListener listener = (PremiumClickListener) target;
                listener.activity.startActivity(new Intent(listener.activity, MainActivity.class));
                break;
            }
            case 1: {
                PremiumClickListener listener = (PremiumClickListener) target;
                listener.activity.startActivity(new Intent(listener.activity, MainActivity.class));
                break;
            }
            case 2: {
                PremiumClickListener listener = (PremiumClickListener) target;
                listener.activity.startActivity(new Intent(listener.activity, MainActivity.class));
                break;
            }
            default: {
                LanguagesActivity langAct = (LanguagesActivity) target;
                String language = langAct.selectedLanguage;
                // LanguageItemClickListener sets selectedLanguage when a row is clicked. While it
                // is still null, only a toast is shown and the screen stays open.
                if (language != null) {
                    langAct.saveLanguage(language);
                    langAct.preferences.setLanguage(langAct.selectedLanguage);
                    Log.d("LanguageDebug1", "Current Locale after update: " + langAct.getResources().getConfiguration().locale);
                    Intent intent = new Intent(langAct.getApplicationContext(), MainActivity.class);
                    // NEW_TASK together with CLEAR_TASK discards the existing task's back stack,
                    // so MainActivity starts fresh and Back cannot return to the language screen.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    langAct.startActivity(intent);
                    // Reset only on this success path; the null branch leaves fromOnboarding as it
                    // was.
                    AppState.fromOnboarding = false;
                } else {
                    Toast.makeText(langAct, "Please select a language", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }
}
