/*
 * Receives billing callbacks for Go_PremiumActivity. A result whose b code is 0 passed to b marks
 * the user premium and posts AppTask 21 to the main thread. showPurchases clears the activity's
 * stored list and, 2000 ms later, posts a PurchaseRunnable carrying the new list.
 * onPurchasesUpdated acknowledges purchases only on code 0.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;

import com.ixvinor.bubblelevel.leveltool.ui.Go_PremiumActivity;

import app.core.PurchaseRunnable;

import java.util.ArrayList;
import java.util.List;

public final class PremiumBillingListener implements y3.c_2 {

    public final Go_PremiumActivity activity;

    public PremiumBillingListener(Go_PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void b(y3.i_2 billingResult) {
        Go_PremiumActivity act = activity;
        // The isPremium test stops repeated success callbacks from setting the flag and posting
        // the task again.
        if (billingResult.b == 0 && !act.preferenceManager.isPremium()) {
            act.preferenceManager.setPremium(Boolean.TRUE);
            new android.os.Handler(android.os.Looper.getMainLooper()).post(new app.exec.AppTask(21, act));
        }
    }

    public final void showPurchases(ArrayList purchases) {
        Go_PremiumActivity act = activity;
        // An empty incoming list leaves the stored purchases untouched and schedules nothing.
        if (purchases.size() > 0) {
            if (act.purchases != null && act.purchases.size() > 0) {
                act.purchases.clear();
            }
            new Handler(Looper.getMainLooper()).postDelayed(new PurchaseRunnable(act, 6, purchases), 2000);
        }
    }

    public final void onPurchasesUpdated(y3.i_2 billingResult, List purchases) {
        Go_PremiumActivity act = activity;
        if (billingResult.b == 0) {
            act.acknowledgePurchases(purchases);
        }
    }
}
