package consent;

import android.content.Context;

import app.main.ConsentManager;

/** Whether ads may be requested, and the menu-to-tab flag. */
public final class ConsentHelper {

    /**
     * Set by the home menu's orientation-leveler entry so the leveler opens on its second tab; the
     * leveler reads and clears it.
     */
    public static boolean tabSwitchPending;

    private ConsentHelper() {
    }

    /** Whether the user's consent state allows ad requests (ConsentManager's consent information). */
    public static boolean canRequestAds(Context context) {
        ConsentManager manager = ConsentManager.instance;
        if (manager == null) {
            synchronized (ConsentManager.class) {
                manager = ConsentManager.instance;
                if (manager == null) {
                    manager = new ConsentManager(context.getApplicationContext());
                    ConsentManager.instance = manager;
                }
            }
        }
        return manager.consentInformation.canRequestAds();
    }
}
