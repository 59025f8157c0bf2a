/*
 * Turns each array of cells into one comma-separated line ending in a newline and writes it
 * straight to the wrapped writer; close releases that writer.
 */
package csv;

import java.io.IOException;
import java.io.Writer;

/** Writes rows of comma-separated cells, quoting cells that need it. */
public class CsvWriter {
    private final Writer writer;

    public CsvWriter(Writer writer) {
        this.writer = writer;
    }

    public void writeRow(String[] cells) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < cells.length; i++) {
            if (i > 0) {
                line.append(',');
            }
            // A null cell is written as an empty field.
            String cell = cells[i] == null ? "" : cells[i];
            // A cell with a comma, quote or line break is quoted with inner quotes doubled, so say
            // "hi" becomes "say ""hi""".
            if (cell.contains(",") || cell.contains("\"") || cell.contains("\n") || cell.contains("\r")) {
                cell = "\"" + cell.replace("\"", "\"\"") + "\"";
            }
            line.append(cell);
        }
        line.append('\n');
        writer.write(line.toString());
        writer.flush();
    }

    public void close() throws IOException {
        writer.close();
    }
}
