/*
 * Binds wallet trade records to rows in one of two formats chosen once by the constructor's
 * listType. Type 1 shows the business type, an optional order number, a signed amount, a
 * category-labelled time and tips in the apply-time view. Any other type shows a name chosen by
 * price type, the order number, the price, a service time and tips in the tips view. convert casts
 * the holder and item and passes them to bindDetail.
 */
package com.evnevex.guide.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.data.entity.MyWalletTradeDetail;
import com.evnevex.guide.utils.NumberFormatter;

public class MyWalletDetailAdapter extends BaseQuickAdapter {

    /**
     * Fixed per adapter: 1 selects the first set of fields in bindDetail, any other value the
     * second.
     */
    private int listType;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindDetail((MyWalletDetailVH) helper, (MyWalletTradeDetail) item);
    }

    public MyWalletDetailAdapter(int listType) {
        super(R.layout.trade_list_item, null);
        this.listType = listType;
    }

    protected void bindDetail(MyWalletDetailVH vh, MyWalletTradeDetail detail) {
        if (1 == listType) {
            vh.tradeItemName.setText(detail.bizTypeName);
            if (TextUtils.isEmpty(detail.orderNo)) {
                vh.tradeItemNo.setVisibility(View.GONE);
            } else {
                vh.tradeItemNo.setText(detail.orderNo);
                vh.tradeItemNo.setVisibility(View.VISIBLE);
            }
            String prefix = "";
            // Only a positive amount gets an added "+"; zero and negative amounts get no prefix
            // here, e.g. 50 gives "+" followed by formatInteger(50).
            if (detail.changAmount > 0) {
                prefix = "+";
            }
            vh.tradeMoneyValue.setText(prefix + NumberFormatter.formatInteger(detail.changAmount));
            // The label from getCategoryLabel is joined directly to bizTime; an unknown category
            // gives an empty label, leaving just the time.
            vh.tradeTime.setText(getCategoryLabel(detail.bizCategory) + detail.bizTime);
            // Each branch toggles only its own tips view; since listType never changes, the other
            // one is never touched by this adapter.
            if (TextUtils.isEmpty(detail.tips)) {
                vh.tradeCanApplyMoneyTime.setVisibility(View.GONE);
            } else {
                vh.tradeCanApplyMoneyTime.setVisibility(View.VISIBLE);
                vh.tradeCanApplyMoneyTime.setText(detail.tips);
            }
        } else {
            String priceType = detail.priceType;
            if (priceType.equals("order")) {
                vh.tradeItemName.setText(detail.orderTypeName);
            } else if (priceType.equals("gResaleCommission")) {
                vh.tradeItemName.setText("返佣结算");
            } else {
                vh.tradeItemName.setText(R.string.commission);
            }
            vh.tradeItemNo.setText(detail.orderNo);
            vh.tradeMoneyValue.setText(NumberFormatter.formatInteger(detail.price));
            // The service-time label is read through the application instance, since this adapter
            // holds no context.
            vh.tradeTime.setText(YDJApplication.instance.getString(R.string.service_time) + detail.serviceTime);
            if (TextUtils.isEmpty(detail.tips)) {
                vh.tradeTips.setVisibility(View.GONE);
            } else {
                vh.tradeTips.setVisibility(View.VISIBLE);
                vh.tradeTips.setText(detail.tips);
            }
        }
    }

    private String getCategoryLabel(int category) {
        switch (category) {
            case 1:
                return "入账时间：";
            case 2:
                return "扣款时间";
            case 3:
                return "提现时间";
            case 4:
                return "失败时间";
            default:
                return "";
        }
    }

    class MyWalletDetailVH extends BaseViewHolder {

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

        public MyWalletDetailVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
