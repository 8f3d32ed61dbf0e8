/*
 * Measures the content with a StaticLayout at the view's current inner width. When the text needs
 * more than two lines, the shown text is rebuilt either in full with a trailing link, or cut to
 * two lines with an ellipsis and a link. Each setter stores state and calls render, which is
 * deferred by one post if the view has no width yet. Clicking a link only calls the listener; the
 * text changes only when the owner calls setChanged, so an owner that ignores the callback leaves
 * the view as it is.
 */
package com.evnevex.guide.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text shown folded to a few lines with a "展开" link, or in full with a "收起" link. The links
 * only tell the listener; the owner keeps the state and passes it back with setChanged.
 */
public class ExpandTextView extends AppCompatTextView {

    public interface ExpandListener {
        void onExpand();

        void onCollapse();
    }

    private static final int COLLAPSED_LINES = 2;
    private static final String EXPAND_TEXT = "展开";
    private static final String COLLAPSE_TEXT = "收起";
    private static final String ELLIPSIS = "...";

    /**
     * Never null, because setExpandableText maps null to an empty string.
     */
    private CharSequence content = "";
    private boolean expanded;
    private ExpandListener listener;
    private int expandTextColor = Color.BLUE;
    private int collapseTextColor = Color.BLUE;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // LinkMovementMethod is what makes the ClickableSpans respond to taps.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** Colour of the "收起" link shown under the full text. */
    public void setExpandTextColor(int color) {
        this.expandTextColor = color;
    }

    /** Colour of the "展开" link shown after the folded text. */
    public void setCollapseTextColor(int color) {
        this.collapseTextColor = color;
    }

    public void setExpandableText(CharSequence text, boolean expanded, ExpandListener listener) {
        this.content = text == null ? "" : text;
        this.expanded = expanded;
        this.listener = listener;
        render();
    }

    public void setChanged(boolean expanded) {
        this.expanded = expanded;
        render();
    }

    private void render() {
        // Width available for text, excluding horizontal padding.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            // Not laid out yet: the fold needs the width.
            post(new Runnable() {
                @Override
                public void run() {
                    if (getWidth() > 0) {
                        render();
                    }
                }
            });
            setText(content);
            return;
        }
        // Built with the view's own paint and spacing, so line breaks match what the TextView will
        // draw.
        Layout layout = new StaticLayout(content, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        // Text that fits in two lines is shown plain, with no link, whatever expanded says.
        if (layout.getLineCount() <= COLLAPSED_LINES) {
            setText(content);
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (expanded) {
            builder.append(content).append(' ');
            appendLink(builder, COLLAPSE_TEXT, expandTextColor, false);
        } else {
            // Index just past the second line's last character.
            int end = layout.getLineEnd(COLLAPSED_LINES - 1);
            // Room on the last line for the ellipsis and the link.
            int cut = Math.max(0, end - (ELLIPSIS.length() + EXPAND_TEXT.length() + 1));
            builder.append(content.subSequence(0, cut)).append(ELLIPSIS).append(' ');
            appendLink(builder, EXPAND_TEXT, collapseTextColor, true);
        }
        setText(builder);
    }

    private void appendLink(SpannableStringBuilder builder, String label, final int color, final boolean expand) {
        int start = builder.length();
        builder.append(label);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // With no listener, the link does nothing.
                if (listener == null) {
                    return;
                }
                if (expand) {
                    listener.onExpand();
                } else {
                    listener.onCollapse();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Uses the colour captured when render ran, and removes the default link
                // underline.
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
