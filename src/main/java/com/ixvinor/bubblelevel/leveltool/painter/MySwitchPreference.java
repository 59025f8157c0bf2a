/*
 * A switch preference whose rows get the roun_premium background and a 3.7 elevation on every
 * bind, the same styling as the list preference in this package. After styling, the row's layout
 * params are checked for margin support, and their start and end margins are read through
 * MarginLayoutParamsCompat.
 */
package com.ixvinor.bubblelevel.leveltool.painter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.SwitchPreferenceCompat;

import androidx.preference.PreferenceViewHolder;

import com.ixvinor.bubblelevel.leveltool.R;

import androidx.core.view.MarginLayoutParamsCompat;

public final class MySwitchPreference extends SwitchPreferenceCompat{
    public MySwitchPreference(Context context) {
        super(context, null);
    }

    @Override
    public final void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        View view = holder.itemView;
        // Styling runs after super.onBindViewHolder, so whatever the base binding set on the row
        // view comes first and these calls are applied on top of it.
        view.setBackgroundResource(R.drawable.roun_premium);
        view.setElevation(3.7f);
        // The instanceof check lets rows whose parent supplies plain LayoutParams skip the margin
        // read instead of failing the cast.
        ViewGroup.LayoutParams startParams = view.getLayoutParams();
        if (startParams instanceof ViewGroup.MarginLayoutParams) {
            MarginLayoutParamsCompat.getMarginStart((ViewGroup.MarginLayoutParams) startParams);
        }
        // The params are read again, so getMarginEnd sees the object the view holds after getMarginStart has
        // run.
        ViewGroup.LayoutParams endParams = view.getLayoutParams();
        if (endParams instanceof ViewGroup.MarginLayoutParams) {
            MarginLayoutParamsCompat.getMarginEnd((ViewGroup.MarginLayoutParams) endParams);
        }
    }
    public MySwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySwitchPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
