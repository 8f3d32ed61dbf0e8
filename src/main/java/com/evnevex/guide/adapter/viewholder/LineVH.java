/*
 * Displays one goods row: an image, a name, a days-and-scope line, a price line and a status
 * marker. bindGoods fills the image and texts from a GuideGoodsVo, then updateStatus switches the
 * whole row between two looks. Both use YDJApplication.instance as the context rather than the row
 * view's context.
 */
package com.evnevex.guide.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.data.bean.GuideGoodsVo;
import com.evnevex.guide.utils.GlideUtils;

public class LineVH extends BaseViewHolder {

    @BindView(R.id.line_item_img)
    ImageView ivImage;
    @BindView(R.id.line_item_img_fu)
    View viewImageFu;
    @BindView(R.id.line_item_title)
    TextView tvTitle;
    @BindView(R.id.line_item_tips)
    TextView tvTips;
    @BindView(R.id.line_item_money)
    TextView tvMoney;
    @BindView(R.id.line_item_status)
    TextView tvStatus;

    public LineVH(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void bindGoods(GuideGoodsVo goodsVo, boolean isOnsaleCar) {
        GlideUtils.loadImageWithLoadingPlaceholder(YDJApplication.instance, ivImage, goodsVo.getGoodsPicture());
        tvTitle.setText(goodsVo.getGoodsName());
        // With daysCount 3, the line reads "3天  " followed by the visit scope description.
        tvTips.setText(goodsVo.getDaysCount() + "天  " + goodsVo.getVisitScopeDesc());
        // Currency "USD" and local price "100" give "可赚：USD 100起".
        tvMoney.setText("可赚：" + goodsVo.getCurrency() + " " + goodsVo.getGuidePriceLocalFormat() + "起");
        // The status look applies only when the caller passes isOnsaleCar as true and the goods
        // onsaleStatus is 0. With isOnsaleCar false, every row gets the plain look.
        updateStatus(isOnsaleCar && goodsVo.getOnsaleStatus() == 0);
    }

    /**
     * Each branch sets all four properties: status visibility, title colour, money colour and
     * viewImageFu visibility. A recycled row therefore never keeps the previous item's look.
     */
    private void updateStatus(boolean isOnsale) {
        if (isOnsale) {
            tvStatus.setVisibility(View.VISIBLE);
            tvTitle.setTextColor(ContextCompat.getColor(YDJApplication.instance, R.color.basic_content_plus));
            tvMoney.setTextColor(ContextCompat.getColor(YDJApplication.instance, R.color.basic_content_plus));
            viewImageFu.setVisibility(View.VISIBLE);
        } else {
            tvStatus.setVisibility(View.GONE);
            tvTitle.setTextColor(ContextCompat.getColor(YDJApplication.instance, R.color.basic_black_plus));
            tvMoney.setTextColor(ContextCompat.getColor(YDJApplication.instance, R.color.line_item_price_nomal));
            viewImageFu.setVisibility(View.GONE);
        }
    }
}
