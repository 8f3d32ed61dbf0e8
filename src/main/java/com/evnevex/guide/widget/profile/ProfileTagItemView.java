/*
 * Draws one skill tag as a single text view, with the tag icon placed left of the label. The
 * styling is set in the constructor, and the text comes from the bean's labelName.
 */
package com.evnevex.guide.widget.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.evnevex.guide.R;
import com.evnevex.guide.data.bean.GuideSkillDetailBean;

/**
 * One skill tag: the tag's name beside the tag icon.
 */
public class ProfileTagItemView extends AppCompatTextView {

    /**
     * bean must be non-null, because setTagContent reads labelName directly; a null labelName only
     * shows empty text.
     */
    public ProfileTagItemView(Context context, GuideSkillDetailBean bean) {
        this(context, (AttributeSet) null);
        setTagContent(bean);
    }

    public ProfileTagItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setTextColor(0xFF727272);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
        setCompoundDrawablesWithIntrinsicBounds(R.mipmap.personal_icon_label_gray, 0, 0, 0);
        // The padding of 20 is in pixels, so the gap between icon and text varies with screen
        // density.
        setCompoundDrawablePadding(20);
    }

    public void setTagContent(GuideSkillDetailBean bean) {
        setText(bean.labelName);
    }
}
