// Stand-in for Play Billing's BillingResult (also its own Builder).
package y3;

public class i_2 {
    /** Response code. */
    public int b;
    /** Debug message. */
    public String c = "";

    /** newBuilder() */
    public static i_2 b() {
        return new i_2();
    }

    /** build() */
    public i_2 a() {
        i_2 result = new i_2();
        result.b = b;
        result.c = c;
        return result;
    }
}
