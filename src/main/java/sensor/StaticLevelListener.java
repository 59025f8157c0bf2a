package sensor;

/** Receives the tilt for the fixed level: pitch (top edge up is positive) and roll (right edge up is positive), in degrees. */
public interface StaticLevelListener {
    void onLevelChanged(float pitchDeg, float rollDeg);
}
