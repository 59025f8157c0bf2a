package state;

import android.app.Dialog;

/** The "Welcome Back / AD is Loading" dialog MainApp shows while the app-open ad loads. */
public final class AdDialogHolder {
    /** Dismissed by the app-open ad callback when the ad fails, closes or cannot show. */
    public static Dialog loadingDialog;

    private AdDialogHolder() {
    }
}
