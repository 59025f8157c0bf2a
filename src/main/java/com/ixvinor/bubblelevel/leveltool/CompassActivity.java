/*
 * Applies the theme saved in the private "mPrefs" preferences, then inflates the compass layout
 * and wires three cards to CompassClickListener instances told apart by an index. The theme is
 * applied before setContentView so the inflated views take its attributes.
 */
package com.ixvinor.bubblelevel.leveltool;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.cardview.widget.CardView;

import app.listeners.CompassClickListener;

import kotlin.jvm.internal.Intrinsics;

import ui.BaseActivity;

public final class CompassActivity extends BaseActivity {

    /**
     * Filled in onCreate; backCard may stay null, because it is only wired when the layout
     * contains it.
     */
    public CardView backCard;
    public CardView setRightCard;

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
            // Both hashed cases and the default branch apply the same Apptheme, so only the third
            // case changes the result.
            case -1085510111:
                getTheme().applyStyle(defaultTheme, true);
                break;
            case 93818879:
                getTheme().applyStyle(defaultTheme, true);
                break;
            // Different strings can share a hash code, so this case still confirms equality with
            // "white" before choosing AppthemeWhite.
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
        // Must follow the applyStyle calls, or the views would be built under the theme that was
        // in effect before.
        setContentView(R.layout.activity_compass);
        this.backCard = findViewById(R.id.back);
        this.setRightCard = findViewById(R.id.set_right);
        // removeAdss (index 0) and set_right (index 1) are required and checkNotNull throws if
        // either is absent, while back (index 2) is only wired when found.
        CardView cardView = findViewById(R.id.removeAdss);
        Intrinsics.checkNotNull(cardView);
        cardView.setOnClickListener(new CompassClickListener(this, 0));
        Intrinsics.checkNotNull(this.setRightCard);
        this.setRightCard.setOnClickListener(new CompassClickListener(this, 1));
        if (this.backCard != null) {
            this.backCard.setOnClickListener(new CompassClickListener(this, 2));
        }
    }
}
