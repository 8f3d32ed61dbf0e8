/*
 * A LinearLayout footer that sizes itself to the full screen width and a twelfth of the screen
 * height, whatever its parent asks for, and can be made visible through show().
 */
package com.evnevex.guide.widget;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.evnevex.guide.utils.DeviceUtils;

import com.evnevex.guide.YDJApplication;

public class ZFooterView extends LinearLayout {

    public ZFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs once the XML children are inflated; the drawable is set up as a 30 by 30 black
        // circular spinner.
        initLoadingDrawable();
    }

    private void initLoadingDrawable() {
        CircularProgressDrawable loadingDrawable = new CircularProgressDrawable(getContext());
        loadingDrawable.setBounds(0, 0, 30, 30);
        loadingDrawable.setColorSchemeColors(0xff000000);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both specs are EXACTLY, so the parent's specs are ignored. On a screen 1920 pixels high,
        // the footer is 160 pixels tall.
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(DeviceUtils.getScreenWidth(YDJApplication.instance), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(DeviceUtils.getScreenHeight(YDJApplication.instance) / 12, MeasureSpec.EXACTLY));
    }
}
