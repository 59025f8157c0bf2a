package app.continuation;

/**
 * The screen orientation as an unboxed enum: Surface rotation 0..3 is held as the values 1..4.
 */
public final class ScreenOrientation {

    private ScreenOrientation() {
    }

    /** The remap case for a value: 1..4 give 0..3. */
    public static int getAxisSetting(int value) {
        return value - 1;
    }

    /** The first n values, {1..n}. */
    public static int[] values(int n) {
        int[] values = new int[n];
        for (int i = 0; i < n; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
