/*
 * Draws a radar chart sized from the screen width: five concentric rings, spokes at equal angles,
 * labels outside the outer ring and a filled polygon for the values. setMap turns each value, read
 * as a percentage, into a radius in place and asks for a redraw. onDraw copies the map in
 * insertion order into the values and labels arrays, draws the rings with their spokes and labels,
 * then fills the polygon. Angles are in degrees measured clockwise from straight up, and computeX
 * and computeY turn an angle and a length into screen coordinates through toQuadrantAngle and
 * getQuadrant.
 */
package com.evnevex.guide.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 雷达图
 */

public class RadoView extends View {

    // 边数
    private int count = 3;

    // 每一环的半径
    private int[] radii = new int[5];

    // 最大半径
    private int maxRadius = 0;

    // 变量值
    private int[] values = new int[count];

    // 雷达图画笔
    private Paint linePaint;

    // 雷达图的长度
    int width;
    int height;

    // 雷达图的中心点X,Y坐标
    float centerX;
    float centerY;

    // 字段值
    private String[] labels = new String[count];

    // 填充颜色画笔
    private Paint fillPaint;
    private Paint textPaint;

    RectF bounds;
    private double pointX;
    private double pointY;

    LinkedHashMap<String, Integer> map = new LinkedHashMap<>();


    public RadoView(Context context) {
        super(context);
        initSizes(context);
    }

    public RadoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSizes(context);
    }

    public RadoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSizes(context);
    }

    /**
     * 初始化各半径，长度，坐标
     */
    private void initSizes(Context context) {
        // Sizes come from the display, not from layout: with a screen 1080 pixels wide, width is
        // 1080.
        DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics();
        // 获得屏幕宽度
        this.width = dm.widthPixels;
        // Integer division gives a height of 1080/6*5 = 900, and the centre then lands at (540,
        // 450 + 900/16) = (540, 506).
        this.height = dm.widthPixels/6*5;

        // 雷达图中心点X坐标
        this.centerX = this.width / 2f;

        // 雷达图中心点Y坐标
        this.centerY = this.height / 2f + this.height/16;

        // 各环的半径
        this.radii[0] = (int) (this.width*0.28)/2;
        // Ring diameters step from 28% to 63% of the width in 8.75% steps and are halved into
        // radii; at width 1080 the radii come out as 151, 198, 245, 292 and 340.
        this.radii[4] = (int) (this.width*0.63)/2;
        this.radii[1] = (int) (this.width*(0.28+0.0875f))/2;
        this.radii[2] = (int) (this.width*(0.28+0.1750f))/2;
        this.radii[3] = (int) (this.width*(0.28+0.2625f))/2;
        // 最大半径
        this.maxRadius = this.radii[4];

        bounds = new RectF(this.width * 0.15f, this.width * 0.15f, this.width - this.width * 0.15f, this.height - this.width * 0.15f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Spokes are spaced 360/count degrees apart using integer division, so the default three
        // sides give 120 degrees; everything drawn below uses this spacing.
        super.onDraw(canvas);

        // 角度根据 边数 平分
        double perAngle = 360 / this.count;

        // 初始化 字段名 和 变量值
        int itemCount = 0;
        // values and labels are sized from count when the view is built, so the map may hold at
        // most count entries; setCount resizes them.
        Iterator iter = map.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            String key = (String) entry.getKey();
            Integer val = (Integer) entry.getValue();
            // Entries fill the arrays in the map's insertion order, so the first entry becomes the
            // spoke pointing straight up and later ones follow clockwise.
            this.values[itemCount] = val;
            this.labels[itemCount] = key;
            itemCount++;
        }

        // 雷达图的节点线 画笔
        this.linePaint = new Paint();
        this.linePaint.setColor(0xffffcb9c);
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.linePaint.setStrokeWidth(2);

        // 文字画笔
        this.textPaint = new Paint();
        this.textPaint.setColor(0xffff5632);
        this.textPaint.setAntiAlias(true);
        // Text size scales with the screen, for example 37.8 pixels at width 1080.
        this.textPaint.setTextSize(this.width * 0.035f);

        // Rings are drawn innermost first; labels appear only while radii[4], the outer ring, is
        // being drawn.
        for (int i = 0; i < this.radii.length; i++) {
            // 画网络
            drawRing(canvas, perAngle, this.radii[i]);
        }

        // 覆盖网络区域的画笔（颜色）
        this.fillPaint = new Paint();
        this.fillPaint.setAntiAlias(true);
        this.fillPaint.setColor(0xffff6b3a);
        this.fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // An alpha of 150 out of 255 lets the rings and spokes show through the fill.
        this.fillPaint.setAlpha(150);

        // 画覆盖网络区域
        Path path = new Path();
        path.reset();
        // Each value is already a scaled radius from setMap and is used directly as the distance
        // from the centre, so a value of 0 puts its vertex at the centre. FILL_AND_STROKE fills
        // the polygon even though the path is not closed with close().
        for (int i = 0; i < values.length; i++) {
            double angle = perAngle * (double) i;
            this.pointX = computeX(angle, values[i]);
            this.pointY = computeY(angle, values[i]);
            if (i == 0) {
                path.moveTo((float) pointX, (float) pointY);
            } else {
                path.lineTo((float) pointX, (float) pointY);
            }
        }
        canvas.drawPath(path, this.fillPaint);
    }

    /**
     * 画雷达
     */
    private void drawRing(Canvas canvas, double perAngle, double radius) {

        Paint paint = new Paint();
        paint.reset();

        // Every ring except the outer one is dashed with 10-pixel dashes and 10-pixel gaps;
        // maxRadius equals radii[4], so only that ring is solid.
        if(radius!=this.maxRadius){
            // 虚线的组成大小
            float[] linemax = {10, 10};
            // 相位
            float phase = 6;
            DashPathEffect dashPathEffect = new DashPathEffect(linemax, phase);
            paint.setAntiAlias(true);
            paint.setPathEffect(dashPathEffect);
        }
        paint.setColor(0xffffbf8a);
        paint.setStrokeWidth(3);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);

        canvas.drawCircle(this.centerX, this.centerY, (float) radius, paint);

        // 计算每个雷达基准点
        for (int i = 0; i < this.count; i++) {
            double angle = perAngle * (double) i;
            // Spokes run 20 pixels past their ring, so the outer ring's spokes end at maxRadius +
            // 20.
            double pointAngle = radius + 20;
            pointX = computeX(angle, pointAngle);
            pointY = computeY(angle, pointAngle);
            canvas.drawLine(this.centerX, this.centerY, (float) pointX, (float) pointY, linePaint);

            // 画字段名
            if (radius == this.maxRadius) {
                canvas.save();
                drawLabel(canvas, this.textPaint, this.labels[i], (float) perAngle * i);
                canvas.restore();
            }
        }
    }

    /**
     * 计算X坐标
     */
    private double computeX(double angle, double r) {
        double x = 0;

        // toQuadrantAngle gives the angle to the horizontal axis, so the cosine is the horizontal
        // leg and the quadrant sets its side: quadrants 1 and 2 lie right of the centre, 3 and 4
        // left. For example, 120 degrees is in quadrant 2 and becomes 30, giving centerX + r·cos
        // 30.
        double perAngle = toQuadrantAngle(angle);
        double quadrand = perAngle / 180 * Math.PI;

        // 余弦所得邻边，乘以半径 则长度
        double n = Math.cos(quadrand) * r;

        switch (getQuadrant(angle)) {
            // 第一象限
            case 1:
                // 中心点X坐标 + 长度
                x = this.centerX + n;
                break;
            // 第二象限
            case 2:
                // 中心点X坐标 + 长度
                x = this.centerX + n;
                break;
            // 第三象限
            case 3:
                // 中心点X坐标 - 长度
                x = this.centerX - n;
                break;
            // 第四象限
            case 4:
                // 中心点X坐标 - 长度
                x = this.centerX - n;
                break;
        }
        return x;
    }

    /**
     * 计算Y坐标
     */
    private double computeY(double angle, double r) {
        double y = 0;

        double perAngle = toQuadrantAngle(angle);
        double quadrand = perAngle / 180 * Math.PI;

        // 正弦所得对边，乘以半径 则长度
        double n = Math.sin(quadrand) * r;

        // Quadrants 1 and 4 lie above the centre, so the sine leg is subtracted there; 2 and 3 lie
        // below, where screen y grows. For example, angle 0 becomes 90, so y = centerY - r,
        // straight up.
        switch (getQuadrant(angle)) {
            // 第一象限
            case 1:
                // 中心点Y坐标 - 长度
                y = this.centerY - n;
                break;
            // 第二象限
            case 2:
                // 中心点Y坐标 + 长度
                y = this.centerY + n;
                break;
            // 第三象限
            case 3:
                // 中心点Y坐标 + 长度
                y = this.centerY + n;
                break;
            // 第四象限
            case 4:
                // 中心点Y坐标 - 长度
                y = this.centerY - n;
                break;
        }

        return y;
    }

    /**
     * 画字段
     */
    private void drawLabel(Canvas canvas, Paint paint, String val,
                           float perAngle) {

        if (TextUtils.isEmpty(val))
            return;

        // Labels sit width/35 pixels beyond the outer ring, which integer division makes 30 pixels
        // at width 1080.
        float x = (float) computeX(perAngle, this.maxRadius + this.width / 35);
        float y = (float) computeY(perAngle, this.maxRadius + this.width / 35);
        float fontLength = paint.measureText(val);

        // Anchoring by quadrant: labels in quadrant 1 are centred horizontally on their point,
        // those in quadrant 3 end at it, and those in quadrants 2 and 4 start at it.
        switch (getQuadrant(perAngle)) {
            case 1:
                // 中心点X坐标 - 字体长度
                x = x - fontLength / 2;
                break;
            case 2:
                break;
            case 3:
                // 中心点X坐标 - 字体长度
                x = x - fontLength;
                break;
            case 4:
                break;
        }

        canvas.drawText(val, x, y, paint);
    }

    /**
     * 设置列表数据
     */
    public void setMap(LinkedHashMap<String, Integer> map) {
        // The map is kept by reference and its values are overwritten with scaled radii, so both
        // the caller's map and getMap hold radii afterwards, not the original numbers; passing the
        // same map in again scales it a second time.
        this.map = map;
        scaleValues();
    }

    /**
     * 缩小数值
     */
    private void scaleValues() {
        Iterator iter = this.map.entrySet().iterator();

        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            Integer val = (Integer) entry.getValue();
            // With radii[4] at 340, a value of 50 becomes (int)(340 × 0.5) = 170, a value of 100
            // reaches the outer ring and anything above 100 lands outside it.
            float f = val / 100f;
            entry.setValue((int) ((radii[4]*f)));
        }
        // invalidate schedules the redraw in which onDraw copies the scaled values into the
        // arrays.
        invalidate();
    }

    public LinkedHashMap<String, Integer> getMap() {
        return this.map;
    }


    public int getCount() {
        return count;
    }

    /**
     * Replaces values and labels with new empty arrays sized to the new count; no redraw is
     * requested, so the new spacing shows on the next draw triggered elsewhere.
     */
    public void setCount(int count) {
        this.count = count;
        this.values = new int[count];
        this.labels = new String[count];
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The parent's measure specs are overridden, so the view always measures to the
        // screen-derived width and height from initSizes.
        setMeasuredDimension(width , height);
    }

    /**
     * 转换为象限角
     */
    private double toQuadrantAngle(double angle) {

        // 第一象限
        if (0 <= angle && angle <= 90) {
            angle = 90 - angle;

            // 第二象限
        } else if (90 < angle && angle <= 180) {
            angle = angle - 90;

            // 第三象限
        } else if (180 < angle && angle <= 270) {
            angle = 270 - angle;

            // 第四象限
        } else if (270 < angle && angle <= 360) {
            angle = angle - 270;
        }

        return angle;
    }

    /**
     * 获得象限
     */
    private int getQuadrant(double angle) {

        // 第一象限
        if (0 <= angle && angle <= 90) {
            return 1;
            // 第二象限
        } else if (90 < angle && angle <= 180) {
            return 2;
            // 第三象限
        } else if (180 < angle && angle <= 270) {
            return 3;
            // 第四象限
        } else if (270 < angle && angle <= 360) {
            return 4;
        } else {
            // An angle outside 0 to 360 returns 0, which matches no case in computeX, computeY or
            // drawLabel, so its coordinates stay 0.
            return 0;
        }
    }
}
