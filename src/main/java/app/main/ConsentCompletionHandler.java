/*
 * Relays a consent-finished signal to the stored ConsentGatheringCompleteListener; the listener is
 * checked for null on each call, so a null one fails at call time rather than at construction.
 */
package app.main;

import app.listeners.ConsentGatheringCompleteListener;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentCompletionHandler {
   public final ConsentGatheringCompleteListener consentListener;

    public ConsentCompletionHandler(ConsentGatheringCompleteListener consentListener) {
        this.consentListener = consentListener;
    }

    public final void onConsentComplete() {
        Intrinsics.checkNotNullParameter(consentListener, "$onConsentGatheringCompleteListener");
        consentListener.onConsentGatheringComplete();
    }
}
