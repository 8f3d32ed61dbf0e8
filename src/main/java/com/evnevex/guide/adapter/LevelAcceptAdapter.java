/*
 * Binds each level info item to a row with a title, two text lines and a row of star views, one
 * star per unit of the item's num.
 */
package com.evnevex.guide.adapter;

import android.content.Context;
import android.view.View;

import com.evnevex.guide.R;
import com.evnevex.guide.adapter.viewholder.LevelAcceptVH;
import com.evnevex.guide.data.entity.LevelInfo;

import baseadapter.BaseListAdapter;
import holder.BaseViewHolder2;

public class LevelAcceptAdapter extends BaseListAdapter<LevelInfo, LevelAcceptVH> {

    public LevelAcceptAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder2 createViewHolder(View v) {
        return new LevelAcceptVH(v);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.level_accept_item;
    }

    @Override
    protected void bindViewHolder(int position, LevelAcceptVH vh) {
        // A null or empty item list, or a null entry, leaves the row as it is.
        if (items != null && items.size() > 0){
            LevelInfo levelInfo = items.get(position);
            if (levelInfo != null){
               vh.tvTitle.setText(levelInfo.getTitle());
               vh.tvContent.setText(levelInfo.getText1());
               vh.tvStarLabel.setText(levelInfo.getText2());
               addStars(vh, levelInfo.getNum());

            }
        }

    }

    /**
     * The old stars are removed first so a recycled row does not add more on top. A num of zero or
     * less adds none.
     */
    private void addStars(LevelAcceptVH vh, int num) {
        vh.llStart.removeAllViews();
        for (int i = 0; i < num; i++) {
            View view_star = View.inflate(context, R.layout.level_accept_item_star,null);
            vh.llStart.addView(view_star);
        }
    }
}
