/*
 * Lists Punish records, each row showing remark, creation time and increment number with a "分"
 * suffix, plus a divider line hidden under the last row.
 */
package com.evnevex.guide.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnevex.guide.R;
import com.evnevex.guide.adapter.viewholder.PunishVH;
import com.evnevex.guide.data.entity.Punish;

public class PunishAdapter extends BaseQuickAdapter {
    public PunishAdapter() {
        super(R.layout.punish_store_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindPunish((PunishVH) helper, (Punish) item);
    }

    protected void bindPunish(PunishVH vh, Punish item) {
        vh.mContent.setText(item.getRemark());
        vh.mDatetime.setText(item.getCreateTime());
        vh.mStore.setText(item.getIncrementNum() + "分");
        // The divider hides only when the holder's position equals the last data index, e.g. with
        // 3 items position 2 hides it and positions 0 and 1 show it.
        vh.mLine.setVisibility(vh.getAdapterPosition() == getData().size() - 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * Joins service time and order type name with two spaces, skipping empty parts, and hides the
     * date view when both are empty.
     */
    private void bindDatetime(Punish item, PunishVH vh) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(item.getServiceTimeStr())) {
            sb.append(item.getServiceTimeStr());
        }
        if (!TextUtils.isEmpty(item.getOrderTypeName())) {
            if (sb.length() > 0) {
                sb.append("  ");
            }
            sb.append(item.getOrderTypeName());
        }
        if (sb.length() > 0) {
            vh.mDatetime.setVisibility(View.VISIBLE);
            vh.mDatetime.setText(sb.toString());
        } else {
            vh.mDatetime.setVisibility(View.GONE);
        }
    }
}
