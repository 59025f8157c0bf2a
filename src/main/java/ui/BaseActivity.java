package ui;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import locale.LocaleHelper;

/** Base screen: applies the saved language before the screen is built. */
public class BaseActivity extends AppCompatActivity {
    @Override
    protected void attachBaseContext(Context base) {
        String language = base.getSharedPreferences("bubble_leveler", MODE_PRIVATE).getString("SelectedLanguage", "en");
        super.attachBaseContext(LocaleHelper.setLocale(base, language));
    }
}
