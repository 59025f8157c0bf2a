/*
 * Shows live gyroscope readings as three text values and two gauges, fed from SensorEventListener
 * callbacks while isReading is true. onCreate applies the theme, binds views and helpers, and
 * shows an adaptive banner only when ads are allowed and a gyroscope exists. onResume picks an
 * orientation filter from preferences, starts it with orientationListener, launches a reader
 * thread on readerTask and posts refreshTask on the handler. onPause reverses these steps. A
 * granted permission result with code 1000 starts CSV logging into external storage.
 */
package com.ixvinor.bubblelevel.leveltool

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.preference.PreferenceManager
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.exec.AppTask
import app.listeners.ActionClickListener
import app.listeners.AdEventsListener
import app.listeners.GaugeUpdater
import app.listeners.GyroscopeClickListener
import app.listeners.GyroscopeOrientationListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.ixvinor.bubblelevel.leveltool.gauge.GaugeBearing
import com.ixvinor.bubblelevel.leveltool.gauge.GaugeRotation
import androidx.appcompat.app.AlertDialog
import orientation.OrientationFilter
import ui.BaseActivity
import logging.CsvLogger
import fusion.ComplementaryFilter
import fusion.KalmanFilter
import fusion.RawOrientationFilter
import java.io.File
import java.io.IOException
import java.util.Calendar
import androidx.core.app.ActivityCompat
import csv.CsvFile
import consent.ConsentHelper
import androidx.core.content.ContextCompat
import smoothing.MeanFilter

/**
 * The activity is the sensor listener itself, so it receives events only between registerListener
 * in onResume and unregisterListener in onPause.
 */
class GyroscopeActivity : BaseActivity(), SensorEventListener {
    /**
     * Set true only once the write-storage check passes in onRequestPermissionsResult; after that,
     * later grants skip the logging block.
     */
    var permissionGranted = false
    var meanFilterEnabled = false
    var bearingGauge: GaugeBearing? = null
    var rotationGauge: GaugeRotation? = null
    /**
     * Created in onCreate. refreshTask is posted on it in onResume, and all of its callbacks are
     * removed in onPause.
     */
    var handler: Handler? = null
    var refreshTask: AppTask? = null
    var xAxisView: TextView? = null
    var yAxisView: TextView? = null
    var zAxisView: TextView? = null
    /**
     * Holds one of the three filters built in onResume. It stays null until a resume on a device
     * with a gyroscope gets through filter creation.
     */
    var orientationSource: OrientationFilter? = null
    var meanFilter: MeanFilter? = null
    var csvLogger: CsvLogger? = null
    var adView: AdView? = null
    @JvmField var shimmerBannerLayout: RelativeLayout? = null
    @JvmField var adContainer: FrameLayout? = null
    var bottomLayout: RelativeLayout? = null
    /**
     * Assigned in onCreate before any lifecycle callback that registers or unregisters the
     * listener uses it.
     */
    lateinit var sensorManager: SensorManager
    /**
     * Null when the device has no gyroscope; that case hides the ad area and shows the no-gyro
     * dialog on resume.
     */
    var gyroSensor: Sensor? = null
    /**
     * When false, onSensorChanged leaves views and gauges untouched.
     */
    var isReading: Boolean = false
    var readerThread: Thread? = null
    /**
     * The same code is used for the request and the result check, so results for any other code
     * are ignored.
     */
    val permissionRequestCode = 1000

    /**
     * Returns 1 when neither quaternion preference is on, 2 when imuocf is on, and 3 when only
     * imuokf is on. If both are true the result is 2. As a side effect it stores the mean-filter
     * flag and, when that flag is set, the filter's time constant.
     */
    fun chooseFilterMode(): Int {
        meanFilterEnabled = PreferenceManager.getDefaultSharedPreferences(applicationContext)
            .getBoolean("mean_filter_smoothing_enabled_preference", false)

        val imuocfEnabled = PreferenceManager.getDefaultSharedPreferences(applicationContext)
            .getBoolean("imuocf_quaternion_enabled_preference", false)
        val imuokfEnabled = PreferenceManager.getDefaultSharedPreferences(applicationContext)
            .getBoolean("imuokf_quaternion_enabled_preference", false)

        if (meanFilterEnabled) {
            // The default "0.5" parses to 0.5f. A non-numeric stored value throws
            // NumberFormatException, which onResume's catch absorbs before any filter is started.
            val timeConstantStr = PreferenceManager.getDefaultSharedPreferences(applicationContext)
                .getString("mean_filter_smoothing_time_constant_preference", "0.5")!!
            // Requires meanFilter to have been created in onCreate.
            meanFilter!!.timeConstant = timeConstantStr.toFloat()
        }

        return if (!imuocfEnabled && !imuokfEnabled) 1 else if (imuocfEnabled) 2 else 3
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sharedPreferences = getSharedPreferences("mPrefs", MODE_PRIVATE)
        val themeName = sharedPreferences.getString("selected_theme", "Default")
        // Only "white" selects the white style; a missing value ("Default") or any other value
        // gets Apptheme. The style is applied before setContentView so the inflated views pick it
        // up.
        when (themeName) {
            "white" -> theme.applyStyle(R.style.AppthemeWhite, true)
            else -> theme.applyStyle(R.style.Apptheme, true)
        }
        setContentView(R.layout.activity_gyroscope)

        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        gyroSensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE)

        // All four helpers share one try, so if one constructor throws, those after it stay null.
        try {
            csvLogger = CsvLogger(this)
            meanFilter = MeanFilter()
            // The no-argument Handler binds to the calling thread's looper, which is the main
            // thread here.
            handler = Handler()
            refreshTask = AppTask(20, this)
        } catch (e: Exception) {
        }

        xAxisView = findViewById(R.id.value_x_axis_calibrated)
        yAxisView = findViewById(R.id.value_y_axis_calibrated)
        zAxisView = findViewById(R.id.value_z_axis_calibrated)
        bearingGauge = findViewById(R.id.gauge_bearing_calibrated)
        rotationGauge = findViewById(R.id.gauge_tilt_calibrated)
        // The null-checked call lets a layout without a back card still load.
        findViewById<CardView?>(R.id.back)?.setOnClickListener(GyroscopeClickListener(this, 2))

        bottomLayout = findViewById(R.id.bottom_layout)
        shimmerBannerLayout = findViewById(R.id.shimmer_banner_layout)


        // --- ADS HANDLING ---
        val adPrefs = getSharedPreferences("bubble_leveler_app", MODE_PRIVATE)
        val adsRemoved = adPrefs.getBoolean("bl_remove_ads", false)
        adContainer=findViewById(R.id.adView)

        // A banner is requested only when ads were not removed, a gyroscope exists and
        // ConsentHelper allows requests; every other case hides the bottom layout.
        if (!adsRemoved && gyroSensor != null &&  ConsentHelper.canRequestAds(this)) {
            adView = AdView(this)
            // The unit id comes from the stored "bubble_banner" preference, with the literal used
            // only when that key is absent.
            adView!!.setAdUnitId(getSharedPreferences("bubble_leveler_app", MODE_PRIVATE).getString("bubble_banner", "ca-app-pub-3940256099942544/2014213617aa")!!)
            adContainer!!.removeAllViews()
            adContainer!!.addView(adView)

            val adRequest = AdRequest.Builder().build()
            val display = windowManager.defaultDisplay
            val metrics = DisplayMetrics()
            display.getMetrics(metrics)
            // Width is converted to dp: for example, 1080 px at density 2.625 gives 411.43,
            // truncated to 411.
            val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                this,
                (metrics.widthPixels / metrics.density).toInt()
            )
            // Size and unit id are set before loadAd, as the AdView requires.
            adView!!.setAdSize(adSize)
            adView!!.loadAd(adRequest)

            adView!!.setAdListener(
                AdEventsListener(this, 0)

            )
        } else {
            // No ads shown: hide the entire bottom layout
            bottomLayout?.visibility = View.GONE
        }

        // Enable reading initially
        isReading = true

        // Remove ads button
        findViewById<CardView>(R.id.removeAdss).setOnClickListener(
            GyroscopeClickListener(this, 0)
        )

        findViewById<CardView>(R.id.set_right).setOnClickListener(
            GyroscopeClickListener( this, 1)
        )
    }




    /**
     * Acts only on this activity's request code with a granted first result. If storage write
     * access is still missing, it requests it again and returns through this same method. Once
     * access is confirmed, it starts CSV logging exactly once.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionRequestCode && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (!permissionGranted) {
                var permissionCheck =
                    ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                val permissionCheckAccess = permissionCheck == PackageManager.PERMISSION_GRANTED
                if (!permissionCheckAccess) {
                    // permissionCheck stays denied on this path, so the logging block below is
                    // skipped until the next result arrives.
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf<String?>(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        permissionRequestCode
                    )
                } else {
                    permissionGranted = true
                    // Set to PERMISSION_GRANTED, so the block below runs once access is
                    // confirmed.
                    permissionCheck = PackageManager.PERMISSION_GRANTED
                }
                if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                    // Start logging: create the CSV file, write its headers and run the logger thread
                    val logger = csvLogger!!
                    // A second start throws instead of opening another file.
                    if (logger.isStarted) {
                        throw IllegalStateException("Logger is already started!")
                    }
                    logger.isStarted = true
                    logger.startTime = System.currentTimeMillis()
                    val context = logger.context
                    val separator = File.separator
                    // Files go into a GyroscopeExplorer folder at the external storage root.
                    val directoryPath =
                        "${Environment.getExternalStorageDirectory()}${separator}GyroscopeExplorer$separator"
                    val calendar = Calendar.getInstance()
                    // MONTH is zero-based, hence the +1. HOUR is the 12-hour field, and no field
                    // is zero-padded, so minute 9 appears as "9".
                    val fileName = "GyroscopeExplorer-" + calendar.get(Calendar.YEAR) + "-" +
                        (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH) + "-" +
                        calendar.get(Calendar.HOUR) + "-" + calendar.get(Calendar.MINUTE) + "-" +
                        calendar.get(Calendar.SECOND) + ".csv"
                    val directory = File(directoryPath)
                    // The result of mkdirs is not checked; a failure surfaces later when CsvFile
                    // opens the file.
                    if (!directory.exists()) {
                        directory.mkdirs()
                    }
                    val csvFile = CsvFile(context, File(directory, fileName))
                    logger.csvFile = csvFile
                    val headers = logger.headers
                    // The header row is written only if headerWritten shows none has been written yet
                    // and the CSV writer exists; otherwise the call throws instead of returning.
                    if (!csvFile.headerWritten) {
                        val csvWriter = csvFile.csvWriter
                        if (csvWriter != null) {
                            try {
                                csvWriter.writeRow(headers)
                                csvFile.headerWritten = true
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                            // The logger thread starts even if writeRow threw, since the
                            // IOException is only printed. The return skips the throw below.
                            Thread(logger).start()
                            return
                        }
                    }
                    // Reached when a header was already written or the file has no writer.
                    throw IllegalStateException("Headers already exist!")
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Registration happens before the null check, so it is also attempted with no sensor.
        sensorManager.registerListener(this, gyroSensor, SensorManager.SENSOR_DELAY_NORMAL)

        if (gyroSensor == null) {
            val dialogView = LayoutInflater.from(this).inflate(R.layout.no_gyro_dialog_layout, null)
            val builder = AlertDialog.Builder(this)
            builder.setView(dialogView)

            val dialog = builder.create()
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The dialog's OK button is handled by ActionClickListener with mode 0.
            dialogView.findViewById<Button>(R.id.okButton).setOnClickListener(ActionClickListener(dialog,this, 0))
            dialog.show()
        } else {
            try {
                // Any exception in this block, such as a bad preference number or a null handler,
                // is swallowed, leaving the screen without a running filter.
                val fusionMode = chooseFilterMode()

                // Modes as returned by chooseFilterMode()
                when (fusionMode) {
                    1 -> orientationSource = RawOrientationFilter(this)
                    2 -> {
                        orientationSource = ComplementaryFilter(this)
                        val coeffStr = PreferenceManager.getDefaultSharedPreferences(applicationContext)
                            .getString("imuocf_quaternion_coeff_preference", "0.5")!!
                        (orientationSource as ComplementaryFilter).imu.coefficient = coeffStr.toFloat()
                    }
                    3 -> orientationSource = KalmanFilter(this)
                }

                // The listener is added before start so the filter's first updates are delivered.
                orientationSource!!.addListener(orientationListener)
                orientationSource!!.start()
                // The reader thread and the periodic refresh start together on every resume;
                // onPause interrupts the thread and cancels the posted refresh.
                readerThread = Thread(readerTask).apply { start() }
                handler!!.post(refreshTask!!)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Indices 0, 1 and 2 are the three gyroscope axes. Axis x drives the bearing gauge and y
     * drives pitch, so a reading of 0.12 on x is passed as bearing 0.12.
     */
    override fun onSensorChanged(event: SensorEvent?) {
        if (event != null && isReading) {
            if (event.sensor.type == Sensor.TYPE_GYROSCOPE) {
                xAxisView?.text = event.values[0].toString()
                yAxisView?.text = event.values[1].toString()
                zAxisView?.text = event.values[2].toString()

                val x = event.values[0]
                val y = event.values[1]

                bearingGauge!!.setBearing(x)
                val rotation = rotationGauge!!
                rotation.pitch = y
                // Roll is pinned to 0, so the rotation gauge reflects only the y axis; invalidate
                // requests the redraw.
                rotation.roll = 0f
                rotation.invalidate()
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // Accuracy changes are only printed to standard output.
        print("accuracy changed")
    }

    override fun onPause() {
        sensorManager.unregisterListener(this)
        // Whether the reader thread actually stops depends on GaugeUpdater honouring the
        // interrupt.
        readerThread?.interrupt()

        if (orientationSource != null) {
            orientationSource!!.removeListener(orientationListener)
            orientationSource!!.stop()
            // Callbacks are cleared only when a filter exists, that is after a resume that created
            // one.
            handler!!.removeCallbacksAndMessages(null)
        }

        super.onPause()
    }

    override fun onDestroy() {
        // The banner is released with the screen.
        adView?.destroy()
        super.onDestroy()
    }

    /**
     * Takes a View so the signature matches an XML onClick handler.
     */
    fun resumeReading(view: View) {
        isReading = true
    }

    /**
     * A three-element array, zero-filled until written, exposed as a plain field to Java callers.
     */
    @JvmField var orientation = FloatArray(3)

    /**
     * This one instance is both added and removed, so removeListener in onPause matches the
     * listener that onResume added.
     */
    val orientationListener: GyroscopeOrientationListener = GyroscopeOrientationListener(this)

    /**
     * The same GaugeUpdater (mode 0) is the Runnable for every reader thread created in onResume.
     */
    val readerTask = GaugeUpdater(this, 0)
}
