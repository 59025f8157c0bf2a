package app.main;

import android.content.Context;

import com.ixvinor.bubblelevel.leveltool.utils.MainApp;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.MobileAds;
import kotlin.jvm.internal.Intrinsics;

public final class AppOpenAdManager {
   public final MainApp app;
   public boolean isLoading;
   public AppOpenAd ad;

    /**
     * MobileAds.initialize receives the application context, not the app instance. ad starts null
     * and isLoading starts false.
     */
    public AppOpenAdManager(MainApp app) {
        super();
        this.app = app;
        Context applicationContext = app.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        MobileAds.initialize(applicationContext);
    }
}
