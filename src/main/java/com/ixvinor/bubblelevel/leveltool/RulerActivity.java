/*
 * Builds the ruler screen by inflating activity_ruler, checking that nine child views exist, and
 * collecting them in an ActivityRulerBinding. Before inflation, the saved theme is applied and its
 * name is stored in AppState.selectedTheme. Once the content is set, a remove-ads flag swaps the
 * icon, three cards get RulerClickListener with indices 0–2, and the radio group gets a
 * RulerTypeListener that holds the binding. A missing child ends onCreate with a
 * NullPointerException that names its resource.
 */
package com.ixvinor.bubblelevel.leveltool;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import app.listeners.RulerClickListener;
import app.listeners.RulerTypeListener;

import com.bubblelevel.levelapp.leveltool.leveler.util.RulerView;
import app.databinding.ActivityRulerBinding;

import kotlin.jvm.internal.Intrinsics;

import state.AppState;

import ui.BaseActivity;

import util.ViewFinder;

public final class RulerActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences sharedPreferences = getSharedPreferences("mPrefs", MODE_PRIVATE);
        Intrinsics.checkNotNull(sharedPreferences);
        int defaultTheme = R.style.Apptheme;
        String themeName = sharedPreferences.getString("selected_theme", "Default");
        Intrinsics.checkNotNull(themeName);
        // AppState keeps the raw name, including values that end up mapped to Apptheme.
        AppState.selectedTheme = themeName;
        // Only "white" selects AppthemeWhite; every other value falls back to Apptheme.
        switch (themeName.hashCode()) {
            case -1085510111:
                getTheme().applyStyle(defaultTheme, true);
                break;
            case 93818879:
                getTheme().applyStyle(defaultTheme, true);
                break;
            // This case confirms equals("white"), since another string could share the hash; the
            // other cases and the default branch give Apptheme.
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
        // Inflated without a parent so the children can be checked and the root cast before it
        // becomes the content view.
        View view = getLayoutInflater().inflate(R.layout.activity_ruler, null, false);
        // Each required child is looked up in turn; the first missing one is reported below.
        int missingId = R.id.back;
        // missingId is set before each lookup, so it already holds the failing id. Example: if
        // imageView2 is absent, missingId is R.id.imageView2 when the exception is thrown.
        CardView backCard = (CardView) ViewFinder.findChildViewById(view, R.id.back);
        if (backCard != null) {
            missingId = R.id.imageView2;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, R.id.imageView2);
            if (imageView != null) {
                missingId = R.id.radioButtonOption1;
                RadioButton option1 = (RadioButton) ViewFinder.findChildViewById(view, R.id.radioButtonOption1);
                if (option1 != null) {
                    missingId = R.id.radioButtonOption2;
                    RadioButton option2 = (RadioButton) ViewFinder.findChildViewById(view, R.id.radioButtonOption2);
                    if (option2 != null) {
                        missingId = R.id.radioGroup;
                        RadioGroup radioGroup = (RadioGroup) ViewFinder.findChildViewById(view, R.id.radioGroup);
                        if (radioGroup != null) {
                            missingId = R.id.removeAdss;
                            CardView removeAdsCard = (CardView) ViewFinder.findChildViewById(view, R.id.removeAdss);
                            if (removeAdsCard != null) {
                                missingId = R.id.ruler;
                                RulerView rulerView = (RulerView) ViewFinder.findChildViewById(view, R.id.ruler);
                                if (rulerView != null) {
                                    missingId = R.id.set_right;
                                    CardView setRightCard = (CardView) ViewFinder.findChildViewById(view, R.id.set_right);
                                    if (setRightCard != null) {
                                        missingId = R.id.topLayout;
                                        RelativeLayout topLayout = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.topLayout);
                                        if (topLayout != null) {
                                            // The layout root is cast to RelativeLayout, and any
                                            // other root type would throw ClassCastException here.
                                            RelativeLayout root = (RelativeLayout) view;
                                            ActivityRulerBinding binding = new ActivityRulerBinding(root, backCard, imageView, option1, option2, radioGroup,
                                                    removeAdsCard, rulerView, setRightCard, topLayout);
                                            setContentView(root);
                                            // Remove-ads state is kept in the separate private
                                            // file "bubble_leveler_app". When bl_remove_ads is
                                            // true, imageView2 switches to kingicon; otherwise the
                                            // layout's image stays.
                                            SharedPreferences sharedPreferences2 = getSharedPreferences("bubble_leveler_app", 0);
                                            Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "context.getSharedPrefere\u2026EY, Context.MODE_PRIVATE)");
                                            if (sharedPreferences2.getBoolean("bl_remove_ads", false)) {
                                                binding.imageView2.setImageResource(R.drawable.kingicon);
                                            }
                                            binding.removeAdss.setOnClickListener(new RulerClickListener(this, 0));
                                            binding.setRight.setOnClickListener(new RulerClickListener(this, 1));
                                            // back is found again after setContentView; it is the
                                            // same id already verified above. Index 2 goes to
                                            // back, while 0 and 1 went to removeAdss and setRight.
                                            CardView cardView = findViewById(R.id.back);
                                            Intrinsics.checkNotNull(cardView);
                                            cardView.setOnClickListener(new RulerClickListener(this, 2));
                                            // Found again from the activity rather than taken from
                                            // the binding; the listener receives both the group
                                            // and the binding.
                                            RadioGroup radioGroup2 = findViewById(R.id.radioGroup);
                                            radioGroup2.setOnCheckedChangeListener(new RulerTypeListener(this, radioGroup2, binding));
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; getResourceName turns missingId into the full
        // resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
