package com.ixvinor.bubblelevel.leveltool.utils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.BatteryManager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A thermometer drawing, in degrees Celsius, that holds a reading as soon as it is inflated
 * (RoomTempratureActivity reads {@link #temperature} once, right after setContentView; 0 means no
 * reading).
 * <p>
 * The reading at inflation: a sensor hands its values over only later, through a listener, so the
 * first reading is the device temperature that Android keeps in the sticky ACTION_BATTERY_CHANGED
 * broadcast (BatteryManager.EXTRA_TEMPERATURE, tenths of a degree), which can be read at once.
 * Without that broadcast the reading stays 0. The view draws that one reading, so it always
 * matches the number the screen shows.
 */
public class Thermometer extends View {
    private static final float MIN_C = -20f;
    private static final float MAX_C = 50f;

    /** Degrees Celsius; 0 means no reading. */
    public float temperature;

    private final Paint glassPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mercuryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public Thermometer(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intent battery = context.getApplicationContext()
                .registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery != null) {
            temperature = battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f;
        }
        float density = getResources().getDisplayMetrics().density;
        glassPaint.setStyle(Paint.Style.STROKE);
        glassPaint.setStrokeWidth(3 * density);
        glassPaint.setColor(Color.DKGRAY);
        mercuryPaint.setColor(Color.rgb(210, 30, 30));
        tickPaint.setColor(Color.DKGRAY);
        tickPaint.setStrokeWidth(2 * density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        float cx = w / 2f;
        float bulb = Math.min(w / 2f, h / 8f) - glassPaint.getStrokeWidth();
        float tubeHalf = bulb / 2.5f;
        float bulbCy = h - bulb - glassPaint.getStrokeWidth();
        float tubeTop = tubeHalf + glassPaint.getStrokeWidth();
        float tubeBottom = bulbCy - bulb * 0.8f;
        float share = (Math.max(MIN_C, Math.min(MAX_C, temperature)) - MIN_C) / (MAX_C - MIN_C);
        float level = tubeBottom - share * (tubeBottom - tubeTop);
        canvas.drawCircle(cx, bulbCy, bulb, mercuryPaint);
        rect.set(cx - tubeHalf / 2f, level, cx + tubeHalf / 2f, bulbCy);
        canvas.drawRect(rect, mercuryPaint);
        rect.set(cx - tubeHalf, tubeTop - tubeHalf, cx + tubeHalf, bulbCy);
        canvas.drawRoundRect(rect, tubeHalf, tubeHalf, glassPaint);
        canvas.drawCircle(cx, bulbCy, bulb, glassPaint);
        // A tick every 10 degrees from -20 to 50.
        for (float t = MIN_C; t <= MAX_C; t += 10f) {
            float y = tubeBottom - (t - MIN_C) / (MAX_C - MIN_C) * (tubeBottom - tubeTop);
            canvas.drawLine(cx + tubeHalf, y, cx + tubeHalf * 2.5f, y, tickPaint);
        }
    }
}
