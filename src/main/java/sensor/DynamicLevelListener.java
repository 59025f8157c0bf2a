package sensor;

/**
 * Receives the tilt for the orientation level: the edge the phone rests on (LevelController.FLAT,
 * TOP, BOTTOM, LEFT, RIGHT), pitch and roll in degrees, and the balance: the tilt in the screen
 * plane away from the resting edge, positive when the user's right-hand end is raised.
 */
public interface DynamicLevelListener {
    void onOrientationChanged(int orientation, float pitchDeg, float rollDeg, float balanceDeg);
}
