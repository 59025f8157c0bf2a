package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the level screen's views. Every field is final and set once in the constructor. The 0
 * passed to the superclass matches the number of local field ids the subclass's onFieldChange
 * handles, and that onFieldChange always returns false.
 */
public abstract class CompassViewBinding extends ViewDataBinding {

  /**
   * Assigned in the static block rather than inline, so it is not a compile-time constant and is
   * not copied into other classes.
   */
  public static final int NONE;

  public final AppCompatTextView accuracyLabel;

  public final AppCompatTextView altitudeLabel;

  public final AppCompatTextView azimuthLabel;

  public final AppCompatTextView coordinatesLabel;

  public final AppCompatImageView levelIcon;

  public final AppCompatTextView latitudeLabel;

  public final AppCompatTextView headingLabel;

  public final AppCompatTextView longitudeLabel;

  public final AppCompatTextView magneticLabel;

  public final AppCompatTextView notesLabel;

  public final AppCompatTextView pitchLabel;

  public final AppCompatTextView rollLabel;

  public final AppCompatTextView timeLabel;

  public final AppCompatTextView sourceLabel;

  public final AppCompatTextView statusCardinalLabel;

  public final AppCompatTextView statusDegreesLabel;

  public final AppCompatTextView unitLabel;

  public final AppCompatImageView compassIcon;

  public final AppCompatTextView statusCardinalDirectionText;

  public final ConstraintLayout contentLayout;

  public final AppCompatTextView statusDegreesText;

  static {
    NONE = 0;
  }

  /**
   * Parameter order must match the casts in CompassViewBindingImpl, which take binding slots out
   * of sequence. Swapping two parameters of the same type still compiles but wires the wrong view.
   */
  public CompassViewBinding(View _root,
      AppCompatTextView accuracyLabel, AppCompatTextView altitudeLabel,
      AppCompatTextView azimuthLabel, AppCompatTextView coordinatesLabel,
      AppCompatImageView levelIcon, AppCompatTextView latitudeLabel,
      AppCompatTextView headingLabel, AppCompatTextView longitudeLabel,
      AppCompatTextView magneticLabel, AppCompatTextView notesLabel,
      AppCompatTextView pitchLabel, AppCompatTextView rollLabel,
      AppCompatTextView timeLabel, AppCompatTextView sourceLabel,
      AppCompatTextView statusCardinalLabel, AppCompatTextView statusDegreesLabel,
      AppCompatTextView unitLabel, AppCompatImageView compassIcon,
      AppCompatTextView statusCardinalDirectionText, ConstraintLayout contentLayout,
      AppCompatTextView statusDegreesText) {
    super(null, _root, 0);
    this.accuracyLabel = accuracyLabel;
    this.altitudeLabel = altitudeLabel;
    this.azimuthLabel = azimuthLabel;
    this.coordinatesLabel = coordinatesLabel;
    this.levelIcon = levelIcon;
    this.latitudeLabel = latitudeLabel;
    this.headingLabel = headingLabel;
    this.longitudeLabel = longitudeLabel;
    this.magneticLabel = magneticLabel;
    this.notesLabel = notesLabel;
    this.pitchLabel = pitchLabel;
    this.rollLabel = rollLabel;
    this.timeLabel = timeLabel;
    this.sourceLabel = sourceLabel;
    this.statusCardinalLabel = statusCardinalLabel;
    this.statusDegreesLabel = statusDegreesLabel;
    this.unitLabel = unitLabel;
    this.compassIcon = compassIcon;
    this.statusCardinalDirectionText = statusCardinalDirectionText;
    this.contentLayout = contentLayout;
    this.statusDegreesText = statusDegreesText;
  }
}
