package com.evnevex.guide.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.widget.AutoNextLineLinearlayout;

import java.util.List;

public class EvaluateTagVH extends RecyclerView.ViewHolder {
    @BindView(R.id.item_evaluate_tag_layout)
    AutoNextLineLinearlayout tagLayout;

    public EvaluateTagVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * The old tags are removed first, so a recycled holder neither stacks tags nor keeps those of
     * another item when the list is null or empty.
     */
    public void bindTags(List<String> list) {
        tagLayout.removeAllViews();
        if (list != null && list.size() > 0) {
            for (String text : list) {
                View view = View.inflate(YDJApplication.instance, R.layout.evaluate_item_tag, null);
                ((TextView) view.findViewById(R.id.evaluate_item_tag_txt)).setText(text);
                tagLayout.addView(view);
            }
        }
    }
}
