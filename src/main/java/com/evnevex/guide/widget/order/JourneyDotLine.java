/*
 * Draws a vertical dashed light-grey line down the left edge of the view, using 3-pixel dashes
 * with 3-pixel gaps and a 3-pixel stroke. The line runs to the screen height, and the canvas clips
 * it to the view's own height.
 */
package com.evnevex.guide.widget.order;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.evnevex.guide.utils.DeviceUtils;

public class JourneyDotLine extends View {

    public JourneyDotLine(Context context) {
        super(context);
    }

    public JourneyDotLine(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A new Paint is built on every draw, so the style never carries over between frames.
        Paint paint = new Paint();
        paint.reset();
        // Three pixels on and three off, with a phase of 3 that shifts where the first dash
        // begins.
        DashPathEffect effects = new DashPathEffect(new float[]{3,3},3);
        paint.setAntiAlias(true);
        paint.setPathEffect(effects);
        paint.setColor(0xFFE0E0E0);
        paint.setStrokeWidth(3);   //3为线宽
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);

        // The stroke is centred on x = 0, so only about half its 3-pixel width falls inside the
        // view.
        canvas.drawLine(0,0,0,DeviceUtils.getScreenHeight(),paint);
    }
}
