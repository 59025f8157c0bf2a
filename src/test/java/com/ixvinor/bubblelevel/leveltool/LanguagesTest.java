/*
 * Robolectric tests of LanguagesActivity: choosing a language and pressing Done, the onboarding
 * route to the how-to pages, the preselected saved row and a native ad without media. Rows are
 * clicked through views made by the list adapter, and results are read from the "bubble_leveler"
 * preferences, the same file and key BaseActivity reads in attachBaseContext to pick each screen's
 * locale. AppState.fromOnboarding is static and the default Locale is process-wide, so reset()
 * puts both back after every test.
 */
package com.ixvinor.bubblelevel.leveltool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;
import com.ixvinor.bubblelevel.leveltool.ui.HowToUseActivity;
import com.ixvinor.bubblelevel.leveltool.ui.LanguagesActivity;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import listeners.NativeAdListener;

import state.AppState;

@RunWith(RobolectricTestRunner.class)
public class LanguagesTest {
    /**
     * Captured when the test instance is made, before any test body runs.
     */
    private final Locale saved = Locale.getDefault();

    @After
    public void reset() {
        AppState.fromOnboarding = false;
        Locale.setDefault(saved);
    }

    private LanguagesActivity open() {
        return Robolectric.buildActivity(LanguagesActivity.class).setup().get();
    }

    private static void tapRow(LanguagesActivity activity, int position) {
        ListView list = activity.findViewById(R.id.listView1);
        // getView with no recycled view builds a fresh row with its click handler, so the tap
        // works without the ListView being laid out; position 1 is the Arabic row in these tests.
        list.getAdapter().getView(position, null, list).performClick();
    }

    @Test
    public void arabicThenDoneSavesAndRestartsHomeInArabic() {
        LanguagesActivity activity = open();
        tapRow(activity, 1);
        activity.findViewById(R.id.Done).performClick();
        // The save and the restart are only checked after 5 s of posted main-looper work has run.
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);

        assertEquals("ar", activity.getSharedPreferences("bubble_leveler", 0).getString("SelectedLanguage", null));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // The new MainActivity goes through BaseActivity.attachBaseContext, which reads the saved
        // "ar" and applies it, so its locale, Arabic title and right-to-left layout all follow
        // from the save.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        assertEquals("ar", main.getResources().getConfiguration().getLocales().get(0).getLanguage());
        TextView title = main.findViewById(R.id.textView2);
        assertEquals("ميزان الماء", title.getText().toString());
        assertEquals(View.LAYOUT_DIRECTION_RTL, title.getLayoutDirection());
    }

    @Test
    public void doneDuringOnboardingOpensTheHowToPages() {
        // With the onboarding flag set, Done saves at once and goes to the how-to pages, so no
        // idle is needed before reading the started intent; first_launch is written false and the
        // flag is cleared.
        AppState.fromOnboarding = true;
        LanguagesActivity activity = open();
        tapRow(activity, 3);
        activity.findViewById(R.id.Done).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(HowToUseActivity.class.getName(), started.getComponent().getClassName());
        assertFalse(activity.getSharedPreferences("bubble_leveler", 0).getBoolean("first_launch", true));
        assertFalse(AppState.fromOnboarding);
    }

    @Test
    public void savedLanguageRowIsTheSelectedOne() {
        RuntimeEnvironment.getApplication().getSharedPreferences("bubble_leveler", 0).edit()
                .putString("SelectedLanguage", "ar").commit();
        LanguagesActivity activity = open();
        // Idling lets the list lay out its rows, since getChildAt only returns rows that already
        // exist.
        shadowOf(Looper.getMainLooper()).idle();

        ListView list = activity.findViewById(R.id.listView1);
        RadioButton arabic = list.getChildAt(1).findViewById(R.id.radioButton);
        assertTrue(arabic.isChecked());
        // The activity must keep the very button it checked, not merely some checked button.
        assertSame(arabic, activity.selectedRadioButton);
    }

    @Test
    public void nativeAdWithoutMediaHidesTheMediaView() {
        LanguagesActivity activity = open();
        // The fake ad returns null for every field but the headline, media content included; the
        // listener is expected to make the media view INVISIBLE rather than GONE, so its space
        // stays.
        new NativeAdListener(4, activity).onNativeAdLoaded(new NativeAd() {
            @Override public String getHeadline() { return "Headline"; }
            @Override public String getBody() { return null; }
            @Override public String getCallToAction() { return null; }
            @Override public Image getIcon() { return null; }
            @Override public String getPrice() { return null; }
            @Override public String getStore() { return null; }
            @Override public Double getStarRating() { return null; }
            @Override public String getAdvertiser() { return null; }
            @Override public MediaContent getMediaContent() { return null; }
            @Override public void destroy() { }
        });

        assertEquals(View.INVISIBLE, activity.nativeAdContainer.findViewById(R.id.media_view_ad).getVisibility());
    }
}
