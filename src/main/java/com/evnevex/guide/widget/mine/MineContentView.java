/*
 * Fills a guide's profile page from a User. setData stores the owning MineFragment and the user,
 * then each update method fills one area: car level, top tip banner, college badge, avatar, name
 * and number, score, star level, privilege, tag label and PK card. Score, star level and privilege
 * show real values only when the sign status is "3", "6" or "7", and show placeholder text
 * otherwise. onClick routes taps to other screens using the same stored user. A tap on the top tip
 * also asks the fragment to mark the tip read before jumping. Pull-to-refresh hands reloading to
 * the fragment.
 */
package com.evnevex.guide.widget.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnevex.guide.MainActivity;
import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.activity.CollegeActivity;
import com.evnevex.guide.activity.DrpDetailActivity;
import com.evnevex.guide.activity.EvaluateActivity;
import com.evnevex.guide.activity.MyIconActivity;
import com.evnevex.guide.activity.MyWalletActivity;
import com.evnevex.guide.activity.PrivilegeActivity;
import com.evnevex.guide.activity.PunishActivity;
import com.evnevex.guide.activity.SettingActivity;
import com.evnevex.guide.data.entity.User;
import com.evnevex.guide.fragment.MineFragment;
import com.evnevex.guide.utils.GlideUtils;

public class MineContentView extends RelativeLayout implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mine_guide_college_point)
    ImageView ivCollegePoint;
    @BindView(R.id.mine_pk_sutong_tv)
    TextView minePKCard;

    @BindView(R.id.mine_account_privilege_layout)
    LinearLayout toolbarPrivilegeLayout;
    @BindView(R.id.mine_top_tips_layout)
    RelativeLayout topTipsLayout;

    @BindView(R.id.mine_top_tips)
    TextView topTipsTextView;
    @BindView(R.id.mine_toolbar_username)
    TextView guideName;
    @BindView(R.id.mine_my_number)
    TextView guideNoTextView;
    @BindView(R.id.mine_toobar_privilege)
    TextView toolbarPrivilege;
    @BindView(R.id.mine_toobar_punish)
    TextView toolbarPunish;
    @BindView(R.id.mine_toobar_star)
    TextView toolbarStarText;
    @BindView(R.id.mine_tag_label_tv)
    TextView mineTagsView;
    @BindView(R.id.mine_guide_college_tip)
    TextView tvCollegeTips;
    @BindView(R.id.mine_swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.fenshu)
    TextView fenshu;//分值
    @BindView(R.id.mine_my_car_level)
    TextView mineMyCarLevel;
    @BindView(R.id.mime_phone)
    ImageView phoneImageView;

    /**
     * Both are set only by setData and stay null until it runs.
     */
    MineFragment fragment;
    User user;

    public MineContentView(Context context) {
        this(context, null);
    }

    public MineContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View v = inflate(context, R.layout.mine_content, this);
        // Binding has to happen before the next line, since swipeRefreshLayout is null until
        // ButterKnife fills it.
        ButterKnife.bind(this, v);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    public void setData(MineFragment fragment, User user) {
        // The fields are stored before the null check, so a null user clears the stored user but
        // leaves the views showing the previous data.
        this.fragment = fragment;
        this.user = user;
        if (user == null) return;
        updateCarLevel();
        updateTopTips();
        updateCollegeTips();
        // The avatar is loaded only when both the guide avatar URL and the large avatar are
        // non-empty; otherwise the image view keeps whatever it already shows.
        if (!TextUtils.isEmpty(user.getGuideAvatarUrl()) && !TextUtils.isEmpty(user.getAvatarL()))
            GlideUtils.loadImageWithDefaultPlaceholder(getContext(), phoneImageView, user.getGuideAvatarUrl());
        guideName.setText(user.getGuideName());
        // The guide number is inserted into the format pattern of the mime_info_number_label
        // string.
        guideNoTextView.setText(String.format(getContext().getString(R.string.mime_info_number_label), user.getGuideNo()));
        updatePunish();
        updateStarLevel();
        updatePrivilege();
        updateTagLabel();
        // A count of 1 shows the plain label, 3 shows "PK速通卡 X3", and zero or less hides the
        // label.
        if (user.getPkCardNumber() > 0) {
            minePKCard.setVisibility(VISIBLE);
            if (user.getPkCardNumber() == 1) {
                minePKCard.setText("PK速通卡");
            } else {
                minePKCard.setText("PK速通卡 X" + user.getPkCardNumber());
            }
        } else {
            minePKCard.setVisibility(GONE);
        }
    }

    //分值显示
    private void updatePunish() {
        // getSignStatus must not be null here. Approved statuses show the punishment text and
        // reveal the fenshu label; any other status shows 暂无 and hides it.
        if (user.getSignStatus().equals("3") || user.getSignStatus().equals("6") || user.getSignStatus().equals("7")) {
            toolbarPunish.setText(user.getPunishment());
            fenshu.setVisibility(VISIBLE);
        } else {
            toolbarPunish.setText("暂无");
            fenshu.setVisibility(GONE);
        }
    }

    private void updateCollegeTips() {
        // An empty label or one of the two listed labels hides the text badge, and the red dot
        // then appears only when showRedpoint is "1". For example, "年审" with redpoint "1" shows
        // the dot alone. Any other label is shown as text with no dot.
        if (TextUtils.isEmpty(user.getShowHbcLabel()) || "年审".equals(user.getShowHbcLabel()) || "预约升级".equals(user.getShowHbcLabel())) {
            if ("1".equals(user.getShowRedpoint())) {
                tvCollegeTips.setVisibility(GONE);
                ivCollegePoint.setVisibility(VISIBLE);
            } else {
                tvCollegeTips.setVisibility(GONE);
                ivCollegePoint.setVisibility(GONE);
            }
        } else {
            tvCollegeTips.setVisibility(VISIBLE);
            ivCollegePoint.setVisibility(GONE);
            tvCollegeTips.setText(user.getShowHbcLabel());
        }
    }

    private void updateStarLevel() {
        String starLevel = user.getStarLevel();
        // Even with an approved status, an empty star level falls back to 暂无.
        if (user.getSignStatus().equals("3") || user.getSignStatus().equals("6") || user.getSignStatus().equals("7")) {
            if (!TextUtils.isEmpty(starLevel))
                toolbarStarText.setText(starLevel);
            else
                toolbarStarText.setText("暂无");
        } else {
            toolbarStarText.setText("暂无");
        }
    }

    private void updatePrivilege() {
        if (null == user) {
            return;
        }
        // The string "false" hides the whole privilege layout, and nothing here makes it visible
        // again on a later setData. Otherwise approved statuses get the value prefixed with "Y",
        // so a privilege of 2 reads "Y2".
        if ("false".equals(user.getShowPrivilege())) {
            toolbarPrivilegeLayout.setVisibility(View.GONE);
        } else {
            if (user.getSignStatus().equals("3") || user.getSignStatus().equals("6") || user.getSignStatus().equals("7")) {
                toolbarPrivilege.setText("Y" + user.getPrivilege());
            } else {
                toolbarPrivilege.setText("待评定");
            }
        }
    }

    private void updateTagLabel() {
        // Each known code sets text, text colour, left icon and background together. Codes 2, 5
        // and 8 share the grey colour and the huixuan background; 6, 7 and 9 share #f26f22 and the
        // lvpai background. Code 1 hides the tag, and no branch shows it again. Unlisted codes
        // leave the tag as it was.
        switch (user.getClaCertified()) {
            case 1:// 无
                mineTagsView.setVisibility(GONE);
                break;
            case 2:// 中文司机
                mineTagsView.setText("中文司机");
                mineTagsView.setTextColor(Color.parseColor("#6d7478"));
                mineTagsView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_chinese, 0, 0, 0);
                mineTagsView.setBackgroundResource(R.drawable.my_guide_text_bg_huixuan);
                break;
            case 6:// 官方认证
                mineTagsView.setText("官方认证司导");
                mineTagsView.setTextColor(Color.parseColor("#f26f22"));
                mineTagsView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_lvpai, 0, 0, 0);
                mineTagsView.setBackgroundResource(R.drawable.my_guide_text_bg_lvpai);
                break;
            case 8:// 外文
                mineTagsView.setText("外文司机");
                mineTagsView.setTextColor(Color.parseColor("#6d7478"));
                mineTagsView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_foreign, 0, 0, 0);
                mineTagsView.setBackgroundResource(R.drawable.my_guide_text_bg_huixuan);
                break;
            case 9:// 外文合规
                mineTagsView.setText("外文合规司机");
                mineTagsView.setTextColor(Color.parseColor("#f26f22"));
                mineTagsView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_foreign_green, 0, 0, 0);
                mineTagsView.setBackgroundResource(R.drawable.my_guide_text_bg_lvpai);
                break;
            case 7:// 中文合规
                mineTagsView.setText("中文合规司机");
                mineTagsView.setTextColor(Color.parseColor("#f26f22"));
                mineTagsView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_chinese_green, 0, 0, 0);
                mineTagsView.setBackgroundResource(R.drawable.my_guide_text_bg_lvpai);
                break;
            case 5:// 惠选
                mineTagsView.setText("惠选司导");
                mineTagsView.setTextColor(Color.parseColor("#6d7478"));
                mineTagsView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_huixuan, 0, 0, 0);
                mineTagsView.setBackgroundResource(R.drawable.my_guide_text_bg_huixuan);
                break;
            case 3:// 严选
                mineTagsView.setText("严选司导");
                mineTagsView.setTextColor(Color.parseColor("#059dd2"));
                mineTagsView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_yanxuan, 0, 0, 0);
                mineTagsView.setBackgroundResource(R.drawable.my_guide_text_bg_yanxuan);
                break;
            case 4:// 金牌
                mineTagsView.setText("金牌司导");
                mineTagsView.setTextColor(Color.parseColor("#ffa500"));
                mineTagsView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_jinpai, 0, 0, 0);
                mineTagsView.setBackgroundResource(R.drawable.my_guide_text_bg_jinpai);
                break;
        }
    }

    private void updateTopTips() {
        if (!TextUtils.isEmpty(user.getTopTipInfo())) {
            topTipsLayout.setVisibility(VISIBLE);
            // The tip text is parsed as HTML, so markup in it is rendered rather than shown
            // literally.
            topTipsTextView.setText(Html.fromHtml(user.getTopTipInfo()));
        } else {
            topTipsLayout.setVisibility(GONE);
        }
    }

    private void updateCarLevel() {
        if (null == user) {
            return;
        }
        // The text is always replaced, even with null.
        mineMyCarLevel.setText(user.getCarInfoTip());
        if (!TextUtils.isEmpty(user.getCarInfoTipcolor())) {
            // Colour codes pair up: 1 and 6, 2 and 4, 3 and 5, each pair with one colour resource.
            // An empty or unknown code keeps the previous text colour.
            switch (user.getCarInfoTipcolor()) {
                case "1":
                case "6":
                    mineMyCarLevel.setTextColor(ContextCompat.getColor(getContext(), R.color.mine_content_car_status1));
                    break;
                case "2":
                case "4":
                    mineMyCarLevel.setTextColor(ContextCompat.getColor(getContext(), R.color.mine_content_car_status2));
                    break;
                case "3":
                case "5":
                    mineMyCarLevel.setTextColor(ContextCompat.getColor(getContext(), R.color.mine_content_car_status3));
                    break;
            }
        }
    }

    /**
     * A single handler for all nine clickable ids, dispatched by view id.
     */
    @OnClick({R.id.mine_guide_college_layout, R.id.mine_my_money_layout, R.id.mine_tag_label_tv, R.id.mine_guide_setting_layout
            , R.id.mime_phone_re, R.id.mine_account_privilege_layout, R.id.mine_account_star_layout, R.id.mine_account_gostore
            , R.id.mine_top_tips_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mine_guide_college_layout:
                if (user != null) {
                    Intent intent = new Intent(getContext(), CollegeActivity.class);
                    getContext().startActivity(intent);
                }
                break;
            case R.id.mine_my_money_layout:
                //我的钱包
                getContext().startActivity(new Intent(getContext(), MyWalletActivity.class));
                break;
            case R.id.mine_tag_label_tv://标签
                // The tag label opens the detail page at a fixed address passed under the "url"
                // extra.
                Intent drpIntent = new Intent(getContext(), DrpDetailActivity.class);
                drpIntent.putExtra("url", "https://pages.guide-service.example/p/q/jslceof7");
                getContext().startActivity(drpIntent);
                break;
            case R.id.mine_guide_setting_layout:
                //设置
                Intent settingIntent = new Intent(getContext(), SettingActivity.class);
                getContext().startActivity(settingIntent);
                break;
            case R.id.mime_phone_re: //头像
                //头像放大
                Intent intent = new Intent(getContext(), MyIconActivity.class);
                // When user is null no avatar extra is added.
                if (user != null && !TextUtils.isEmpty(user.getAvatarL())) {
                    intent.putExtra("key_url", user.getAvatarL());
                } else if (user != null) {
                    intent.putExtra("key_default_url", user.getGuideAvatarUrl());
                }
                getContext().startActivity(intent);
                break;

            case R.id.mine_account_gostore://司导分数
                // These branches do nothing without a user, and assume the user has a sign status.
                if (user == null) break;
                if (user.getSignStatus().equals("3") || user.getSignStatus().equals("6") || user.getSignStatus().equals("7")) {
                    Intent scoreIntent = new Intent(getContext(), PunishActivity.class);
                    getContext().startActivity(scoreIntent);
                } else {
                    // The refusal toast is shown with the application instance as its context
                    // rather than this view's context.
                    Toast.makeText(YDJApplication.instance, "通过面试后才会显示分数", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.mine_account_privilege_layout://特权
                if (user == null) break;
                if (user.getSignStatus().equals("3") || user.getSignStatus().equals("6") || user.getSignStatus().equals("7")) {
                    Intent privilegeIntent = new Intent(getContext(), PrivilegeActivity.class);
                    getContext().startActivity(privilegeIntent);
                } else {
                    Toast.makeText(YDJApplication.instance, "通过面试后才会评定您的特权级别", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.mine_account_star_layout://星级
                if (user != null) {
                    if (user.getSignStatus().equals("3") || user.getSignStatus().equals("6") || user.getSignStatus().equals("7")) {
                        Intent starIntent = new Intent(getContext(), EvaluateActivity.class);
                        getContext().startActivity(starIntent);
                    } else {
                        Toast.makeText(YDJApplication.instance, "通过面试后才会显示您的服务星级", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.mine_top_tips_layout: {
                // The tip is reported read through the fragment before navigating. A visible
                // banner with an empty jump type does nothing on tap.
                if (null != user && !TextUtils.isEmpty(user.getTopTipJump())) {
                    // fragment is used without a check here, so this path relies on setData having
                    // supplied one.
                    fragment.sendReadRequest(user.getTopTipId());
                    jumpTo(user.getTopTipJump());
                }
                break;
            }
        }
    }

    /**
     * Screens are started through the fragment rather than the view's context. Codes 8, 12, 14,
     * 15, 16 and 18 open the college screen. Codes 10, 17 and 19 open MainActivity on its order
     * tab, and any other code does nothing.
     */
    private void jumpTo(String jumpType) {
        if (!TextUtils.isEmpty(jumpType)) {
            switch (jumpType) {
                case "8":
                case "12":
                case "14":
                case "15":
                case "16":
                case "18":
                    fragment.startActivity(new Intent(getContext(), CollegeActivity.class));
                    break;
                case "10":
                case "17":
                case "19":
                    Intent intent = new Intent(getContext(), MainActivity.class);
                    intent.putExtra("key_main_type", MainActivity.MainType.MAIN_TYPE_ORDER);
                    fragment.startActivity(intent);
                    break;
            }
        }
    }

    @Override
    public void onRefresh() {
        // The spinner is stopped at once, so no indicator stays visible while the fragment
        // reloads. If setData never ran, fragment is null and nothing reloads.
        swipeRefreshLayout.setRefreshing(false);
        if (null != fragment) {
            fragment.loadData();
        }
    }
}
