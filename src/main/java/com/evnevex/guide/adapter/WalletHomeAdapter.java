/*
 * Lays out wallet home tiles (SUDOKUS items) in my_wallet_adapter cells, each with a title, a
 * remote icon, an optional warning mark and divider lines. Creation and binding forward to
 * createHomeHolder and bindHome. Each HomeHolder keeps the listener set at its creation and
 * reports a tap with the tile at the tapped position.
 */
package com.evnevex.guide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnevex.guide.R;
import com.evnevex.guide.data.entity.MyWalletHome;
import com.evnevex.guide.utils.GlideUtils;

import java.util.List;

public class WalletHomeAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<MyWalletHome.SUDOKUS> sudokus;
    private HomeClickListener listener = null;

    public WalletHomeAdapter(Context context, List<MyWalletHome.SUDOKUS> sudokus) {
        this.context = context;
        // The list is kept by reference; addSudokus appends to it without notifying RecyclerView.
        this.sudokus = sudokus;
    }


    public void setListener(HomeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHomeHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHome((HomeHolder) holder, position);
    }

    public HomeHolder createHomeHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.my_wallet_adapter, parent, false);
        // Holders capture the listener here, so setListener has to be called before cells are
        // created.
        return new HomeHolder(view, listener);
    }

    public void bindHome(HomeHolder holder, int position) {
        holder.bind(sudokus.get(position), position);
    }

    @Override
    public int getItemCount() {
        return sudokus.size();
    }

    class HomeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView iconView;
        ImageView warnView;
        TextView titleView;
        View topLine;
        View leftLine;

        private HomeClickListener listener;

        public HomeHolder(View itemView, HomeClickListener listener) {
            super(itemView);
            this.listener = listener;
            iconView =  itemView.findViewById(R.id.iv_my_wallet_adapter);
            warnView =  itemView.findViewById(R.id.iv_my_wallet_adapter_warn);
            titleView =  itemView.findViewById(R.id.tv_my_wallet_adapter);
            topLine =  itemView.findViewById(R.id.view_my_wallet_top);
            leftLine =  itemView.findViewById(R.id.view_my_wallet_left);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClick(v, getPosition(), sudokus.get(getPosition()));
            }
        }

        public void bind(MyWalletHome.SUDOKUS home, int position) {
            titleView.setText(home.title);
            GlideUtils.loadImageWithLoadingPlaceholder(context, iconView, home.iconUrl);

            // The divider lines assume three cells per row. Position 4 sits in column 1 of row 1,
            // so both lines show; position 3 (column 0) hides its left line, and positions 0 to 2
            // hide their top line.
            if(position % 3 == 0){
                leftLine.setVisibility(View.INVISIBLE);
            }else {
                leftLine.setVisibility(View.VISIBLE);
            }

            if(position < 3){
                topLine.setVisibility(View.INVISIBLE);
            }else {
                topLine.setVisibility(View.VISIBLE);
            }

            // A flag of 0 shows the warning mark. Any other value hides it but keeps its space,
            // since INVISIBLE is used.
            if(home.flag == 0){
                warnView.setVisibility(View.VISIBLE);
            }else {
                warnView.setVisibility(View.INVISIBLE);
            }


        }
    }


    /**
     * Appends to the constructor's list in place, so that list must accept additions; the caller
     * has to refresh the view afterwards.
     */
    public void addSudokus(List<MyWalletHome.SUDOKUS> sudokus) {
        this.sudokus.addAll(sudokus);
    }

    public interface HomeClickListener {
        void onItemClick(View view, int position, MyWalletHome.SUDOKUS home);
    }
}
