/*
 * Builds a static table, sized by ScreenOrientation.values(3), that maps positions 0, 1 and 2 to
 * 1, 2 and 3.
 */
package app.listeners;

import app.continuation.ScreenOrientation;

public abstract class SwitchIndexMap {
    public static final int[] switchMap;

    static {
        int[] map = new int[ScreenOrientation.values(3).length];
        try {
            map[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        // Any further slots stay 0.
        switchMap = map;
    }
}
