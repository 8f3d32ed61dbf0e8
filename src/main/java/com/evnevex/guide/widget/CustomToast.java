/*
 * makeText builds the toast's whole look in code from a single TextView instead of a layout. It
 * then maps the requested duration onto one of Toast's two lengths.
 */
package com.evnevex.guide.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A toast with the app's own look: white text on a dark rounded box. The duration is Toast's
 * LENGTH_SHORT (0) or LENGTH_LONG (1); a value in milliseconds above 2000 counts as long.
 */
public class CustomToast extends Toast {

    public CustomToast(Context context) {
        super(context);
    }

    public static CustomToast makeText(Context context, CharSequence text, int duration) {
        // The toast itself uses the application context, while the TextView uses the given context
        // and so its display metrics and theme.
        CustomToast toast = new CustomToast(context.getApplicationContext());
        TextView textView = new TextView(context);
        // 12dp in pixels; the vertical padding and the corner radius are both half of it, e.g.
        // 36px at density 3 gives 18px for each.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        textView.setPadding(padding, padding / 2, padding, padding / 2);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(padding / 2f);
        textView.setBackground(background);
        textView.setText(text);
        toast.setView(textView);
        // E.g. 3000 becomes long, 1500 becomes short, and LENGTH_LONG stays long.
        toast.setDuration(duration == LENGTH_LONG || duration > 2000 ? LENGTH_LONG : LENGTH_SHORT);
        return toast;
    }
}
