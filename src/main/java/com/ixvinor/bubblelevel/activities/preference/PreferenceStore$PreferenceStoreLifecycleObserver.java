package com.ixvinor.bubblelevel.activities.preference;

import com.ixvinor.bubblelevel.activities.preference.BindingObserver;

import androidx.lifecycle.e_2;
import androidx.lifecycle.t_2;

/**
 * Keeps the store's holders and its preference listener attached only between c and b; b undoes c
 * in reverse order.
 */
final class PreferenceStore$PreferenceStoreLifecycleObserver implements e_2 {

    public final PreferenceStore store;

    public PreferenceStore$PreferenceStoreLifecycleObserver(PreferenceStore store) {
        this.store = store;
    }

    @Override
    public final void c(t_2 owner) {
        // The change listener is registered last here and removed first in b, so it is active only
        // while all five holders are attached.
        this.store.trueNorth.f(new BindingObserver(1, this.store.trueNorthBinding));
        this.store.hapticFeedback.f(new BindingObserver(1, this.store.hapticFeedbackBinding));
        this.store.screenOrientationLocked.f(new BindingObserver(1, this.store.screenOrientationBinding));
        this.store.nightMode.f(new BindingObserver(1, this.store.nightModeBinding));
        this.store.coarseLocationRequested.f(new BindingObserver(1, this.store.coarseLocationBinding));
        this.store.prefs.registerOnSharedPreferenceChangeListener(this.store.changeListener);
    }

    @Override
    public final void b(t_2 owner) {
        // Removed before the holders are detached, mirroring the order in c.
        this.store.prefs.unregisterOnSharedPreferenceChangeListener(this.store.changeListener);
        this.store.trueNorth.g(new BindingObserver(1, this.store.trueNorthBinding));
        this.store.hapticFeedback.g(new BindingObserver(1, this.store.hapticFeedbackBinding));
        this.store.screenOrientationLocked.g(new BindingObserver(1, this.store.screenOrientationBinding));
        this.store.nightMode.g(new BindingObserver(1, this.store.nightModeBinding));
        this.store.coarseLocationRequested.g(new BindingObserver(1, this.store.coarseLocationBinding));
    }
}
