/*
 * Renders one timeline entry into a recycled row. The constructor looks up the marker image, three
 * text views and two connector lines once. Each bindTimelineItem call then styles the marker,
 * title color and line colors from the entry's status, hides blank time and description text, and
 * sets each line's visibility from the caller's flags. Every view's visibility is set in both
 * branches, so nothing from the row's previous entry carries over.
 */
package com.evnevex.guide.adapter.viewholder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnevex.guide.R;
import com.evnevex.guide.data.bean.CollegeTimeLineBean;

public class CollegeTimelineVH extends RecyclerView.ViewHolder {

    ImageView tagImage;
    TextView titleText, timeText, descText;
    View line1View, line2View;

    public CollegeTimelineVH(View itemView) {
        super(itemView);
        tagImage = (ImageView) itemView.findViewById(R.id.view_pager_item_tag);
        titleText = (TextView) itemView.findViewById(R.id.view_pager_item_title);
        timeText = (TextView) itemView.findViewById(R.id.view_pager_item_yue1);
        descText = (TextView) itemView.findViewById(R.id.view_pager_item_yue2);
        line1View = itemView.findViewById(R.id.view_pager_item_line1);
        line2View = itemView.findViewById(R.id.view_pager_item_line2);
    }

    /**
     * The two flags only decide visibility. Line colors still come from the status, so a hidden
     * line keeps the color its status gave it.
     */
    public void bindTimelineItem(boolean hideLine1, boolean hideLine2, CollegeTimeLineBean bean) {
        titleText.setText(bean.getTimelineName());
        // Statuses -1 and 1 color both lines alike, while 0 gives line1 the first color and line2
        // the second. Statuses -1 and 0 share the dark title. A status other than these three
        // matches no case and leaves the previous styling in place.
        switch (bean.getStatus()) {
            case -1:
                tagImage.setImageResource(R.drawable.college_tag_press);
                titleText.setTextColor(Color.parseColor("#111111"));
                line1View.setBackgroundResource(R.color.college_graw_line1);
                line2View.setBackgroundResource(R.color.college_graw_line1);
                break;
            case 0:
                tagImage.setImageResource(R.mipmap.college_progress_dot);
                titleText.setTextColor(Color.parseColor("#111111"));
                line1View.setBackgroundResource(R.color.college_graw_line1);
                line2View.setBackgroundResource(R.color.college_graw_line2);
                break;
            case 1:
                tagImage.setImageResource(R.drawable.college_tag_normal);
                titleText.setTextColor(Color.parseColor("#CCCCCC"));
                line1View.setBackgroundResource(R.color.college_graw_line2);
                line2View.setBackgroundResource(R.color.college_graw_line2);
                break;
        }
        // TextUtils.isEmpty treats null and "" alike. INVISIBLE keeps the view's space, so the row
        // lays out the same with or without a time.
        if (TextUtils.isEmpty(bean.getTime())) {
            timeText.setVisibility(View.INVISIBLE);
        } else {
            timeText.setVisibility(View.VISIBLE);
            timeText.setText(bean.getTime());
        }
        if (TextUtils.isEmpty(bean.getDesc())) {
            descText.setVisibility(View.INVISIBLE);
        } else {
            descText.setVisibility(View.VISIBLE);
            descText.setText(bean.getDesc());
        }
        if (hideLine1) {
            line1View.setVisibility(View.INVISIBLE);
        } else {
            line1View.setVisibility(View.VISIBLE);
        }
        if (hideLine2) {
            line2View.setVisibility(View.INVISIBLE);
        } else {
            line2View.setVisibility(View.VISIBLE);
        }
    }

}
