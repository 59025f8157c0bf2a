// Stand-in for Play Billing's internal ImmutableList.
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collection;

public class t2_2 extends ArrayList {
    private t2_2(Collection c) {
        super(c);
    }

    /** copyOf */
    public static t2_2 x(Collection c) {
        return new t2_2(c);
    }
}
