/*
 * Accumulates styled text in one SpannableStringBuilder: create binds the Context used to resolve
 * size resources, each append adds a piece and marks only that piece's range, and build returns
 * that same builder rather than a copy. Calls chain because append returns this.
 */
package com.evnevex.guide.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

/**
 * Builds one styled text from pieces: each appended piece gets its own text size (a dimen
 * resource) and colour.
 */
public class SpanBuilder {

    private final Context context;
    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    private SpanBuilder(Context context) {
        this.context = context;
    }

    public static SpanBuilder create(Context context) {
        return new SpanBuilder(context);
    }

    /**
     * A null text appends nothing.
     */
    public SpanBuilder append(CharSequence text, int textSizeRes, int color) {
        if (text == null) {
            return this;
        }
        // The range [start, end) covers only the new piece, and SPAN_EXCLUSIVE_EXCLUSIVE keeps its
        // spans from growing onto text appended later; e.g. "ab" then "cde" gives spans 0–2 and
        // 2–5.
        int start = builder.length();
        builder.append(text);
        int end = builder.length();
        // textSizeRes must be a dimension resource; its value is converted to whole pixels here.
        int size = context.getResources().getDimensionPixelSize(textSizeRes);
        builder.setSpan(new AbsoluteSizeSpan(size), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableStringBuilder build() {
        return builder;
    }
}
