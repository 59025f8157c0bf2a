/*
 * Pairs each sensor accuracy level with a string resource for its label and a drawable resource
 * for its icon. Callers read them through the public fields or through getIcon.
 */
package app.compass;

import com.ixvinor.bubblelevel.leveltool.R;

/** Sensor accuracy status -1..3, with the text and icon that show it. */
public enum AccuracyInfo {
    /**
     * The constants run from no contact up to high accuracy. Reordering them changes their
     * ordinals and anything that indexes by position.
     */
    NO_CONTACT(R.string.sensor_accuracy_no_contact, R.drawable.ic_sensor_accuracy_no_contact),
    UNRELIABLE(R.string.sensor_accuracy_unreliable, R.drawable.ic_sensor_accuracy_unreliable),
    LOW(R.string.sensor_accuracy_low, R.drawable.ic_sensor_accuracy_low),
    MEDIUM(R.string.sensor_accuracy_medium, R.drawable.ic_sensor_accuracy_medium),
    HIGH(R.string.sensor_accuracy_high, R.drawable.ic_sensor_accuracy_high);

    public final int textId;
    public final int drawableId;

    AccuracyInfo(int textId, int drawableId) {
        this.textId = textId;
        this.drawableId = drawableId;
    }

    /**
     * Returns the same value as the public drawableId field. There is no matching getter for
     * textId.
     */
    public int getIcon() {
        return drawableId;
    }
}
