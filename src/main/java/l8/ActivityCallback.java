package l8;

import android.view.View;

import com.ixvinor.bubblelevel.leveltool.ui.Go_PremiumActivity;

import app.ui.PremiumBillingListener;

import y3.u_2;

/** The release build's merged callback; kind 13 is the premium screen's billing-setup listener. */
public final class ActivityCallback implements y3.e_2 {
    /** The in-app product that removes the ads. */
    public static final String PRODUCT_ID = "remove_ads";

    public final int kind;
    public final Object target;

    public ActivityCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Billing setup finished: a ready client asks for the product, otherwise the price loader hides. */
    @Override
    public final void i(y3.i_2 billingResult) {
        Go_PremiumActivity act = (Go_PremiumActivity) target;
        if (billingResult.b == 0) {
            y3.d_2 client = act.billingClient;
            client.e(new u_2(4, client, PRODUCT_ID, new PremiumBillingListener(act)), 30000L, null, client.b());
        } else {
            act.runOnUiThread(() -> act.loadingProgress.setVisibility(View.GONE));
        }
    }
}
