/*
 * Shows the room temperature read from a Thermometer view after applying the theme saved in
 * "mPrefs". A back view, if present, gets a MultiClickListener with index 0. If the thermometer
 * reports exactly 0, a non-cancelable dialog opens and onCreate returns without filling the text.
 * Otherwise the reading is written to tv_temp.
 */
package com.ixvinor.bubblelevel.leveltool;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.listeners.ActionClickListener;
import app.listeners.MultiClickListener;

import com.ixvinor.bubblelevel.leveltool.utils.Thermometer;
import androidx.appcompat.app.AlertDialog;


import kotlin.jvm.internal.Intrinsics;

import ui.BaseActivity;

public final class RoomTempratureActivity extends BaseActivity {

    /**
     * Either field may be null if the layout lacks its id, and every use below checks for null
     * first.
     */
    public TextView tempText;
    public Thermometer thermometer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences sharedPreferences = getSharedPreferences("mPrefs", MODE_PRIVATE);
        Intrinsics.checkNotNull(sharedPreferences);
        int defaultTheme = R.style.Apptheme;
        String themeName = sharedPreferences.getString("selected_theme", "Default");
        Intrinsics.checkNotNull(themeName);
        // Only "white" selects AppthemeWhite; every other value falls back to Apptheme.
        switch (themeName.hashCode()) {
            // Same selection as the other screens: both hashed cases and the default branch give
            // Apptheme, and the third case checks equals("white") because distinct strings can
            // share a hash.
            case -1085510111:
                getTheme().applyStyle(defaultTheme, true);
                break;
            case 93818879:
                getTheme().applyStyle(defaultTheme, true);
                break;
            case 113101865:
                if (themeName.equals("white")) {
                    getTheme().applyStyle(R.style.AppthemeWhite, true);
                    break;
                }
                getTheme().applyStyle(defaultTheme, true);
                break;
            default:
                getTheme().applyStyle(defaultTheme, true);
                break;
        }
        setContentView(R.layout.activity_room_temprature);
        this.thermometer = findViewById(R.id.mythermometer);
        this.tempText = findViewById(R.id.tv_temp);
        RelativeLayout backButton = findViewById(R.id.back);
        if (backButton != null) {
            backButton.setOnClickListener(new MultiClickListener(0, this));
        }
        // Stays null when thermometer is absent, and String.valueOf then renders the text as
        // "null".
        Float temperature = null;
        // With no thermometer, current is null and the zero check below is skipped.
        Float current = this.thermometer != null ? Float.valueOf(this.thermometer.temperature) : null;
        // A zero reading shows the no-sensor dialog instead of a value.
        if (current != null && current.floatValue() == 0.0F) {
            View dialogView = LayoutInflater.from(this).inflate(R.layout.no_sensor_dialog_layout, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(dialogView);
            // setCancelable(false) stops back presses and outside taps from dismissing the dialog.
            builder.setCancelable(false);
            Dialog dialog = builder.create();
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background leaves only the inflated dialog layout visible.
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
            dialog.show();
            // btnOk is looked up in the inflated dialog view, not in the activity, and its
            // listener gets the dialog, this activity and index 1.
            dialogView.findViewById(R.id.btnOk).setOnClickListener(new ActionClickListener(dialog, this, 1));
            // Returning here leaves tempText with whatever text the layout gave it.
            return;
        }
        if (this.tempText != null) {
            if (this.thermometer != null) {
                temperature = Float.valueOf(this.thermometer.temperature);
            }
            this.tempText.setText(String.valueOf(temperature));
        }
    }
}
