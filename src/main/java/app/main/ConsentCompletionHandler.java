package app.main;

import app.listeners.ConsentGatheringCompleteListener;

public final class ConsentCompletionHandler {
   public final ConsentGatheringCompleteListener consentListener;

    public ConsentCompletionHandler(ConsentGatheringCompleteListener consentListener) {
        this.consentListener = consentListener;
    }

    /**
     * Each call invokes onConsentGatheringComplete again. Nothing prevents repeated calls.
     */
    public final void onConsentComplete() {
        ConsentGatheringCompleteListener listener = this.consentListener;
        g7.k_2.o(listener, "$onConsentGatheringCompleteListener");
        listener.onConsentGatheringComplete();
    }
}
