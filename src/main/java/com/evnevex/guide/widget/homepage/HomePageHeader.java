/*
 * Renders the homepage header from a guide profile: the cover image, name, city, number and counts
 * of orders, comments, stars and favourites. The constructor inflates the header layout into
 * itself, binds the views, then sizes the cover and the filter overlay from the screen width.
 * setHeaderValue stores the profile, and onClick later reads it to tell the OnCoverFilterListener
 * whether any cover exists. A null profile only hides the info block and leaves any earlier stored
 * profile in place.
 */
package com.evnevex.guide.widget.homepage;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.data.bean.MyProfileBean;
import com.evnevex.guide.utils.DeviceUtils;
import com.evnevex.guide.utils.GlideUtils;

public class HomePageHeader extends FrameLayout {

    @BindView(R.id.homepage_front_cover_image)
    ImageView frontCoverImage;
    @BindView(R.id.homepage_guide_name)
    TextView guideName;
    @BindView(R.id.homepage_guide_no)
    TextView guideNo;
    @BindView(R.id.homepage_order_ammount)
    TextView orderAmmount;
    @BindView(R.id.homepage_commont_ammount)
    TextView commentAmmount;
    @BindView(R.id.homepage_star_value)
    TextView starValue;
    @BindView(R.id.homepage_favorite_ammount)
    TextView favoriteAmmount;
    @BindView(R.id.homepage_guide_cover_empty_tip)
    TextView emptyCoverTipView;
    @BindView(R.id.homepage_info_layout)
    View infoLayout;
    @BindView(R.id.homepage_guide_city)
    TextView guideCity;
    @BindView(R.id.homepage_filter_view)
    View fillterView;

    /**
     * Replaces any earlier listener. Passing null turns the callback off, since onClick checks for
     * null.
     */
    public void setCoverImageClickListener(OnCoverFilterListener listener) {
        this.coverClickListener = listener;
    }

    public HomePageHeader(@NonNull Context context) {
        this(context,null);
    }

    public HomePageHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ButterKnife.bind(this,inflate(context,R.layout.homepage_header_layout,this));
        // Must run after bind, because adjustCoverHeight needs the bound fields and skips any that
        // are still null.
        adjustCoverHeight();
    }

    public void setHeaderValue(MyProfileBean profile){
        if(profile==null){
            hideInfo();
            return;
        }
        this.profile = profile;
        infoLayout.setVisibility(VISIBLE);
        guideName.setText(profile.getGuideName());
        guideCity.setText(profile.getCityName());
        // The cover counts as missing only when both the remote and the local value are empty. In
        // that case the default image and the empty tip are shown.
        if(TextUtils.isEmpty(profile.getGuideCoverL())&&TextUtils.isEmpty(profile.getLocalGuideCover())){
            frontCoverImage.setImageResource(R.mipmap.personal_cover_default);
            emptyCoverTipView.setVisibility(VISIBLE);
        } else {
            // A remote value that is null or does not start with "http" falls back to the local
            // path. For example, a null getGuideCoverL with a local path set loads the local file.
            if(profile.getGuideCoverL()==null||!profile.getGuideCoverL().startsWith("http")){
                GlideUtils.loadLocalImageIfExists(YDJApplication.instance,frontCoverImage,profile.getLocalGuideCover());
            } else {
                GlideUtils.loadImageFixedSize(YDJApplication.instance, frontCoverImage, profile.getGuideCoverL(), R.mipmap.personal_cover_default);
            }
            emptyCoverTipView.setVisibility(GONE);
        }
        // Values are joined to their suffix text as they are, so a completed order count of 12
        // shows "12单".
        guideNo.setText("工号："+profile.getGuideNo());
        orderAmmount.setText(profile.getCompleteOrderNum()+"单");
        commentAmmount.setText(profile.getCommentNum()+"评价");
        starValue.setText(profile.getServiceStar()+"星");
        favoriteAmmount.setText(profile.getCollectNum()+"收藏");
    }

    private void hideInfo() {
        infoLayout.setVisibility(GONE);
    }

    private void adjustCoverHeight() {
        if(frontCoverImage!=null){
            // Multiplying before dividing keeps the integer ratio from collapsing to 0 (240/360
            // alone is 0). A 1080 px wide screen gives 1080*240/360 = 720 px.
            frontCoverImage.getLayoutParams().height = DeviceUtils.getScreenWidth(getContext())*240/360;
        }
        if(fillterView!=null){
            fillterView.getLayoutParams().height = DeviceUtils.getScreenWidth(getContext())*240/360;
        }
    }

    /**
     * Set only by a non-null setHeaderValue call, and read by onClick.
     */
    MyProfileBean profile;
    @OnClick(R.id.homepage_filter_view)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.homepage_filter_view:
                if (coverClickListener != null) {
                    // Uses the same emptiness test as setHeaderValue. It is false when no profile
                    // has been stored yet.
                    boolean hasCover = this.profile!=null&&(!TextUtils.isEmpty(this.profile.getGuideCoverL())||!TextUtils.isEmpty(this.profile.getLocalGuideCover()));
                    this.coverClickListener.onFilter(hasCover);
                }
                break;
        }
    }

    private OnCoverFilterListener coverClickListener;

    public interface OnCoverFilterListener {
        public void onFilter(boolean hasCover);
    }
}
