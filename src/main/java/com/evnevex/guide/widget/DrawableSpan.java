/*
 * Overrides only ImageSpan's drawing, so the width still comes from ImageSpan while the icon's
 * vertical position is computed from the paint's font metrics.
 */
package com.evnevex.guide.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An icon inside text, centred on the text line. The drawable's bounds must be set before.
 */
public class DrawableSpan extends ImageSpan {

    public DrawableSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Centre of the text line, from the baseline y and the font's ascent and descent.
        int lineCentre = y + (fm.descent + fm.ascent) / 2;
        // Top of the icon, placed so its middle lands on the line centre; e.g. baseline 40, ascent
        // -30 and descent 8 give centre 29, so a 20px icon starts at 19.
        int transY = lineCentre - drawable.getBounds().height() / 2;
        canvas.save();
        // save and restore keep the translation from affecting text drawn after the span.
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
