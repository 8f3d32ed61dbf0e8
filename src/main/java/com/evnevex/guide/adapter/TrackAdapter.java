/*
 * Renders order track entries as a vertical timeline in journey_list_item rows. Each row gets a
 * focus or normal dot and is bound through MovingVH's bindDateOnly or bindTrack. Its connecting
 * line is then trimmed so the timeline starts at the first dot and ends at the last.
 */
package com.evnevex.guide.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import baseadapter.BaseListAdapter;
import holder.BaseViewHolder2;

import com.evnevex.guide.R;
import com.evnevex.guide.adapter.viewholder.MovingVH;
import com.evnevex.guide.data.entity.OrderTrack;
import com.evnevex.guide.utils.StringUtils;

public class TrackAdapter extends BaseListAdapter<OrderTrack, MovingVH> {

    public TrackAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder2 createViewHolder(View itemView) {
        return new MovingVH(itemView);
    }

    @Override
    protected void bindViewHolder(int position, MovingVH vh) {
        OrderTrack orderTrack = items.get(position);

        // Only an isRead value of exactly "0" gets the focus dot. Null, empty or any other value
        // gets the normal dot.
        int resId = (StringUtils.isEmpty(orderTrack.getIsRead()) || !orderTrack.getIsRead().equals("0")) ? R.drawable.order_track_normal : R.drawable.order_track_focus;
        vh.mImg.setImageResource(resId);

        if (orderTrack.getEntryList() != null && orderTrack.getEntryList().size() > 0) {
            vh.bindDateOnly(context, orderTrack);
        } else {
            vh.bindTrack(context, orderTrack);
        }
        adjustLineView(vh, position);
    }

    private void adjustLineView(MovingVH vh, int position) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vh.mLineView.getLayoutParams();
        // The line is clipped at the top of the first dot and the bottom of the last. A recycled
        // holder's line first spans the whole entry again.
        layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.journey_list_item_body);
        layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.journey_list_item_body);
        // addRule with the same verb replaces the anchor just set. With three items, row 0 runs
        // from its dot downward, row 2 from the top to its dot, and row 1 spans the whole body. A
        // single item is clipped at both ends.
        if (position == 0) {
            layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.journey_list_item_img);
        }
        if (position == this.items.size() - 1) {
            layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.journey_list_item_img);
        }
        vh.mLineView.setLayoutParams(layoutParams);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.journey_list_item;
    }
}
