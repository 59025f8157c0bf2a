/*
 * Adapts AdListener callbacks to one of three targets, chosen by the constructor through kind: 0
 * puts a loaded banner into a FrameLayout of MainActivity and hides that container when loading
 * fails, 1 forwards impression, click, open, close and failure events to the hw object held in
 * owner, and 2 passes load failures to a pd0 loader along with the String kept in target. Each
 * callback switches on kind, so a callback that a kind does not handle does nothing. The fields
 * are set once per constructor and never change, and what target and owner hold depends on which
 * constructor built the instance.
 */
package app.listeners;

import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.ixvinor.bubblelevel.leveltool.MainActivity;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.internal.ads.cm;
import com.google.android.gms.internal.ads.hw;
import com.google.android.gms.internal.ads.pd0;
import com.google.android.gms.internal.ads.vh;

import g7.k_2;
import k5.d0_2;
import com.google.android.gms.ads.mediation.MediationBannerListener;
import m5.y_2;

public final class AdEventForwarder extends AdListener {
   /**
    * Only 0, 1 or 2 is ever set: 0 from the FrameLayout constructor, 2 from the pd0 constructor
    * and 1 from the adapter constructor.
    */
   public final int kind;
   /**
    * Holds the FrameLayout for kind 0, the adapter for kind 1, where no callback reads it, and the
    * String handed to pd0.g4 for kind 2.
    */
   public final Object target;
   /**
    * Holds the MainActivity for kind 0, the listener that kind-1 callbacks cast to hw, and the pd0
    * loader for kind 2.
    */
   public final Object owner;

   @Override
   public final void onAdImpression() {
      switch (this.kind) {
         case 1:
            hw mediationListener = (hw) this.owner;
            // getClass() throws a NullPointerException when owner is null, so a missing listener
            // fails here before any other call.
            mediationListener.getClass();
            k_2.f("#008 Must be called on the main UI thread.");
            y_2 adMapper = (y_2) mediationListener.r;
            // With s null, the impression goes on only if the y_2 mapper exists and its p flag is
            // true; with s non-null both checks are skipped.
            if ((vh)mediationListener.s == null) {
               if (adMapper == null) {
                  d0_2.l("#007 Could not call remote method.", (RemoteException)null);
                  return;
               }

               if (!adMapper.p) {
                  d0_2.e("Could not call onAdImpression since setOverrideImpressionRecording is not set to true");
                  return;
               }
            }

            d0_2.e("Adapter called onAdImpression.");
            // A RemoteException from q() goes to d0_2.l and is not rethrown, and falling into the
            // empty default afterwards does nothing.
            try {
               ((cm)mediationListener.q).q();
               break;
            } catch (RemoteException e) {
               d0_2.l("#007 Could not call remote method.", e);
            }
         default:
      }
   }

   @Override
   public final void onAdClosed() {
      switch (this.kind) {
         case 1:
            hw mediationListener = (hw) this.owner;
            mediationListener.getClass();
            k_2.f("#008 Must be called on the main UI thread.");
            // Unlike impressions and clicks, close events have no s or mapper check and always go
            // on to q.
            d0_2.e("Adapter called onAdClosed.");
            try {
               ((cm)mediationListener.q).p();
               break;
            } catch (RemoteException e) {
               d0_2.l("#007 Could not call remote method.", e);
            }
         default:
      }
   }

   @Override
   public final void onAdOpened() {
      switch (this.kind) {
         case 1:
            hw mediationListener = (hw) this.owner;
            mediationListener.getClass();
            k_2.f("#008 Must be called on the main UI thread.");
            // Open events, like close events, skip the mapper check.
            d0_2.e("Adapter called onAdOpened.");
            try {
               ((cm)mediationListener.q).V3();
               break;
            } catch (RemoteException e) {
               d0_2.l("#007 Could not call remote method.", e);
            }
         default:
      }
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError error) {
      switch (this.kind) {
         case 0:
            ((FrameLayout)this.target).setVisibility(View.GONE);
            break;
         case 1:
            ((hw) this.owner).i(error);
            break;
         case 2:
            ((pd0) this.owner).g4(pd0.f4(error), (String)this.target);
      }

   }

   @Override
   public final void onAdClicked() {
      switch (this.kind) {
         case 1:
            hw mediationListener = (hw) this.owner;
            mediationListener.getClass();
            k_2.f("#008 Must be called on the main UI thread.");
            y_2 adMapper = (y_2) mediationListener.r;
            // Same gate as for impressions but on the mapper's q flag: with s null, a null mapper
            // or a false q stops the click before w().
            if ((vh)mediationListener.s == null) {
               if (adMapper == null) {
                  d0_2.l("#007 Could not call remote method.", (RemoteException)null);
                  return;
               }

               if (!adMapper.q) {
                  d0_2.e("Could not call onAdClicked since setOverrideClickHandling is not set to true");
                  return;
               }
            }

            d0_2.e("Adapter called onAdClicked.");
            try {
               ((cm)mediationListener.q).w();
               break;
            } catch (RemoteException e) {
               d0_2.l("#007 Could not call remote method.", e);
            }
         default:
      }
   }

   @Override
   public final void onAdLoaded() {
      switch (this.kind) {
         case 0:
            try {
               FrameLayout container = (FrameLayout)this.target;
               MainActivity activity = (MainActivity)this.owner;
               // Clearing the container first keeps at most one banner in it across repeated
               // loads.
               container.removeAllViews();
               // A View can have only one parent, and addView throws if adView is still attached
               // elsewhere, so it is first detached from any ViewGroup parent.
               if (activity.adView != null) {
                  ViewParent parent = activity.adView.getParent();
                  if (parent != null) {
                     ViewGroup group;
                     if (parent instanceof ViewGroup) {
                        group = (ViewGroup) parent;
                     } else {
                        group = null;
                     }

                     if (group != null) {
                        group.removeView(activity.adView);
                     }
                  }
               }

               // Any exception from detaching or adding is swallowed, which can leave the
               // container empty after removeAllViews.
               container.addView(activity.adView);
            } catch (Exception e) {
            }
         default:
      }
   }

   public AdEventForwarder(FrameLayout container, MainActivity activity) {
      super();
      this.kind = 0;
      this.target = container;
      this.owner = activity;
   }

   /**
    * The id String is read only on load failure.
    */
   public AdEventForwarder(pd0 loader, String id) {
      super();
      this.kind = 2;
      this.owner = loader;
      this.target = id;
   }

   /**
    * Every kind-1 callback casts owner to hw, so the listener passed here must be an hw, or those
    * callbacks throw ClassCastException.
    */
   public AdEventForwarder(AbstractAdViewAdapter adapter, MediationBannerListener listener) {
      super();
      this.kind = 1;
      this.target = adapter;
      this.owner = listener;
   }
}
