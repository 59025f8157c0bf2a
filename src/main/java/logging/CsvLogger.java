/*
 * Runs as a loop on whichever thread executes it: while isStarted holds, it appends a row of
 * milliseconds since startTime and the latest orientation, then sleeps 100 ms. Callers must set
 * csvFile, startTime and isStarted to true before running it, or the loop exits at once; stop ends
 * the loop and closes the file.
 */
package logging;

import android.content.Context;
import android.util.Log;

import java.io.IOException;

import csv.CsvFile;

/** Writes the latest orientation to the CSV file every 100 ms while started. */
public class CsvLogger implements Runnable {
    public final Context context;
    public volatile boolean isStarted;
    public long startTime;
    public CsvFile csvFile;
    public final String[] headers = {"Timestamp (ms)", "Azimuth (deg)", "Pitch (deg)", "Roll (deg)"};
    private volatile float[] orientation = new float[3];

    public CsvLogger(Context context) {
        this.context = context;
    }

    /** The orientation {azimuth, pitch, roll} in degrees for the next row. */
    public void setOrientation(float[] degrees) {
        // Cloned so later changes to the caller's array cannot alter a row; the volatile field
        // makes the new array visible to the logging thread.
        orientation = degrees.clone();
    }

    @Override
    public void run() {
        while (isStarted) {
            // Without a file or an opened writer the row is skipped but the loop keeps waiting.
            CsvFile file = csvFile;
            if (file != null && file.csvWriter != null) {
                float[] angles = orientation;
                try {
                    file.csvWriter.writeRow(new String[]{
                            String.valueOf(System.currentTimeMillis() - startTime),
                            String.valueOf(angles[0]), String.valueOf(angles[1]), String.valueOf(angles[2])});
                } catch (IOException e) {
                    // A failed row is only logged; logging goes on.
                    Log.e("CsvLogger", "Could not write a row", e);
                }
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // An interrupt ends the loop without closing the file; stop does that.
                return;
            }
        }
    }

    public void stop() {
        isStarted = false;
        if (csvFile != null) {
            csvFile.close();
        }
    }
}
