/*
 * Single tab cell. It inflates a title and an indicator view into itself and takes its label from
 * an XML attribute. It recolors both views for the checked or unchecked state, using one of two
 * color sets: style 1 or any other value. checked and style are kept together, so setStyle
 * reapplies colors for the current check state and setChecked uses the current style. The
 * indicator is visible only while checked.
 */
package com.evnevex.guide.widget.tab;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnevex.guide.R;

public class HbcTabItem extends FrameLayout {
    @BindView(R.id.tab_item_title)
    TextView tabItemText;
    @BindView(R.id.tab_item_selected_status_view)
    View tabItemSelectedStatusView;
    boolean checked = false;
    int style = 0;

    public HbcTabItem(@NonNull Context context) {
        this(context, null);
    }

    public HbcTabItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.tab_item, this);
        // Binding has to follow inflation because it looks the ids up among the children just
        // added.
        ButterKnife.bind(this);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HbcTabItem);
            // Index 0 is the first attribute of the HbcTabItem styleable. getString returns null
            // when that attribute is absent.
            String text = typedArray.getString(0);
            tabItemText.setText(text);
        }
    }

    public void setStyle(int style) {
        this.style = style;
        if (checked) {
            applySelectedStyle();
        } else {
            applyUnselectedStyle();
        }
    }
    public void setChecked(boolean isChecked) {
        checked = isChecked;
        if (isChecked) {
            applySelectedStyle();
        } else {
            applyUnselectedStyle();
        }
    }

    private void applySelectedStyle() {
        // Style 1 selects the alternate color set; every other value, including the default 0,
        // uses the other set.
        if (style == 1) {
            tabItemText.setTextColor(0xffffe6b8);
            tabItemSelectedStatusView.setVisibility(VISIBLE);
            tabItemSelectedStatusView.setBackgroundColor(0xffffba58);
        } else {
            tabItemText.setTextColor(0xff111111);
            tabItemSelectedStatusView.setVisibility(VISIBLE);
            tabItemSelectedStatusView.setBackgroundColor(0xff000000);
        }
    }

    private void applyUnselectedStyle() {
        if (style == 1) {
            tabItemText.setTextColor(0xffff8669);
            // GONE rather than INVISIBLE, so the indicator takes no space while unchecked.
            tabItemSelectedStatusView.setVisibility(GONE);
        } else {
            tabItemText.setTextColor(0xff898989);
            tabItemSelectedStatusView.setVisibility(GONE);
        }
    }
}
