/*
 * After each edit, when kind is 1, copies the watched field's text into the converter activity's
 * previousValue, which the convert button checks for emptiness before converting; any other kind
 * does nothing.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixvinor.bubblelevel.leveltool.ui.UnitConverterHomeActivity;

/** Kind 1 keeps the converter's typed value in previousValue. */
public final class ValueInputWatcher implements TextWatcher {
    public final int kind;
    public final Object target;

    public ValueInputWatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // With kind 1, target must be a UnitConverterHomeActivity, or this cast throws
        // ClassCastException.
        if (this.kind == 1) {
            ((UnitConverterHomeActivity) this.target).previousValue = s.toString();
        }
    }
}
