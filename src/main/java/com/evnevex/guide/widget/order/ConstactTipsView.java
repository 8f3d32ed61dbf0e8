/*
 * Shows a dismissible tip about order contacts at most once, tracked by the boolean
 * "order_weixin_tips_show" in UserPrefs.
 */
package com.evnevex.guide.widget.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnevex.guide.R;

import app.config.UserPrefs;

public class ConstactTipsView extends RelativeLayout {

    public ConstactTipsView(Context context) {
        this(context, null);
    }

    public ConstactTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = inflate(context, R.layout.constact_tips_view, this);
        ButterKnife.bind(this, view);
        // A new instance shows the tip only if the flag has never been set.
        updateVisibility(true);
    }

    @OnClick(R.id.order_info_constact_tips_close)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_info_constact_tips_close:
                // Closing hides only this instance; the flag is already set, so later instances
                // stay hidden as well.
                setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    public void updateVisibility(boolean isFirstTips) {
        // The first call with true while the flag is unset shows the tip and sets the flag, so
        // every later call returns to hiding it; passing false always hides it.
        if (isFirstTips && !UserPrefs.getInstance(getContext()).getBoolean("order_weixin_tips_show", false)) {
            this.setVisibility(VISIBLE);
            UserPrefs.getInstance(getContext()).putBoolean("order_weixin_tips_show", true);
        } else {
            this.setVisibility(GONE);
        }
    }
}
