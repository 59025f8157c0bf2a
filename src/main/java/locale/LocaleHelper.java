package locale;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/** Applies the app's chosen language to a Context. */
public final class LocaleHelper {
    private LocaleHelper() {
    }

    /**
     * Makes lang the default locale, updates ctx's resources in place and returns a context
     * configured for it (for attachBaseContext).
     */
    public static Context setLocale(Context ctx, String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration(ctx.getResources().getConfiguration());
        config.setLocale(locale);
        config.setLayoutDirection(locale);
        ctx.getResources().updateConfiguration(config, ctx.getResources().getDisplayMetrics());
        return ctx.createConfigurationContext(config);
    }
}
