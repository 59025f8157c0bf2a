package com.ixvinor.bubblelevel.leveltool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.BatteryManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RoomTemperatureTest {

    @Test
    public void readingIsShown() {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(
                new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 235));
        RoomTempratureActivity activity = Robolectric.buildActivity(RoomTempratureActivity.class).setup().get();
        assertEquals("23.5", ((TextView) activity.findViewById(R.id.tv_temp)).getText().toString());
    }

    @Test
    public void noReadingShowsDialogWhoseOkCloses() {
        RoomTempratureActivity activity = Robolectric.buildActivity(RoomTempratureActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.btnOk).performClick();
        assertTrue(activity.isFinishing());
    }
}
