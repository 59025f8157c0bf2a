/*
 * Holds the title, flag icon and radio button views of one language row.
 */
package app.ui;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

public final class LanguageViewHolder {
    public TextView titleText;
    public ImageView flagIcon;
    public RadioButton radioButton;
}
