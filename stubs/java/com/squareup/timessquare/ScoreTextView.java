// Stand-in for ScoreTextView of the forked times-square calendar the app was built with (not in
// the served com.squareup:android-times-square 1.6.5): the text view showing a day number.
package com.squareup.timessquare;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ScoreTextView extends TextView {

    public ScoreTextView(Context context) {
        super(context);
    }

    public ScoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScoreTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
