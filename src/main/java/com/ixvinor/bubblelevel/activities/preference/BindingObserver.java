package com.ixvinor.bubblelevel.activities.preference;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Hands each LiveData value to a function. Two wrappers of the same function are equal, so a
 * fresh wrapper can remove the observer an earlier one added.
 */
public final class BindingObserver implements Observer<Object> {

    public final int kind;
    public final Function1 function;

    public BindingObserver(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        function.invoke(value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BindingObserver && function.equals(((BindingObserver) other).function);
    }

    @Override
    public int hashCode() {
        return function.hashCode();
    }
}
