package ruler;

/** Units the ruler can draw. */
public enum RulerType {
    INCH,
    CM
}
