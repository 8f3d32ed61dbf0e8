/*
 * Lists a day's extra charges and offers an add button. refresh() rebuilds the list from scratch,
 * creating and binding one OM2OtherItem per DayPriceOther. The add button asks
 * OrderMoneyAdd2Activity to open the dialog for a new charge.
 */
package com.evnevex.guide.widget.ordermoney;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnevex.guide.R;
import com.evnevex.guide.activity.OrderMoneyAdd2Activity;
import com.evnevex.guide.data.entity.DayPriceInfo;
import com.evnevex.guide.data.entity.DayPriceOther;

public class OM2OtherView extends FrameLayout {

    @BindView(R.id.om2_other_btn)
    TextView addBtn;

    @BindView(R.id.om2_over_detail_layout)
    LinearLayout itemLayout;

    public OM2OtherView(@NonNull Context context) {
        this(context, null);
    }

    public OM2OtherView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ButterKnife.bind(this, View.inflate(context, R.layout.om2_other_view, this));
    }

    public void refresh(DayPriceInfo priceInfo, boolean readOnly) {
        // Clearing first means repeated refresh() calls replace the rows instead of appending
        // duplicates. A null info or an empty list leaves the list empty.
        itemLayout.removeAllViews();
        if (priceInfo != null && priceInfo.getOtherCostList() != null && priceInfo.getOtherCostList().size() > 0) {
            for (DayPriceOther item : priceInfo.getOtherCostList()) {
                OM2OtherItem otherItem = new OM2OtherItem(getContext());
                otherItem.bind(item, readOnly);
                itemLayout.addView(otherItem);
            }
        }
        // readOnly is passed to each item and also hides the add button here. A false value leaves
        // the button's visibility unchanged.
        if(readOnly){
            addBtn.setVisibility(GONE);
        }
    }

    @OnClick(R.id.om2_other_btn)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.om2_other_btn:
                if (getContext() != null && getContext() instanceof OrderMoneyAdd2Activity) {
                    ((OrderMoneyAdd2Activity) getContext()).showOtherDialog();
                }
                break;
        }
    }
}
