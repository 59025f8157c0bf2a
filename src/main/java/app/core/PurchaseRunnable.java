package app.core;

import android.view.View;

import com.ixvinor.bubblelevel.leveltool.ui.Go_PremiumActivity;

import java.util.ArrayList;

/** The release build's merged runnable; kind 6 puts the loaded product details on the premium screen. */
public final class PurchaseRunnable implements Runnable {
    public final Go_PremiumActivity activity;
    public final int kind;
    public final ArrayList list;

    public PurchaseRunnable(Go_PremiumActivity activity, int kind, ArrayList list) {
        this.activity = activity;
        this.kind = kind;
        this.list = list;
    }

    @Override
    public void run() {
        activity.purchases.addAll(list);
        activity.loadingProgress.setVisibility(View.GONE);
    }
}
