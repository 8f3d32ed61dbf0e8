/*
 * Shows one review in a list: a date, a star rating, the order type, the text with a fallback, an
 * optional reply, up to four photo thumbnails and a row of tags. bind drives the whole item and
 * stores the Context that bindPhotos and openGallery later use to load images and start the
 * gallery, so bind must run before a thumbnail is tapped. Each shown part is reset on every bind,
 * so a recycled holder does not keep the previous review's content.
 */
package com.evnevex.guide.adapter.viewholder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.activity.GuideGalleryActivity;
import com.evnevex.guide.data.entity.AssessmentType;
import com.evnevex.guide.data.entity.Evaluate;
import com.evnevex.guide.utils.GlideUtils;
import com.evnevex.guide.utils.DeviceUtils;
import com.evnevex.guide.widget.AutoNextLineLinearlayout;
import com.evnevex.guide.widget.RatingBar;

import java.util.ArrayList;
import java.util.List;

public class EvaluateVH extends RecyclerView.ViewHolder {

    @BindView(R.id.evaluate_item_title)
    public TextView tvTitle;

    @BindView(R.id.evaluate_item_finish_date)
    public TextView tvDate;

    @BindView(R.id.evaluate_item_ratingBar)
    public RatingBar mRatingBar;

    @BindView(R.id.evaluate_item_label)
    public TextView tvOrderType;

    @BindView(R.id.evaluate_item_content)
    public TextView mContent;

    @BindView(R.id.item_evaluate_tag_layout)
    AutoNextLineLinearlayout tagLayout;

    @BindView(R.id.order_assessment_photo1)
    ImageView imageView1;

    @BindView(R.id.order_assessment_photo2)
    ImageView imageView2;

    @BindView(R.id.order_assessment_photo3)
    ImageView imageView3;

    @BindView(R.id.order_assessment_photo4)
    ImageView imageView4;

    @BindView(R.id.order_assessment_photo4_layout)
    RelativeLayout imageView4Layout;

    @BindView(R.id.order_assessment_photo4_txt)
    TextView imageView4Txt;

    @BindView(R.id.evaluate_item_content_back_layout)
    RelativeLayout guideReplyLayout;

    @BindView(R.id.evaluate_item_content_back)
    public TextView tvContentBack;

    @BindView(R.id.item_evaluate_line)
    public View line;

    /**
     * Set by bind and kept for the photo loads and the gallery launch; it is null until the first
     * bind.
     */
    Context context;

    public EvaluateVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(Context context, Evaluate evaluate, boolean last) {
        this.context = context;
        // No field of evaluate is used for the title; it is always this fixed text.
        tvTitle.setText("匿名商户");
        tvDate.setText(evaluate.getCreatedAt() + " 评价");
        // The score is rounded down to whole stars, so a value of 4.5 shows four stars.
        mRatingBar.setStar((float) Math.floor(evaluate.getValue()));
        tvOrderType.setText(evaluate.getOrderTypeName());
        String content = evaluate.getContent();
        // A null or empty comment falls back to the text AssessmentType gives for the score cast
        // to int; for example, 3.7 becomes 3.
        if (TextUtils.isEmpty(content)) {
            content = AssessmentType.getValueStr((int) evaluate.getValue());
        }
        mContent.setText(content);
        // The reply block is hidden again when there is no reply, because a recycled row may have
        // shown one.
        if (!TextUtils.isEmpty(evaluate.getGuideReply())) {
            guideReplyLayout.setVisibility(View.VISIBLE);
            tvContentBack.setText("回评：" + evaluate.getGuideReply());
        } else {
            guideReplyLayout.setVisibility(View.GONE);
        }
        bindPhotos(evaluate);
        // 按评价标签数据绑定
        List<String> labels = evaluate.getCommentLabels();
        // A null or empty list leaves no tags.
        tagLayout.removeAllViews();
        if (labels != null && labels.size() > 0) {
            for (String text : labels) {
                // Each tag is a new view inflated from evaluate_item_tag with no parent, then
                // added to the wrapping layout in list order.
                View view = View.inflate(YDJApplication.instance, R.layout.evaluate_item_tag, null);
                ((TextView) view.findViewById(R.id.evaluate_item_tag_txt)).setText(text);
                tagLayout.addView(view);
            }
        }
        line.setVisibility(last ? View.GONE : View.VISIBLE);
    }

    private void hidePhotos() {
        imageView1.setVisibility(View.GONE);
        imageView2.setVisibility(View.GONE);
        imageView3.setVisibility(View.GONE);
        imageView4Layout.setVisibility(View.GONE);
        imageView4Txt.setVisibility(View.GONE);
    }

    private void bindPhotos(final Evaluate evaluate) {
        // All thumbnails are hidden first, so a review with fewer photos does not show the
        // previous review's extra ones.
        hidePhotos();
        if(evaluate.getCommentPic() != null && evaluate.getCommentPic().size() > 0) {
            resizePhotos();
            final List photos = evaluate.getCommentPic();
            // Each further slot is shown only when the list is long enough. For two photos, slots
            // one and two appear and slots three and four stay hidden.
            if(photos.size() > 0) {
                imageView1.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(context, imageView1, (String) photos.get(0));
                setPhotoClickListener(imageView1, evaluate, 0);
            }
            if(photos.size() > 1) {
                imageView2.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(context, imageView2, (String) photos.get(1));
                setPhotoClickListener(imageView2, evaluate, 1);
            }
            if(photos.size() > 2) {
                imageView3.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(context, imageView3, (String) photos.get(2));
                setPhotoClickListener(imageView3, evaluate, 2);
            }
            if(photos.size() > 3) {
                // The fourth slot is made visible through imageView4Layout, while its image is
                // loaded into imageView4.
                imageView4Layout.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(context, imageView4, (String) photos.get(3));
                setPhotoClickListener(imageView4, evaluate, 3);
            }
            // With more than four photos the label shows the full count. For example, six photos
            // give four thumbnails and the label 6图.
            if(photos.size() > 4) {
                imageView4Txt.setVisibility(View.VISIBLE);
                imageView4Txt.setText(photos.size()+"图");
            }
        }
    }

    /**
     * The index is captured for each view, so each thumbnail opens the gallery at its own
     * position.
     */
    private void setPhotoClickListener(View view, Evaluate evaluate, int index) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGallery(evaluate.getCommentPicL(), index);
            }
        });
    }

    /**
     * Does nothing for a null or empty list. Otherwise it starts the gallery with the start index,
     * the photo list and a fixed title.
     */
    public void openGallery(List<String> photos, int index) {
        if(null == photos || photos.size() < 1) {
            return;
        }
        Intent intent = new Intent(context, GuideGalleryActivity.class);
        intent.putExtra("index_key", index);
        // The cast needs photos to be an ArrayList at run time; otherwise a ClassCastException is
        // thrown here.
        intent.putStringArrayListExtra("photo_key", (ArrayList)photos);
        intent.putExtra("title_key", "查看照片");
        context.startActivity(intent);
    }

    private void resizePhotos() {
        // Four square slots share the screen width less 48dp. With a 1080px screen and dpToPx(48)
        // returning 144, each side is (1080 - 144) / 4 = 234px, and integer division drops any
        // remainder.
        int screenWidth = DeviceUtils.getScreenWidth() - DeviceUtils.dpToPx(48);
        screenWidth = screenWidth / 4;
        imageView1.getLayoutParams().width = screenWidth;
        imageView1.getLayoutParams().height = screenWidth;
        imageView2.getLayoutParams().width = screenWidth;
        imageView2.getLayoutParams().height = screenWidth;
        imageView3.getLayoutParams().width = screenWidth;
        imageView3.getLayoutParams().height = screenWidth;
        imageView4.getLayoutParams().width = screenWidth;
        imageView4.getLayoutParams().height = screenWidth;
    }

    /**
     * The tags are replaced; a null or empty list leaves none.
     */
    public void bindTags(List<String> list) {
        tagLayout.removeAllViews();
        if (list != null && list.size() > 0) {
            for (String text : list) {
                // Inflation uses the application instance rather than the stored context, so this
                // method works even before bind has run.
                View view = View.inflate(YDJApplication.instance, R.layout.evaluate_item_tag, null);
                ((TextView) view.findViewById(R.id.evaluate_item_tag_txt)).setText(text);
                tagLayout.addView(view);
            }
        }
    }
}
