/*
 * Shows a list of PrivilegeLogBean records, each as a title built from the new grade score and a
 * formatted update time. convert casts the holder and item and passes them to bindItem.
 */
package com.evnevex.guide.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnevex.guide.R;
import com.evnevex.guide.data.bean.PrivilegeLogBean;
import com.evnevex.guide.utils.DateUtils;

/**
 * 积分记录 list adapter
 */
public class MyStoreAdapter extends BaseQuickAdapter {
    /**
     * Used only to read the two format strings.
     */
    Context context;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem((MyStoreVH) helper, (PrivilegeLogBean) item);
    }

    public MyStoreAdapter(Context context) {
        super(R.layout.my_store_item, null);
        this.context = context;
    }

    protected void bindItem(MyStoreVH vh, PrivilegeLogBean log) {
        String newGradeScore = "0";
        // Both an empty value and the literal text "null" fall back to "0", so a log whose score
        // reads "null" shows 0 in the title.
        if (!TextUtils.isEmpty(log.getNewGradeScore()) && !"null".equals(log.getNewGradeScore())) {
            newGradeScore = log.getNewGradeScore();
        }
        vh.tvTitle.setText(String.format(context.getString(R.string.mystore_item_title), newGradeScore));
        // With no update time the time view is not touched and keeps whatever text it held.
        if (!TextUtils.isEmpty(log.getUpdateTime())) {
            vh.tvTime.setText(String.format(context.getString(R.string.mystore_item_time), DateUtils.formatTime(log.getUpdateTime())));
        }
    }

    class MyStoreVH extends BaseViewHolder {

        @BindView(R.id.my_store_item_title)
        public TextView tvTitle;
        @BindView(R.id.my_store_item_time)
        public TextView tvTime;

        public MyStoreVH(View itemView) {
            super(itemView);
            // Fills tvTitle and tvTime through the generated binding, which needs both ids in
            // my_store_item.
            ButterKnife.bind(this, itemView);
        }
    }
}
