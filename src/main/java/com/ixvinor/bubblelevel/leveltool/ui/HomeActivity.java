package com.ixvinor.bubblelevel.leveltool.ui;

import android.os.Bundle;
import android.view.animation.AlphaAnimation;

import app.databinding.ActivityHomeBinding;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import state.AppState;

public final class HomeActivity extends AppCompatActivity {
    private final AlphaAnimation clickAnimation = new AlphaAnimation(1.0f, 0.8f); // 1.0 -> Fully visible, 0.8 -> Slightly dimmed

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // AppState.setupActivity runs before the binding is inflated and set as content.
        AppState.setupActivity(this);

        ActivityHomeBinding binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // getSupportActionBar() is called twice; the inner check guards the second result alone.
        if (getSupportActionBar() != null) {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }
        }


    }

}
