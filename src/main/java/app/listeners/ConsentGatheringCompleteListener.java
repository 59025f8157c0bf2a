package app.listeners;

/** Told when gathering the user's ad consent is over (whatever the outcome). */
public interface ConsentGatheringCompleteListener {
    void onConsentGatheringComplete();
}
