package com.ixvinor.bubblelevel.leveltool.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.ixvinor.bubblelevel.leveltool.R;

import sensor.LevelController;

/**
 * The orientation level. Lying flat it is a round two-axis bubble; standing on an edge it is one
 * tube along that edge, turned so it reads upright for the user, following the balance. It names
 * the edge it rests on (drawn, and as its content description).
 */
public class DynamicLevelView extends LevelView {

    public int orientation = LevelController.FLAT;
    public float balance;
    /** The theme's text colour, for the names drawn on the page beside a tube. */
    private final int pageTextColor;

    public DynamicLevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(16 * getResources().getDisplayMetrics().density);
        TypedArray theme = context.obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary});
        pageTextColor = theme.getColor(0, Color.BLACK);
        theme.recycle();
        setContentDescription(edgeName(orientation));
    }

    /** What the view calls each resting position. */
    private String edgeName(int orientation) {
        switch (orientation) {
            case LevelController.TOP:
                return getResources().getString(R.string.level_edge_top);
            case LevelController.BOTTOM:
                return getResources().getString(R.string.level_edge_bottom);
            case LevelController.LEFT:
                return getResources().getString(R.string.level_edge_left);
            case LevelController.RIGHT:
                return getResources().getString(R.string.level_edge_right);
            default:
                return getResources().getString(R.string.level_flat);
        }
    }

    public void setOrientation(int orientation, float pitch, float roll, float balance) {
        if (orientation != this.orientation) {
            setContentDescription(edgeName(orientation));
        }
        this.orientation = orientation;
        this.pitch = pitch;
        this.roll = roll;
        this.balance = balance;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        boolean flat = orientation == LevelController.FLAT;
        float targetX;
        float targetY;
        if (flat) {
            targetX = LevelPrefs.clamp(roll / FULL_SCALE_DEG);
            targetY = -LevelPrefs.clamp(pitch / FULL_SCALE_DEG);
        } else {
            targetX = LevelPrefs.clamp(balance / FULL_SCALE_DEG);
            targetY = 0f;
        }
        stepToward(targetX, targetY);
        float pad = framePaint.getStrokeWidth();
        canvas.save();
        canvas.translate(w / 2f, h / 2f);
        // Turn the drawing so that the resting edge is at the bottom of what the user sees.
        float fw = w;
        float fh = h;
        switch (orientation) {
            case LevelController.TOP:
                canvas.rotate(180f);
                break;
            case LevelController.LEFT:
                canvas.rotate(90f);
                fw = h;
                fh = w;
                break;
            case LevelController.RIGHT:
                canvas.rotate(-90f);
                fw = h;
                fh = w;
                break;
            default:
                break;
        }
        String value;
        float textY;
        if (flat) {
            float radius = Math.min(fw, fh) / 2f - pad;
            canvas.drawCircle(0, 0, radius, fillPaint);
            canvas.drawCircle(0, 0, radius, framePaint);
            float bubble = radius * 0.2f;
            float travel = radius - bubble;
            canvas.drawCircle(shownX * travel, shownY * travel, bubble, bubblePaint);
            canvas.drawCircle(0, 0, bubble * 1.2f, markPaint);
            value = prefs.format(pitch) + "  " + prefs.format(roll);
            textY = -radius * 0.6f;
        } else {
            float tubeH = Math.min(fh / 4f, fw / 5f);
            rect.set(-fw / 2f + pad, fh / 2f - tubeH - pad, fw / 2f - pad, fh / 2f - pad);
            float radius = tubeH / 2f;
            canvas.drawRoundRect(rect, radius, radius, fillPaint);
            canvas.drawRoundRect(rect, radius, radius, framePaint);
            float travel = rect.width() / 2f - radius;
            canvas.drawCircle(shownX * travel, rect.centerY(), radius * 0.8f, bubblePaint);
            canvas.drawLine(-radius, rect.top, -radius, rect.bottom, markPaint);
            canvas.drawLine(radius, rect.top, radius, rect.bottom, markPaint);
            value = prefs.format(balance);
            textY = 0f;
        }
        // Flat, the texts sit on the round face; on an edge, on the page.
        textPaint.setColor(flat ? Color.BLACK : pageTextColor);
        canvas.drawText(edgeName(orientation), 0, textY, textPaint);
        if (prefs.showAngle) {
            canvas.drawText(value, 0, textY + textPaint.getTextSize() * 1.5f, textPaint);
        }
        canvas.restore();
    }
}
