package app.ui;

import android.os.CountDownTimer;
import android.view.View;

import com.ixvinor.bubblelevel.leveltool.ui.SplashScreenActivity;

import java.util.concurrent.TimeUnit;

public final class SplashCountDownTimer extends CountDownTimer {
    public final SplashScreenActivity activity;

    public SplashCountDownTimer(SplashScreenActivity activity) {
        // 5000 ms total with a tick every 1000 ms, about five ticks.
        super(5000L, 1000L);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        int START = SplashScreenActivity.START_PAGE;
        SplashScreenActivity activity = this.activity;
        activity.getClass();
        View view = activity.progressBar;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        View view2 = activity.splashCardView;
        if (view2 != null) {
            view2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
        int START = SplashScreenActivity.START_PAGE;
        activity.getClass();
    }
}
