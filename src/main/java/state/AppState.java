package state;

/** App-wide flags and the screen setup that applies the saved theme. */
public final class AppState {
}
