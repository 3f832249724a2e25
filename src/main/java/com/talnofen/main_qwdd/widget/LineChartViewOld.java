/*
 * Draws a line chart whose first seven points are joined over horizontal grid rows, or, while
 * either label array is null, a two-line title and message. getFundWeekYdata builds Y labels and
 * sets the value range that YCoord scales against. A setData overload then stores labels and
 * values, fixes the first-band boundary and invalidates. onMeasure records the size, onLayout
 * turns it into the origin and axis lengths in the inner Surface, and onDraw derives the row
 * spacing that YCoord maps values with.
 */
package com.talnofen.main_qwdd.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.talnofen.main_qwdd.R;
import com.support.common.util.DensityUtil;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

public class LineChartViewOld
        extends View
        implements View.OnTouchListener {

    /**
     * Chart mode in onDraw needs both arrays non-null. Their lengths set the column and row
     * spacing.
     */
    private String[] XLabels;
    private String[] YLabels;
    /**
     * data[i] is plotted in column i + 1, under XLabels[i].
     */
    private float[] data;
    private String title;
    private String content;
    private Surface surface;
    private Boolean isHasDto = Boolean.valueOf(true);
    private Drawable mDrawableDot;
    private Drawable mDrawableTip;
    /**
     * Optional. When it is set, each non-empty Y label goes through it before drawing.
     */
    private FormatData formatData;

    public LineChartViewOld(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LineChartViewOld(Context context) {
        this(context, null);
    }

    /**
     * Surface must exist before density and bgColor are read from it. The background bitmap is
     * static, so only the first instance, or the first one created after recycleBitmap, decodes
     * it.
     */
    private void init() {
        surface = new Surface();
        mDrawableDot = getResources().getDrawable(R.mipmap.circle);
        mDrawableTip = getResources().getDrawable(R.mipmap.bubble_details);

        if (mBitmapBg == null){
            mBitmapBg = BitmapFactory.decodeResource(getResources(), R.mipmap.lined_diagram);
        }

        surface.density = getResources().getDisplayMetrics().density;
        setBackgroundColor(surface.bgColor);
        // Because onTouch returns true, every touch is consumed here and onTouchEvent never runs,
        // so the view gets no clicks.
        setOnTouchListener(this);
    }

    public LineChartViewOld(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Returns -1 for negative values. onDraw treats -1 as "no point" and skips the segment. Zero,
     * or a zero range, maps to the baseline YPoint. Below the first label the value scales within
     * one YScale band. Above it, the rest of the range fills YLength - YScale. Example: YPoint
     * 400, YScale 30, YLength 300, ylabelBig1 1, rangeBig 5. Then 0.5 maps to 385 and 3.5 maps
     * to 400 - (2.5/5)*270 = 265.
     */
    private int YCoord(float value) {
        if (value < 0) {
            return -1;
        }
        try {
            // rangeBig is set only by getFundWeekYdata. If it or ylabelBig1 is still null, the
            // exception path returns the raw value truncated to int.
            if (rangeBig.floatValue() == 0 || value == 0) {
                return surface.YPoint;
            }
            if (value < ylabelBig1.floatValue()) {
                return surface.YPoint -
                        new BigDecimal(value)
                                .divide(ylabelBig1, new MathContext(4, RoundingMode.HALF_EVEN))
                                .multiply(yScaleBig)
                                .intValue();
            }
            return surface.YPoint - new BigDecimal(value)
                    .subtract(ylabelBig1)
                    .divide(rangeBig, new MathContext(6, RoundingMode.HALF_EVEN))
                    .multiply(new BigDecimal(surface.YLength - surface.YScale)).intValue();
        } catch (Exception e) {
            return (int) value;
        }
    }

    protected void onDraw(Canvas canvas) {
        if ((XLabels != null) && (YLabels != null)) {
            // Columns split XLength into the label count plus two slots, then widen by 10dp.
            // Example: XLength 600 px and 7 labels give 600/9 = 66 px by integer division, plus
            // 10dp.
            surface.XScale = surface.XLength /
                    (XLabels.length + 2) + DensityUtil.dip2px(getContext(), 10.0F);
            // Integer division. With YLength 520 and 7 labels, each row is 74 px and 2 px are left
            // over.
            surface.YScale = surface.YLength / YLabels.length;
            // This must be refreshed before any YCoord call below, because YCoord scales the
            // lowest band by it.
            yScaleBig = new BigDecimal(surface.YScale);
            // Left edge of the plot, 20dp left of XPoint. Grid lines, X labels and dots are all
            // offset from it.
            int ystart = surface.XPoint - DensityUtil.dip2px(getContext(), 20.0F);
            // Baseline offset for the X labels below YPoint: the width of "0" plus 10dp.
            float xheight = surface.xyTextPaint.measureText("0") + DensityUtil.dip2px(getContext(), 10.0F);
            Rect rect = new Rect(ystart, surface.YPoint - YLabels.length * surface.YScale, surface.XPoint + surface.XLength, surface.YLength);


            // Row i lies at YPoint - i*YScale. The loop runs only while i*YScale stays below
            // YLength.
            for (int i = 0; (i < YLabels.length) && (surface.YScale * i < surface.YLength); i++) {

                // Row 0 is the baseline, drawn 4 px wide in the line color. A new Paint is built
                // for it on every draw.
                if (i == 0) {
                    Paint p = new Paint();
                    int color = this.getResources().getColor(R.color.common_top_bg);
                    p.setColor(color);
                    p.setStyle(Paint.Style.STROKE);
                    p.setAntiAlias(true);//设置画笔为抗锯齿
                    p.setStrokeWidth(4);//画笔粗细
                    canvas.drawLine(DensityUtil.dip2px(getContext(), 35.0F) + ystart, surface.YPoint - surface.YScale * i,
                            surface.XPoint + (surface.XLength +DensityUtil.dip2px(getContext(), 5.0F)),
                            surface.YPoint - surface.YScale * i, p);
                } else {
                    canvas.drawLine(DensityUtil.dip2px(getContext(), 35.0F) + ystart, surface.YPoint - surface.YScale * i,
                            surface.XPoint + (surface.XLength + DensityUtil.dip2px(getContext(), 5.0F)),
                            surface.YPoint - surface.YScale * i, surface.gridPaint);
                }

            }


            // Column i is centred at ystart + (i+1)*XScale. The loop stops once i*XScale reaches
            // the view width.
            for (int i = 0; (i < XLabels.length) && (surface.XScale * i < surface.width); i++) {
                try {
                    canvas.drawText(XLabels[i], ystart + surface.XScale * (i + 1) - DensityUtil.dip2px(getContext(), 10.0F), surface.YPoint +
                            xheight, surface.xyTextPaint);
                    // If data is shorter than XLabels, this throws after the label has been drawn.
                    // The catch below then skips only this point's segment and dot.
                    int ycoord = YCoord(data[i]);
                    // Only the first seven points are joined (i 0..5 reaches i+1 = 6), and the
                    // last point has none after it. Both ends must be drawable.
                    if ((i < 6) && (i + 1 < data.length) && (YCoord(data[(i + 1)]) != -1) && (ycoord != -1)) {
                        // Segments and dots are lifted by one YScale, so a zero value sits on the
                        // first grid row above the baseline.
                        canvas.drawLine(ystart + (i + 1) * surface.XScale, ycoord - surface.YScale,
                                ystart + (i + 2) * surface.XScale, YCoord(data[(i + 1)]) - surface.YScale,
                                surface.linePaint);
                    }
                    // A fresh 15dp bitmap is rendered from the dot drawable for every point on
                    // every draw. The 8dp shift roughly centres it on the point.
                    canvas.drawBitmap(drawableToBitamp(mDrawableDot, DensityUtil.dip2px(getContext(), 15.0F),
                            DensityUtil.dip2px(getContext(), 15.0F)),
                            ystart - DensityUtil.dip2px(getContext(), 8.0F) + (i + 1) * surface.XScale,
                            ycoord - DensityUtil.dip2px(getContext(), 8.0F) -
                                    surface.YScale, surface.pointPaint);//表格云点
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            // Labels are drawn bottom-up: YLabels[0] at the baseline and each next one a row
            // higher, near the left edge.
            for (int i = 0; (i < YLabels.length) && (surface.YScale * i < surface.YLength); i++) {
                try {
                    String y = YLabels[i];
                    if ((formatData != null) && (!"".equals(y))) {
                        y = formatData.format(y);
                    }
                    canvas.drawText(y, ystart + 5, surface.YPoint - surface.YScale * i + 5, surface.xyTextPaint);
                } catch (Exception ignored) {
                }
            }
            // In chart mode the title alone is drawn at marginTop.
            if (!TextUtils.isEmpty(title)) {
                canvas.drawText(title, surface.XPoint - DensityUtil.dip2px(getContext(), 20.0F), surface.marginTop, surface.titlePaint);
            }
            super.onDraw(canvas);
            return;
        }
        // Message mode needs both title and content to be non-empty. Otherwise only the background
        // shows.
        if ((!TextUtils.isEmpty(title)) && (!TextUtils.isEmpty(content))) {
            canvas.drawText(title, surface.XPoint - DensityUtil.dip2px(getContext(), 20.0F),
                    surface.marginTop + DensityUtil.dip2px(getContext(), 6.0F), surface.titlePaint);
            canvas.drawText(content, surface.XPoint - DensityUtil.dip2px(getContext(), 18.0F),
                    surface.marginTop + DensityUtil.dip2px(getContext(), 22.0F), surface.titlePaint);
            super.onDraw(canvas);
        }
    }

    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Geometry and paints are rebuilt only when the bounds change. They use the width and
        // height stored by onMeasure, and onDraw needs the paints built here.
        if (changed) {
            surface.init();
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        surface.height = getMeasuredHeight();
        surface.width = getMeasuredWidth();
    }

    /**
     * Here ylabelBig1 comes from YLabels[0]. y must be non-null with a numeric first entry, or the
     * BigDecimal constructor throws after the arrays have already been stored.
     */
    public void setData(String[] x, String[] y, float[] values, String title) {
        XLabels = x;
        YLabels = y;
        data = values;
        this.title = title;
        ylabelBig1 = new BigDecimal(YLabels[0]);
        invalidate();
    }

    /**
     * Unlike the four-argument form, this keeps the current title and bases the first band on
     * YLabels[1], so y needs at least two entries.
     */
    public void setData(String[] x, String[] y, float[] values) {
        XLabels = x;
        YLabels = y;
        data = values;
        ylabelBig1 = new BigDecimal(YLabels[1]);
        invalidate();
    }

    /**
     * Leaves the label arrays untouched. Message mode shows only while XLabels or YLabels is null.
     */
    public void setData(String title, String content) {
        this.title = title;
        this.content = content;
        invalidate();
    }

    public FormatData getFormatData() {
        return formatData;
    }

    public void setFormatData(FormatData formatData) {
        this.formatData = formatData;
    }

    /**
     * Renders the drawable into a new bitmap of the given size. setBounds changes the shared
     * drawable's bounds on every call.
     */
    private Bitmap drawableToBitamp(Drawable drawable, int width, int height) {
        // Opaque drawables get RGB_565 and all others keep alpha with ARGB_8888.
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ?
                Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);

        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Set by getFundWeekYdata to max minus min.
     */
    private BigDecimal rangeBig;
    /**
     * The value that the first grid band spans, taken from a Y label by setData.
     */
    private BigDecimal ylabelBig1;
    /**
     * YScale as a BigDecimal, refreshed on each chart-mode draw.
     */
    private BigDecimal yScaleBig;

    /**
     * maxText is the maximum and minText the minimum. The result is seven labels: min + i*(max-min)/6
     * for i 0..5, then max exactly. All are rounded half-up to 2 decimals. Example: max 12, min 0
     * gives 0.00, 2.00, … 10.00, 12.00. rangeBig keeps the whole range. If either argument is
     * null, the placeholder labels are returned and rangeBig is left unchanged.
     */
    public String[] getFundWeekYdata(String maxText, String minText) {
        String[] labels = {"0.00", "1", "2", "3", "4", "5", "6"};
        // Non-numeric text makes the BigDecimal constructor throw NumberFormatException. When max
        // equals min, rangeBig and labelStep are zero, every label shows min, and YCoord puts
        // every nonnegative value on the baseline.
        if ((maxText != null) && (minText != null)) {
            BigDecimal max = new BigDecimal(maxText);
            BigDecimal min = new BigDecimal(minText);
            rangeBig = max.subtract(min);
            BigDecimal labelStep = max.subtract(min).divide(new BigDecimal(6), 6, RoundingMode.HALF_UP);
            for (int i = 0; i < 6; i++) {
                // The sum is cut to 6 significant digits before being rounded to 2 decimals.
                // Example: min 1 and max 2 give step 0.166667. For i 5 the sum is 1.833335, which
                // becomes 1.83334 and then "1.83".
                labels[i] = min.add(labelStep.multiply(new BigDecimal("" + i)),
                        new MathContext(6, RoundingMode.HALF_EVEN)).setScale(2, RoundingMode.HALF_UP).toString();
            }
            labels[6] = max.setScale(2, RoundingMode.HALF_UP).toString();
        }
        return labels;
    }

    /**
     * Holds the chart's pixel geometry and paints. Its field initializers run when init() of the
     * view creates it. The paints stay null until Surface.init() runs in onLayout.
     */
    private class Surface {
        public int XPoint = DensityUtil.dip2px(getContext(), 35.0F);

        public int XScale = DensityUtil.dip2px(getContext(), 27.0F);

        public int YScale = DensityUtil.dip2px(getContext(), 30.0F);

        public int marginBottom = DensityUtil.dip2px(getContext(), 25.0F);
        public int marginTop = DensityUtil.dip2px(getContext(), 0.0F);
        public int marginPopContent = DensityUtil.dip2px(getContext(), 5.0F);
        public int height;
        public int width;
        public int XLength;
        /**
         * YPoint is the baseline row, and YLength is the height above it that the grid rows may
         * use.
         */
        public int YPoint;
        public int YLength;
        public int bgColor = getResources().getColor(R.color.white);

        public int titleColor = getResources().getColor(R.color.common_text_gray);
        public int lineColor = getResources().getColor(R.color.common_top_bg);

        /**
         * -1 as an ARGB int is opaque white.
         */
        public int textColor = -1;
        /**
         * Copies lineColor when constructed, which works because lineColor is declared above it.
         */
        public int pointColor = this.lineColor;
        public int axisXColor = getResources().getColor(R.color.common_line_chartview_scal);

        public int gridColor = getResources().getColor(R.color.common_point_line);
        public Paint textPaint;
        public Paint xyTextPaint;
        public Paint titlePaint;
        public Paint linePaint;
        public Paint pointPaint;
        public Paint axisXPaint;
        public Paint gridPaint;
        public float density;

        private Surface() {
        }

        public void init() {
            // Example: height 600 px and marginBottom 50 px (25dp at density 2) give YPoint 550. A
            // 30 px title with marginTop 0 then leaves YLength 520.
            YPoint = (height - marginBottom);

            // XLength leaves XPoint on the left and 20dp on the right.
            XLength = (width - XPoint - DensityUtil.dip2px(getContext(), 20.0F));

            titlePaint = new Paint();
            titlePaint.setColor(titleColor);
            titlePaint.setAntiAlias(true);
            titlePaint.setTextSize(DensityUtil.sp2px(getContext(), 15.0F));
            YLength = (YPoint - (int) titlePaint.getTextSize() - marginTop);

            this.textPaint = new Paint();
            this.textPaint.setColor(textColor);
            this.textPaint.setAntiAlias(true);
            this.textPaint.setTextSize(
                    DensityUtil.sp2px(getContext(), 13.0F));

            this.xyTextPaint = new Paint();
            this.xyTextPaint.setColor(axisXColor);
            this.xyTextPaint.setAntiAlias(true);
            this.xyTextPaint.setTextSize(
                    DensityUtil.sp2px(getContext(), 10.0F));
            this.xyTextPaint.setTypeface(Typeface.DEFAULT_BOLD);

            this.linePaint = new Paint();
            this.linePaint.setColor(this.lineColor);
            this.linePaint.setStyle(Paint.Style.STROKE);
            this.linePaint.setAntiAlias(true);//设置画笔为抗锯齿
            this.linePaint.setStrokeWidth(5.0F);

            this.pointPaint = new Paint();
            this.pointPaint.setColor(this.pointColor);
            this.pointPaint.setStyle(Paint.Style.STROKE);
            this.pointPaint.setAntiAlias(true);//设置画笔为抗锯齿
            this.pointPaint.setStrokeWidth(10.0F);//表格云点的大小

            this.axisXPaint = new Paint();
            this.axisXPaint.setColor(this.axisXColor);
            this.axisXPaint.setStyle(Paint.Style.STROKE);
            this.axisXPaint.setAntiAlias(true);//设置画笔为抗锯齿
            this.axisXPaint.setStrokeWidth(4.0F);

            this.gridPaint = new Paint();
            this.gridPaint.setColor(this.gridColor);
            this.gridPaint.setStyle(Paint.Style.STROKE);
            this.gridPaint.setAntiAlias(true);//设置画笔为抗锯齿
            this.gridPaint.setStrokeWidth(2.0F);


        }
    }

    /**
     * Shared by all instances, so recycleBitmap frees it for every one of them.
     */
    private static Bitmap mBitmapBg;
    private Bitmap mCreatBitmap;

    /**
     * Receives each non-empty Y label string and returns the text to draw in its place.
     */
    public static interface FormatData {


        public abstract String format(String label);
    }


    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
    /**
     * Because mBitmapBg is static, other instances lose it too. The next instance constructed
     * decodes it again, since init checks for null.
     */
    public void recycleBitmap() {
        if( mBitmapBg != null && !mBitmapBg.isRecycled()){
            mBitmapBg.recycle();
            mBitmapBg = null;
        }
        if ( mCreatBitmap != null && !mCreatBitmap.isRecycled()){
            mCreatBitmap.recycle();
            mCreatBitmap = null;
        }
    }
}
