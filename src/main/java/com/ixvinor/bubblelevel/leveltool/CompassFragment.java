/*
 * Runs the compass screen. The rotation-vector sensor is registered in onResume and dropped in
 * onPause, with a dialog when the device has none. Stored preferences reach the view model through
 * observers, and the view model's lock and true-north flags drive the activity's orientation and
 * the location updates. Location is tracked only while resumed, with true north on and coarse
 * location granted, and the permission prompt appears at most once.
 */
package com.ixvinor.bubblelevel.leveltool;

import android.Manifest;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import app.compass.Azimuth;
import app.databinding.CompassScreenBinding;
import app.databinding.CompassScreenBindingImpl;
import app.listeners.CompassDialogListener;
import app.listeners.CompassLocationListener;
import app.listeners.CompassMenuProvider;
import app.listeners.CompassSensorListener;
import app.listeners.PreferenceToggleHandler;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ixvinor.bubblelevel.activities.preference.BindingObserver;
import com.ixvinor.bubblelevel.activities.preference.PreferenceStore;

import java.util.Map;

import viewmodel.CompassViewModel;

/**
 * The compass: listens to the rotation-vector sensor and, with true north on, to the location for
 * the magnetic declination. The start destination of the compass navigation graph.
 */
public final class CompassFragment extends Fragment {

    public PreferenceStore preferenceStore;

    /**
     * Created on first use by getViewModel and scoped to this fragment, so every caller shares one
     * instance.
     */
    private CompassViewModel viewModel;
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null while the fragment has no
     * view.
     */
    private CompassScreenBinding binding;
    private ActivityResultLauncher<String[]> locationPermissionLauncher;
    private SensorManager sensorManager;
    private CompassSensorListener sensorListener;
    private CompassLocationListener locationListener;
    /**
     * Kept so the no-sensor dialog is built only once, although onResume runs on every return.
     */
    private AlertDialog noSensorDialog;

    public CompassViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(CompassViewModel.class);
        }
        return viewModel;
    }

    public void updateAzimuth(Azimuth azimuth) {
        // LiveData.setValue must be called on the main thread.
        getViewModel().azimuth.setValue(azimuth);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferenceStore = new PreferenceStore(requireContext(), getLifecycle());
        // These observers are owned by the fragment, not its view, so they keep running while the
        // view is torn down and rebuilt.
        preferenceStore.trueNorth.observe(this, new BindingObserver(1, new PreferenceToggleHandler(this, 0)));
        preferenceStore.screenOrientationLocked.observe(this, new BindingObserver(1, new PreferenceToggleHandler(this, 1)));
        preferenceStore.hapticFeedback.observe(this, enabled -> getViewModel().isHapticEnabled.setValue(enabled));
        // Registered in onCreate because result launchers must be registered before the fragment
        // is started.
        locationPermissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), this::onLocationPermissionResult);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = new CompassScreenBindingImpl(inflater.inflate(R.layout.fragment_compass, container, false));
        binding.setViewModel(getViewModel());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Tied to the view's lifecycle and shown only while resumed, so the menu is removed with
        // the view and does not pile up across recreations.
        requireActivity().addMenuProvider(new CompassMenuProvider(this), getViewLifecycleOwner(), Lifecycle.State.RESUMED);
        // LOCKED holds the current orientation; null counts as unlocked.
        getViewModel().screenOrientationLocked.observe(getViewLifecycleOwner(), locked ->
                requireActivity().setRequestedOrientation(Boolean.TRUE.equals(locked)
                        ? ActivityInfo.SCREEN_ORIENTATION_LOCKED
                        : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED));
        // Every change of the flag, including the first value delivered to a new view, re-checks
        // whether location is needed.
        getViewModel().trueNorthEnabled.observe(getViewLifecycleOwner(), enabled -> updateLocationUse());
    }

    @Override
    public void onResume() {
        super.onResume();
        sensorManager = (SensorManager) requireContext().getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        if (sensor == null) {
            // The dialog cannot be cancelled, so it stays until the user presses OK.
            getViewModel().isContentEnabled.setValue(false);
            if (noSensorDialog == null) {
                noSensorDialog = new MaterialAlertDialogBuilder(requireContext())
                        .setTitle(R.string.compass_no_sensor_title)
                        .setMessage(R.string.compass_no_sensor_message)
                        .setCancelable(false)
                        .setPositiveButton(R.string.ok, new CompassDialogListener(this))
                        .show();
            }
        } else {
            getViewModel().isContentEnabled.setValue(true);
            // A fresh listener on each resume; onPause unregisters and drops it, so only one is
            // registered at a time.
            sensorListener = new CompassSensorListener(this);
            sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
        // Only restarts updates that updateLocationUse already chose; that method makes the
        // decision.
        if (Boolean.TRUE.equals(getViewModel().isUsingGps.getValue())) {
            startLocationUpdates();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (sensorListener != null) {
            sensorManager.unregisterListener(sensorListener);
            sensorListener = null;
        }
        // Stopping here means no location is tracked while the screen is not resumed.
        stopLocationUpdates();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    private void onLocationPermissionResult(Map<String, Boolean> result) {
        // The result map is ignored, and the permission is re-read directly, so a denial leads to
        // magnetic north.
        updateLocationUse();
    }

    /**
     * True north needs the location. Without the permission it is asked for once; after that the
     * compass shows magnetic north.
     */
    private void updateLocationUse() {
        boolean trueNorth = Boolean.TRUE.equals(getViewModel().trueNorthEnabled.getValue());
        boolean granted = ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (trueNorth && granted) {
            getViewModel().isUsingGps.setValue(true);
            // When not resumed, only the flag is set, and onResume starts the updates later.
            if (isResumed()) {
                startLocationUpdates();
            }
            return;
        }
        // Once the stored flag is true the prompt is not shown again, and a later denial just
        // falls through to magnetic north.
        if (trueNorth && !Boolean.TRUE.equals(preferenceStore.coarseLocationRequested.getValue())) {
            locationPermissionLauncher.launch(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION});
            preferenceStore.coarseLocationRequested.setValue(true);
        }
        // Reached when true north is off or the permission is missing.
        stopLocationUpdates();
        getViewModel().isUsingGps.setValue(false);
    }

    private void startLocationUpdates() {
        // Both onResume and updateLocationUse can call this, and the guard prevents a second
        // registered listener.
        if (locationListener != null) {
            return;
        }
        LocationManager locationManager = (LocationManager) requireContext().getSystemService(Context.LOCATION_SERVICE);
        // Uses the network provider when it is enabled and GPS otherwise.
        String provider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
        locationListener = new CompassLocationListener(this);
        // A cached fix is applied at once, so the declination can be used before the first update
        // arrives.
        Location lastKnown = locationManager.getLastKnownLocation(provider);
        if (lastKnown != null) {
            locationListener.onLocationChanged(lastKnown);
        }
        // Delivers updates at most once a second, and only after 10 metres of movement.
        locationManager.requestLocationUpdates(provider, 1000L, 10f, locationListener);
    }

    private void stopLocationUpdates() {
        if (locationListener == null) {
            return;
        }
        LocationManager locationManager = (LocationManager) requireContext().getSystemService(Context.LOCATION_SERVICE);
        locationManager.removeUpdates(locationListener);
        locationListener = null;
    }
}
