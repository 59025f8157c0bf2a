package csv;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/** The gyroscope log's CSV file. */
public final class CsvFile {
    /** The CSV writer, or null when the file could not be opened. */
    public CsvWriter csvWriter;
    /** Whether the header row has been written. */
    public boolean headerWritten = false;

    public CsvFile(Context context, File file) {
        try {
            this.csvWriter = new CsvWriter(new FileWriter(file));
        } catch (IOException e) {
            this.csvWriter = null;
        }
    }

    public void close() {
        if (csvWriter != null) {
            try {
                csvWriter.close();
            } catch (IOException ignored) {
            }
            csvWriter = null;
        }
    }
}
