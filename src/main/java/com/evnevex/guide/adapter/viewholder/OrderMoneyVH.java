/*
 * Shows one payment day of the order money list: its day and year, the applied fee, a detail panel
 * and an add button. bind caches the date and price info, and the add button's click reads the
 * cached date, so bind must run first. Tapping the constraintLayout5 area folds the detail panel
 * open or closed and swaps the arrow to match.
 */
package com.evnevex.guide.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnevex.guide.R;
import com.evnevex.guide.activity.OrderMoneyAddActivity;
import com.evnevex.guide.data.entity.DayPriceInfo;
import com.evnevex.guide.utils.NumberFormatter;
import com.evnevex.guide.widget.ordermoney.OMDetailView;

public class OrderMoneyVH extends RecyclerView.ViewHolder {

    @BindView(R.id.om_item_img)
    ImageView ivArrow;

    @BindView(R.id.om_item_date)
    TextView tvDate;

    @BindView(R.id.om_item_year)
    TextView tvYear;

    @BindView(R.id.om_item_money_sumprice)
    TextView price;

    @BindView(R.id.om_item_detail)
    OMDetailView omDetailView;

    @BindView(R.id.order_add_money_btn)
    TextView tvButton;

    @BindView(R.id.om_item_line)
    ImageView btnLine;

    Context context;

    public OrderMoneyVH(Context context, View itemView) {
        super(itemView);
        this.context = context;
        ButterKnife.bind(this, itemView);
    }

    String date;
    DayPriceInfo dayPriceInfo;

    public void bind(String payDate, DayPriceInfo info, boolean ishidden) {
        date = payDate;
        dayPriceInfo = info;
        // payDate must not be null. A year-month-day string splits into three parts: month and day
        // go to tvDate and the year goes to tvYear. Any other shape leaves both texts unchanged.
        String[] datas = payDate.split("-");
        if (datas.length == 3) {
            tvDate.setText(datas[1] + "月" + datas[2] + "日");
            tvYear.setText(datas[0] + "年");
        }
        if (info != null) {
            price.setText(NumberFormatter.formatDecimal(info.getApplyfee()));
            // A fee above zero picks order_money_add_txt2; zero or less, such as 0.0, picks
            // order_money_add_txt1.
            tvButton.setText(info.getApplyfee() > 0 ? R.string.order_money_add_txt2 : R.string.order_money_add_txt1);
            omDetailView.setData(info);
        } else {
            omDetailView.clear();
            omDetailView.setVisibility(View.GONE);
            price.setText(NumberFormatter.formatDecimal(0.0));
            tvButton.setText(R.string.order_money_add_txt1);
        }

        if (ishidden) {
            tvButton.setVisibility(View.GONE);
            btnLine.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.order_add_money_btn, R.id.constraintLayout5})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_add_money_btn: {
                // Does nothing unless the holder was built with an OrderMoneyAddActivity as its
                // context.
                if (context instanceof OrderMoneyAddActivity) {
                    ((OrderMoneyAddActivity) context).openOrderDetail(date);
                }
            }
            break;
            case R.id.constraintLayout5:
                // The arrow reads the visibility after the flip: an open panel shows the down
                // arrow and a closed one the right arrow.
                omDetailView.setVisibility((omDetailView.getVisibility() == View.VISIBLE) ? View.GONE : View.VISIBLE);
                ivArrow.setImageResource((omDetailView.getVisibility() == View.VISIBLE) ? R.mipmap.pay_later_arrow_down : R.mipmap.pay_later_arrow_right);
                break;
            default:
                break;
        }
    }
}
