// Stand-in for Play Billing's BillingResults constants.
package y3;

public final class r_2 {
    public static final i_2 b = of(-2, "Client does not support acknowledging purchases.");
    public static final i_2 c = of(3, "Billing service unavailable on device.");
    public static final i_2 d = of(5, "Client is already in the process of connecting to the billing service.");
    public static final i_2 e = of(5, "Invalid product type.");
    public static final i_2 f = of(-2, "Client does not support extra params.");
    public static final i_2 g = of(5, "Invalid purchase token.");
    public static final i_2 h = of(6, "An internal error occurred.");
    public static final i_2 i = of(0, "");
    public static final i_2 j = of(-1, "Service connection is disconnected.");
    public static final i_2 k = of(-3, "Timeout communicating with service.");
    public static final i_2 l = of(-2, "Client does not support subscriptions.");
    public static final i_2 m = of(-2, "Client does not support multi-item purchases.");
    public static final i_2 n = of(-2, "Client does not support offer id token.");
    public static final i_2 o = of(-2, "Client does not support ProductDetails.");

    private static i_2 of(int code, String message) {
        i_2 result = i_2.b();
        result.b = code;
        result.c = message;
        return result.a();
    }
}
