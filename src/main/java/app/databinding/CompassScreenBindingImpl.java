/*
 * Keeps the compass screen's views in step with five LiveData fields of a CompassViewModel, using
 * a bit set of dirty flags to decide which views to rewrite. Setting the view model, invalidating,
 * or a LiveData change sets a bit and requests a rebind. executeBindings() then takes and clears
 * the bits under the lock, re-registers and reads only the LiveData those bits touch, and writes
 * only the matching views. The azimuth turns the compass dial and the haptic flag sets its
 * feedback. The content and GPS flags set the visibility of the layout and the no-GPS text, and
 * the location together with the GPS flag decides whether the progress views show.
 */
package app.databinding;

import android.location.Location;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.ixvinor.bubblelevel.leveltool.R;

import app.compass.Azimuth;
import viewmodel.CompassViewModel;

public final class CompassScreenBindingImpl extends CompassScreenBinding {

  /**
   * Read and written only inside synchronized (this), because a LiveData change can set bits while
   * executeBindings() is taking them. The -1 start value is replaced in the constructor before any
   * rebind.
   */
  public long mDirtyFlags = -1L;

  public CompassScreenBindingImpl(View root) {
    this(root, mapBindings(root));
  }
  /**
   * bindings has six slots: index 0 is the root ConstraintLayout and 1 to 5 are the views passed
   * to the superclass in that order. A slot holding a different view type fails with a
   * ClassCastException at these casts.
   */
  private CompassScreenBindingImpl(View root, Object[] bindings) {
    super(root
        , (com.ixvinor.bubblelevel.leveltool.view.CompassView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        );
    // Clears the tags that mapBindings read to place each view in its slot.
    this.compassView.setTag(null);
    this.contentLayout.setTag(null);
    this.progressIndicator.setTag(null);
    this.progressText.setTag(null);
    this.noGpsText.setTag(null);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding on the root under R.id.dataBinding so it can be looked up from the view
    // later.
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
        // 64 is bit 0x40, which is in every mask executeBindings() tests (0x61, 0x6a, 0x62, 0x64, 0x70). The
        // first executeBindings() pass therefore writes every view.
        mDirtyFlags = 64L;
    }
    // Nothing is drawn until the scheduled executeBindings() runs. With no view model yet, that
    // pass sets the dial to 0, shows the no-GPS text and hides the content layout and both
    // progress views.
    requestRebind();
  }

  private static Object[] mapBindings(View root) {
    // Six slots, indexes 0 to 5, match the casts in the constructor. No view is looked up by id
    // alone, so the id map argument is null.
    Object[] bindings = mapBindings(null, root, 6, null, null);
    return bindings;
  }

  @Override
  public void invalidateAll() {
    // Replaces rather than ORs the flags, because bit 0x40 alone already falls in every mask
    // executeBindings() tests, so any pending bits are covered.
    synchronized (this) {
        mDirtyFlags = 64L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The variable id is not checked: any CompassViewModel is taken as the view model, and
    // anything else is refused with false.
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
        // 0x20 is in every mask, so the next pass re-registers the new view model's LiveData and
        // rewrites every view. The location is re-registered only while GPS is on.
        mDirtyFlags |= 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        // True from construction until a pass clears the flags, and again as soon as any change
        // sets a bit.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int _localFieldId, Object _object, int _fieldId) {
    // Local ids 0 to 4 are the slots passed to updateLiveDataRegistration in executeBindings(). A
    // true result is what lets the superclass schedule a rebind.
    switch (_localFieldId) {
      case 0 :
        return onChangeViewModelAzimuth((MutableLiveData) _object, _fieldId);
      case 1 :
        return onChangeViewModelIsUsingGps((MutableLiveData) _object, _fieldId);
      case 2 :
        return onChangeViewModelIsHapticEnabled((MutableLiveData) _object, _fieldId);
      case 3 :
        return onChangeViewModelLocation((MutableLiveData) _object, _fieldId);
      case 4 :
        return onChangeViewModelIsContentEnabled((MutableLiveData) _object, _fieldId);
    }
    return false;
  }
  // A field id of 0 means the whole observed value changed.
  private boolean onChangeViewModelAzimuth(MutableLiveData viewModelAzimuth, int fieldId) {
    // Any other field id is ignored and returns false, so no rebind follows.
    if (fieldId == 0) {
      synchronized(this) {
                mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsUsingGps(MutableLiveData viewModelIsUsingGps, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
                mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsHapticEnabled(MutableLiveData viewModelIsHapticEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
                mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelLocation(MutableLiveData viewModelLocation, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
                // Location has its own bit 0x8, which lies in the 0x6a mask, so a new location
                // re-evaluates the GPS branch and the progress views.
                mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsContentEnabled(MutableLiveData viewModelIsContentEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
                mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Taking the flags and zeroing them in one locked step means a change that arrives during this
    // pass sets a fresh bit and leads to another pass, instead of being wiped out.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once so that every block in this pass uses the same view model reference.
    CompassViewModel viewModel = mViewModel;
    Location location = null;
    float viewModelAzimuthDegree = 0f;
    boolean viewModelIsUsingGpsEnabledUnboxed;
    int noGpsTextVisibility;
    boolean viewModelIsHapticEnabledUnboxed;
    int contentLayoutVisibility;

    // Low bits: 0x1 azimuth, 0x2 isUsingGps, 0x4 haptic, 0x8 location, 0x10 isContentEnabled. 0x20
    // is set by setViewModel and sits in every mask, and 0x40 is the initial bit. Bits from 0x80
    // up are set only on the local copy.
    if ((dirtyFlags & 0x7fL) != 0) {

        // 0x61 covers the azimuth, view model and initial bits. A null view model, LiveData or
        // value leaves the angle at 0f, so the dial is set to 0 degrees.
        if ((dirtyFlags & 0x61L) != 0) {

                MutableLiveData viewModelAzimuth = null;
                if (viewModel != null) {
                    // read viewModel.azimuth
                    viewModelAzimuth = viewModel.azimuth;
                }
                // Registers this binding as observer of the azimuth LiveData under local id 0, so
                // its changes reach onFieldChange case 0. This is redone on each matching pass
                // because the view model may have been replaced.
                updateLiveDataRegistration(0, viewModelAzimuth);

                Azimuth viewModelGetAzimuthValue = null;
                if (viewModelAzimuth != null) {
                    // read viewModel.azimuth.value
                    viewModelGetAzimuthValue = (Azimuth) viewModelAzimuth.getValue();
                }

                if (viewModelGetAzimuthValue != null) {
                    viewModelAzimuthDegree = viewModelGetAzimuthValue.degrees;
                }
        }
        if ((dirtyFlags & 0x6aL) != 0) {

                MutableLiveData viewModelIsUsingGps = null;
                if (viewModel != null) {
                    // read viewModel.isUsingGps
                    viewModelIsUsingGps = viewModel.isUsingGps;
                }
                updateLiveDataRegistration(1, viewModelIsUsingGps);

                java.lang.Boolean viewModelIsUsingGpsEnabled = null;
                if (viewModelIsUsingGps != null) {
                    // read viewModel.isUsingGps.value
                    viewModelIsUsingGpsEnabled = (java.lang.Boolean) viewModelIsUsingGps.getValue();
                }

                // A missing GPS value counts as false.
                if (viewModelIsUsingGpsEnabled == null) {
                    viewModelIsUsingGpsEnabledUnboxed = false;
                } else {
                    viewModelIsUsingGpsEnabledUnboxed = viewModelIsUsingGpsEnabled;
                }
            // Records the GPS outcome on the local copy of the flags. Of these bits, 0x4000 (GPS
            // on) is the one tested later to enable the location read.
            if((dirtyFlags & 0x6aL) != 0) {
                if(viewModelIsUsingGpsEnabledUnboxed) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // 0x62 covers the GPS, view model and initial bits. A location change alone (0x8)
            // reaches the block above but not this one, so the no-GPS text is left as it is.
            if ((dirtyFlags & 0x62L) != 0) {
                boolean viewModelIsUsingGpsFalse = !viewModelIsUsingGpsEnabledUnboxed;
                if((dirtyFlags & 0x62L) != 0) {
                    dirtyFlags |= viewModelIsUsingGpsFalse ? 0x100L : 0x80L;
                }
                // For example, a GPS value that is null or false gives VISIBLE, and true gives
                // INVISIBLE, which keeps the text's space in the layout.
                noGpsTextVisibility = viewModelIsUsingGpsFalse ? View.VISIBLE : View.INVISIBLE;
            } else {
                // This 0 is never written to a view, because the write of noGpsTextVisibility
                // below checks the same 0x62 mask.
                noGpsTextVisibility = 0;
            }
        } else {
            noGpsTextVisibility = 0;
            viewModelIsUsingGpsEnabledUnboxed = false;
        }
        if ((dirtyFlags & 0x64L) != 0) {

                MutableLiveData viewModelIsHapticEnabled = null;
                if (viewModel != null) {
                    // read viewModel.isHapticEnabled
                    viewModelIsHapticEnabled = viewModel.isHapticEnabled;
                }
                updateLiveDataRegistration(2, viewModelIsHapticEnabled);

                java.lang.Boolean viewModelIsHapticEnabledValue = null;
                if (viewModelIsHapticEnabled != null) {
                    // read viewModel.isHapticEnabled.value
                    viewModelIsHapticEnabledValue = (java.lang.Boolean) viewModelIsHapticEnabled.getValue();
                }

                if (viewModelIsHapticEnabledValue != null) {
                    viewModelIsHapticEnabledUnboxed = viewModelIsHapticEnabledValue;
                } else {
                    viewModelIsHapticEnabledUnboxed = false;
                }
        } else {
            viewModelIsHapticEnabledUnboxed = false;
        }
        // 0x70 covers the content, view model and initial bits. A null view model, LiveData or
        // value hides the layout.
        if ((dirtyFlags & 0x70L) != 0) {

                MutableLiveData viewModelIsContentEnabled = null;
                if (viewModel != null) {
                    // read viewModel.isContentEnabled
                    viewModelIsContentEnabled = viewModel.isContentEnabled;
                }
                updateLiveDataRegistration(4, viewModelIsContentEnabled);

                java.lang.Boolean viewModelIsContentEnabledValue = null;
                if (viewModelIsContentEnabled != null) {
                    // read viewModel.isContentEnabled.value
                    viewModelIsContentEnabledValue = (java.lang.Boolean) viewModelIsContentEnabled.getValue();
                }

                boolean viewModelIsContentEnabledUnboxed;
                if (viewModelIsContentEnabledValue == null) {
                    viewModelIsContentEnabledUnboxed = false;
                } else {
                    viewModelIsContentEnabledUnboxed = viewModelIsContentEnabledValue;
                }
            if((dirtyFlags & 0x70L) != 0) {
                if(viewModelIsContentEnabledUnboxed) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            contentLayoutVisibility = viewModelIsContentEnabledUnboxed ? View.VISIBLE : View.INVISIBLE;
        } else {
            contentLayoutVisibility = 0;
        }
    } else {
        // Reached only when none of the bits 0x1 to 0x40 is set. These defaults are never written,
        // because every view write below checks a mask that lies inside 0x7f.
        viewModelAzimuthDegree = 0f;
        noGpsTextVisibility = 0;
        viewModelIsHapticEnabledUnboxed = false;
        contentLayoutVisibility = 0;
        viewModelIsUsingGpsEnabledUnboxed = false;
    }

    // The location is only observed while GPS is in use.
    boolean viewModelLocationNull;
    // 0x4000 is set above only when the 0x6a mask matched and GPS is on. In every other case the
    // location counts as present, so it cannot make the progress views show.
    if ((dirtyFlags & 0x4000L) != 0) {

            MutableLiveData viewModelLocation = null;
            if (viewModel != null) {
                // read viewModel.location
                viewModelLocation = viewModel.location;
            }
            // Local id 3 ties this LiveData to onFieldChange case 3, which sets bit 0x8.
            updateLiveDataRegistration(3, viewModelLocation);

            if (viewModelLocation != null) {
                // read viewModel.location.value
                location = (Location) viewModelLocation.getValue();
            }

            // read viewModel.location.value == null
            viewModelLocationNull = (location) == (null);
    } else {
        viewModelLocationNull = false;
    }

    int progressIndicatorVisibility;
    if ((dirtyFlags & 0x6aL) != 0) {
        // With GPS off the location is ignored, so the progress views are hidden whatever the
        // location holds.
        if (!viewModelIsUsingGpsEnabledUnboxed) {
            viewModelLocationNull = false;
        }
        if((dirtyFlags & 0x6aL) != 0) {
            if(viewModelLocationNull) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        // For example, GPS true with a null location gives VISIBLE. GPS true with a Location, or
        // GPS false, gives INVISIBLE.
        progressIndicatorVisibility = viewModelLocationNull ? View.VISIBLE : View.INVISIBLE;
    } else {
        progressIndicatorVisibility = 0;
    }

    // Runs when the haptic, view model or initial bit is set. A null view model or haptic value
    // turns haptic feedback off.
    if ((dirtyFlags & 0x64L) != 0 && getBuildSdkInt() >= 3) {
        this.compassView.setHapticFeedbackEnabled(viewModelIsHapticEnabledUnboxed);
    }
    if ((dirtyFlags & 0x61L) != 0) {
        this.compassView.setAzimuth(viewModelAzimuthDegree);
    }
    if ((dirtyFlags & 0x70L) != 0) {
        this.contentLayout.setVisibility(contentLayoutVisibility);
    }
    if ((dirtyFlags & 0x6aL) != 0) {
        // Both progress views get one shared visibility, so they always show and hide together.
        this.progressIndicator.setVisibility(progressIndicatorVisibility);
        this.progressText.setVisibility(progressIndicatorVisibility);
    }
    if ((dirtyFlags & 0x62L) != 0) {
        // Skipped when only the content, haptic, azimuth or location bits changed.
        this.noGpsText.setVisibility(noGpsTextVisibility);
    }
  }
}
