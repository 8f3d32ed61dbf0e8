/*
 * Shows one entry of an order's track list. bindTrack fills the description, its read-state color,
 * the time and a row of picture thumbnails; bindDateOnly hides the description and fills
 * movingChangeLayout with one OrderMovingItemView per change entry instead. The view fields are
 * filled by MovingVH_ViewBinding before either bind method can use them. Tapping a thumbnail opens
 * OrderUploadPictureActivity with the whole picture list and the tapped index.
 */
package com.evnevex.guide.adapter.viewholder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.activity.OrderUploadPictureActivity;
import com.evnevex.guide.data.bean.OrderVoucherPicsBean;
import com.evnevex.guide.data.entity.OrderTrack;
import com.evnevex.guide.data.entity.OrderTrackChange;
import com.evnevex.guide.utils.GlideUtils;
import com.evnevex.guide.utils.DeviceUtils;
import com.evnevex.guide.utils.StringUtils;
import com.evnevex.guide.widget.order.OrderMovingItemView;

import holder.BaseViewHolder2;

import java.util.ArrayList;

public class MovingVH extends BaseViewHolder2 {

    /**
     * Public so callers can set them directly; neither bind method in this class touches mImg or
     * mLineView.
     */
    @BindView(R.id.journey_list_item_img)
    public ImageView mImg;

    @BindView(R.id.journey_list_item_line)
    public View mLineView;
    @BindView(R.id.journey_list_item_content)
    TextView mContent;
    @BindView(R.id.journey_list_item_date)
    TextView mDateTime;
    //图片布局
    @BindView(R.id.journey_list_pic_layout)
    LinearLayout mPicLayout;

    @BindView(R.id.moving_change_layout)
    LinearLayout movingChangeLayout;

    public MovingVH(View view) {
        super(view);
    }

    public void bindTrack(final Context context, OrderTrack orderTrack) {
        mContent.setVisibility(View.VISIBLE);
        mContent.setText(orderTrack.getTrackDesc());
        // An isRead value of exactly "0" selects the fixed ARGB color 0xFFFFAF00. Any other value,
        // including one StringUtils.isEmpty rejects, uses basic_black_plus. The isEmpty check runs
        // first, so equals is only reached after it passes.
        mContent.setTextColor((!StringUtils.isEmpty(orderTrack.getIsRead()) && orderTrack.getIsRead().equals("0"))
                ? 0xFFFFAF00 : ContextCompat.getColor(context, R.color.basic_black_plus));

        mDateTime.setText(orderTrack.getCreateTime());
        bindPictures(context, orderTrack.getPicList());
    }

    /**
     * For entries that carry a list of changes rather than text, only the time and the change rows
     * are shown. The picture row is not touched here.
     */
    public void bindDateOnly(final Context context, OrderTrack orderTrack) {
        mContent.setVisibility(View.GONE);
        mDateTime.setText(orderTrack.getCreateTime());
        bindChanges(context, orderTrack);
    }

    private void bindChanges(Context context, OrderTrack orderTrack) {
        // Cleared first so a recycled holder never keeps rows from a previous entry, even when the
        // new list is null or empty.
        movingChangeLayout.removeAllViews();
        if (orderTrack.getEntryList() == null || orderTrack.getEntryList().size() <= 0) {
            return;
        }
        for (OrderTrackChange change : orderTrack.getEntryList()) {
            OrderMovingItemView movingItemView = new OrderMovingItemView(context);
            // Each row is given the parent entry's isRead value along with its own change.
            movingItemView.setChange(change, orderTrack.getIsRead());
            movingChangeLayout.addView(movingItemView);
        }
    }

    private void bindPictures(final Context context, final ArrayList<OrderVoucherPicsBean> pictures) {
        // With no pictures the row is only hidden; otherwise it is rebuilt from scratch.
        if (pictures != null && pictures.size() > 0) {
            mPicLayout.removeAllViews();
            mPicLayout.setVisibility(View.VISIBLE);
            // Thumbnails are 22% of the screen width with a 4:3 shape. On a 1080 px wide screen, w
            // = (int)237.6 = 237 and h = (int)177.75 = 177. One LayoutParams object, with a 15 dp
            // right margin, is shared by every thumbnail.
            int w = (int)(DeviceUtils.getScreenWidth(context) * (0.22d));
            int h = (int)(w * 0.75d);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(w, h);
            layoutParams.rightMargin = DeviceUtils.dpToPx(context, 15);
            LinearLayout layout = mPicLayout;
            if (pictures != null) {
                for (int i = 0; i < pictures.size(); i++) {
                    OrderVoucherPicsBean orderVoucherPicsBean = pictures.get(i);
                    ImageView imageView = new ImageView(context);
                    GlideUtils.loadImageWithLoadingPlaceholder(YDJApplication.instance, imageView, orderVoucherPicsBean.getPic());
                    // Copies pic into url on the bean itself, so the list passed to
                    // OrderUploadPictureActivity carries the address in both fields.
                    orderVoucherPicsBean.setUrl(orderVoucherPicsBean.getPic());
                    layout.addView(imageView, layoutParams);
                    // The tag stores the index so the click handler can tell which thumbnail was
                    // tapped.
                    imageView.setTag(i);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, OrderUploadPictureActivity.class);
                            // The whole list is passed, with the tapped index as the starting
                            // position. putParcelableArrayListExtra only compiles because
                            // OrderVoucherPicsBean is Parcelable.
                            intent.putExtra("key_order_picture_position", (int) v.getTag());
                            intent.putParcelableArrayListExtra("key_order_upload_pciture_infos", pictures);
                            context.startActivity(intent);
                        }
                    });
                }
            }
        } else {
            mPicLayout.setVisibility(View.GONE);
        }
    }
}
