/*
 * Row holder with a title TextView and a divider view. Its constructor calls ButterKnife.bind,
 * which finds GetCustomVH_ViewBinding and fills both fields before the constructor returns.
 */
package com.evnevex.guide.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnevex.guide.R;

public class GetCustomVH extends RecyclerView.ViewHolder {

    @BindView(R.id.get_cusstom_item_title)
    public TextView tvTitle;
    @BindView(R.id.get_cusstom_item_line)
    public View viewLine;

    public GetCustomVH(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

}
