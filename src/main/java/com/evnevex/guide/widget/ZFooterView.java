package com.evnevex.guide.widget;

import drawable.LoadingDrawable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import utils.DensityUtils;

import com.evnevex.guide.YDJApplication;

/**
 * Footer always sized to the full screen width and one twelfth of the screen height, ignoring the
 * parent's specs.
 */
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
        initLoadingDrawable();
    }

    private void initLoadingDrawable() {
        // The drawable is configured but not attached to any view, so it is never shown.
        LoadingDrawable loadingDrawable = new LoadingDrawable();
        loadingDrawable.setBounds(0, 0, 30, 30);
        loadingDrawable.setColor(0xff000000);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: a 1920 px tall screen gives a fixed 160 px footer height.
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(DensityUtils.getScreenWidth(YDJApplication.instance), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(DensityUtils.getScreenHeight(YDJApplication.instance) / 12, MeasureSpec.EXACTLY));
    }
}
