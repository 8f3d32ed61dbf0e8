/*
 * Lists the guest groups of an order in a RecyclerView. Each row shows the group's sequence number
 * and name, with a divider that is hidden on the last row. Taps are passed to an optional listener
 * together with the guest bean.
 */
package com.evnevex.guide.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evnevex.guide.R;
import com.evnevex.guide.activity.BasicActivity;
import com.evnevex.guide.adapter.viewholder.GetCustomVH;
import com.evnevex.guide.data.bean.OrderGuestBean;

import java.util.ArrayList;
import java.util.List;

public class GuestAdapter extends RecyclerView.Adapter {
    /**
     * Replaced by the constructor argument, which may be null.
     */
    List<OrderGuestBean> guests = new ArrayList<>();

    public GuestAdapter(List<OrderGuestBean> guests) {
        this.guests = guests;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createGuestHolder(parent, viewType);
    }

    public GetCustomVH createGuestHolder(ViewGroup parent, int viewType) {
        // Inflates through the shared BasicActivity.layoutInflater without a parent view.
        return new GetCustomVH(BasicActivity.layoutInflater.inflate(R.layout.get_custom_item, null));
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        bindGuest((GetCustomVH) holder, position);
    }

    public void bindGuest(GetCustomVH holder, int position) {
        // A null entry gets no title and no click listener, but its divider is still set below.
        if (guests != null && guests.get(position) != null) {
            final OrderGuestBean guest = guests.get(position);
            // For sequence 2 the title reads 第2组客人 followed by four spaces and the guest name.
            holder.tvTitle.setText("第" + guest.getSequence() + "组客人" + "    " + guest.getName());
            if (listener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener is read when the row is bound, so setting it later affects
                        // only rows bound afterwards.
                        listener.onGuestClick(position, guest);
                    }
                });
            }
        }
        if(guests!=null){
            // The divider is shown on every row except the last one.
            holder.viewLine.setVisibility(position == guests.size() - 1?View.GONE:View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return guests.size();
    }

    public OnGuestClickListener getListener() {
        return listener;
    }

    public void setListener(OnGuestClickListener listener) {
        this.listener = listener;
    }

    OnGuestClickListener listener;

    public interface OnGuestClickListener {
        void onGuestClick(int position, OrderGuestBean guests);
    }
}
