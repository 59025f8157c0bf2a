package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.h_2;

import viewmodel.LevelViewModel;

/**
 * Assigned in the static block, so it is not a compile-time constant.
 */
public abstract class SensorScreenBinding extends h_2 {

  public static final int NONE;

  public LevelViewModel mViewModel;

  public final AppCompatTextView accuracyText;

  static {
    NONE = 0;
  }

  public SensorScreenBinding(View _root, AppCompatTextView accuracyText) {
    // 1 matches the single local field id 0 that the subclass's K handles.
    super(_root, 1);
    this.accuracyText = accuracyText;
  }
}
