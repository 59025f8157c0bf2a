// Stand-in for the measurement SDK's listener cast check (no listener of that type exists: the list stays empty).
package util;

public final class ValueSink {
    public static void accept(Object value) {
    }
}
