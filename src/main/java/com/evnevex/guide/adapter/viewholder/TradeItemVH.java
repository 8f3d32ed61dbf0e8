/*
 * Holds the six text views of a trade row (name, number, amount, time, apply-money time and tips)
 * as public fields filled by TradeItemVH_ViewBinding.
 */
package com.evnevex.guide.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evnevex.guide.R;

import holder.BaseViewHolder2;

public class TradeItemVH extends BaseViewHolder2 {

    @BindView(R.id.trade_item_name)
    public TextView tradeItemName;

    @BindView(R.id.trade_item_no)
    public TextView tradeItemNo;

    @BindView(R.id.trade_money_value)
    public TextView tradeMoneyValue;

    @BindView(R.id.trade_time)
    public TextView tradeTime;

    @BindView(R.id.can_apply_money_time)
    public TextView tradeCanApplyMoneyTime;

    @BindView(R.id.trade_tips)
    public TextView tradeTips;

    /**
     * The fields remain null until that binding runs.
     */
    public TradeItemVH(View itemView) {
        super(itemView);
    }
}
