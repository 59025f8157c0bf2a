/*
 * Wires the level screen's views, which can sit under several root views, into the fields of
 * CompassViewBinding, and binds no values to them. Tagged views are found by their tags, and the
 * views listed in sViewsWithIds by their ids. The constructor clears the tags, marks every root
 * with this binding and requests one rebind. After that, executeBindings() only clears the dirty
 * flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;


import com.ixvinor.bubblelevel.leveltool.R;

public final class CompassViewBindingImpl extends CompassViewBinding {

  /**
   * Maps view ids to binding slots for views found by id. status_degrees_text fills slot 19 and
   * status_cardinal_direction_text fills slot 20, which the constructor passes on as
   * statusDegreesText and statusCardinalDirectionText.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.status_degrees_text, 19);
    sViewsWithIds.put(R.id.status_cardinal_direction_text, 20);
  }

  public long mDirtyFlags = -1L;

  public CompassViewBindingImpl(View[] roots) {
    this(roots, mapBindings(roots));
  }
  private CompassViewBindingImpl(View[] roots, Object[] bindings) {
    // Slots are taken out of sequence to fit the superclass parameter order. For example, slot 4
    // is accuracyLabel, slot 3 is altitudeLabel, slot 0 is compassIcon and slot 2 is
    // contentLayout.
    super(roots[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
        );
    this.accuracyLabel.setTag(null);
    this.altitudeLabel.setTag(null);
    this.azimuthLabel.setTag(null);
    this.coordinatesLabel.setTag(null);
    this.levelIcon.setTag(null);
    this.latitudeLabel.setTag(null);
    this.headingLabel.setTag(null);
    this.longitudeLabel.setTag(null);
    this.magneticLabel.setTag(null);
    this.notesLabel.setTag(null);
    this.pitchLabel.setTag(null);
    this.rollLabel.setTag(null);
    this.timeLabel.setTag(null);
    this.sourceLabel.setTag(null);
    this.statusCardinalLabel.setTag(null);
    this.statusDegreesLabel.setTag(null);
    this.unitLabel.setTag(null);
    this.compassIcon.setTag(null);
    this.contentLayout.setTag(null);
    // The views in slots 19 and 20 are not cleared above because they are found by id rather than
    // by tag. Every root, not only roots[0], gets the binding tag.
    for (View _v : roots) {
      _v.setTag(R.id.dataBinding, this);
    }
    // Bit 1 is set before requestRebind(). No code in this class sets any other bit, because
    // onFieldChange never flags a change.
    synchronized (this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable is accepted: every call returns false and nothing is stored.
    return false;
  }

  @Override
  public void executeBindings() {
    // With nothing to bind, a pass only clears the flags, so hasPendingBindings() returns false
    // afterwards.
    synchronized (this) {
        mDirtyFlags = 0;
    }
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
    return false;
  }

  private static Object[] mapBindings(View[] roots) {
      SparseIntArray sparseIntArray = sViewsWithIds;
      // 4 + 17 gives 21 slots, indexes 0 to 20, which matches the highest index cast in the
      // constructor.
      Object[] mBindingMap = mapBindings(null, roots, 4 + 17, null, sparseIntArray);
      return mBindingMap;
  }
}
