package com.evnevex.guide.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.evnevex.guide.R;
import com.evnevex.guide.utils.LogoutHelper;

import app.config.UserPrefs;

/**
 * 设置: change the password (SetPasswordActivity), change the account phone (ChangePhoneActivity,
 * given the stored phone) and log out after a confirmation (LogoutHelper).
 */
public class SettingActivity extends BasicActivity implements View.OnClickListener {

    Toolbar toolbar;
    TextView phoneView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar = findViewById(R.id.toolbar);
        phoneView = findViewById(R.id.setting_phone_text);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        findViewById(R.id.setting_password_layout).setOnClickListener(this);
        findViewById(R.id.setting_phone_layout).setOnClickListener(this);
        findViewById(R.id.setting_logout_btn).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        phoneView.setText(UserPrefs.getInstance(this).getString("userphone", ""));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.setting_password_layout:
                startActivity(new Intent(this, SetPasswordActivity.class));
                break;
            case R.id.setting_phone_layout:
                Intent phoneIntent = new Intent(this, ChangePhoneActivity.class);
                phoneIntent.putExtra(ChangePhoneActivity.PHONE_EXTRA_KEY, UserPrefs.getInstance(this).getString("userphone", ""));
                startActivity(phoneIntent);
                break;
            case R.id.setting_logout_btn:
                new AlertDialog.Builder(this)
                        .setMessage("确定退出登录？")
                        .setPositiveButton("退出登录", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                LogoutHelper.logout(SettingActivity.this);
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
