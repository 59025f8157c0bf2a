/*
 * Updates an icon in the compass options menu whenever an observed LiveData value changes.
 * CompassMenuProvider creates two instances that differ only by index. Index 0 maps an
 * AccuracyInfo to that value's icon on the sensor status item, and any other index maps a lock
 * Boolean to the rotation lock or rotation icon. Both read the menu field held by the provider, so
 * updates that arrive before the menu exists are skipped.
 */
package app.listeners;

import android.view.Menu;
import android.view.MenuItem;

import app.compass.AccuracyInfo;
import com.ixvinor.bubblelevel.leveltool.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MenuIconUpdater extends Lambda<Unit> implements Function1<Object, Unit> {
    public final int index;
    public final CompassMenuProvider compassMenuProvider;

    public MenuIconUpdater(CompassMenuProvider compassMenuProvider, int index) {
        // The arity of 1 tells the Kotlin lambda base class that invoke takes one argument.
        super(1);
        this.index = index;
        this.compassMenuProvider = compassMenuProvider;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Object value) {
        // Index 0 handles accuracy values, and every other index is treated as the
        // orientation-lock flag.
        switch (this.index) {
            case 0: {
                AccuracyInfo accuracy = (AccuracyInfo) value;
                // A null value throws here, so observers must only deliver non-null values.
                Intrinsics.checkNotNullExpressionValue(accuracy, "it");

                Menu menu = this.compassMenuProvider.menu;
                // The menu and its item can be absent, for example before onCreateMenu has run,
                // and then the icon change is silently skipped.
                if (menu != null) {
                    MenuItem menuItem = menu.findItem(R.id.action_sensor_status);
                    if (menuItem != null) {
                        menuItem.setIcon(accuracy.getIcon());
                    }
                    
                }

                return Unit.INSTANCE;
            }

            default: {

                Boolean lockedState = (Boolean) value;
                Intrinsics.checkNotNullExpressionValue(lockedState, "it");
                int iconRes;
                
                // Unboxing the Boolean, which was already checked to be non-null, picks the lock
                // icon for true and the open rotation icon for false.
                if (lockedState) {
                    iconRes = R.drawable.ic_screen_rotation_lock;
                } else {
                    iconRes = R.drawable.ic_screen_rotation;
                }
                Menu menu = this.compassMenuProvider.menu;
                if (menu != null) {
                    MenuItem menuItem = menu.findItem(R.id.action_screen_rotation);
                    if (menuItem != null) {
                        menuItem.setIcon(iconRes);
                    }
                }
                
                return Unit.INSTANCE;
            }

        }
    }
}
