package app.common;

/** HowToUseFragment's empty companion object. */
public final class FragmentCompanion {
}
