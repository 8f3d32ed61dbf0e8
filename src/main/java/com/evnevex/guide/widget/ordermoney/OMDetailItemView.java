/*
 * One name-and-price row of a price breakdown, inflated into this FrameLayout and filled by
 * setItem.
 */
package com.evnevex.guide.widget.ordermoney;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnevex.guide.R;

public class OMDetailItemView extends FrameLayout {

    @BindView(R.id.om_detail_item_name)
    TextView tvName;
    @BindView(R.id.om_detail_item_price)
    TextView tvPrice;

    public OMDetailItemView(@NonNull Context context) {
        this(context, null);
    }

    public OMDetailItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as the root attaches the row layout directly to the view.
        View view = inflate(context, R.layout.om_detail_item_view, this);
        ButterKnife.bind(this, view);
    }

    /**
     * Only an array of exactly two entries shows the row, name first and then price. Null, or an
     * array of three entries, hides it instead.
     */
    public void setItem(String[] str) {
        if (str != null && str.length == 2) {
            setVisibility(VISIBLE);
            tvName.setText(str[0]);
            tvPrice.setText(str[1]);
        } else {
            setVisibility(GONE);
        }
    }
}
