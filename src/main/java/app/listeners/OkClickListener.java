package app.listeners;

import android.content.DialogInterface;

/** The OK button of the sensor status dialog: it closes the dialog. */
public final class OkClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
