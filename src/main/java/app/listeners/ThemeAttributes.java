package app.listeners;

/**
 * Abstract so it is never instantiated. It only holds the attribute array.
 */
public abstract class ThemeAttributes {

    // Single attribute resource id, used as a styleable array.
    public static final int[] themeAttrs = {2130969603};
}
