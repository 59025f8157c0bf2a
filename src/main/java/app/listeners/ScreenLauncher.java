/*
 * Serves as the AdCallback for MainActivity's feature buttons and opens the screen picked by index
 * only when onComplete is called, not when the callback is built. Because of this, navigation
 * waits until whatever holds the callback calls onComplete.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;

import com.ixvinor.bubblelevel.leveltool.CompassActivity;
import com.ixvinor.bubblelevel.leveltool.GyroscopeActivity;
import com.ixvinor.bubblelevel.leveltool.MainActivity;
import com.ixvinor.bubblelevel.leveltool.RoomTempratureActivity;
import com.ixvinor.bubblelevel.leveltool.RulerActivity;
import com.ixvinor.bubblelevel.leveltool.ThemesActivity;
import com.ixvinor.bubblelevel.leveltool.ui.UnitConverterMainActivity;
import com.ixvinor.bubblelevel.leveltool.utils.StaticAndOrientationLevelerActivity;

import app.main.AdCallback;

public final class ScreenLauncher implements AdCallback {
    /**
     * 0 themes, 1 ruler, 2 compass, 3 unit converter, 4 gyroscope, 5 the static and orientation
     * leveler; every other value, including negatives and 6 or more, opens RoomTempratureActivity.
     */
    public final int index;
    public final MainActivity activity;

    public ScreenLauncher(MainActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        // Each Intent is explicit and carries no extras, so the opened screen gets no data from
        // this callback, and MainActivity serves as the Context for both building and starting it.
        Context context = this.activity;
        switch (this.index) {
            case 0:
                context.startActivity(new Intent(context, ThemesActivity.class));
                return;
            case 1:
                context.startActivity(new Intent(context, RulerActivity.class));
                return;
            case 2:
                context.startActivity(new Intent(context, CompassActivity.class));
                return;
            case 3:
                context.startActivity(new Intent(context, UnitConverterMainActivity.class));
                return;
            case 4:
                context.startActivity(new Intent(context, GyroscopeActivity.class));
                return;
            case 5:
                context.startActivity(new Intent(context, StaticAndOrientationLevelerActivity.class));
                return;
            default:
                context.startActivity(new Intent(context, RoomTempratureActivity.class));
                return;
        }
    }
}
