/*
 * Reacts when the checked button in the ruler-unit radio group changes. The button's position sets
 * inches or centimetres on the bound RulerView. The choice is saved as a boolean under
 * "ruler_type" in the "PhysicRuler" preferences, and the view is then redrawn.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.bubblelevel.levelapp.leveltool.leveler.util.RulerView;
import com.ixvinor.bubblelevel.leveltool.RulerActivity;

import app.databinding.ActivityRulerBinding;
import ruler.RulerType;

public final class RulerTypeListener implements RadioGroup.OnCheckedChangeListener {
    public final RulerActivity activity;
    public final RadioGroup radioGroup;
    public final ActivityRulerBinding binding;

    public RulerTypeListener(RulerActivity rulerActivity, RadioGroup radioGroup, ActivityRulerBinding binding) {
        this.activity = rulerActivity;
        this.radioGroup = radioGroup;
        this.binding = binding;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        boolean rulerTypeValue;
        // The button's position in the group decides the unit, not its id, so reordering the
        // buttons in the layout changes the mapping. Example: clearing the group gives checkedId
        // -1, the lookup finds no view, indexOfChild returns -1, and false is stored.
        RadioButton radioButton = this.activity.findViewById(checkedId);
        int indexOfChild = radioGroup.indexOfChild(radioButton);
        RulerView rulerView = this.binding.ruler;
        // Position 0 sets inches and stores false, position 1 sets centimetres and stores true.
        // Any other position leaves the ruler type unchanged and stores false.
        if (indexOfChild != 0) {
            if (indexOfChild != 1) {
                rulerTypeValue = false;
            } else {
                rulerView.setRulerType(RulerType.CM);
                rulerTypeValue = true;
            }
        } else {
            rulerView.setRulerType(RulerType.INCH);
            rulerTypeValue = false;
        }
        // apply() writes the value asynchronously.
        SharedPreferences sharedPreferences = this.activity.getSharedPreferences("PhysicRuler", Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean("ruler_type", rulerTypeValue).apply();
        // invalidate() schedules a redraw so the ruler is drawn in the newly chosen unit.
        rulerView.invalidate();
    }
}
