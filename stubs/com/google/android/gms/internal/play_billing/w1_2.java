// Stand-in for Play Billing's internal billing log entry.
package com.google.android.gms.internal.play_billing;

public class w1_2 {
    /** Failure reason (0 for a success entry), operation, response code. */
    public final int reason, operation, responseCode;

    public w1_2(int reason, int operation, int responseCode) {
        this.reason = reason;
        this.operation = operation;
        this.responseCode = responseCode;
    }

    @Override
    public String toString() {
        return "reason=" + reason + " operation=" + operation + " responseCode=" + responseCode;
    }
}
