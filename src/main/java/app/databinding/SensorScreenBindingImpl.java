/*
 * Shows the accuracy of a CompassViewModel as an icon and a text on one text view. Setting the
 * view model, a change to its accuracy LiveData, or invalidation sets a dirty bit and requests a
 * rebind. executeBindings() then takes the bits, re-observes the accuracy LiveData, and looks up
 * the drawable and string from the ids in the current AccuracyInfo. The result replaces the text
 * view's start drawable and its text.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.lifecycle.MutableLiveData;

import com.ixvinor.bubblelevel.leveltool.R;

import app.compass.AccuracyInfo;
import viewmodel.CompassViewModel;

public final class SensorScreenBindingImpl extends SensorScreenBinding {

  /**
   * Slots for views found by id: sensor_accuracy_section goes to slot 2 and
   * sensor_calibration_text to slot 3. Neither is kept in a field.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sensor_accuracy_section, 2);
    sViewsWithIds.put(R.id.sensor_calibration_text, 3);
  }

  public long mDirtyFlags = -1L;
  public SensorScreenBindingImpl(View root) {
    this(root, mapBindings(root));
  }
  private SensorScreenBindingImpl(View root, Object[] bindings) {
    // Slot 0 is the root ScrollView and slot 1 is the accuracy text view.
    super(root
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    ((ScrollView) bindings[0]).setTag(null);
    this.accuracyText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
        // 4 is bit 0x4, inside the 0x7 mask, so the first executeBindings() pass sets the drawable and the text.
        // Bit 0x1 comes from an accuracy change. Bit 0x2 is set by setViewModel.
        mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    // Bit 0x4 alone is enough, since each pass tests the single 0x7 mask.
    synchronized (this) {
        mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The variable id is ignored; any CompassViewModel is accepted.
    if (variable instanceof CompassViewModel) {
      setViewModel((CompassViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(CompassViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
        mDirtyFlags |= 0x2L;
    }
    requestRebind();
  }

  private static Object[] mapBindings(View root) {
    SparseIntArray sparseIntArray = sViewsWithIds;
    // 4 slots, 0 to 3: the two tagged views plus the two views found by id through sViewsWithIds.
    Object[] bindings = mapBindings(null, root, 4, null, sparseIntArray);
    return bindings;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int _localFieldId, Object _object, int _fieldId) {
    // Only local id 0, the accuracy LiveData registered in executeBindings(), is handled; any
    // other id returns false.
    switch (_localFieldId) {
      case 0 :
        return onChangeViewModelAccuracy((MutableLiveData) _object, _fieldId);
    }
    return false;
  }
  // A field id of 0 means the whole observed value changed.
  private boolean onChangeViewModelAccuracy(MutableLiveData viewModelAccuracy, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
                mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Flags are taken and cleared in one locked step, so a change during this pass leads to
    // another pass rather than being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CompassViewModel viewModel = mViewModel;
    Drawable accuracyDrawable = null;
    AccuracyInfo viewModelAccuracyInfo = null;
    int viewModelAccuracyInfoTextId;

    // Any of the three bits leads to a full rebind, since there is one view and one value.
    if ((dirtyFlags & 0x7L) != 0) {

                MutableLiveData viewModelAccuracy = null;
                if (viewModel != null) {
                    // read viewModel.accuracy
                    viewModelAccuracy = viewModel.accuracy;
                }
                // Observes the accuracy LiveData under local id 0, so its next change reaches
                // onChangeViewModelAccuracy.
                updateLiveDataRegistration(0, viewModelAccuracy);

                if (viewModelAccuracy != null) {
                    // read viewModel.accuracy.value
                    viewModelAccuracyInfo = (AccuracyInfo) viewModelAccuracy.getValue();
                }

                int viewModelAccuracyInfoDrawableId;
                if (viewModelAccuracyInfo != null) {
                    // read viewModel.accuracy.value.drawableId
                    viewModelAccuracyInfoDrawableId = viewModelAccuracyInfo.drawableId;
                    // read viewModel.accuracy.value.textId
                    viewModelAccuracyInfoTextId = viewModelAccuracyInfo.textId;
                } else {
                    // A missing view model, LiveData or value leaves both ids at 0.
                    viewModelAccuracyInfoTextId = 0;
                    viewModelAccuracyInfoDrawableId = 0;
                }

                // The drawable is resolved through the root view's context.
                Context context = getRoot().getContext();
                accuracyDrawable = AppCompatResources.getDrawable(context, viewModelAccuracyInfoDrawableId);
    } else {
        viewModelAccuracyInfoTextId = 0;
    }
    if ((dirtyFlags & 0x7L) != 0) {
        AppCompatTextView accuracyText = this.accuracyText;
        if (accuracyDrawable != null) {
            // setCompoundDrawablesRelative draws with each drawable's current bounds, so they are
            // set to the intrinsic size first.
            accuracyDrawable.setBounds(0, 0, accuracyDrawable.getIntrinsicWidth(), accuracyDrawable.getIntrinsicHeight());
        }
        // Only the start drawable is replaced; the others are kept.
        Drawable[] compoundDrawablesRelative = accuracyText.getCompoundDrawablesRelative();
        // Indexes 1, 2 and 3 are the top, end and bottom drawables.
        accuracyText.setCompoundDrawablesRelative(accuracyDrawable, compoundDrawablesRelative[1], compoundDrawablesRelative[2],
                compoundDrawablesRelative[3]);
        // Passing a resource id makes the text view look up the string itself.
        this.accuracyText.setText(viewModelAccuracyInfoTextId);
    }
  }
}
