/*
 * A five-second splash countdown whose end hides the progress bar and reveals the splash card, the
 * same step the ad callbacks take; the ticks change nothing on screen.
 */
package app.ui;

import android.os.CountDownTimer;
import android.view.View;

import com.ixvinor.bubblelevel.leveltool.ui.SplashScreenActivity;

import java.util.concurrent.TimeUnit;

public final class SplashCountDownTimer extends CountDownTimer {
    public final SplashScreenActivity activity;

    public SplashCountDownTimer(SplashScreenActivity activity) {
        // 5000 ms in total with a 1000 ms interval, so onTick runs about once a second before
        // onFinish.
        super(5000L, 1000L);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        activity.getClass();
        View progressBar = activity.progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        View splashCard = activity.splashCardView;
        if (splashCard != null) {
            splashCard.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
        activity.getClass();
    }
}
