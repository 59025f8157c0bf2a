package app.ads;

/** Loads and shows the interstitial ad between screens, then hands on to an AdCallback. */
public class InterstitialAdHelper {
}
