/*
 * Fixes the bar in the constructor to five stars, whole-star steps and indicator mode, so the user
 * cannot change it; setStar just passes the value to setRating.
 */
package com.evnevex.guide.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * A read-only five-star bar. Callers set the score with setStar, already floored to whole stars.
 */
public class RatingBar extends AppCompatRatingBar {

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        // The default style is the platform's small rating bar.
        this(context, attrs, android.R.attr.ratingBarStyleSmall);
    }

    public RatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setNumStars(5);
        // A step of 1 lets the bar show only whole stars.
        setStepSize(1f);
        setIsIndicator(true);
    }

    public void setStar(float star) {
        setRating(star);
    }
}
