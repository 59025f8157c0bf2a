package com.ixvinor.bubblelevel.leveltool;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.cardview.widget.CardView;

import app.listeners.CompassClickListener;

import kotlin.jvm.internal.Intrinsics;

import ui.BaseActivity;

/**
 * Compass screen. The saved theme is applied before setContentView so the inflated views take the
 * chosen style.
 */
public final class CompassActivity extends BaseActivity {

    public CardView backCard;
    public CardView setRightCard;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        SharedPreferences sharedPreferences = getSharedPreferences("mPrefs", MODE_PRIVATE);
        Intrinsics.checkNotNull(sharedPreferences);
        int i = R.style.Apptheme;
        String string = sharedPreferences.getString("selected_theme", "Default");
        Intrinsics.checkNotNull(string);
        // Only "white" selects AppthemeWhite; every other value falls back to Apptheme.
        switch (string.hashCode()) {
            case -1085510111:
                getTheme().applyStyle(i, true);
                break;
            case 93818879:
                getTheme().applyStyle(i, true);
                break;
            case 113101865:
                if (string.equals("white")) {
                    getTheme().applyStyle(R.style.AppthemeWhite, true);
                    break;
                }
                getTheme().applyStyle(i, true);
                break;
            default:
                getTheme().applyStyle(i, true);
                break;
        }
        // The layout is set only after the theme switch. Inflating earlier would build the views
        // with the unmodified theme.
        setContentView(R.layout.activity_compass);
        this.backCard = findViewById(R.id.back);
        this.setRightCard = findViewById(R.id.set_right);
        CardView cardView = findViewById(R.id.removeAdss);
        Intrinsics.checkNotNull(cardView);
        // Listener indices are removeAdss 0, set_right 1 and back 2. Keep them in step with
        // CompassClickListener.
        cardView.setOnClickListener(new CompassClickListener(this, 0));
        CardView cardView2 = this.setRightCard;
        Intrinsics.checkNotNull(cardView2);
        cardView2.setOnClickListener(new CompassClickListener(this, 1));
        CardView cardView3 = this.backCard;
        // Only back is optional here. A layout without it just gets no back listener.
        if (cardView3 != null) {
            cardView3.setOnClickListener(new CompassClickListener(this, 2));
        }
    }
}
