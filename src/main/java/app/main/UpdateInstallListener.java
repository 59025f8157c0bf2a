package app.main;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.listeners.MultiClickListener;

import com.ixvinor.bubblelevel.leveltool.R;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.install.zza;

import n7.o_2;
import n7.p_2;
import n7.q_2;

/**
 * Reacts to install state changes. A finished download shows an indefinite snackbar with a restart
 * action.
 */
public final class UpdateInstallListener implements t7.a_2 {

   public final Activity activity;
   public final r7.e_2 appUpdateManager;

    public UpdateInstallListener(Activity activity, r7.e_2 appUpdateManager) {
        this.activity = activity;
        this.appUpdateManager = appUpdateManager;
    }

    public final void a(zza installState) {
        Activity $this$getInstallStateUpdateListener = this.activity;
        r7.e_2 $appUpdateManager = this.appUpdateManager;

        g7.k_2.o($this$getInstallStateUpdateListener, "$this_getInstallStateUpdateListener");
        g7.k_2.o($appUpdateManager, "$appUpdateManager");
        // Only state code 11 is handled. Every other state is ignored.
        if (installState.a == 11) {
            CharSequence restartNow = $this$getInstallStateUpdateListener.getString(R.string.str_download_complete);
            View view = $this$getInstallStateUpdateListener.findViewById(android.R.id.content);
            boolean attachToRoot = false;
            int[] SNACKBAR_BUTTON_STYLE_ATTR = o_2.s;
            // walks up to a CoordinatorLayout or the content FrameLayout, remembering the last FrameLayout seen
            ViewGroup targetParent = null;
            while (true) {
                if (view instanceof CoordinatorLayout) {
                    targetParent = (ViewGroup) view;
                    break;
                }

                if (view instanceof FrameLayout) {
                    if (view.getId() == android.R.id.content) {
                        targetParent = (ViewGroup) view;
                        break;
                    }

                    targetParent = (ViewGroup) view;
                }

                if (view != null) {
                    ViewParent parent = view.getParent();
                    if (parent instanceof View) {
                        view = (View) parent;
                    } else {
                        view = null;
                    }
                }

                // A null view ends the walk. If findViewById returned null, the loop stops on the
                // first pass and targetParent stays null.
                if (view == null) {
                    break;
                }
            }

            if (targetParent != null) {
                Context context = targetParent.getContext();
                LayoutInflater inflater = LayoutInflater.from(context);
                TypedArray styledAttributes = context.obtainStyledAttributes(SNACKBAR_BUTTON_STYLE_ATTR);
                // -1 means the attribute is unset. The mtrl layout is used only when both
                // attributes resolve; otherwise the design layout is used.
                int snackbarButtonStyleResId = styledAttributes.getResourceId(0, -1);
                int actionTextColorAlphaStyleResId = styledAttributes.getResourceId(1, -1);
                // Both ids are read before recycle. The TypedArray must not be touched after this
                // call.
                styledAttributes.recycle();
                SnackbarContentLayout content = (SnackbarContentLayout) inflater.inflate(
                        (snackbarButtonStyleResId != -1 && actionTextColorAlphaStyleResId != -1) ? R.layout.mtrl_layout_snackbar_include : R.layout.design_layout_snackbar_include, targetParent, attachToRoot);
                o_2 snackbar = new o_2(context, targetParent, content, content);
                SnackbarContentLayout view2 = ((SnackbarContentLayout) snackbar.c.getChildAt(0));
                TextView messageView = view2.getMessageView();


                messageView.setText(restartNow);

                // -2 matches Snackbar.LENGTH_INDEFINITE. The message stays until the user acts on
                // it.
                snackbar.e = -2;

                String actionText = $this$getInstallStateUpdateListener.getString(R.string.str_restart);
                MultiClickListener listener = new MultiClickListener(3, $appUpdateManager);
                SnackbarContentLayout view3 = ((SnackbarContentLayout) snackbar.c.getChildAt(0));
                Button actionView = view3.getActionView();

                // An empty label hides the action button and removes its listener. r records
                // whether an action exists.
                if (!TextUtils.isEmpty(actionText)) {
                    snackbar.r = true;
                    actionView.setVisibility(0);
                    actionView.setText(actionText);
                    actionView.setOnClickListener(new androidx.appcompat.widget.c_2(snackbar, 2, listener));
                } else {
                    actionView.setVisibility(8);
                    actionView.setOnClickListener(null);
                    snackbar.r = false;
                }

                int duration = snackbar.e;
                q_2 manager = q_2.b();
                // An indefinite duration passes through unchanged. Only finite durations get the
                // accessibility adjustment below.
                if (duration == -2) {
                    duration = -2;
                } else {
                    int timeout = -2;
                    if (Build.VERSION.SDK_INT >= 29) {
                        AccessibilityManager accessibilityManager = snackbar.q;
                        int flags = 0;
                        if (snackbar.r) {
                            flags = 4;
                        }
                        // On API 29 and above, accessibility settings give the timeout. The flags
                        // cover icons and text (1|2), plus controls (4) when there is an action.
                        timeout = accessibilityManager.getRecommendedTimeoutMillis(duration, flags | 1 | 2);
                    } else if (!snackbar.r || !snackbar.q.isTouchExplorationEnabled()) {
                        timeout = duration;
                    }
                    duration = timeout;
                }

                n7.h_2 callback = snackbar.m;
                // All record changes happen under manager.a, so the current and next slots stay
                // consistent across threads.
                synchronized (manager.a) {
                    p_2 currentRecord = null;
                    boolean isNextRecord = false;
                    if (manager.c(callback)) {
                        currentRecord = manager.c;
                        // For the record already showing, only the duration changes. Pending
                        // messages for it are removed before d reschedules it.
                        currentRecord.b = duration;
                        manager.b.removeCallbacksAndMessages(currentRecord);
                        manager.d(manager.c);
                    } else {
                        p_2 nextRecord = manager.d;
                        // Matching compares the referenced callback by identity. A null callback
                        // never matches.
                        if (!(nextRecord == null || callback == null || nextRecord.a.get() != callback)) {
                            isNextRecord = true;
                        }
                        if (isNextRecord) {
                            manager.d.b = duration;
                        } else {
                            manager.d = new p_2(duration, callback);
                        }
                        p_2 shownRecord = manager.c;
                        if (shownRecord == null || !manager.a(shownRecord, 4)) {
                            manager.c = null;
                            manager.e();
                        }
                    }
                }

            } else {
                // Thrown when neither a CoordinatorLayout nor a FrameLayout lies on the path up
                // from the content view.
                throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
            }

        }
    }
}
