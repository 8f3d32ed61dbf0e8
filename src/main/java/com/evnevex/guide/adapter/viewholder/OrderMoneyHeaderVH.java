/*
 * Header row of the order money list, showing a total price that bindPrice formats with
 * NumberFormatter. The constructor runs the ButterKnife binding itself, so the holder is ready as
 * soon as it is built.
 */
package com.evnevex.guide.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnevex.guide.R;
import com.evnevex.guide.utils.NumberFormatter;

public class OrderMoneyHeaderVH extends RecyclerView.ViewHolder {

    @BindView(R.id.order_money_header_price)
    TextView tvSumAddPrice;

    public OrderMoneyHeaderVH(Context context, View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindPrice(Double price) {
        tvSumAddPrice.setText(NumberFormatter.formatDecimal(price));
    }

}
