package util;

/** The compass "night_mode" preference: "no", "yes" or "follow_system". */
public enum NightMode {
    NO,
    YES,
    FOLLOW_SYSTEM
}
