/*
 * Reads the IM SDK's notification switch and its status-bar config into three switches, then
 * writes every change back to the SDK at once. The initial values are set before any listener is
 * attached, so opening the screen writes nothing. showNoticeState runs after the initial load and
 * after each notice change to enable or disable the other two switches.
 */
package com.evnevex.guide.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.CompoundButton;

import androidx.appcompat.widget.Toolbar;

import com.evnevex.guide.R;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * IM设置 (action 63): whether new IM messages show a notification, and whether it rings and
 * vibrates. The switches are the IM SDK's own settings; sound and vibration only apply while
 * notifications are on.
 */
public class ImSettingsActivity extends BasicActivity {

    private CompoundButton noticeSwitch;
    private CompoundButton ringSwitch;
    private CompoundButton vibrateSwitch;

    @Override
    public int getLayoutId() {
        return R.layout.activity_im_settings;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.im_settings_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        noticeSwitch = findViewById(R.id.im_settings_notice);
        ringSwitch = findViewById(R.id.im_settings_ring);
        vibrateSwitch = findViewById(R.id.im_settings_vibrate);

        StatusBarNotificationConfig config = NIMClient.getStatusBarNotificationConfig();
        noticeSwitch.setChecked(NIMClient.isNotificationEnabled());
        ringSwitch.setChecked(config.ring);
        vibrateSwitch.setChecked(config.vibrate);
        // Applies the loaded notice state to the other switches before any listener exists.
        showNoticeState();

        noticeSwitch.setOnCheckedChangeListener((button, checked) -> {
            NIMClient.toggleNotification(checked);
            showNoticeState();
        });
        ringSwitch.setOnCheckedChangeListener((button, checked) -> {
            // The current config is fetched again so only the ring field changes and the vibrate
            // value saved by the other switch is kept.
            StatusBarNotificationConfig ring = NIMClient.getStatusBarNotificationConfig();
            ring.ring = checked;
            NIMClient.updateStatusBarNotificationConfig(ring);
        });
        vibrateSwitch.setOnCheckedChangeListener((button, checked) -> {
            // Same read-modify-write as ring, touching only vibrate.
            StatusBarNotificationConfig vibrate = NIMClient.getStatusBarNotificationConfig();
            vibrate.vibrate = checked;
            NIMClient.updateStatusBarNotificationConfig(vibrate);
        });
    }

    private void showNoticeState() {
        // Disabled switches keep their checked state, so turning notices back on restores them
        // unchanged.
        ringSwitch.setEnabled(noticeSwitch.isChecked());
        vibrateSwitch.setEnabled(noticeSwitch.isChecked());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
