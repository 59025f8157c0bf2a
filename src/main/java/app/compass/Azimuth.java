package app.compass;

/**
 * A compass heading in degrees, always kept in [0, 360). getOrientation gives -180..180 and the
 * declination can push a value past 360, so both are folded back into the circle.
 */
public final class Azimuth {

    public final float degrees;

    public Azimuth(float degrees) {
        this.degrees = ((degrees % 360f) + 360f) % 360f;
    }

    public float getDegrees() {
        return degrees;
    }
}
