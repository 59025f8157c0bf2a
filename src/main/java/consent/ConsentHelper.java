package consent;

/** Whether ads may be requested, and the menu-to-tab flag. */
public final class ConsentHelper {
}
