/*
 * Renders one change of an order track as a row: the field name with its new value, coloured by
 * status, and an optional line with the previous value.
 */
package com.evnevex.guide.widget.order;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnevex.guide.R;
import com.evnevex.guide.data.entity.OrderTrackChange;
import com.evnevex.guide.utils.StringUtils;

public class OrderMovingItemView extends LinearLayout {

    @BindView(R.id.order_moving_item_content)
    TextView movingContent;
    @BindView(R.id.order_moving_item_old)
    TextView movingOld;

    public OrderMovingItemView(Context context) {
        this(context, null);
    }

    public OrderMovingItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View view = inflate(context, R.layout.order_moving_item, this);
        // inflate with this as root returns this, so the binding's target and source are the same
        // view.
        ButterKnife.bind(view, this);
    }

    public void setChange(OrderTrackChange change, String status) {
        movingContent.setText(change.getName() + " 改为：" + change.getDest());
        int changeColor;
        // Only status "0" gets the fixed highlight colour; null, empty or any other value uses
        // basic_black_plus.
        if (!StringUtils.isEmpty(status) && status.equals("0")) {
            changeColor = 0xffffAF00;
        } else {
            changeColor = ContextCompat.getColor(getContext(), R.color.basic_black_plus);
        }
        movingContent.setTextColor(changeColor);
        // The line with the original content appears only when the change has a non-empty source.
        if (!TextUtils.isEmpty(change.getSource())) {
            movingOld.setVisibility(VISIBLE);
            movingOld.setText("原内容：" + change.getSource());
        } else {
            movingOld.setVisibility(GONE);
        }
    }
}
