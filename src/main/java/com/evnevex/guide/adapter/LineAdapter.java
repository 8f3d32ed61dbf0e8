/*
 * Shows GuideGoodsVo items in line_item rows. Each holder and item is cast, and the goods are
 * handed to LineVH together with the current price-visibility flag.
 */
package com.evnevex.guide.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnevex.guide.R;
import com.evnevex.guide.adapter.viewholder.LineVH;
import com.evnevex.guide.data.bean.GuideGoodsVo;

public class LineAdapter extends BaseQuickAdapter {

    /**
     * Read on each bind, so after changing it the list must be refreshed for already bound rows to
     * follow.
     */
    private boolean showPrice = false;
    public LineAdapter(Context context){
        super(R.layout.line_item, null);
    }

    public void setShowPrice(boolean showPrice) {
        this.showPrice = showPrice;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        LineVH lineVH = (LineVH) helper;
        GuideGoodsVo guideGoodsVo = (GuideGoodsVo)item;
        bindItem(lineVH, guideGoodsVo);
    }

    protected void bindItem(LineVH itemVH, GuideGoodsVo line) {
        itemVH.bindGoods(line, showPrice);
    }
}
