/*
 * Only stores a KeyEvent.Callback and an integer type behind the o7.d_2 interface; no behavior is
 * defined here.
 */
package app.main;

import android.view.KeyEvent;

public final class KeyEventForwarder implements o7.d_2 {

    public final int type;
    public final KeyEvent.Callback callback;

    public KeyEventForwarder(KeyEvent.Callback callback, int type) {
        this.type = type;
        this.callback = callback;
    }
}
