/*
 * Binding for activity_compass with nothing to refresh. The constructor tags the root with this
 * object, and each override reports no variables, no pending work and no field changes.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvinor.bubblelevel.leveltool.R;

/** Binding for activity_compass: it binds no views or variables (CompassActivity sets its content directly). */
public final class CompassActivityBindingImpl extends ViewDataBinding {

  public CompassActivityBindingImpl(View root) {
    // The trailing 0 declares no observable local fields, which fits onFieldChange always
    // returning false.
    super((DataBindingComponent) null, root, 0);
    // Storing this binding under R.id.dataBinding lets a later lookup on the root view find it.
    root.setTag(R.id.dataBinding, this);
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
