package com.talnofen.main_qwdd.ui.main.weather;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * One column of the 15-day temperature curve. Each series (night and day) runs from the midpoint
 * with the day before (left edge) through the day's own value (centre, a dot and its text) to the
 * midpoint with the day after (right edge), so columns side by side join into one curve. 100 in
 * slot 0 or 2 means no neighbour: that half of the line is not drawn. The height spans the
 * lowest to the highest temperature of the whole list.
 */
public class WeatherLineView extends View {
    /** Slot value for a missing neighbour (point_no_assit). */
    public static final int POINT_NO_ASSIT = 100;
    public static final int DAY_COLOR = Color.parseColor("#FFC107");
    public static final int NIGHT_COLOR = Color.parseColor("#80DEEA");

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float margin;

    private int lowest;
    private int highest;
    private int[] lowData;
    private int[] highData;

    public WeatherLineView(Context context) {
        this(context, null);
    }

    public WeatherLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 3 * density;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
        margin = textPaint.getTextSize() + radius + 4 * density;
    }

    /** The list's lowest and highest temperature: the bottom and top of the curve. */
    public void setLowHighestData(int lowest, int highest) {
        this.lowest = lowest;
        this.highest = highest;
        invalidate();
    }

    /**
     * Night (low) and day (high) series, each {before, day, after}; a null series is not drawn.
     */
    public void setLowHighData(int[] low, int[] high) {
        this.lowData = low;
        this.highData = high;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawSeries(canvas, highData, DAY_COLOR, true);
        drawSeries(canvas, lowData, NIGHT_COLOR, false);
    }

    /** Highest at the top margin, lowest at the bottom margin; one value only sits in the middle. */
    private float yOf(int temp) {
        float top = margin;
        float span = getHeight() - 2 * margin;
        if (highest <= lowest) {
            return top + span / 2;
        }
        return top + span * (highest - temp) / (highest - lowest);
    }

    private void drawSeries(Canvas canvas, int[] data, int color, boolean textAbove) {
        if (data == null || data.length < 3) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = yOf(data[1]);
        linePaint.setColor(color);
        if (data[0] != POINT_NO_ASSIT) {
            canvas.drawLine(0, yOf(data[0]), cx, cy, linePaint);
        }
        if (data[2] != POINT_NO_ASSIT) {
            canvas.drawLine(cx, cy, getWidth(), yOf(data[2]), linePaint);
        }
        pointPaint.setColor(color);
        canvas.drawCircle(cx, cy, radius, pointPaint);
        float textY = textAbove ? cy - radius - textPaint.descent() - 2 : cy + radius + 2 - textPaint.ascent();
        canvas.drawText(data[1] + "°", cx, textY, textPaint);
    }
}
