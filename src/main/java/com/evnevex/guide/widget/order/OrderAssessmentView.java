/*
 * Shows the customer appraisements of an order as a vertical list inside an order detail block.
 * bindOrder first calls the base class, then drops zero-score appraisements from the order's own
 * list. It hides the whole block when the order is null, has no list, has a status other than
 * NOT_EVALUATED or COMPLETE, or has nothing left; otherwise it builds a fresh adapter and updates
 * the CLA header. The adapter reads the order's list on every bind, and each Appraisement's open
 * flag decides whether its row is expanded; switcher and close taps change these flags and redraw
 * all rows. Calls and reply requests go to the inherited listener, and popups go only to an
 * OrderInfoActivity host.
 */
package com.evnevex.guide.widget.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.activity.GuideGalleryActivity;
import com.evnevex.guide.activity.OrderInfoActivity;
import com.evnevex.guide.data.bean.Appraisement;
import com.evnevex.guide.data.entity.AssessmentTag;
import com.evnevex.guide.data.entity.AssessmentType;
import com.evnevex.guide.data.entity.Customer;
import com.evnevex.guide.data.entity.Order;
import com.evnevex.guide.data.entity.OrderState;
import com.evnevex.guide.data.entity.UserMobile;
import com.evnevex.guide.utils.GlideUtils;
import com.evnevex.guide.utils.DeviceUtils;
import com.evnevex.guide.widget.AutoNextLineLinearlayout;
import com.evnevex.guide.widget.RatingBar;

import holder.BaseViewHolder2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Depends on the order, activity and listener fields it inherits from BaseOrderView; the adapter
 * and helpers below read order directly instead of taking it as a parameter.
 */
public class OrderAssessmentView extends BaseOrderView {

    /**
     * Label in the CLA header that updateClaLayout fills with the name of the first CLA ops
     * contact.
     */
    @BindView(R.id.order_info_constact_downorder5)
    TextView tvYundijieName;
    /**
     * Header block made visible only for CLA industry orders that carry contract info.
     */
    @BindView(R.id.assessment_cla_layout)
    RelativeLayout assessClaLayout;

    /**
     * Replaced by a new instance each time bindOrder finds rows to show.
     */
    OrderAssessmentAdapter adapter;

    public OrderAssessmentView(Context context) {
        this(context, null);
    }

    public OrderAssessmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with attachToRoot true makes the layout a child of this view, and binding
        // right after makes the annotated fields usable once the constructor returns.
        View view = LayoutInflater.from(context).inflate(R.layout.order_info_assessment_layout, this, true);
        ButterKnife.bind(this, view);
    }

    @Override
    public void bindOrder(Activity activity, Order order) {
        // Called before the checks because updateClaLayout and the adapter read the inherited
        // order field, not this parameter.
        super.bindOrder(activity, order);
        if ((order != null && order.getAppraisementList() !=null
                && (order.getOrderStatus() == OrderState.NOT_EVALUATED || order.getOrderStatus() == OrderState.COMPLETE))) {
            // An explicit iterator is used so entries can be removed while walking. The removal
            // changes the order's own list, so zero-score entries are gone for every later reader;
            // for example, scores [5, 0, 3] leave [5, 3].
            for (Iterator<Appraisement> appraisementIterator = order.getAppraisementList().iterator(); appraisementIterator.hasNext();) {
                Appraisement a = appraisementIterator.next();
                if (a.getTotalScore() == 0)
                    appraisementIterator.remove();
            }

           // If every entry scored zero the list is now empty, and the view is hidden without
           // building an adapter.
           if (order.getAppraisementList().size() == 0) {
               setVisibility(GONE);
           }else {
               setVisibility(VISIBLE);
               setupRecyclerView();
               updateClaLayout();
           }
        }else {
            setVisibility(GONE);
        }
    }

    @Override
    public void showMissed(){
        // Hides the block regardless of which order was bound.
        setVisibility(GONE);
    }

    /**
     * The tag id opens an explanatory popup and the call id dials the CLA contact.
     */
    @OnClick({R.id.order_info_constact_call5, R.id.order_info_constact_downorder_tag5})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.order_info_constact_downorder_tag5:
                showPopup(R.string.order_yundijie_pop_title, R.string.order_yundijie_pop_descrption);
                break;
            case R.id.order_info_constact_call5:
                // Without contract info nothing happens; with it, a call is placed only when a CLA
                // ops list exists, and entrance 3 is passed unchanged to the listener.
                if (order.getContractInfo() == null){
                    return;
                }else if (order.getContractInfo() != null && order.getContractInfo().getClaOps() != null){
                    callCustomer(order.getContractInfo().getClaOps(), 3);
                }
                break;
        }
    }

    /**
     * Dials the first mobile of the first customer, built as the area code followed directly by
     * the number with no separator; Java string concatenation renders a null part as the text
     * null. It does nothing when the list is null or empty, when the first customer is null or has
     * no mobiles, or when no listener is set.
     */
    private void callCustomer(List<Customer> customers, int entrance){
        if (customers != null && customers.size() > 0){
            Customer customer = customers.get(0);
            if (customer != null && customer.getContactMobiles() != null && customer.getContactMobiles().size() > 0){
                UserMobile mobile = customer.getContactMobiles().get(0);
                if (listener != null)
                    listener.dialPhone(mobile.getUserAreaCode() + mobile.getUserMobile(), entrance);
            }
        }
    }
    /**
     * Shows the popup only when the host activity is an OrderInfoActivity, resolving both string
     * ids through the application instance; in any other host the call is ignored.
     */
    private void showPopup(@StringRes int title, @StringRes int descption) {
        if (activity != null && activity instanceof OrderInfoActivity) {
            ((OrderInfoActivity) activity).showCommonPop(YDJApplication.instance.getString(title), YDJApplication.instance.getString(descption));
        }
    }

    private void updateClaLayout(){
        // isClaIndustry must equal exactly 1 and contract info must exist for the header to
        // appear.
        if (order.getTags() != null && order.getTags().getIsClaIndustry() == 1 && order.getContractInfo() != null) {
            assessClaLayout.setVisibility(VISIBLE);
            List<Customer> customers = order.getContractInfo().getClaOps();
            // With no CLA ops the header stays visible and the name label keeps whatever text it
            // had before.
            if (customers != null && customers.size() > 0){
                Customer customer = customers.get(0);
                tvYundijieName.setText(customer.getName());
            }
        } else {
            assessClaLayout.setVisibility(GONE);
        }
    }
    @BindView(R.id.order_assessment_list_view)
    RecyclerView assessListView;

    /**
     * Builds a new vertical layout manager and adapter on every call, so each bindOrder discards
     * the old adapter. The open flags survive because they live on the Appraisement objects.
     */
    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Declares that content changes do not alter the RecyclerView's own size, which lets it
        // skip relayout of itself on item updates.
        assessListView.setHasFixedSize(true);
        assessListView.setLayoutManager(layoutManager);
        adapter = new OrderAssessmentAdapter();
        assessListView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * 订单评价列表Adapter
     */
    class OrderAssessmentAdapter extends RecyclerView.Adapter<OrderAssessmentItemViewHolder> {
        private Drawable arrowDownDrawable;
        private Drawable arrowUpDrawable;

        /**
         * Loads both arrow drawables through the application context and gives each one bounds
         * equal to its intrinsic size, since a Drawable draws nothing useful until its bounds are
         * set.
         */
        public OrderAssessmentAdapter() {
            arrowDownDrawable = ContextCompat.getDrawable(YDJApplication.instance, R.mipmap.content_arrow_down_w);
            arrowUpDrawable = ContextCompat.getDrawable(YDJApplication.instance, R.mipmap.content_arrow_up_w);
            arrowDownDrawable.setBounds(0, 0, arrowDownDrawable.getIntrinsicWidth(), arrowDownDrawable.getIntrinsicHeight());
            arrowUpDrawable.setBounds(0, 0, arrowUpDrawable.getIntrinsicWidth(), arrowUpDrawable.getIntrinsicHeight());

        }

        @Override
        public OrderAssessmentItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passing parent gives the row proper layout params; attachToRoot is false because
            // RecyclerView adds the view itself.
            return new OrderAssessmentItemViewHolder(LayoutInflater.from(YDJApplication.instance).inflate(R.layout.order_assessment_item_view, parent, false));
        }

        @Override
        public void onBindViewHolder(final OrderAssessmentItemViewHolder holder, final int position) {
            // Indexes straight into the order's list, so that list must not change size without a
            // matching notify call.
            final Appraisement appraisement = order.getAppraisementList().get(position);
            // Single-row CLA mode: a CLA industry order with fewer than two appraisements shows
            // the CLA icon instead of the avatar. It never shows the switcher, close button or
            // title rating bar, and shows the content only when the score is non-zero.
            if (order.getTags() != null && order.getTags().getIsClaIndustry() == 1 && order.getAppraisementList().size() < 2){
                holder.orderAssessmentClaIcon.setVisibility(VISIBLE);
                holder.orderAssessmentAvatar.setVisibility(GONE);
                if (appraisement.getTotalScore() == 0){
                    holder.orderAssessmentClaNoComment.setVisibility(VISIBLE);
                    holder.orderAssessmentContentView.setVisibility(GONE);
                }else {
                    holder.orderAssessmentClaNoComment.setVisibility(GONE);
                    holder.orderAssessmentContentView.setVisibility(VISIBLE);
                }
                holder.orderAssessmentSwitcher.setVisibility(GONE);
                holder.orderAssessmentClose.setVisibility(GONE);
                holder.orderAssessmentTitleRatingBar.setVisibility(View.GONE);
                // The icon opens the business popup; the listener is replaced on every bind
                // because holders are reused.
                holder.orderAssessmentClaIcon.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showPopup(R.string.order_business_pop_title, R.string.order_business_pop_descrption);
                    }
                });
            }else {
                // Regular mode: the avatar replaces the CLA icon and the CLA no-comment tip is
                // always hidden.
                holder.orderAssessmentClaIcon.setVisibility(GONE);
                holder.orderAssessmentAvatar.setVisibility(VISIBLE);
                holder.orderAssessmentClaNoComment.setVisibility(View.GONE);
                if (appraisement.getTotalScore() == 0) {//未评论, 隐藏评论内容
                    holder.orderAssessmentContentView.setVisibility(View.GONE);
                    holder.orderAssessmentTitleRatingBar.setVisibility(View.GONE);
                    holder.orderAssessmentCustomNoComment.setVisibility(View.GONE);
                } else {//已评论
                    holder.orderAssessmentCustomNoComment.setVisibility(View.GONE);
                    // A scored item is expanded when its open flag is set or it is the only item.
                    // A collapsed item shows the title rating bar instead, with the score floored;
                    // for example, 4.7 gives 4 stars.
                    if (appraisement.open || order.getAppraisementList().size() == 1) {
                        holder.orderAssessmentContentView.setVisibility(View.VISIBLE);
                        holder.orderAssessmentTitleRatingBar.setVisibility(View.GONE);
                    } else {
                        holder.orderAssessmentContentView.setVisibility(View.GONE);
                        holder.orderAssessmentTitleRatingBar.setVisibility(View.VISIBLE);
                        holder.orderAssessmentTitleRatingBar.setStar((float) Math.floor(appraisement.getTotalScore()));
                    }
                }
                // The expand controls appear only when there are several items and this one is
                // scored; an open item shows only the close button, and a collapsed one only the
                // switcher.
                if (order.getAppraisementList().size() > 1 && appraisement.getTotalScore() != 0) {
                    holder.orderAssessmentSwitcher.setVisibility(View.VISIBLE);
                    if (appraisement.open) {
                        holder.orderAssessmentSwitcher.setVisibility(View.GONE);
                        holder.orderAssessmentClose.setVisibility(View.VISIBLE);
                    } else {
                        // A collapsed switcher reads as not yet replied, in orange, when the guide
                        // reply is null or empty, and as replied, in grey, otherwise.
                        if (TextUtils.isEmpty(appraisement.getGuideReply())) {
                            holder.orderAssessmentSwitcher.setText("未回评");
                            holder.orderAssessmentSwitcher.setTextColor(Color.parseColor("#FFAF00"));
                        } else {
                            holder.orderAssessmentSwitcher.setText("已回评");
                            holder.orderAssessmentSwitcher.setTextColor(Color.parseColor("#898989"));
                        }
                        holder.orderAssessmentSwitcher.setVisibility(View.VISIBLE);
                        holder.orderAssessmentClose.setVisibility(View.GONE);
                    }
                    holder.orderAssessmentSwitcher.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Closes every other item by reference comparison and then toggles
                            // this one, so a tap leaves at most one item open;
                            // notifyDataSetChanged rebinds all rows so each picks up the new
                            // flags.
                            for (Appraisement a : order.getAppraisementList()) {
                                if (a != appraisement) a.open = false;
                            }
                            appraisement.open = !appraisement.open;
                            notifyDataSetChanged();
                        }
                    });
                    holder.orderAssessmentClose.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Collapses only this item, then redraws every row.
                            appraisement.open = false;
                            notifyDataSetChanged();
                        }
                    });
                } else {
                    // Hidden explicitly because a recycled holder may still show the controls from
                    // an earlier multi-item bind.
                    holder.orderAssessmentSwitcher.setVisibility(View.GONE);
                    holder.orderAssessmentClose.setVisibility(View.GONE);
                }
            }

            //设置用户名,头像
            holder.orderAssessmentNick.setText(appraisement.getUserName());
            // The avatar image is requested only for a non-empty URL, with the default head
            // resource as placeholder.
            if (!TextUtils.isEmpty(appraisement.getcAvatar())) {
                GlideUtils.loadImageWithResourcePlaceholder(YDJApplication.instance, holder.orderAssessmentAvatar, appraisement.getcAvatar(), R.mipmap.ic_guide_default_head);
            }
            //设置正文
            bindContent(holder, appraisement);

            //设置评论图片,最多四张
            showCommentPics(holder, appraisement);

            //设置回复内容
            if (appraisement.getTotalScore() != 0) {
                // The reply section is configured only for scored items.
                showFaceback(holder, appraisement);
            }

            // Hides the divider under the last row; with three items, only position 2 drops it.
            holder.viewLine.setVisibility(position == order.getAppraisementList().size() - 1 ? View.GONE : View.VISIBLE);
        }

        @Override
        public int getItemCount() {
            // A null list yields zero rows instead of an exception.
            return order.getAppraisementList() == null ? 0 : order.getAppraisementList().size();
        }

        /**
         * All photo views are hidden first because holders are recycled; then up to four
         * thumbnails from getCommentPic are shown in order. With more than four, the fourth cell
         * also shows the total, so six photos give four cells and the label 6图.
         */
        private void showCommentPics(OrderAssessmentItemViewHolder holder, final Appraisement appraisement) {
            holder.imageView1.setVisibility(View.GONE);
            holder.imageView2.setVisibility(View.GONE);
            holder.imageView3.setVisibility(View.GONE);
            holder.imageView4Layout.setVisibility(View.GONE);
            holder.imageView4Txt.setVisibility(View.GONE);
            if (appraisement.getCommentPic() != null && appraisement.getCommentPic().size() > 0) {
                // Cell sizes are set only when there is at least one photo to show.
                adjustPhotoSize(holder);
                List<String> photos = appraisement.getCommentPic();
                if (photos.size() > 0) {
                    holder.imageView1.setVisibility(View.VISIBLE);
                    GlideUtils.loadImageWithLoadingPlaceholder(getContext(), holder.imageView1, photos.get(0));
                    setPicClick(holder.imageView1, appraisement, 0);
                }
                if (photos.size() > 1) {
                    holder.imageView2.setVisibility(View.VISIBLE);
                    GlideUtils.loadImageWithLoadingPlaceholder(getContext(), holder.imageView2, photos.get(1));
                    setPicClick(holder.imageView2, appraisement, 1);
                }
                if (photos.size() > 2) {
                    holder.imageView3.setVisibility(View.VISIBLE);
                    GlideUtils.loadImageWithLoadingPlaceholder(getContext(), holder.imageView3, photos.get(2));
                    setPicClick(holder.imageView3, appraisement, 2);
                }
                if (photos.size() > 3) {
                    holder.imageView4Layout.setVisibility(View.VISIBLE);
                    GlideUtils.loadImageWithLoadingPlaceholder(getContext(), holder.imageView4, photos.get(3));
                    setPicClick(holder.imageView4, appraisement, 3);
                }
                if (photos.size() > 4) {
                    holder.imageView4Txt.setVisibility(View.VISIBLE);
                    holder.imageView4Txt.setText(photos.size() + "图");
                }
            }
        }

        /**
         * Each thumbnail opens the gallery on getCommentPicL at the same index, so that list must
         * line up with getCommentPic position by position.
         */
        private void setPicClick(View v, final Appraisement appraisement, final int pos) {
            v.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    openGallery(appraisement.getCommentPicL(), pos);
                }
            });
        }

        /**
         * Returns early for a null or empty list. Otherwise the list must be an ArrayList, because
         * the cast for the string array extra fails for any other List type; the index, photos and
         * a fixed title travel as extras.
         */
        public void openGallery(List<String> photos, int index) {
            if (photos == null || photos.size() < 1) return;
            Intent intent = new Intent(getContext(), GuideGalleryActivity.class);
            intent.putExtra("index_key", index);
            intent.putStringArrayListExtra("photo_key", (ArrayList<String>) photos);
            intent.putExtra("title_key", "查看照片");
            getContext().startActivity(intent);
        }

        private void adjustPhotoSize(OrderAssessmentItemViewHolder holder) {
            // Square side equals the screen width minus 54 dp, split four ways with integer
            // division. If the screen is 1080 px and dpToPx(54) returns 162, the side is 918 / 4 =
            // 229 px. The fourth cell's wrapping layout keeps its own size; only its image is
            // resized.
            int photoSide = (DeviceUtils.getScreenWidth() - DeviceUtils.dpToPx(54)) / 4;
            holder.imageView1.getLayoutParams().width = photoSide;
            holder.imageView1.getLayoutParams().height = photoSide;
            holder.imageView2.getLayoutParams().width = photoSide;
            holder.imageView2.getLayoutParams().height = photoSide;
            holder.imageView3.getLayoutParams().width = photoSide;
            holder.imageView3.getLayoutParams().height = photoSide;
            holder.imageView4.getLayoutParams().width = photoSide;
            holder.imageView4.getLayoutParams().height = photoSide;
        }

        private void showFaceback(OrderAssessmentItemViewHolder holder, final Appraisement a) {
            // The reply button appears only when the guide has not replied and the item is
            // expanded, meaning it is the only item or it is open among several. In any other case
            // the reply block is shown with the stored reply after the prefix.
            if (TextUtils.isEmpty(a.getGuideReply()) && (order.getAppraisementList().size() == 1 || (order.getAppraisementList().size() > 1 && a.open))) {
                holder.orderAssessmentFaceback.setVisibility(View.VISIBLE);
                holder.orderAssessmentFaceback.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Without a listener the tap does nothing; otherwise the order number and
                        // user name of this appraisement are handed over.
                        if (listener != null)
                            listener.showFaceback(a.getOrderNo(), a.getUserName());
                    }
                });
                holder.orderAssessmentFacebackLayout.setVisibility(View.GONE);
            } else {
                holder.orderAssessmentFaceback.setVisibility(View.GONE);
                holder.orderAssessmentFacebackLayout.setVisibility(View.VISIBLE);
                holder.orderAssessmentFacebackTxt.setText("回评：" + a.getGuideReply());
            }
        }

        /**
         * Fills the expanded content area. The rating label uses the score cast to int, which
         * truncates toward zero, while the bar uses the floor; 4.5 gives label value 4 and 4
         * stars, and the two agree for non-negative scores.
         */
        private void bindContent(OrderAssessmentItemViewHolder holder, Appraisement a) {
            // bindRating
            holder.orderAssessmentContentRatingText.setText(AssessmentType.getValueStr(Integer.valueOf((int) a.getTotalScore())));
            holder.orderAssessmentContentRatingBar.setStar((float) Math.floor(a.getTotalScore()));
            // bindText

            if (TextUtils.isEmpty(a.getContent())) {
                // Null or empty content hides the text view so no blank line is left.
                holder.orderAssessmentContentText.setVisibility(View.GONE);
            } else {
                holder.orderAssessmentContentText.setText(a.getContent());
                holder.orderAssessmentContentText.setVisibility(View.VISIBLE);
            }
            // bindTags
            holder.tagsLayout.removeAllViews();
            final List<AssessmentTag> assessmentTags = a.getGuideLabels();
            // Each tag becomes a new 15 sp grey TextView with the tag background and 12 dp
            // horizontal, 1 dp vertical padding, added in list order. The layout is emptied just
            // above because a recycled holder would otherwise keep the previous row's tags.
            if (assessmentTags != null && assessmentTags.size() > 0) {
                holder.tagsLayout.setVisibility(View.VISIBLE);
                for (AssessmentTag tag : assessmentTags) {
                    // The application context is used here, so these views take the application's
                    // theme rather than the activity's.
                    TextView tv = new TextView(YDJApplication.instance);
                    tv.setText(tag.getName());
                    tv.setTextColor(0xff898989);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    tv.setBackgroundResource(R.drawable.comment_item_tags_bg);
                    tv.setPadding(DeviceUtils.dpToPx(12), DeviceUtils.dpToPx(1), DeviceUtils.dpToPx(12), DeviceUtils.dpToPx(1));
                    holder.tagsLayout.addView(tv);
                }
            } else {
                holder.tagsLayout.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Row holder whose annotated fields match those that the companion binding class assigns and
     * clears.
     */
    class OrderAssessmentItemViewHolder extends BaseViewHolder2 {

        @BindView(R.id.order_assessment_item_custom_avatar)
        ImageView orderAssessmentAvatar;
        @BindView(R.id.order_assessment_item_custom_nick)
        TextView orderAssessmentNick;
        @BindView(R.id.order_assessment_item_cla_icon)
        View orderAssessmentClaIcon;
        @BindView(R.id.order_assessment_custom_no_comment_tip)
        TextView orderAssessmentCustomNoComment;
        @BindView(R.id.order_assessment_faceback)
        TextView orderAssessmentFaceback;
        @BindView(R.id.order_assessment_faceback_layout)
        RelativeLayout orderAssessmentFacebackLayout;
        @BindView(R.id.order_assessment_faceback_text)
        TextView orderAssessmentFacebackTxt;
        @BindView(R.id.order_assessment_title_rating_bar)
        RatingBar orderAssessmentTitleRatingBar;
        @BindView(R.id.order_assessment_expand_switcher)
        TextView orderAssessmentSwitcher;
        @BindView(R.id.order_assessment_expand_close)
        TextView orderAssessmentClose;
        @BindView(R.id.order_assessment_cla_no_comment_tip)
        TextView orderAssessmentClaNoComment;
        @BindView(R.id.order_assessment_expand_content)
        View orderAssessmentContentView;
        @BindView(R.id.order_assessment_content_rating_bar)
        RatingBar orderAssessmentContentRatingBar;
        @BindView(R.id.order_assessment_content_rating_text)
        TextView orderAssessmentContentRatingText;
        @BindView(R.id.order_assessment_content_text)
        TextView orderAssessmentContentText;
        @BindView(R.id.order_assessment_tags_layout)
        AutoNextLineLinearlayout tagsLayout;
        @BindView(R.id.order_assessment_photo1)
        ImageView imageView1;
        @BindView(R.id.order_assessment_photo2)
        ImageView imageView2;
        @BindView(R.id.order_assessment_photo3)
        ImageView imageView3;
        @BindView(R.id.order_assessment_photo4_layout)
        RelativeLayout imageView4Layout;
        @BindView(R.id.order_assessment_photo4)
        ImageView imageView4;
        @BindView(R.id.order_assessment_photo4_txt)
        TextView imageView4Txt;
        @BindView(R.id.assessment_item_line)
        View viewLine;

        public OrderAssessmentItemViewHolder(View view) {
            super(view);
        }
    }
}
