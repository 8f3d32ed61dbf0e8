/*
 * Runs the guide's profile screen: it loads the guide's details on each resume and handles clicks
 * on the fleet entry and the tip pop-up. loadUserData requests details for the stored "userid"
 * with no progress dialog. The response is kept in user, compared with the saved sign and
 * privilege values, saved to prefs and sent to SensorsAgent as a profile. Only if the fragment is
 * still attached is it then passed to MineContentView and used to show or hide the main activity's
 * dot. user stays null until the first response, and the click cases check it before acting.
 */
package com.evnevex.guide.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnevex.guide.MainActivity;
import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.activity.CollegeActivity;
import com.evnevex.guide.activity.MyCarsListActivity;
import com.evnevex.guide.data.bean.AlertTipInfo;
import com.evnevex.guide.data.entity.RequestResult;
import com.evnevex.guide.data.entity.User;
import com.evnevex.guide.utils.net.APIException;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;
import com.evnevex.guide.widget.mine.MineContentView;
import com.evnevex.statistic.SensorsAgent;

import app.config.UserPrefs;

import api.request.BaseRequest;
import api.request.GuideDetail;
import api.request.TipClickRequest;

import org.json.JSONObject;

public class MineFragment extends BasicFragment {
    @BindView(R.id.main_toolbar)                    Toolbar toolbar;
    @BindView(R.id.main_toolbar_title)              TextView titleView;
    @BindView(R.id.mine_content_view_layout)        MineContentView mineContentView;

    @BindView(R.id.alert_guide_grow_button)             TextView messageWinClickBtn;
    @BindView(R.id.message_win)                         RelativeLayout messageWinLayout;
    @BindView(R.id.mine_messagee_win_bg)                LinearLayout messageWinBg;
    @BindView(R.id.mine_messagee_win_img)               ImageView messageWinImg;
    @BindView(R.id.message_win_title)                   TextView messageWinTitle;
    @BindView(R.id.message_win_content1)                TextView messageWinContent1;
    @BindView(R.id.message_win_content2)                TextView messageWinContent2;
    @BindView(R.id.message_win_content3)                TextView messageWinContent3;


    /**
     * Null until the first successful loadUserData response, so onClick guards each case that
     * reads it.
     */
    private User user;  //个人信息

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        ButterKnife.bind(this, view);
        ((MainActivity) getActivity()).setSupportActionBar(toolbar);
        ((MainActivity) getActivity()).getSupportActionBar().setTitle("");
        // Needed so the system calls onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from another screen shows fresh data.
        loadUserData();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing before inflating stops repeated calls from adding the same items again.
        toolbar.getMenu().clear();
        toolbar.inflateMenu(R.menu.mine_qrcode);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Public entry so the host can run the same refresh as onResume.
     */
    public void loadData() {
        loadUserData();
    }


    @OnClick({R.id.mine_my_cars_layout, R.id.message_win, R.id.alert_guide_grow_button, R.id.message_win_close})
    public void onClick(View view) {
        switch (view.getId()) {
            // Taps before the first load arrives are ignored because user is still null. A click
            // on message_win matches no case, so it does nothing.
            case R.id.mine_my_cars_layout:
                if (user != null) {
                    startActivity(new Intent(getActivity(), MyCarsListActivity.class)); //车队管理
                }
                break;
            case R.id.alert_guide_grow_button:
                if (user != null && user.getAlertTipInfo() != null) {
                    // Tip jump "10" opens MainActivity on the order tab; any other value, null
                    // included, opens CollegeActivity.
                    if ("10".equals(user.getAlertTipInfo().getTipJump())) { //10 跳转到订单页
                        Intent intent = new Intent(getContext(), MainActivity.class);
                        intent.putExtra("key_main_type", MainActivity.MainType.MAIN_TYPE_ORDER);
                        startActivity(intent);
                    } else { // 跳转到学员学院
                        startActivity(new Intent(getActivity(), CollegeActivity.class));
                    }
                    // The tip is reported as read after either navigation, then the pop-up is
                    // hidden.
                    sendReadRequest(user.getAlertTipInfo().getTipId());
                    messageWinLayout.setVisibility(View.GONE);
                }

                break;
            case R.id.message_win_close:
                // The close button always hides the pop-up, but only sends a read report when a
                // tip exists.
                if (user != null && user.getAlertTipInfo() != null) {
                    sendReadRequest(user.getAlertTipInfo().getTipId());
                }
                messageWinLayout.setVisibility(View.GONE);

                break;
        }
    }

    //获取用户信息
    private void loadUserData() {
        // The user id comes from prefs and is empty if it was never saved.
        GuideDetail guideDetail = new GuideDetail(UserPrefs.getInstance(getActivity()).getString("userid", ""));
        ApiRequest request = new ApiRequest(getActivity(), guideDetail, new ErrorHandlingCallback(getActivity()) {

            @Override
            public void onResponse(Object response) {
                // The cast relies on the callback delivering a User for a GuideDetail request.
                user = (User) response;
                checkGuideStatusChange(user);
                UserPrefs.getInstance(YDJApplication.instance).saveUser(user);
                initSensors();

                // The prefs and analytics updates above still run when the fragment is detached.
                // Only the view updates below wait for isAdded, because the response can come back
                // after the fragment has left its activity.
                if (!isAdded()) {
                    return;
                }
                mineContentView.setData(MineFragment.this, user);

                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).setMinePointVisible(!TextUtils.isEmpty(user.getTopTipInfo()));
                }
            }

            @Override
            public void onFailure(BaseRequest request, final RequestResult response) {
                super.onFailure(request, response);
            }

            @Override
            public void onNetworkError(APIException e) {
                super.onNetworkError(e);
            }
        });
        // No dialog, since this request fires on every resume.
        request.setShowDialog(false);
        request.execute();
    }

    private void initSensors() {
        // Any exception while building or sending the profile is printed and dropped, so analytics
        // never breaks response handling.
        try {
            JSONObject profileJson = new JSONObject();
            profileJson.put("guide_id", user.getGuideNo());
            profileJson.put("guide_gender", user.getGenderStr());
            profileJson.put("guide_bornyear", user.getBirthdayStr());
            // Formatted as "+<areaCode> <phone>": area 44 and phone 1234 give "+44 1234", and
            // missing values leave "+ ".
            profileJson.put("guide_phone", "+" + UserPrefs.getInstance(getContext()).getString("areaCode","") +  " " + UserPrefs.getInstance(getContext()).getString("userphone", ""));
            profileJson.put("guide_nickname", user.getGuideName());
            profileJson.put("guide_star", user.getStarLevel());
            profileJson.put("guide_rank", user.getGuideLevelName());
            profileJson.put("guide_country", user.getCountryName());
            profileJson.put("guide_city", user.getCityName());
            profileJson.put("guide_type", user.getAgencyType());
            profileJson.put("guide_level", user.getPrivilege());
            SensorsAgent.profileSet(YDJApplication.instance, profileJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查签约状态和特权信息是否有变化，有变化时保存并刷新当前页面
     * @param user
     */
    private void checkGuideStatusChange(User user) {
        // Collects both checks so the page refreshes at most once per response.
        boolean isChange = false;

        String key = "signStatus";
        String signStatus = UserPrefs.getInstance(YDJApplication.instance).getString(key, "");
        // An empty server sign status never overwrites the saved one; a different non-empty value
        // is saved and counts as a change.
        if (!TextUtils.isEmpty(user.getSignStatus()) && !user.getSignStatus().equals(signStatus)) {
            isChange = true;
            UserPrefs.getInstance(YDJApplication.instance).putString("signStatus", user.getSignStatus());
        }

        // Both default to "0", so a first load whose values are both "0" counts as unchanged.
        String localPrivilege = UserPrefs.getInstance(YDJApplication.instance).getString("user_privilege","0");
        String localShowPrivilege = UserPrefs.getInstance(YDJApplication.instance).getString("user_show_privilege","0");
        if (!localPrivilege.equals(user.getPrivilege()) || !localShowPrivilege.equals(user.getShowPrivilege())) {

            isChange = true;
            UserPrefs.getInstance(YDJApplication.instance).putString("user_privilege", user.getPrivilege());
            UserPrefs.getInstance(YDJApplication.instance).putString("user_show_privilege", user.getShowPrivilege());
        }
        // The refresh is asked for only while attached, and the cast expects the host to be
        // MainActivity.
        if (isChange && isAdded()) {
            ((MainActivity) getActivity()).refreshCurrentFragment();
        }
    }

    private void showMessageWin() {
        AlertTipInfo alertTipInfo = user.getAlertTipInfo(); //弹窗信息
        if (alertTipInfo != null) {
            if ("1".equals(alertTipInfo.getTipType())) { //审核成功
                messageWinBg.setBackgroundResource(R.mipmap.examine_success_pop_bg);
                messageWinImg.setImageResource(R.mipmap.examine_success_pop_icon);
                messageWinClickBtn.setBackgroundResource(R.drawable.guide_grow_pop_button_bg);
            } else {
                messageWinBg.setBackgroundResource(R.mipmap.examine_nothrough_pop_bg);
                messageWinImg.setImageResource(R.mipmap.examine_nothrough_pop_icon);
                messageWinClickBtn.setBackgroundResource(R.drawable.guide_grow_pop_button2_bg);
            }

            messageWinTitle.setText(alertTipInfo.getTipTitle());
            if (!TextUtils.isEmpty(alertTipInfo.getTipContent1())) {
                messageWinContent1.setVisibility(View.VISIBLE);
                messageWinContent1.setText(alertTipInfo.getTipContent1());
            } else {
                messageWinContent1.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(alertTipInfo.getTipContent2())) {
                messageWinContent2.setVisibility(View.VISIBLE);
                messageWinContent2.setText(alertTipInfo.getTipContent2());
            } else {
                messageWinContent2.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(alertTipInfo.getTipContent3())) {
                messageWinContent3.setVisibility(View.VISIBLE);
                messageWinContent3.setText("    " + alertTipInfo.getTipContent3());
            } else {
                messageWinContent3.setVisibility(View.GONE);
            }

            messageWinClickBtn.setText(alertTipInfo.getTipBtnName());
            messageWinLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fire-and-forget report that a tip was read: the response is ignored, no dialog is shown, and
     * failures go to ErrorHandlingCallback's default handling.
     */
    public void sendReadRequest(String tipId) {
        TipClickRequest tipClickRequest = new TipClickRequest(tipId);
        ApiRequest request = new ApiRequest(getActivity(), tipClickRequest, new ErrorHandlingCallback(getActivity()) {

            @Override
            public void onResponse(Object response) {
            }

        });
        request.setShowDialog(false);
        request.execute();
    }
}
