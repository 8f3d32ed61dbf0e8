/*
 * Builds a vertical stack of TextViews from a JourneyDetailPOAImpl, rebuilding it from scratch on
 * each setJourneyDetail call. All lines share one left indent taken from the caller's icon width
 * plus spacing. The item lines come first, followed by the labels and remark lines.
 */
package com.evnevex.guide.widget.order;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnevex.guide.data.entity.JourneyDetailPOAImpl;

/**
 * The schedule of one journey day: a line per item (hours and what is done), indented past the
 * day icon, then the day's options and price remark when present.
 */
public class OrderStrokeJourneyDetailView extends LinearLayout {

    public OrderStrokeJourneyDetailView(Context context) {
        this(context, null);
    }

    public OrderStrokeJourneyDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * iconWidth and spacing give the left indent, so the text starts right of the connector line
     * drawn under the day icon.
     */
    public void setJourneyDetail(JourneyDetailPOAImpl detail, int iconWidth, int spacing) {
        // Clearing first lets repeated calls replace the lines instead of adding to them; a null
        // detail leaves the view empty.
        removeAllViews();
        if (detail == null) {
            return;
        }
        // For example, iconWidth 40 and spacing 12 give a 52 px left padding on every line.
        int indent = iconWidth + spacing;
        if (detail.itemList != null) {
            for (JourneyDetailPOAImpl.JourneyDetailPOAItem item : detail.itemList) {
                // Two spaces separate the hours from the text, so "09:00" and "Visit" become
                // "09:00  Visit". A missing hours value drops the prefix, and a null description
                // gives an empty line.
                String hours = TextUtils.isEmpty(item.hours) ? "" : item.hours + "  ";
                addLine(hours + (item.description == null ? "" : item.description), indent, "#333333");
            }
        }
        // The labels and the remark are added only when non-empty, and always after the items.
        if (!TextUtils.isEmpty(detail.labelsStr)) {
            addLine(detail.labelsStr, indent, "#888888");
        }
        if (!TextUtils.isEmpty(detail.remark)) {
            addLine(detail.remark, indent, "#888888");
        }
    }

    private void addLine(String text, int indent, String color) {
        TextView textView = new TextView(getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTextColor(Color.parseColor(color));
        // The bottom padding equals half the text size, giving the gap between lines.
        textView.setPadding(indent, 0, 0, spacingOf(textView));
        textView.setText(text);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private int spacingOf(TextView textView) {
        // getTextSize is in pixels: 13 sp at a scaled density of 2 is 26 px, so the gap is 13 px.
        return (int) (textView.getTextSize() / 2);
    }
}
