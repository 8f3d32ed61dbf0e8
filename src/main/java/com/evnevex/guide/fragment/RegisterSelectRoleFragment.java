/*
 * First registration step: the user picks a role, which sets tourType on the shared
 * RegisterPersonalInfo and passes it to mListener with step 1. A third view opens
 * DrpDetailActivity with a title and a page describing the difference between the roles.
 * onCreateView sizes the two role images from the screen width.
 */
package com.evnevex.guide.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.activity.DrpDetailActivity;
import com.evnevex.guide.data.entity.RegisterPersonalInfo;
import com.evnevex.guide.utils.DeviceUtils;

public class RegisterSelectRoleFragment extends RegisterFragment {
    @BindView(R.id.role_driver_image)
    View image1;
    @BindView(R.id.role_guide_driver_image)
    View image2;
    /**
     * Read from the arguments in onCreate. onClick writes tourType into it, so it must be non-null
     * by the time a role is tapped.
     */
    public RegisterPersonalInfo registerPersonalInfo;

    public static RegisterSelectRoleFragment newInstance(RegisterPersonalInfo registerPersonalInfo) {
        RegisterSelectRoleFragment registerSelectRoleFragment = new RegisterSelectRoleFragment();
        Bundle args = new Bundle();
        args.putSerializable("key_personalinfo", registerPersonalInfo);
        registerSelectRoleFragment.setArguments(args);
        return registerSelectRoleFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            registerPersonalInfo = (RegisterPersonalInfo) getArguments().getSerializable("key_personalinfo");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_role, null);
        ButterKnife.bind(this, view);
        setImageSize();
        return view;
    }

    /**
     * Width is 92% of the screen and height keeps a 345:160 ratio using integer arithmetic. For
     * example, 1080 becomes 993, and the height is 993*160/345 = 460. The params are changed in
     * onCreateView, before the first layout, so they take effect then.
     */
    private void setImageSize() {
        int width = DeviceUtils.getScreenWidth(YDJApplication.instance);
        int scaleWidth = (int) (width * 0.92);
        int scaleHeight = (int) (scaleWidth * 160 / 345);
        image1.getLayoutParams().width = scaleWidth;
        image1.getLayoutParams().height = scaleHeight;
        image2.getLayoutParams().width = scaleWidth;
        image2.getLayoutParams().height = scaleHeight;
    }

    @OnClick({R.id.role_driver, R.id.role_guide_driver,R.id.diff_guide_driver})
    public void onClick(View v) {
        // Guide-driver sets tourType to 1 and driver sets it to 2. Both advance with interaction
        // code 1.
        switch (v.getId()) {
            case R.id.role_guide_driver:
                registerPersonalInfo.tourType = 1;
                if (mListener != null) {
                    mListener.onFragmentInteraction(1, registerPersonalInfo);
                }
                break;
            case R.id.role_driver:
                registerPersonalInfo.tourType = 2;
                if (mListener != null) {
                    mListener.onFragmentInteraction(1, registerPersonalInfo);
                }
                break;
            case R.id.diff_guide_driver:
                Intent intent = new Intent(getActivity(), DrpDetailActivity.class);
                // The title goes under "key_title" and the page under "url". The activity is
                // started from the host activity, so no result returns to this fragment.
                intent.putExtra("key_title", getString(R.string.register_diff_guide_divder_title));
                intent.putExtra("url", "https://info.tourhelp.example/guide/messageNew.html?articleId=61");
                getActivity().startActivity(intent);
                break;
        }
    }
}
