/*
 * Builds the compass screen's options menu and handles its three actions: a sensor status dialog,
 * a screen rotation lock toggle and navigation to settings. onCreateMenu keeps the inflated menu
 * in a field and subscribes two MenuIconUpdater instances, tied to the fragment's view lifecycle.
 * One follows the view model's accuracy and the other follows the stored orientation-lock
 * preference, so both menu icons follow live data. onMenuItemSelected reads and writes the same
 * fragment view model and preference store.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.view.MenuProvider;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.databinding.SensorScreenBinding;
import viewmodel.CompassViewModel;
import com.ixvinor.bubblelevel.activities.preference.BindingObserver;
import com.ixvinor.bubblelevel.activities.preference.PreferenceStore;
import com.ixvinor.bubblelevel.leveltool.CompassFragment;
import com.ixvinor.bubblelevel.leveltool.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CompassMenuProvider implements MenuProvider {
    public final CompassFragment fragment;
    /**
     * Stays null until onCreateMenu runs, and MenuIconUpdater checks for that before touching
     * items.
     */
    public Menu menu;

    public CompassMenuProvider(CompassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(menuInflater, "menuInflater");

        menuInflater.inflate(R.menu.menu_metronome, menu);
        // Stored before the observers are registered, because LiveData can deliver a current value
        // at once and the updaters look items up through this field.
        this.menu = menu;

        CompassViewModel viewModel = fragment.getViewModel();
        LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();

        // Index 0 selects the accuracy branch of MenuIconUpdater, which sets the sensor status
        // item's icon.
        Function1<Object, Unit> accuracyIconUpdater = new MenuIconUpdater(this, 0);
        BindingObserver accuracyObserver = new BindingObserver(2, accuracyIconUpdater);

        viewModel.getAccuracy().observe(viewLifecycleOwner,accuracyObserver);

        PreferenceStore preferenceStore = fragment.preferenceStore;
        // The fragment's preference store is a late-initialised property, so reaching it before
        // setup fails with Kotlin's uninitialised-property exception instead of a plain null
        // dereference.
        if (preferenceStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferenceStore");
            throw null;
        }

        // Index 1 falls into the updater's default branch, which switches the rotation item
        // between its locked and unlocked icons.
        Function1<Object, Unit> rotationLockIconUpdater = new MenuIconUpdater(this, 1);
        BindingObserver rotationLockObserver = new BindingObserver(2, rotationLockIconUpdater);

        preferenceStore.getScreenOrientationLocked().observe(viewLifecycleOwner, rotationLockObserver);

    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");

        int itemId = menuItem.getItemId();
        // Shows a dialog whose data-bound layout observes the same view model, so the status it
        // shows keeps updating while the dialog is open.
        if (itemId == R.id.action_sensor_status) {
            com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(fragment.requireContext());

            LayoutInflater inflater = LayoutInflater.from(builder.getContext());
            SensorScreenBinding binding = SensorScreenBinding.inflate(inflater,null,false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(dialogContextInflater, null, false)");

            CompassViewModel viewModel = fragment.getViewModel();
            binding.setViewModel(viewModel);
            // Without a lifecycle owner, the binding would not follow LiveData changes after
            // inflation.
            binding.setLifecycleOwner(fragment.getViewLifecycleOwner());

            // Title, view and OK button of the dialog
            builder.setTitle(R.string.sensor_status);
            builder.setView(binding.getRoot());
            DialogInterface.OnClickListener onClickListener = new OkClickListener();
            builder.setNeutralButton(R.string.ok, onClickListener);
            builder.create().show();
            return true;

        } else if (itemId == R.id.action_screen_rotation) {
            PreferenceStore preferenceStore = fragment.preferenceStore;
            if (preferenceStore == null) {
                Intrinsics.throwUninitializedPropertyAccessException("preferenceStore");
                throw null;
            }
            // Inverts the stored lock flag. If the value is still null, nothing is written, but
            // the item is still reported as handled.
            Boolean current = preferenceStore.getScreenOrientationLocked().getValue();
            Boolean next;
            if (current != null) {
                next = !current;
                // Writing the preference also fires the rotation-lock observer registered in
                // onCreateMenu, which swaps the icon.
                preferenceStore.getScreenOrientationLocked().setValue(next);
            }
            return true;
        } else if (itemId == R.id.action_settings) {
            NavController navController = NavHostFragment.findNavController(fragment);
            navController.navigate(R.id.action_CompassFragment_to_SettingsFragment);
            return true;
        }
        // Returning false lets other menu providers or the host handle items not listed here.
        return false;
    }
}
