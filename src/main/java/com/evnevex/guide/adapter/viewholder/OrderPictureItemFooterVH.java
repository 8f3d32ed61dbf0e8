/*
 * Footer of a picture item holding an input box with its label, an action button and an extra
 * action. The constructor binds them through ButterKnife, and callers then wire them through the
 * public fields.
 */
package com.evnevex.guide.adapter.viewholder;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnevex.guide.R;

public class OrderPictureItemFooterVH extends RecyclerView.ViewHolder {
    @BindView(R.id.order_picture_input_container)
    public View inputContainer;
    @BindView(R.id.order_picture_item_input)
    public EditText inputText;
    @BindView(R.id.order_picture_item_input_nav)
    public TextView inputTextNav;
    @BindView(R.id.order_picture_item_action_btn)
    public TextView actionBtn;
    @BindView(R.id.order_picture_item_extra_action)
    public TextView extraActionBtn;
    @BindView(R.id.order_picture_root)
    public LinearLayout root;

    public OrderPictureItemFooterVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Sets root to GONE so it takes no space in the list.
     */
    public void hide() {
        root.setVisibility(View.GONE);
    }
}
