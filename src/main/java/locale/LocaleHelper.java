package locale;

/** Applies the app's chosen language to a Context. */
public final class LocaleHelper {
}
