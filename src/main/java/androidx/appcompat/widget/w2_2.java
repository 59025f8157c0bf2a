package androidx.appcompat.widget;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixvinor.bubblelevel.leveltool.ui.UnitConverterHomeActivity;

/** The release build's merged TextWatcher: kind 1 keeps the converter's typed value in previousValue. */
public final class w2_2 implements TextWatcher {
    public final int kind;
    public final Object target;

    public w2_2(int kind, Object target) {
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
        if (this.kind == 1) {
            ((UnitConverterHomeActivity) this.target).previousValue = s.toString();
        }
    }
}
