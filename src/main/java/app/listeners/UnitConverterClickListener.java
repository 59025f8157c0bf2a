/*
 * Handles taps on the unit converter screen, and one listener class serves several buttons through
 * its mode field. The premium branch reads a flag from the private "bubble_leveler_app"
 * preferences to decide between opening the purchase screen and showing a toast.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.ixvinor.bubblelevel.leveltool.SettingsActivity;
import com.ixvinor.bubblelevel.leveltool.UnitConverter;
import com.ixvinor.bubblelevel.leveltool.ui.Go_PremiumActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for the unit converter screen. Mode 0 goes back, 1 opens premium, and any other
 * mode opens settings.
 */
public final class  UnitConverterClickListener implements View.OnClickListener  {
    public final int mode;
    public final UnitConverter converter;

    public  UnitConverterClickListener(UnitConverter converter, int mode) {

        this.mode = mode;
        this.converter = converter;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(this.converter, "this$0");
                // Goes through the back-pressed dispatcher, so any registered back callbacks run
                // before the default finish.
                converter.getOnBackPressedDispatcher().onBackPressed();
                break;

            case 1:
                Intrinsics.checkNotNullParameter(this.converter, "this$0");
                // Mode 0 in getSharedPreferences is Context.MODE_PRIVATE.
                SharedPreferences sharedPreferences = converter.getSharedPreferences("bubble_leveler_app", 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026EY, Context.MODE_PRIVATE)");
                // A missing flag reads as false, so users with no stored purchase are sent to the
                // premium screen.
                if (!sharedPreferences.getBoolean("bl_remove_ads", false)) {
                    this.converter.startActivity(new Intent(this.converter, Go_PremiumActivity.class));
                    // Returning here has the same effect as the break below, because nothing
                    // follows the switch.
                    return;
                } else {
                    Toast.makeText(this.converter, "You are already a premium user", Toast.LENGTH_SHORT).show();
                }
                break;

            default:
                // Reached by any mode other than 0 and 1.
                Intrinsics.checkNotNullParameter(this.converter, "this$0");
                converter.startActivity(new Intent(this.converter, SettingsActivity.class));
                break;


        }
    }
}
