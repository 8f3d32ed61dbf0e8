// Stand-in for BaseRecyclerViewAdapterHelper's BaseViewHolder (com.github.CymChad, not served on
// Maven Central): the row holder that BaseQuickAdapter creates and hands to convert().
package com.chad.library.adapter.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }
}
