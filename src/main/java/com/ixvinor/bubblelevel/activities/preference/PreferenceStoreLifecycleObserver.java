package com.ixvinor.bubblelevel.activities.preference;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Keeps the store's holders and its preference listener attached only between onCreate and onDestroy;
 * onDestroy undoes onCreate in reverse order.
 */
final class PreferenceStoreLifecycleObserver implements DefaultLifecycleObserver {

    public final PreferenceStore store;

    public PreferenceStoreLifecycleObserver(PreferenceStore store) {
        this.store = store;
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        // The change listener is registered last here and removed first in onDestroy, so it is active only
        // while all five holders are attached.
        this.store.trueNorth.observeForever(new BindingObserver(1, this.store.trueNorthBinding));
        this.store.hapticFeedback.observeForever(new BindingObserver(1, this.store.hapticFeedbackBinding));
        this.store.screenOrientationLocked.observeForever(new BindingObserver(1, this.store.screenOrientationBinding));
        this.store.nightMode.observeForever(new BindingObserver(1, this.store.nightModeBinding));
        this.store.coarseLocationRequested.observeForever(new BindingObserver(1, this.store.coarseLocationBinding));
        this.store.prefs.registerOnSharedPreferenceChangeListener(this.store.changeListener);
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        // Removed before the holders are detached, mirroring the order in onCreate.
        this.store.prefs.unregisterOnSharedPreferenceChangeListener(this.store.changeListener);
        this.store.trueNorth.removeObserver(new BindingObserver(1, this.store.trueNorthBinding));
        this.store.hapticFeedback.removeObserver(new BindingObserver(1, this.store.hapticFeedbackBinding));
        this.store.screenOrientationLocked.removeObserver(new BindingObserver(1, this.store.screenOrientationBinding));
        this.store.nightMode.removeObserver(new BindingObserver(1, this.store.nightModeBinding));
        this.store.coarseLocationRequested.removeObserver(new BindingObserver(1, this.store.coarseLocationBinding));
    }
}
