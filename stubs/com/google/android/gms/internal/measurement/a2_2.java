// Stand-in for Play Billing's ProductDetailsParams builder seed (only used as a cast type).
package com.google.android.gms.internal.measurement;

public class a2_2 {
}
