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
        view.setBackgroundResource(R.drawable.roun_premium);
        view.setElevation(3.7f);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Margins are changed only when the parent supplies MarginLayoutParams; other params are
        // left untouched.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            MarginLayoutParamsCompat.getMarginStart((ViewGroup.MarginLayoutParams) layoutParams);
        }
        // The params are read again, so l_2.b sees whatever object the view holds after l_2.c has
        // run.
        ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
        if (layoutParams2 instanceof ViewGroup.MarginLayoutParams) {
            MarginLayoutParamsCompat.getMarginEnd((ViewGroup.MarginLayoutParams) layoutParams2);
        }
    }
    public MySwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySwitchPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
