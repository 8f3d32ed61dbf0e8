/*
 * Draws a horizontal bar split into three colored ranges: min to value1, value1 to value2, and
 * value2 to max. A cursor bitmap with its number marks the current value, the min and max numbers
 * sit under the bar, and a legend row below has three swatches with captions. setValues stores the
 * inputs and invalidates. onMeasure derives the bar width and a scale from the height. onDraw then
 * maps values to x positions and calls the draw helpers from back to front. Vertical positions and
 * sizes are units of a 272-tall design multiplied by scale, while bar x positions use unscaled
 * pixel margins.
 */
package com.evnevex.guide.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.evnevex.guide.R;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented

public class ZProcessBar extends View {
    /**
     * Selectors that pick drawSegment's corner rounding and color.
     */
    private final int leftTag = -1;
    private final int middleTag = 0;
    private final int rightTag = 1;
    private final int leftMargin = 52;
    private final int rightMargin = 52;
    private final int cornerRadius = 12;
    /**
     * Vertical design units, multiplied by scale when drawn. The cursor spans 0 to 100 and the bar
     * 120 to 140. The min and max numbers sit at baseline 192, and the legend boxes span 232 to
     * 272.
     */
    private final int barTop = 120;
    private final int cursorBottom = 100;
    private final int barBottom = 140;
    private final int scaleTextY = 192;
    private final int cursorSize = 40;
    private final int labelTop = 232;
    private final int labelBottom = 272;

    private int viewWidth = 0;
    private int barWidth = 0;
    private int viewHeight = 0;
    private float scale = 1.0f;

    private int minValue = 0;
    private int value1 = 0;
    private int value2 = 0;
    private int maxValue = 0;
    private int currentValue = 0;

    private String label1 = "";
    private String label2 = "";
    private String label3 = "";

    public ZProcessBar(Context context) {
        super(context, null);
    }

    public ZProcessBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        barWidth = viewWidth - leftMargin - rightMargin;
        // 272 is the design height, so a view 136 pixels high gives scale 0.5 and halves every
        // scaled coordinate and text size.
        scale = (float) viewHeight / 272;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until setValues supplies a non-zero max.
        if (maxValue == 0) {
            return;
        }
        // Clamps the stored field itself into [minValue, maxValue], keeping the cursor and its
        // number on the bar when min <= max.
        if (currentValue > maxValue) {
            currentValue = maxValue;
        }
        if (currentValue < minValue) {
            currentValue = minValue;
        }
        // Pixels per unit of value. With barWidth 600, min 0 and max 100 this gives 6, so value1 =
        // 30 lands at 30 * 6 + 52 = 232. When max is not above min, the whole bar width is used
        // per unit.
        float valueWidth = barWidth;
        if (maxValue != minValue && maxValue > minValue) {
            valueWidth = (float) barWidth / (maxValue - minValue);
        }
        float value1Left = scaleValue(value1, valueWidth) + leftMargin;
        float value2Left = scaleValue(value2, valueWidth) + leftMargin;
        float value3Left = scaleValue(maxValue, valueWidth) + leftMargin;
        float cursorLeft = scaleValue(currentValue, valueWidth) + leftMargin;
        // 背景
        drawBackground(canvas);

        // The grey background is drawn first so the segments cover it. The cursor spans 0 to 100
        // and never reaches the bar at 120.
        drawCursor(canvas, String.valueOf(currentValue), cursorLeft);
        drawSegment(canvas, leftTag, leftMargin, value1Left);
        drawSegment(canvas, middleTag, value1Left, value2Left);
        drawSegment(canvas, rightTag, value2Left, value3Left);
        // The callee uses only the min and max strings and positions. The legend captions come
        // from the label fields instead.
        drawRangeLabels(canvas, String.valueOf(minValue), leftMargin, String.valueOf(value1), value1Left, String.valueOf(value2), value2Left, String.valueOf(maxValue), barWidth);
        drawVersionLabels(canvas);

        super.onDraw(canvas);
    }

    /**
     * Maps a value to its x offset from the bar's left edge, e.g. (70 - 0) * 6 = 420.
     */
    private float scaleValue(int datas, float valueWidth) {
        return (datas - minValue) * valueWidth;
    }

    /**
     * Each Integer is unboxed, so a null argument throws NullPointerException. value1 and value2
     * are stored as given, with no check that they lie between min and max.
     */
    public void setValues(Integer minValue, Integer value1, Integer value2, Integer maxValue, Integer currentPoint, String label1, String label2, String label3) {
        this.minValue = minValue;
        this.value1 = value1;
        this.value2 = value2;
        this.maxValue = maxValue;
        this.currentValue = currentPoint;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        invalidate();
    }

    private void drawVersionLabels(Canvas canvas) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        paint.setColor(Color.parseColor("#09D3AF"));
        // Each legend item is a 40-wide swatch, then a V label 10 units to its right, then its
        // caption 48 units further on. The items start at x = 52, 330 and 608 design units, and
        // unlike the bar these x values are scaled.
        canvas.drawRoundRect(new RectF(leftMargin * scale, labelTop * scale, 92 * scale, labelBottom * scale), 0, 0, paint);//第二个参数是x半径，第三个参数是y半径
        paint.setColor(Color.parseColor("#111111"));
        paint.setTextSize(36 * scale);
        canvas.drawText("V1", 102 * scale, 267 * scale, paint);

        paint.setColor(Color.parseColor("#111111"));
        paint.setTextSize(28 * scale);
        canvas.drawText(this.label1, 150 * scale, 267 * scale, paint);

        paint.setColor(Color.parseColor("#FFD009"));
        canvas.drawRoundRect(new RectF(330 * scale, labelTop * scale, 370 * scale, labelBottom * scale), 0, 0, paint);//第二个参数是x半径，第三个参数是y半径
        paint.setColor(Color.parseColor("#111111"));
        paint.setTextSize(36 * scale);
        canvas.drawText("V2", 380 * scale, 267 * scale, paint);

        paint.setColor(Color.parseColor("#111111"));
        paint.setTextSize(28 * scale);
        canvas.drawText(label2, 428 * scale, 267 * scale, paint);

        paint.setColor(Color.parseColor("#FF6B3A"));
        canvas.drawRoundRect(new RectF(608 * scale, labelTop * scale, 648 * scale, labelBottom * scale), 0, 0, paint);//第二个参数是x半径，第三个参数是y半径
        paint.setColor(Color.parseColor("#111111"));
        paint.setTextSize(36 * scale);
        canvas.drawText("V3", 658 * scale, 267 * scale, paint);

        paint.setColor(Color.parseColor("#111111"));
        paint.setTextSize(28 * scale);
        canvas.drawText(label3, 706 * scale, 267 * scale, paint);
    }

    private void drawRangeLabels(Canvas canvas, String minLabel, int minLeft, String label1, float value1Left, String label2, float value2Left, String maxLable, int curWidth) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#898989"));
        paint.setTextSize(35 * scale);
        canvas.drawText(minLabel, minLeft, scaleTextY * scale, paint);
        // Right-aligns the max text: the start is viewWidth minus the left margin minus twice the
        // estimate from textWidth.
        canvas.drawText(maxLable, viewWidth - leftMargin - textWidth(maxLable) * 2, scaleTextY * scale, paint);
    }

    private float textWidth(String text) {
        //没有中文的情况
        float length = (7 * (text.length() - 1) + 15) * scale;
        return length;
    }

    private void drawCursor(Canvas canvas, String text, float left) {
        // Decodes the cursor image through an instrumented BitmapFactory wrapper.
        Bitmap mBitmap = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.mipmap.privilege_icon_cursor);
        int width = (int) (cursorSize * 2 * scale);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        // Centers the image, 80 * scale wide, on left and stretches it from y 0 to cursorBottom *
        // scale.
        int bitmapLeft = (int) (left - width / 2);
        canvas.drawBitmap(mBitmap, new Rect(0, 0, mBitmap.getWidth(), mBitmap.getHeight()),
                new Rect(bitmapLeft, 0, bitmapLeft + width, (int) (cursorBottom * scale)), paint);

        Paint textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setFilterBitmap(true);
        textPaint.setColor(Color.parseColor("#FFFFFF"));
        textPaint.setTextSize(26 * scale);
        // The baseline is at half the cursor height. Shifting left by 7 * scale per character
        // roughly centers digits on left.
        canvas.drawText(text, left - text.length() * 7 * scale, cursorBottom * scale / 2, textPaint);
    }

    private void drawBackground(Canvas canvas) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#F4F4F4"));
        canvas.drawRoundRect(new RectF(leftMargin, barTop * scale, leftMargin + barWidth, barBottom * scale), 8, 8, paint);//第二个参数是x半径，第三个参数是y半径
    }

    private void drawSegment(Canvas canvas, int tag, float left, float right) {
        // RoundRectShape takes x/y radius pairs for top-left, top-right, bottom-right and
        // bottom-left. So the left segment rounds its outer left corners, the right segment its
        // outer right corners, and an unknown tag draws a square red block.
        float[] radiusArray = new float[]{0, 0, 0, 0, 0, 0, 0, 0};
        int backColor = Color.RED;
        if (tag == leftTag) {
            radiusArray = new float[]{cornerRadius, cornerRadius, 0, 0, 0, 0, cornerRadius, cornerRadius};
            backColor = Color.parseColor("#09D3AF");
        } else if (tag == middleTag) {
            radiusArray = new float[]{0, 0, 0, 0, 0, 0, 0, 0};
            backColor = Color.parseColor("#FFD009");
        } else if (tag == rightTag) {
            radiusArray = new float[]{0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0};
            backColor = Color.parseColor("#FF6B3A");
        }
        ShapeDrawable mDrawable = new ShapeDrawable(new RoundRectShape(radiusArray, null, null));
        mDrawable.getPaint().setColor(backColor);
        mDrawable.setBounds((int) left, (int) (barTop * scale), (int) right, (int) (barBottom * scale));
        mDrawable.draw(canvas);
    }
}
