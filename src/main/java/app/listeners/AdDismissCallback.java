/*
 * Opens StaticAndOrientationLevelerActivity from the stored MainActivity when onComplete is
 * invoked; MainMenuClickListener sets it as the interstitial helper's callback before loading an
 * ad.
 */
package app.listeners;

import android.content.Intent;

import app.main.AdCallback;
import com.ixvinor.bubblelevel.leveltool.MainActivity;
import com.ixvinor.bubblelevel.leveltool.utils.StaticAndOrientationLevelerActivity;

public final class AdDismissCallback implements AdCallback {
    public final MainActivity activity;

    public AdDismissCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        activity.startActivity(new Intent(activity, StaticAndOrientationLevelerActivity.class));
    }
}
