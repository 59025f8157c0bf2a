package app.main;

/** Runs when an ad flow is over (the ad closed or failed): navigation goes on. */
public interface AdCallback {
    void onComplete();
}
