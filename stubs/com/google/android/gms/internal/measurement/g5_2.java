// Stand-in for Play-services measurement's SharedPreferences-backed flag cache (Firebase Analytics is not served).
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public class g5_2 {
    /** Lock guarding the cached values. */
    public final Object s = new Object();
    /** Cached values, dropped when the preferences change. */
    public volatile Object t;
    /** Invalidation task run under the lock. */
    public Runnable q;
    /** Change listeners. */
    public final List u = new ArrayList();
}
