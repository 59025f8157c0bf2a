/*
 * An activity that only inflates the activity_home_screen layout on creation, with no state,
 * listeners or further setup.
 */
package com.ixvinor.bubblelevel.leveltool.ui;

import android.os.Bundle;

import com.ixvinor.bubblelevel.leveltool.R;

import androidx.appcompat.app.AppCompatActivity;

public class HomeScreenActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_screen);
    }
}
