package androidx.emoji2.text;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import csv.CsvWriter;

/** The gyroscope log's CSV file (app code under the release build's name). */
public final class x_2 {
    /** The CSV writer, or null when the file could not be opened. */
    public CsvWriter q;
    /** Whether the header row has been written. */
    public boolean p = false;

    public x_2(Context context, File file) {
        try {
            this.q = new CsvWriter(new FileWriter(file));
        } catch (IOException e) {
            this.q = null;
        }
    }

    public void close() {
        if (q != null) {
            try {
                q.close();
            } catch (IOException ignored) {
            }
            q = null;
        }
    }
}
