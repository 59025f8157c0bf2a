package viewmodel;

import android.location.Location;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.compass.AccuracyInfo;
import app.compass.Azimuth;

/** State of the compass screen, shared by its bindings, listeners and menu. */
public class CompassViewModel extends ViewModel {

    public final MutableLiveData<Azimuth> azimuth = new MutableLiveData<>();
    /** True while true north is on, location is allowed and location updates run. */
    public final MutableLiveData<Boolean> isUsingGps = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isHapticEnabled = new MutableLiveData<>();
    public final MutableLiveData<Location> location = new MutableLiveData<>();
    /** True once a rotation-vector sensor is listened to. */
    public final MutableLiveData<Boolean> isContentEnabled = new MutableLiveData<>();
    public final MutableLiveData<AccuracyInfo> accuracy = new MutableLiveData<>(AccuracyInfo.NO_CONTACT);
    public final MutableLiveData<Boolean> trueNorthEnabled = new MutableLiveData<>();
    public final MutableLiveData<Boolean> screenOrientationLocked = new MutableLiveData<>();

    public MutableLiveData<AccuracyInfo> getAccuracy() {
        return accuracy;
    }

    public MutableLiveData<Location> getLocation() {
        return location;
    }

    public MutableLiveData<Boolean> getTrueNorthEnabled() {
        return trueNorthEnabled;
    }

    public MutableLiveData<Boolean> getScreenOrientationLocked() {
        return screenOrientationLocked;
    }
}
