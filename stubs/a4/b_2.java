// Stand-in for Play Billing's SkuDetails cast check (no SkuDetails exist: the list is always empty).
package a4;

public final class b_2 {
    public static void v(Object skuDetails) {
    }
}
