/*
 * Draws a compass face on a square area centred in the view: a dial, 36 ticks, four direction
 * names and a needle turned by the stored bearing. setBearing folds the value into 0..360 and asks
 * for a redraw. onDraw recomputes every size from the view's current size, so the dial scales with
 * layout.
 */
package com.ixvinor.bubblelevel.leveltool.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.ixvinor.bubblelevel.leveltool.R;

/** A compass dial whose needle points at the bearing, clockwise from the top. */
public class GaugeBearing extends View {
    private final Paint dialPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint needlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float bearing;
    /** N, NE, E, SE, S, SW, W, NW in the app's language; the dial shows every other one. */
    private final String[] cardinals;

    public GaugeBearing(Context context, AttributeSet attrs) {
        super(context, attrs);
        dialPaint.setColor(Color.rgb(38, 50, 56));
        tickPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        needlePaint.setColor(Color.rgb(229, 57, 53));
        cardinals = getResources().getStringArray(R.array.compass_directions);
    }

    /** Degrees clockwise from north; any value is brought into 0..360. */
    public void setBearing(float degrees) {
        // Java's % keeps the sign of the dividend, so adding 360 and taking % again folds
        // negatives as well: -30 gives 330, and 725 gives 5.
        bearing = ((degrees % 360) + 360) % 360;
        invalidate();
    }

    public float getBearing() {
        return bearing;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) * 0.95f;
        // Before layout the size is zero and nothing is drawn.
        if (radius <= 0) {
            return;
        }
        canvas.drawCircle(cx, cy, radius, dialPaint);
        tickPaint.setStrokeWidth(radius / 60);
        textPaint.setTextSize(radius / 6);
        // Each tick is drawn straight up from the centre and then turned into place by rotating
        // the canvas around it; save and restore undo each turn before the next tick.
        for (int deg = 0; deg < 360; deg += 10) {
            float inner = deg % 90 == 0 ? radius * 0.82f : radius * 0.9f;
            canvas.save();
            canvas.rotate(deg, cx, cy);
            canvas.drawLine(cx, cy - radius, cx, cy - inner, tickPaint);
            if (deg % 90 == 0) {
                // deg is 0, 90, 180 or 270 here, so deg / 45 picks entries 0, 2, 4 and 6 of the
                // eight names, the four main points.
                canvas.drawText(cardinals[deg / 45], cx, cy - radius * 0.6f, textPaint);
            }
            canvas.restore();
        }
        needlePaint.setStrokeWidth(radius / 25);
        canvas.save();
        // A positive canvas rotation turns clockwise on screen, matching the bearing's direction.
        canvas.rotate(bearing, cx, cy);
        canvas.drawLine(cx, cy, cx, cy - radius * 0.75f, needlePaint);
        canvas.restore();
        canvas.drawCircle(cx, cy, radius / 15, needlePaint);
    }
}
