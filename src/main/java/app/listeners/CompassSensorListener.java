/*
 * Turns rotation-vector sensor events into a compass heading and forwards sensor accuracy changes
 * to the compass fragment. Each reading becomes a rotation matrix, which is remapped to match the
 * current display rotation. The method then extracts the azimuth in degrees, optionally shifts it
 * by the geomagnetic declination at the last stored location, and passes it to the fragment.
 * Accuracy callbacks map platform status codes to AccuracyInfo values and post them to the view
 * model, where the menu icon observer picks them up. Events from other sensor types are only
 * logged.
 */
package app.listeners;

import android.hardware.GeomagneticField;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.Surface;

import app.compass.Azimuth;
import app.compass.AccuracyInfo;
import app.continuation.ScreenOrientation;
import com.ixvinor.bubblelevel.leveltool.CompassFragment;
import kotlin.jvm.internal.Intrinsics;

public final class CompassSensorListener implements SensorEventListener {
    public final CompassFragment fragment;

    public CompassSensorListener(CompassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        Intrinsics.checkNotNullParameter(sensorEvent, "event");

        // Only the first three vector components are passed on, which is all
        // getRotationMatrixFromVector needs to build a 3x3 matrix.
        if(sensorEvent.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR) {
            float x = sensorEvent.values[0];
            float y = sensorEvent.values[1];
            float z = sensorEvent.values[2];

            Display display;
            // From API 30, the display is taken from the context, while older versions use the
            // activity's window manager default display.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                display = this.fragment.requireContext().getDisplay();
            } else {
                display = this.fragment.requireActivity().getWindowManager().getDefaultDisplay();
            }
            int rotation;
            // If no display is available, the reading is treated as unrotated.
            if (display != null) {
                rotation = display.getRotation();
            } else {
                rotation = Surface.ROTATION_0;
            }
            // Surface rotation 0..3 mapped to the 1-based orientation value
            int screenOrientation = 1;
            // Example: a device turned to ROTATION_270 (value 3) gives screenOrientation 4. Any
            // unmatched value keeps the default of 1.
            if (rotation != Surface.ROTATION_90) {
                if (rotation != Surface.ROTATION_180) {
                    if (rotation == Surface.ROTATION_270) {
                        screenOrientation = 4;
                    }
                } else {
                    screenOrientation = 3;
                }
            } else {
                screenOrientation = 2;
            }

            // A 9-element array requests the 3x3 form of the rotation matrix.
            float[] rotationMatrix = new float[9];
            SensorManager.getRotationMatrixFromVector(rotationMatrix, new float[]{x, y, z});
            float[] outRotationMatrix = new float[9];
            // The 1-based orientation is turned into an axis-setting code, and only codes 0 to 3
            // are handled below.
            int axisSetting = ScreenOrientation.getAxisSetting(screenOrientation);

            // Setting 0 keeps the device axes. The other settings swap or negate the X and Y axes
            // so that azimuth is measured relative to the screen's current up direction.
            if (axisSetting == 0) {
                SensorManager.remapCoordinateSystem(rotationMatrix, SensorManager.AXIS_X, SensorManager.AXIS_Y, outRotationMatrix);
            } else if (axisSetting == 1) {
                SensorManager.remapCoordinateSystem(rotationMatrix, SensorManager.AXIS_Y, SensorManager.AXIS_MINUS_X, outRotationMatrix);
            } else if (axisSetting == 2) {
                SensorManager.remapCoordinateSystem(rotationMatrix, SensorManager.AXIS_MINUS_X, SensorManager.AXIS_MINUS_Y, outRotationMatrix);
            } else if (axisSetting == 3) {
                SensorManager.remapCoordinateSystem(rotationMatrix, SensorManager.AXIS_MINUS_Y, SensorManager.AXIS_X, outRotationMatrix);
            } else {
                // Any code outside 0 to 3 aborts the event with an exception.
                throw new kotlin.NoWhenBranchMatchedException();
            }

            float[] orientationAngles = new float[3];
            // getOrientation fills radians, and index 0 is the azimuth in roughly -π to π.
            // Example: 0.5 rad gives about 28.6 degrees.
            SensorManager.getOrientation(outRotationMatrix, orientationAngles);

            float azimuthDegrees = (float) Math.toDegrees(orientationAngles[0]);
            Azimuth magneticAzimuth = new Azimuth(azimuthDegrees);

            // The heading is shifted only when the view model holds exactly TRUE, so a null or
            // false value yields the plain magnetic azimuth.
            if(Intrinsics.areEqual(fragment.getViewModel().getTrueNorthEnabled().getValue(), Boolean.TRUE)) {
                Location location = fragment.getViewModel().getLocation().getValue();
                // Without a stored location, the declination stays 0, so the true-north heading
                // equals the magnetic one.
                float declination = 0.0f;

                if( location != null) {
                    float lat = (float) location.getLatitude();
                    float lon = (float) location.getLongitude();
                    float alt = (float) location.getAltitude();
                    // Fix time in milliseconds since the epoch, as GeomagneticField expects, so
                    // the field model matches when the fix was taken.
                    long time = location.getTime();
                    declination = new GeomagneticField(lat, lon, alt, time).getDeclination();
                }

                // Example: a magnetic azimuth of 10° with a declination of 3.5° east gives 13.5°.
                // A westerly declination is negative and lowers the value.
                fragment.updateAzimuth(new Azimuth(magneticAzimuth.getDegrees() + declination));
            } else {
                fragment.updateAzimuth(magneticAzimuth);
            }

        } else {
            Log.w("CompassFragment", "Unexpected sensor changed event of type " + sensorEvent.sensor.getType());
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        Intrinsics.checkNotNullParameter(sensor, "sensor");

        if(sensor.getType() == Sensor.TYPE_ROTATION_VECTOR) {
            // Status -1 maps to NO_CONTACT, and unrecognised codes also keep this default after
            // the warning below.
            AccuracyInfo accuracyInfo = AccuracyInfo.NO_CONTACT;

            if (accuracy != -1) {
                // Platform codes 0 to 3 map in order to UNRELIABLE, LOW, MEDIUM and HIGH.
                if (accuracy != 0) {
                    if (accuracy != 1) {
                        if (accuracy != 2) {
                            if (accuracy != 3) {
                                Log.w("CompassFragment", "Encountered unexpected sensor accuracy value '" + accuracy + '\'');
                            } else {
                                accuracyInfo = AccuracyInfo.HIGH;
                            }
                        } else {
                            accuracyInfo = AccuracyInfo.MEDIUM;
                        }
                    } else {
                        accuracyInfo = AccuracyInfo.LOW;
                    }
                } else {
                    accuracyInfo = AccuracyInfo.UNRELIABLE;
                }
            }
            // Posting to the view model lets the accuracy observer in CompassMenuProvider update
            // the sensor status icon.
            fragment.getViewModel().getAccuracy().setValue(accuracyInfo);
            Log.v("CompassFragment", "Sensor accuracy " + accuracyInfo);

        } else {
            Log.w("CompassFragment", "Unexpected accuracy changed event of type " + sensor.getType());
            
        }
    }
}
