/*
 * Draws a level face and animates its bubble. setAngles stores pitch and roll and asks for a
 * redraw. onDraw turns them into a target position in shares of travel, from -1 to 1 and full at
 * 10 degrees. stepToward then eases the drawn bubble toward that target and asks for more frames
 * until it arrives. Display settings are read from LevelPrefs at construction and again whenever
 * the window becomes visible. DynamicLevelView reuses the paints, the bubble state and stepToward
 * with its own drawing.
 */
package com.ixvinor.bubblelevel.leveltool.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A bubble level face. Its shape picks the face: wider than 1.5 times its height, a horizontal tube
 * (roll); taller than 1.5 times its width, a vertical tube (pitch); otherwise a round surface bubble
 * (both). The bubble moves toward the raised side and reaches the end of its travel at 10 degrees.
 */
public class LevelView extends View {
    /**
     * The angle that puts the bubble at the end of its travel: 5 degrees maps to 0.5, and 10 or
     * more maps to 1.
     */
    protected static final float FULL_SCALE_DEG = 10f;

    /** The last angles handed in, degrees. */
    public float pitch;
    public float roll;

    /**
     * The drawn bubble position in shares of travel; between frames it lags behind the target.
     */
    protected float shownX;
    protected float shownY;
    protected LevelPrefs prefs;
    protected final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final RectF rect = new RectF();

    public LevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3 * density);
        framePaint.setColor(Color.DKGRAY);
        fillPaint.setColor(Color.rgb(200, 230, 120));
        bubblePaint.setColor(Color.rgb(250, 250, 235));
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeWidth(2 * density);
        markPaint.setColor(Color.BLACK);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(14 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        prefs = LevelPrefs.read(context);
    }

    public void setAngles(float pitchDeg, float rollDeg) {
        this.pitch = pitchDeg;
        this.roll = rollDeg;
        invalidate();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE) {
            // Back from the settings screen: take up changed display settings.
            prefs = LevelPrefs.read(getContext());
        }
    }

    /**
     * Moves the drawn bubble one smoothing step (the viscosity) toward the target, in shares of its
     * travel, and asks for another frame until it is there.
     */
    protected void stepToward(float targetX, float targetY) {
        // With smoothing 0.25 and a target of 1 from 0, the bubble moves to 0.25, then 0.4375,
        // then about 0.578, closing a quarter of the remaining gap each frame.
        shownX += (targetX - shownX) * prefs.smoothing;
        shownY += (targetY - shownY) * prefs.smoothing;
        // Each posted frame calls onDraw, which calls this method again, so the animation runs
        // until both axes are within 0.001 of the target.
        if (Math.abs(targetX - shownX) > 0.001f || Math.abs(targetY - shownY) > 0.001f) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        float targetX = 0f;
        float targetY = 0f;
        // For example, 300 by 100 is horizontal because 300 > 150; 120 by 100 is neither and gets
        // the round face.
        boolean horizontal = w > 1.5f * h;
        boolean vertical = h > 1.5f * w;
        if (!vertical) {
            targetX = LevelPrefs.clamp(roll / FULL_SCALE_DEG);
        }
        if (!horizontal) {
            // Screen y grows downward; a raised top edge sends the bubble up.
            targetY = -LevelPrefs.clamp(pitch / FULL_SCALE_DEG);
        }
        // On the round face the two clamped shares together can reach a length of about 1.41, when
        // both are 1. Scaling back to length 1 keeps the bubble inside the circle.
        if (!horizontal && !vertical) {
            float len = (float) Math.hypot(targetX, targetY);
            if (len > 1f) {
                targetX /= len;
                targetY /= len;
            }
        }
        stepToward(targetX, targetY);
        float pad = framePaint.getStrokeWidth();
        rect.set(pad, pad, w - pad, h - pad);
        float cx = w / 2f;
        float cy = h / 2f;
        String text = null;
        if (horizontal || vertical) {
            // Half the short side gives fully rounded ends; the bubble's centre can travel as far
            // as the centre of an end cap.
            float radius = Math.min(rect.width(), rect.height()) / 2f;
            canvas.drawRoundRect(rect, radius, radius, fillPaint);
            canvas.drawRoundRect(rect, radius, radius, framePaint);
            float bubble = radius * 0.8f;
            float travelX = horizontal ? rect.width() / 2f - radius : 0f;
            float travelY = vertical ? rect.height() / 2f - radius : 0f;
            float bx = cx + shownX * travelX;
            float by = cy + shownY * travelY;
            canvas.drawCircle(bx, by, bubble, bubblePaint);
            if (horizontal) {
                canvas.drawLine(cx - radius, rect.top, cx - radius, rect.bottom, markPaint);
                canvas.drawLine(cx + radius, rect.top, cx + radius, rect.bottom, markPaint);
                text = prefs.showAngle ? prefs.format(roll) : null;
            } else {
                canvas.drawLine(rect.left, cy - radius, rect.right, cy - radius, markPaint);
                canvas.drawLine(rect.left, cy + radius, rect.right, cy + radius, markPaint);
                text = prefs.showAngle ? prefs.format(pitch) : null;
            }
        } else {
            float radius = Math.min(rect.width(), rect.height()) / 2f;
            canvas.drawCircle(cx, cy, radius, fillPaint);
            canvas.drawCircle(cx, cy, radius, framePaint);
            float bubble = radius * 0.2f;
            // Travel is the radius minus the bubble's own radius, so at full scale the bubble
            // touches the rim.
            float travel = radius - bubble;
            canvas.drawCircle(cx + shownX * travel, cy + shownY * travel, bubble, bubblePaint);
            canvas.drawCircle(cx, cy, bubble * 1.2f, markPaint);
            if (prefs.showAngle) {
                text = prefs.format(pitch) + "  " + prefs.format(roll);
            }
        }
        if (text != null) {
            // ascent is negative, so this offset centres the text's height on cy instead of
            // putting the baseline there.
            canvas.drawText(text, cx, cy - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
        }
    }
}
