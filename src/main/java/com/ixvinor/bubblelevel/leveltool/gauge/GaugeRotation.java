/*
 * Paints an attitude indicator inside a circle: the whole face in sky colour, then a ground
 * rectangle turned by roll and shifted by pitch, clipped to the circle, then fixed reference marks
 * on top. Nothing is cached; each frame reads the public pitch and roll.
 */
package com.ixvinor.bubblelevel.leveltool.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * An artificial horizon: sky above, ground below, the horizon turned by the roll and moved by the
 * pitch. pitch and roll are in degrees; callers call invalidate() after setting them.
 */
public class GaugeRotation extends View {
    public float pitch;
    public float roll;

    private final Paint skyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint groundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();

    public GaugeRotation(Context context, AttributeSet attrs) {
        super(context, attrs);
        skyPaint.setColor(Color.rgb(66, 165, 245));
        groundPaint.setColor(Color.rgb(141, 110, 99));
        markPaint.setColor(Color.YELLOW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) * 0.95f;
        if (radius <= 0) {
            return;
        }
        canvas.save();
        clip.reset();
        clip.addCircle(cx, cy, radius, Path.Direction.CW);
        // The clip keeps the oversized ground rectangle inside the round face.
        canvas.clipPath(clip);
        canvas.drawCircle(cx, cy, radius, skyPaint);
        // The horizon moves radius/90 pixels per degree and stops at the rim: with radius 100 and
        // pitch 45 it sits 50 pixels above centre, and pitch beyond 90 stays at 100.
        float shift = Math.max(-radius, Math.min(radius, -pitch * radius / 90));
        canvas.rotate(-roll, cx, cy);
        // Reaching two radii to each side and three below, the rectangle still fills the face
        // below the horizon at any roll.
        canvas.drawRect(cx - 2 * radius, cy + shift, cx + 2 * radius, cy + 3 * radius, groundPaint);
        canvas.restore();
        // Marks are drawn after restore, so they stay level while the horizon turns.
        markPaint.setStrokeWidth(radius / 25);
        canvas.drawLine(cx - radius / 2, cy, cx - radius / 6, cy, markPaint);
        canvas.drawLine(cx + radius / 6, cy, cx + radius / 2, cy, markPaint);
        canvas.drawCircle(cx, cy, radius / 20, markPaint);
    }
}
