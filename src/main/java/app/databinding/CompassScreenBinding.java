/*
 * Holds the compass screen's five bound views, fixed once in the constructor, and the view model
 * reference that the concrete subclass reads when it binds. The reference can be replaced at any
 * time through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixvinor.bubblelevel.leveltool.view.CompassView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import viewmodel.CompassViewModel;

public abstract class CompassScreenBinding extends ViewDataBinding {

  public static final int NONE;

  /**
   * Read by the subclass's executeBindings(). While it is null, it treats every observed value as absent.
   */
  public CompassViewModel mViewModel;

  public final CompassView compassView;

  public final ConstraintLayout contentLayout;

  public final CircularProgressIndicator progressIndicator;

  public final AppCompatTextView progressText;

  public final AppCompatTextView noGpsText;

  static {
    NONE = 0;
  }

  public CompassScreenBinding(View _root, CompassView compassView, ConstraintLayout contentLayout,
      CircularProgressIndicator progressIndicator, AppCompatTextView progressText,
      AppCompatTextView noGpsText) {
    // 5 is the number of local observer slots, ids 0 to 4, that the subclass's onFieldChange
    // dispatches on and executeBindings() registers.
    super(null, _root, 5);
    this.compassView = compassView;
    this.contentLayout = contentLayout;
    this.progressIndicator = progressIndicator;
    this.progressText = progressText;
    this.noGpsText = noGpsText;
  }

  public abstract void setViewModel(CompassViewModel viewModel);
}
