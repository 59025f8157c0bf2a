/*
 * Reads the accelerometer only while the screen is resumed and shows the derived pitch and roll
 * live. The two buttons save or clear the latest angles. onPause unregisters, so no readings
 * arrive once the screen is left.
 */
package com.ixvinor.bubblelevel.leveltool

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast

/**
 * Stores the current tilt as the level's zero: "mPrefs" floats calibration_pitch and
 * calibration_roll (degrees), which sensor.LevelController subtracts. Pitch and roll are measured as
 * the level measures them: from low-pass filtered gravity, pitch = atan2(y, z), roll = atan2(x, z).
 * Reset removes both.
 */
class CalibrationSettings : PageActivity(R.string.home_calibration), SensorEventListener {
    private lateinit var sensorManager: SensorManager
    private lateinit var valueText: TextView
    private val gravity = FloatArray(3)
    /**
     * False until the first sample after each resume, so gravity left over from an earlier visit
     * is never blended in.
     */
    private var hasGravity = false
    private var pitch = 0f
    private var roll = 0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_calibration)
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        valueText = findViewById(R.id.calibration_value)
        showValue()
        // Saves whatever the last sensor event produced at the moment of the tap.
        findViewById<View>(R.id.calibrate_button).setOnClickListener {
            getSharedPreferences("mPrefs", MODE_PRIVATE).edit()
                .putFloat("calibration_pitch", pitch)
                .putFloat("calibration_roll", roll)
                .apply()
            Toast.makeText(this, R.string.home_calibration_saved, Toast.LENGTH_SHORT).show()
        }
        findViewById<View>(R.id.calibration_reset_button).setOnClickListener {
            getSharedPreferences("mPrefs", MODE_PRIVATE).edit()
                .remove("calibration_pitch")
                .remove("calibration_roll")
                .apply()
            Toast.makeText(this, R.string.home_calibration_reset, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Resetting here makes the first reading after a return restart the filter.
        hasGravity = false
        // Without an accelerometer nothing is registered, so pitch and roll keep their last values
        // (0 on a fresh screen), and Calibrate would save those.
        sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let {
            sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_GAME)
        }
    }

    override fun onPause() {
        super.onPause()
        sensorManager.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        for (i in 0..2) {
            // The first sample is taken as it is; later ones are smoothed (weight 0.2, as the level).
            gravity[i] = if (hasGravity) gravity[i] + 0.2f * (event.values[i] - gravity[i]) else event.values[i]
        }
        hasGravity = true
        // A phone lying flat reads gravity ≈ (0, 0, 9.8), which gives pitch and roll of 0; tilted
        // until y equals z, the pitch is 45 degrees.
        pitch = Math.toDegrees(Math.atan2(gravity[1].toDouble(), gravity[2].toDouble())).toFloat()
        roll = Math.toDegrees(Math.atan2(gravity[0].toDouble(), gravity[2].toDouble())).toFloat()
        showValue()
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    private fun showValue() {
        // The two floats go to the format string as arguments, pitch first and then roll.
        valueText.text = getString(R.string.home_calibration_value, pitch, roll)
    }
}
