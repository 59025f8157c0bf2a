/*
 * Click handler for the premium screen whose behaviour depends on the code given at construction.
 * Codes 0, 1 and 2 share one navigation path to MainActivity. They go straight there when an ad is
 * showing, a return is under way, or the user is premium. Otherwise they go through an ad, using
 * billingHelper with an ActionRunnable callback or falling back to InterstitialAds. Any other code
 * starts a purchase of the first stored product. It validates the flow parameters, checks the
 * billing client's feature flags, fills a request Bundle, waits up to 5000 ms for the response and
 * starts ProxyBillingActivity with the returned buy intent. Most failures are logged through
 * client.f and, unless the thread is interrupted, posted as a j_2 on client.c.
 */
package app.ui;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.android.billingclient.api.ProxyBillingActivity;
import com.ixvinor.bubblelevel.leveltool.MainActivity;
import com.ixvinor.bubblelevel.leveltool.ui.Go_PremiumActivity;
import com.google.android.gms.internal.measurement.a2_2;
import com.google.android.gms.internal.measurement.t4_2;
import com.google.android.gms.internal.play_billing.p_2;
import com.google.android.gms.internal.play_billing.t2_2;
import com.google.android.gms.internal.play_billing.w1_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.main.InterstitialAds;

import state.AppState;

import y3.r_2;
import y3.u_2;
import y3.v_2;

public final class PremiumClickListener implements View.OnClickListener {

    /**
     * Values 0 to 2 select the navigation branch and are passed unchanged to ActionRunnable; any
     * other value selects the purchase branch.
     */
    public final int kind;
    public final Go_PremiumActivity activity;

    public PremiumClickListener(Go_PremiumActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Go_PremiumActivity act = activity;
        switch (kind) {
            case 0:
                // If either AppState flag is set, the else branch skips the ad. It opens
                // MainActivity, clears both flags and finishes this activity, so the next click
                // starts from a clean state.
                if (!AppState.isAdShowing && !AppState.isReturningToMain) {
                    if (!act.preferenceManager.isPremium()) {
                        // Without a billingHelper, InterstitialAds.showOrStart is given
                        // MainActivity.class as its destination. With a helper, the ActionRunnable
                        // is assigned before loadAndShow so the call already sees the callback
                        // that will open MainActivity.
                        if (act.billingHelper != null) {
                            act.billingHelper.adCallback = new ActionRunnable(0, this);
                            act.billingHelper.loadAndShow(act, act.adsProgressLayout, act.preferenceManager.getAdUnitId().toString());
                        } else {
                            InterstitialAds.showOrStart(act, act.adsProgressLayout, MainActivity.class);
                        }
                    } else {
                        // Premium users skip ads. Unlike the flag branch, this path neither
                        // finishes the activity nor touches the AppState flags.
                        act.startActivity(new Intent(act, MainActivity.class));
                    }
                } else {
                    act.startActivity(new Intent(act, MainActivity.class));
                    AppState.isAdShowing = false;
                    AppState.isReturningToMain = false;
                    act.finish();
                }
                break;
            // Same flow as code 0; only the code passed to ActionRunnable differs, and
            // ActionRunnable treats 0, 1 and 2 alike.
            case 1:
                if (!AppState.isAdShowing && !AppState.isReturningToMain) {
                    if (!act.preferenceManager.isPremium()) {
                        if (act.billingHelper != null) {
                            act.billingHelper.adCallback = new ActionRunnable(1, this);
                            act.billingHelper.loadAndShow(act, act.adsProgressLayout, act.preferenceManager.getAdUnitId().toString());
                        } else {
                            InterstitialAds.showOrStart(act, act.adsProgressLayout, MainActivity.class);
                        }
                    } else {
                        act.startActivity(new Intent(act, MainActivity.class));
                    }
                } else {
                    act.startActivity(new Intent(act, MainActivity.class));
                    AppState.isAdShowing = false;
                    AppState.isReturningToMain = false;
                    act.finish();
                }
                break;
            case 2:
                if (!AppState.isAdShowing && !AppState.isReturningToMain) {
                    if (!act.preferenceManager.isPremium()) {
                        if (act.billingHelper != null) {
                            act.billingHelper.adCallback = new ActionRunnable(2, this);
                            act.billingHelper.loadAndShow(act, act.adsProgressLayout, act.preferenceManager.getAdUnitId().toString());
                        } else {
                            InterstitialAds.showOrStart(act, act.adsProgressLayout, MainActivity.class);
                        }
                    } else {
                        act.startActivity(new Intent(act, MainActivity.class));
                    }
                } else {
                    act.startActivity(new Intent(act, MainActivity.class));
                    AppState.isAdShowing = false;
                    AppState.isReturningToMain = false;
                    act.finish();
                }
                break;
            default: {
                // Purchase branch. A null or empty purchases list makes the click do nothing and
                // fall through to return.
                ArrayList<y3.l_2> list = act.purchases;
                if (list != null && list.size() > 0) {
                    // Only the first stored entry is bought; any later entries are ignored.
                    y3.l_2 productDetails = (y3.l_2) act.purchases.get(0);
                    // t4_2 acts as a builder here: q holds the product details and r the offer
                    // token taken from a().b. When a() returns null, r is never set and the
                    // offer-token check below throws NullPointerException.
                    t4_2 paramsBuilder = new t4_2((a2_2) null);
                    paramsBuilder.q = productDetails;
                    if (productDetails.a() != null) {
                        paramsBuilder.r = productDetails.a().b;
                    }
                    if ((y3.l_2) paramsBuilder.q == null) {
                        throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                    }
                    if ((String) paramsBuilder.r == null) {
                        throw new NullPointerException("offerToken is required for constructing ProductDetailsParams.");
                    }
                    // The validated builder is wrapped into a single f_2, which then goes into a
                    // mutable one-element list that the rest of the flow reads.
                    y3.f_2 productParams = new y3.f_2(paramsBuilder);
                    java.util.List singletonList = java.util.Collections.singletonList(productParams);
                    ArrayList productParamsList = new ArrayList<>(singletonList);
                    boolean hasProducts = !productParamsList.isEmpty();
                    if (!hasProducts) {
                        throw new IllegalArgumentException("Details of the products must be provided.");
                    }
                    y3.f_2 firstProductDetailsParams = (y3.f_2) productParamsList.get(0);
                    // Rules enforced on the list: no null entries, and every entry after the first
                    // must share the first entry's product type unless it is play_pass_subs.
                    for (int j = 0; j < productParamsList.size(); j++) {
                        y3.f_2 productDetailsParams2 = (y3.f_2) productParamsList.get(j);
                        if (productDetailsParams2 == null) {
                            throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                        }
                        if (j != 0) {
                            y3.l_2 productDetails2 = productDetailsParams2.a;
                            if (!productDetails2.d.equals(firstProductDetailsParams.a.d) && !productDetails2.d.equals("play_pass_subs")) {
                                throw new IllegalArgumentException("All products should have same ProductType.");
                            }
                        }
                    }
                    // Package names must match the first entry's, except that play_pass_subs on
                    // either the first entry or the compared entry waives the comparison.
                    String packageName = firstProductDetailsParams.a.b.optString("packageName");
                    for (y3.f_2 productDetailsParams3 : (ArrayList<y3.f_2>) productParamsList) {
                        if (!firstProductDetailsParams.a.d.equals("play_pass_subs") && !productDetailsParams3.a.d.equals("play_pass_subs")
                                && !packageName.equals(productDetailsParams3.a.b.optString("packageName"))) {
                            throw new IllegalArgumentException("All products must have the same package name.");
                        }
                    }
                    // params.c records whether the first product has a non-empty packageName.
                    // Later it alone is enough to make the request count as having extra params.
                    y3.h_2 params = new y3.h_2(0);
                    params.c = hasProducts && !((y3.f_2) productParamsList.get(0)).a.b.optString("packageName").isEmpty();
                    params.a = null;
                    params.b = null;
                    boolean hasOldPurchase = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null));
                    boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
                    if (hasOldPurchase && hasExternalTransactionId) {
                        throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                    }
                    // The builder becomes params.e. Its d and e are null, so the
                    // oldSkuPurchaseToken and originalExternalTransactionId keys are skipped when
                    // the bundle is filled.
                    androidx.activity.result.i_2 builder = new androidx.activity.result.i_2(null);
                    builder.d = null;
                    builder.b = 0;
                    builder.c = 0;
                    builder.e = null;
                    params.e = builder;
                    // g stays empty, so skuDetailsList below is empty and the bundle is filled
                    // from the product list instead of the SKU path.
                    params.g = new ArrayList<>();
                    params.d = false;
                    // f holds t2_2.x of the product list and is read back below as productList.
                    params.f = t2_2.x(productParamsList);
                    y3.d_2 client = act.billingClient;
                    boolean isReady = client.a();
                    Handler handler = client.c;
                    t4_2 notifier;
                    w1_2 logEntry;
                    y3.i_2 result;
                    // When client.a() returns false, no request is sent. The result r_2.j, logged
                    // with Y(2, 2, …), goes through the common exit at the end.
                    if (!isReady) {
                        notifier = client.f;
                        result = r_2.j;
                        logEntry = g7.k_2.Y(2, 2, result);
                    } else {
                        ArrayList skuDetailsList = new ArrayList<>();
                        skuDetailsList.addAll((ArrayList) params.g);
                        t2_2 productList = (t2_2) params.f;
                        Iterator skuIterator = skuDetailsList.iterator();
                        a4.b_2.v(skuIterator.hasNext() ? skuIterator.next() : null);
                        Iterator productIterator = productList.iterator();
                        y3.f_2 firstProduct = (y3.f_2) (productIterator.hasNext() ? productIterator.next() : null);
                        y3.l_2 firstDetails = firstProduct.a;
                        String productId = firstDetails.c;
                        String productType = firstDetails.d;
                        // A product of type subs needs client.i; without it the flow ends with
                        // r_2.l.
                        if (productType.equals("subs") && !client.i) {
                            p_2.e("BillingClient", "Current client doesn't support subscriptions.");
                            notifier = client.f;
                            result = r_2.l;
                            logEntry = g7.k_2.Y(9, 2, result);
                        } else {
                            androidx.activity.result.i_2 updateParams = (androidx.activity.result.i_2) params.e;
                            // Any set field marks the request as having extra params, and then
                            // client.k is required. Example: a first product with a packageName
                            // makes params.c true, so hasExtraParams is true even though every
                            // other field is empty.
                            boolean hasExtraParams = !(params.a == null && params.b == null && (String) updateParams.e == null
                                    && updateParams.a() == 0 && updateParams.c() == 0 && !params.c && !params.d);
                            if (hasExtraParams && !client.k) {
                                p_2.e("BillingClient", "Current client doesn't support extra params for buy intent.");
                                notifier = client.f;
                                result = r_2.f;
                                logEntry = g7.k_2.Y(18, 2, result);
                            } else if (skuDetailsList.size() > 1 && !client.o) {
                                p_2.e("BillingClient", "Current client doesn't support multi-item purchases.");
                                notifier = client.f;
                                result = r_2.m;
                                logEntry = g7.k_2.Y(19, 2, result);
                            } else if (productList.isEmpty() || client.p) {
                                int failureCode;
                                // Failures inside this labelled block set notifier, result and
                                // failureCode and break out to build the log entry. A buy-intent
                                // launch or an error response returns from onClick directly
                                // instead.
                                launch: {
                                    Callable callable;
                                    // client.k selects the full request: v_2 with a Bundle of
                                    // options. Without it, a u_2 is built from only the product id
                                    // and type.
                                    if (client.k) {
                                        boolean pendingPurchasesEnabled = client.l;
                                        boolean alternativeBillingEnabled = client.s;
                                        Bundle bundle = new Bundle();
                                        // Each optional value below is put only when it is set, so
                                        // an absent field never appears as a key.
                                        bundle.putString("playBillingLibraryVersion", client.b);
                                        if (((androidx.activity.result.i_2) params.e).c() != 0) {
                                            bundle.putInt("prorationMode", ((androidx.activity.result.i_2) params.e).c());
                                        } else if (((androidx.activity.result.i_2) params.e).a() != 0) {
                                            bundle.putInt("prorationMode", ((androidx.activity.result.i_2) params.e).a());
                                        }
                                        if (!TextUtils.isEmpty(params.a)) {
                                            bundle.putString("accountId", params.a);
                                        }
                                        if (!TextUtils.isEmpty(params.b)) {
                                            bundle.putString("obfuscatedProfileId", params.b);
                                        }
                                        if (params.d) {
                                            bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                                        }
                                        if (!TextUtils.isEmpty((String) ((androidx.activity.result.i_2) params.e).d)) {
                                            bundle.putString("oldSkuPurchaseToken", (String) ((androidx.activity.result.i_2) params.e).d);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            bundle.putString("oldSkuPurchaseId", null);
                                        }
                                        if (!TextUtils.isEmpty((String) ((androidx.activity.result.i_2) params.e).e)) {
                                            bundle.putString("originalExternalTransactionId", (String) ((androidx.activity.result.i_2) params.e).e);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            bundle.putString("paymentsPurchaseParams", null);
                                        }
                                        if (pendingPurchasesEnabled) {
                                            bundle.putBoolean("enablePendingPurchases", true);
                                        }
                                        if (alternativeBillingEnabled) {
                                            bundle.putBoolean("enableAlternativeBilling", true);
                                        }
                                        if (!skuDetailsList.isEmpty()) {
                                            ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                            new ArrayList<>();
                                            new ArrayList<>();
                                            new ArrayList<>();
                                            new ArrayList<>();
                                            Iterator skuDetailsIterator = skuDetailsList.iterator();
                                            if (skuDetailsIterator.hasNext()) {
                                                a4.b_2.v(skuDetailsIterator.next());
                                                throw null;
                                            }
                                            if (!skuDetailsTokens.isEmpty()) {
                                                bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                            }
                                            if (skuDetailsList.size() > 1) {
                                                ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                                                ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                                                if (1 < skuDetailsList.size()) {
                                                    a4.b_2.v(skuDetailsList.get(1));
                                                    throw null;
                                                }
                                                bundle.putStringArrayList("additionalSkus", additionalSkus);
                                                bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                            }
                                        } else {
                                            // Product path, run for each product. Its details
                                            // token f is collected if non-empty, and its offer
                                            // token b is always added. Its serialized doc id g is
                                            // collected if non-empty. Products after the first
                                            // also add their id and type to the additional lists.
                                            // Example: with one product, additionalSkus stays
                                            // empty and is not put.
                                            ArrayList<String> additionalSkus = new ArrayList<>(productList.size() - 1);
                                            ArrayList<String> additionalSkuTypes = new ArrayList<>(productList.size() - 1);
                                            ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                            ArrayList<String> offerTokens = new ArrayList<>();
                                            ArrayList<String> serializedDocIds = new ArrayList<>();
                                            for (int i = 0; i < productList.size(); i++) {
                                                y3.f_2 productDetailsParams5 = (y3.f_2) productList.get(i);
                                                y3.l_2 productDetails4 = productDetailsParams5.a;
                                                if (!productDetails4.f.isEmpty()) {
                                                    skuDetailsTokens.add(productDetails4.f);
                                                }
                                                offerTokens.add(productDetailsParams5.b);
                                                String serializedDocId = productDetails4.g;
                                                if (!TextUtils.isEmpty(serializedDocId)) {
                                                    serializedDocIds.add(serializedDocId);
                                                }
                                                if (i > 0) {
                                                    additionalSkus.add(((y3.f_2) productList.get(i)).a.c);
                                                    additionalSkuTypes.add(((y3.f_2) productList.get(i)).a.d);
                                                }
                                            }
                                            // The offer-token list is always put on this path,
                                            // which is why the following check needs client.m.
                                            bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                                            if (!skuDetailsTokens.isEmpty()) {
                                                bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                            }
                                            if (!serializedDocIds.isEmpty()) {
                                                bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                            }
                                            if (!additionalSkus.isEmpty()) {
                                                bundle.putStringArrayList("additionalSkus", additionalSkus);
                                                bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                            }
                                        }
                                        // Sending SKU_OFFER_ID_TOKEN_LIST requires client.m.
                                        // Without it, the block exits with r_2.n and failure code
                                        // 21.
                                        if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.m) {
                                            notifier = client.f;
                                            result = r_2.n;
                                            failureCode = 21;
                                            break launch;
                                        }
                                        boolean hasPackageName;
                                        // hasPackageName records whether skuPackageName was put;
                                        // it feeds the version choice below.
                                        if (!TextUtils.isEmpty(firstDetails.b.optString("packageName"))) {
                                            bundle.putString("skuPackageName", firstDetails.b.optString("packageName"));
                                            hasPackageName = true;
                                        } else {
                                            hasPackageName = false;
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            bundle.putString("accountName", null);
                                        }
                                        // When the activity was started with a PROXY_PACKAGE
                                        // extra, that package and its versionName are forwarded. A
                                        // package the PackageManager cannot find is sent as
                                        // "package not found" instead of failing the flow.
                                        Intent intent = act.getIntent();
                                        if (intent == null) {
                                            p_2.e("BillingClient", "Activity's intent is null.");
                                        } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                            String stringExtra = intent.getStringExtra("PROXY_PACKAGE");
                                            bundle.putString("proxyPackage", stringExtra);
                                            try {
                                                bundle.putString("proxyPackageVersion", client.e.getPackageManager().getPackageInfo(stringExtra, 0).versionName);
                                            } catch (PackageManager.NameNotFoundException e) {
                                                bundle.putString("proxyPackageVersion", "package not found");
                                            }
                                        }
                                        // Picked in priority order: 17 when client.p is set and
                                        // products exist; else 15 when client.n is set and a
                                        // package name was put; else 9 when client.l is set; else
                                        // 6. Example: client.p false, client.n true and
                                        // hasPackageName true give 15.
                                        int requestVersion = client.p && !productList.isEmpty() ? 17 : client.n && hasPackageName ? 15 : client.l ? 9 : 6;
                                        callable = new v_2(client, requestVersion, productId, productType, params, bundle);
                                    } else {
                                        callable = new u_2(2, client, productId, productType);
                                    }
                                    // future.get waits on the click thread for at most 5000 ms. A
                                    // timeout or cancellation is handled by the first catch.
                                    Future future = client.e(callable, 5000L, null, handler);
                                    try {
                                        Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                        // A non-zero code is logged with Y(3, 2, …) and posted as
                                        // an error result built from that code and the debug
                                        // message; nothing is launched.
                                        int responseCode = p_2.a(response, "BillingClient");
                                        String debugMessage = p_2.c(response, "BillingClient");
                                        if (responseCode != 0) {
                                            p_2.e("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                            y3.i_2 errorBuilder = y3.i_2.b();
                                            errorBuilder.b = responseCode;
                                            errorBuilder.c = debugMessage;
                                            y3.i_2 errorResult = errorBuilder.a();
                                            client.f.p(g7.k_2.Y(3, 2, errorResult));
                                            // Thread.interrupted both tests and clears the
                                            // interrupt flag; an interrupted thread returns
                                            // without posting.
                                            if (Thread.interrupted()) {
                                                return;
                                            }
                                            handler.post(new androidx.appcompat.widget.j_2(client, errorResult, 15));
                                            return;
                                        }
                                        // On success, the PendingIntent under BUY_INTENT is passed
                                        // to ProxyBillingActivity, which this activity starts; no
                                        // result is posted from here.
                                        Intent buyIntent = new Intent(act, ProxyBillingActivity.class);
                                        buyIntent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
                                        act.startActivity(buyIntent);
                                        return;
                                    } catch (CancellationException | TimeoutException e) {
                                        p_2.f("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                                        notifier = client.f;
                                        result = r_2.k;
                                        failureCode = 4;
                                    } catch (Exception e) {
                                        p_2.f("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                                        notifier = client.f;
                                        result = r_2.j;
                                        failureCode = 5;
                                    }
                                }
                                logEntry = g7.k_2.Y(failureCode, 2, result);
                            } else {
                                p_2.e("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                                notifier = client.f;
                                result = r_2.o;
                                logEntry = g7.k_2.Y(20, 2, result);
                            }
                        }
                    }
                    // Common exit for failures that did not return earlier: record the log entry
                    // through client.f, then post the result on the handler unless the thread was
                    // interrupted.
                    notifier.p(logEntry);
                    if (!Thread.interrupted()) {
                        handler.post(new androidx.appcompat.widget.j_2(client, result, 15));
                    }
                }
                return;
            }
        }
    }
}
