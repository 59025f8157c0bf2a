/*
 * Draws a ruler at physical scale as a custom View. The constructor prepares the tick and text
 * paints from the theme and screen density. onDraw lays out every tick from the current unit each
 * time the view is drawn.
 */
package com.bubblelevel.levelapp.leveltool.leveler.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import ruler.RulerType;

/**
 * A ruler at the screen's physical scale (from the display's vertical dpi), ticks running down the
 * left edge from the top. Inches: a tick every 1/16 in, numbered every inch. Centimetres: a tick
 * every millimetre, longer at 5 mm, numbered every centimetre.
 */
public class RulerView extends View {
    private RulerType rulerType = RulerType.INCH;
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Ticks and numbers in the theme's text colour, which goes with the page behind the ruler.
        TypedArray theme = context.obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary});
        int ink = theme.getColor(0, Color.BLACK);
        theme.recycle();
        tickPaint.setColor(ink);
        // The stroke is one density-independent pixel, but never thinner than one physical pixel;
        // at density 0.75 it is 1 px.
        tickPaint.setStrokeWidth(Math.max(1f, density));
        textPaint.setColor(ink);
        textPaint.setTextSize(14 * density);
    }

    public RulerType getRulerType() {
        return rulerType;
    }

    /** The caller redraws. */
    public void setRulerType(RulerType type) {
        this.rulerType = type;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float ydpi = getResources().getDisplayMetrics().ydpi;
        // The longest tick is 48 dp, capped at 40% of the view's width; on a 100 px wide view at
        // density 3, min(40, 144) gives 40 px.
        float full = Math.min(getWidth() * 0.4f, getResources().getDisplayMetrics().density * 48);
        int height = getHeight();
        if (rulerType == RulerType.CM) {
            // ydpi is vertical pixels per inch, so at 420 dpi a millimetre is 420 / 25.4 ≈ 16.5
            // px; the loop stops at the first tick below the view's height.
            float pxPerMm = ydpi / 25.4f;
            for (int mm = 0; mm * pxPerMm <= height; mm++) {
                float y = mm * pxPerMm;
                float len = mm % 10 == 0 ? full : mm % 5 == 0 ? full * 0.7f : full * 0.45f;
                canvas.drawLine(0, y, len, y, tickPaint);
                if (mm % 10 == 0 && mm > 0) {
                    // Ascent is negative, so subtracting half of it lowers the baseline and
                    // roughly centres the number on its tick; zero gets no number, which leaves
                    // the top for the unit name.
                    canvas.drawText(String.valueOf(mm / 10), full + 8, y - (textPaint.ascent() / 2f), textPaint);
                }
            }
            // -ascent puts the top of the text at y = 0, and 4 px more keeps it off the edge.
            canvas.drawText("cm", full + 8, -textPaint.ascent() + 4, textPaint);
        } else {
            // At 420 dpi a sixteenth is 26.25 px; a tick's length follows the coarsest division it
            // falls on, so s = 8 (half an inch) gets 75% and s = 3 gets 25%.
            float pxPerSixteenth = ydpi / 16f;
            for (int s = 0; s * pxPerSixteenth <= height; s++) {
                float y = s * pxPerSixteenth;
                float len;
                if (s % 16 == 0) {
                    len = full;
                } else if (s % 8 == 0) {
                    len = full * 0.75f;
                } else if (s % 4 == 0) {
                    len = full * 0.55f;
                } else if (s % 2 == 0) {
                    len = full * 0.4f;
                } else {
                    len = full * 0.25f;
                }
                canvas.drawLine(0, y, len, y, tickPaint);
                if (s % 16 == 0 && s > 0) {
                    canvas.drawText(String.valueOf(s / 16), full + 8, y - (textPaint.ascent() / 2f), textPaint);
                }
            }
            canvas.drawText("in", full + 8, -textPaint.ascent() + 4, textPaint);
        }
    }
}
