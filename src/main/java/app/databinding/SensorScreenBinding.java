/*
 * Holds the sensor accuracy dialog's text view and the view model its subclass binds from.
 * inflate() builds the concrete binding straight from the dialog layout, and the subclass
 * constructor already requests the first rebind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixvinor.bubblelevel.leveltool.R;

import viewmodel.CompassViewModel;

public abstract class SensorScreenBinding extends ViewDataBinding {

  public static final int NONE;

  public CompassViewModel mViewModel;

  public final AppCompatTextView accuracyText;

  static {
    NONE = 0;
  }

  public SensorScreenBinding(View _root, AppCompatTextView accuracyText) {
    // 1 matches the single local field id 0 that the subclass's onFieldChange handles.
    super(null, _root, 1);
    this.accuracyText = accuracyText;
  }

  public static SensorScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return new SensorScreenBindingImpl(inflater.inflate(R.layout.sensor_alert_dialog_view, root, attachToRoot));
  }

  public abstract void setViewModel(CompassViewModel viewModel);
}
