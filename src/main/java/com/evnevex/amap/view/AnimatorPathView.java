/*
 * Animates a path being drawn contour by contour. startAnimation measures the path, then a linear
 * 3-second animator that repeats forever grows a copy of one contour per cycle, moves to the next
 * contour on each repeat, and starts over from an empty copy after the last one. onDraw strokes
 * that copy, and stopAnimation ends the animation.
 */
package com.evnevex.amap.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class AnimatorPathView extends View {

    /**
     * Kept so that a later startAnimation call can cancel the running animation before replacing
     * it.
     */
    ValueAnimator animator;

    private Path sourcePath;
    private Path drawnPath;
    private PathMeasure pathMeasure;
    private float progress;
    private Paint paint;

    public AnimatorPathView(Context context) {
        this(context, null);
    }

    public AnimatorPathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    int totalLength = 0;
    public void startAnimation(Path path) {
        sourcePath = path;
        pathMeasure = new PathMeasure(sourcePath, false);

        totalLength = 0;
        // Walking the contours here leaves pathMeasure past the last one, which is why a new
        // measure is built below.
        while (pathMeasure.nextContour()) {
            Log.e("HbcWebMapView", "length=" + pathMeasure.getLength());
            totalLength += pathMeasure.getLength();
        }

        drawnPath = new Path();
        drawnPath.reset();
        drawnPath.lineTo(0, 0);

        // A new measure starts on the first contour again, so the first cycle animates that
        // contour.
        pathMeasure = new PathMeasure(sourcePath, false);

        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (drawnPath == null) {
                    return;
                }
                progress = (float)animation.getAnimatedValue();
                // Only the current contour's length is scaled by progress; for a 300 px contour at
                // progress 0.5, the segment ends at 150.
                float stop = pathMeasure.getLength() * progress;
                // getSegment appends to drawnPath without clearing it, so contours finished in
                // earlier cycles stay visible while the current one grows.
                pathMeasure.getSegment(0, stop, drawnPath, true);
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                if (drawnPath == null) {
                    return;
                }
                // Each repeat moves on to the next contour. Once none is left, the length reads 0,
                // so the copy is cleared and the measure is rewound to the first contour.
                pathMeasure.nextContour();
                if (pathMeasure.getLength() == 0) {
                    drawnPath.reset();                                                 //重置Path
                    drawnPath.lineTo(0, 0);
                    pathMeasure.setPath(sourcePath, false);               //填充新的Path
                }
            }
        });

        final PathMeasure measure = new PathMeasure(sourcePath, false);
        measure.nextContour();
        measure.getLength();
        int length = totalLength;

        animator.setDuration(3 * 1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLUE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawnPath == null) {
            return;
        }
        paint.setColor(Color.RED);
        canvas.drawPath(drawnPath, paint);
    }

    public void stopAnimation() {
        // With drawnPath null, both animator listeners and onDraw return early, so nothing more is
        // drawn.
        drawnPath = null;
        animator.cancel();
    }
}
