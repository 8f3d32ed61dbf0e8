/*
 * Looks up its views by hand in onCreate, then requests the privilege data once. The callback
 * stores the bean in privilege, and showPrivilege copies its fields into the texts. The score
 * row's click handler reads the same field, so it acts only after a load has succeeded.
 */
package com.evnevex.guide.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.evnevex.guide.R;
import com.evnevex.guide.data.bean.PrivilegeBean;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;

import api.request.PrivilegeRequest;

/**
 * 我的特权: the guide's privilege level from PrivilegeRequest, with its city, period and the
 * conditions to keep it. The score row opens MyStoreActivity with the same data as JSON.
 */
public class PrivilegeActivity extends BasicActivity {

    Toolbar toolbar;
    TextView levelView;
    TextView cityView;
    TextView computeTimeView;
    TextView nextComputeTimeView;
    TextView levelDescView;
    View storeLayout;

    /**
     * Null until a PrivilegeBean arrives. Only the request callback writes it, and only while the
     * screen is not finishing.
     */
    PrivilegeBean privilege;

    @Override
    public int getLayoutId() {
        return R.layout.activity_privilege;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar = findViewById(R.id.toolbar);
        levelView = findViewById(R.id.privilege_level);
        cityView = findViewById(R.id.privilege_city);
        computeTimeView = findViewById(R.id.privilege_compute_time);
        nextComputeTimeView = findViewById(R.id.privilege_next_compute_time);
        levelDescView = findViewById(R.id.privilege_level_desc);
        storeLayout = findViewById(R.id.privilege_store_layout);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        storeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing to show until the privilege has loaded.
                if (privilege != null) {
                    Intent intent = new Intent(PrivilegeActivity.this, MyStoreActivity.class);
                    // The whole bean is serialized with Gson, so MyStoreActivity receives every
                    // field, not just the score.
                    intent.putExtra(MyStoreActivity.EXTRA_DATA_KEY, new Gson().toJson(privilege));
                    startActivity(intent);
                }
            }
        });
        loadPrivilege();
    }

    private void loadPrivilege() {
        ApiRequest request = new ApiRequest(this, new PrivilegeRequest(), new ErrorHandlingCallback(this) {
            @Override
            public void onResponse(Object response) {
                // A response that arrives after finish, or one of another type, is dropped, and
                // privilege and the texts stay as they were.
                if (isFinishing() || !(response instanceof PrivilegeBean)) {
                    return;
                }
                privilege = (PrivilegeBean) response;
                showPrivilege();
            }
        });
        request.execute();
    }

    private void showPrivilege() {
        // A null guideLayer reads as 待评定. Otherwise the layer gets a Y prefix, so layer 2 shows
        // Y2.
        levelView.setText(privilege.getGuideLayer() != null ? "Y" + privilege.getGuideLayer() : "待评定");
        cityView.setText(privilege.getCityName());
        computeTimeView.setText(privilege.getComputeTime());
        nextComputeTimeView.setText(privilege.getNextComputeTime());
        // A null or empty description hides its row instead of leaving a blank line.
        if (TextUtils.isEmpty(privilege.getLevelDesc())) {
            levelDescView.setVisibility(View.GONE);
        } else {
            levelDescView.setVisibility(View.VISIBLE);
            levelDescView.setText(privilege.getLevelDesc());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen, and the base handling still runs.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
