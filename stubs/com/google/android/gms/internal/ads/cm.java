// Stand-in for com.google.android.gms.internal.ads.cm (Google Mobile Ads SDK internal, not served): the remote mediation
// listener an adapter reports to. Only the SDK creates one, so the app's calls on it are never reached here.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface cm {
    /** Ad closed. */
    void p() throws RemoteException;

    /** Impression recorded. */
    void q() throws RemoteException;

    /** Ad clicked. */
    void w() throws RemoteException;

    /** Ad opened. */
    void V3() throws RemoteException;
}
