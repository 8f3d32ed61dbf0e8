/*
 * Three rows drive registration. The personal-info row starts a fragment chain on the record
 * loaded in onCreate, the service car row opens the car editor, and the submit row sends the audit
 * request and renders the returned status. The fragments report back through
 * onFragmentInteraction, which replaces the shared record with theirs. It then either pushes the
 * next step, or saves the record and moves on to the car editor.
 */
package com.evnevex.guide.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.evnevex.guide.R;
import com.evnevex.guide.data.entity.RegisterCheckStatus;
import com.evnevex.guide.data.entity.RegisterPersonalInfo;
import com.evnevex.guide.data.entity.RegisterResult;
import com.evnevex.guide.fragment.RegisterFragment;
import com.evnevex.guide.fragment.RegisterPersonalInfoFragment;
import com.evnevex.guide.fragment.RegisterSelectRoleFragment;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;

import api.request.PersonalInfoRequest;
import api.request.RegisterAuditRequest;
import api.request.RegisterPersonalInfoRequest;

/**
 * 注册中心: the guide's personal info (role, then the personal info form), the service car (the
 * car editor in its registration mode) and the submission for review, whose status it shows.
 */
public class RegisterCenterActivity extends BaseMessageHandlerActivity implements RegisterFragment.OnFragmentInteractionListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.register_status)
    TextView statusText;
    @BindView(R.id.register_reasons)
    TextView reasonsText;

    /**
     * The record the registration fragments fill; loaded from the server, empty until then.
     */
    RegisterPersonalInfo registerPersonalInfo = new RegisterPersonalInfo();

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_center;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getTitle());
        loadPersonalInfo();
    }

    private void loadPersonalInfo() {
        new ApiRequest(this, new PersonalInfoRequest(), new ErrorHandlingCallback(this) {
            @Override
            public void onResponse(Object obj) {
                if (obj instanceof RegisterPersonalInfo) {
                    // A response of another type keeps the current record, so the steps still open
                    // on the empty one.
                    registerPersonalInfo = (RegisterPersonalInfo) obj;
                }
            }
        }).execute();
    }

    @OnClick({R.id.register_personal_info, R.id.register_service_car, R.id.register_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.register_personal_info:
                // The current record is passed in as it is, so a tap before the load finishes
                // starts from the empty record.
                showStep(RegisterSelectRoleFragment.newInstance(registerPersonalInfo));
                break;
            case R.id.register_service_car:
                showServiceCar();
                break;
            case R.id.register_submit:
                submitAudit();
                break;
        }
    }

    private void showStep(RegisterFragment fragment) {
        // Each step is added over the container and put on the back stack, so Back removes only
        // the top step. commitAllowingStateLoss lets this run even after the state has been saved.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.register_container, fragment);
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

    private void showServiceCar() {
        Intent intent = new Intent(this, ServiceCarSettingActivity.class);
        intent.putExtra(ServiceCarSettingActivity.serviceCarTypeKey, 1);
        startActivity(intent);
    }

    /**
     * 1: the role is chosen, the personal info form follows. 2: the form is filled; it is sent,
     * then the service car is next.
     */
    @Override
    public void onFragmentInteraction(int action, Object param) {
        // param must be a RegisterPersonalInfo or null, otherwise the cast throws. It becomes the
        // shared record for every later step and for the next open of the chain.
        registerPersonalInfo = (RegisterPersonalInfo) param;
        if (action == 1) {
            showStep(RegisterPersonalInfoFragment.newInstance(registerPersonalInfo));
        } else if (action == 2) {
            new ApiRequest(this, new RegisterPersonalInfoRequest(registerPersonalInfo, 1), new ErrorHandlingCallback(this) {
                @Override
                public void onResponse(Object obj) {
                    // After a successful save every step fragment is popped, back to the center's
                    // own rows, before the car editor opens. On an error the form stays on screen.
                    getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    showServiceCar();
                }
            }).execute();
        }
    }

    private void submitAudit() {
        new ApiRequest(this, new RegisterAuditRequest(), new ErrorHandlingCallback(this) {
            @Override
            public void onResponse(Object obj) {
                // The audit response is read as a String. When parse returns null, nothing is
                // shown.
                RegisterCheckStatus status = RegisterCheckStatus.parse((String) obj);
                if (status != null) {
                    showStatus(status);
                }
            }
        }).execute();
    }

    private void showStatus(RegisterCheckStatus status) {
        // Without commit info only the status name shows. With it, the name and the info take two
        // lines.
        statusText.setText(TextUtils.isEmpty(status.getCommitInfo()) ? status.getSignStatusName()
                : status.getSignStatusName() + "\n" + status.getCommitInfo());
        StringBuilder reasons = new StringBuilder();
        // The reason title is written only when there is at least one reason, and each reason gets
        // its own line as title：content. With no reasons the builder stays empty and the view is
        // hidden.
        if (status.getReasonList() != null && !status.getReasonList().isEmpty()) {
            reasons.append(status.getReasonTitle());
            for (RegisterResult reason : status.getReasonList()) {
                reasons.append("\n").append(reason.title).append("：").append(reason.content);
            }
        }
        reasonsText.setText(reasons);
        reasonsText.setVisibility(reasons.length() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up goes through onBackPressed, so an open step fragment is popped first instead of
            // the screen closing.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
