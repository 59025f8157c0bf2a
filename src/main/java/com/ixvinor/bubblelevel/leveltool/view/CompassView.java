package com.ixvinor.bubblelevel.leveltool.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.CompassViewBinding;
import app.databinding.CompassViewBindingImpl;

import com.ixvinor.bubblelevel.leveltool.R;

/**
 * The compass rose with the heading in degrees and as a cardinal direction. The rose turns against
 * the heading so that its north label points to north.
 */
public class CompassView extends ConstraintLayout {

    public final CompassViewBinding binding;
    /** N, NE, E, SE, S, SW, W, NW in the app's language. */
    private final String[] cardinals;
    private int lastQuadrant = -1;

    public CompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.compass_view, this, true);
        View[] children = new View[getChildCount()];
        for (int i = 0; i < children.length; i++) {
            children[i] = getChildAt(i);
        }
        binding = new CompassViewBindingImpl(children);
        cardinals = getResources().getStringArray(R.array.compass_directions);
    }

    public void setAzimuth(float degrees) {
        binding.contentLayout.setRotation(-degrees);
        binding.statusDegreesText.setText(Math.round(degrees) % 360 + "°");
        binding.statusCardinalDirectionText.setText(cardinals[Math.round(degrees / 45f) % 8]);
        // A tick each time the heading crosses a cardinal point (a multiple of 90 degrees).
        int quadrant = (int) (degrees / 90f) % 4;
        if (lastQuadrant != -1 && quadrant != lastQuadrant) {
            performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK);
        }
        lastQuadrant = quadrant;
    }
}
