/*
 * Shows the premium screen by inflating activity_premium; it applies no saved theme and wires no
 * listeners.
 */
package com.ixvinor.bubblelevel.leveltool;

import android.os.Bundle;

import ui.BaseActivity;

public final class PremiumActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_premium);
    }
}
