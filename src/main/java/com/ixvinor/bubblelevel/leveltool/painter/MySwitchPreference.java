package com.ixvinor.bubblelevel.leveltool.painter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.preference.SwitchPreferenceCompat;

import androidx.preference.PreferenceViewHolder;

import com.ixvinor.bubblelevel.leveltool.R;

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
    }
    public MySwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySwitchPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
