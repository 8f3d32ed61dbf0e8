/*
 * Validates the three password fields in order and sends the change to the server with the guide
 * id stored in UserPrefs. On success it clears the stored weak-password flag and message, then
 * shows a dialog that can't be dismissed, whose OK button logs out. Server and network failures
 * are left to ErrorHandlingCallback.
 */
package com.evnevex.guide.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.evnevex.guide.R;
import com.evnevex.guide.utils.LogoutHelper;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;

import app.config.UserPrefs;

import api.request.UpdatePassword;

/**
 * Changes the guide's password (MainActivity opens it when the password is weak): the current
 * password and the new one twice. On success the weak-password warning is cleared and the guide
 * logs in again with the new password.
 */
public class SetPasswordActivity extends BaseMessageHandlerActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.set_password_old)
    EditText oldPasswordEditText;
    @BindView(R.id.set_password_new)
    EditText newPasswordEditText;
    @BindView(R.id.set_password_confirm)
    EditText confirmPasswordEditText;
    @BindView(R.id.mime_setpas_ok)
    Button submitBtn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        // The toolbar shows the activity's own title, with an up arrow.
        getSupportActionBar().setTitle(getTitle());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes the screen; the item is still passed to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.mime_setpas_ok)
    public void onClick(View view) {
        // Not trimmed, so spaces count as part of the password.
        String oldPassword = oldPasswordEditText.getText().toString();
        // Checks run old, new, then confirm; the first failure focuses that field, shows its
        // message and stops.
        if (TextUtils.isEmpty(oldPassword)) {
            oldPasswordEditText.requestFocus();
            Toast.makeText(this, R.string.set_password_error_old, Toast.LENGTH_SHORT).show();
            return;
        }
        String newPassword = newPasswordEditText.getText().toString();
        if (TextUtils.isEmpty(newPassword)) {
            newPasswordEditText.requestFocus();
            Toast.makeText(this, R.string.set_password_error_new, Toast.LENGTH_SHORT).show();
            return;
        }
        // The confirmation must match exactly, character for character.
        if (!newPassword.equals(confirmPasswordEditText.getText().toString())) {
            confirmPasswordEditText.requestFocus();
            Toast.makeText(this, R.string.set_password_error_confirm, Toast.LENGTH_SHORT).show();
            return;
        }
        updatePassword(oldPassword, newPassword);
    }

    private void updatePassword(String oldPassword, String newPassword) {
        // An empty id is sent if "userid" was never stored.
        String guideId = UserPrefs.getInstance(this).getString("userid", "");
        UpdatePassword request = new UpdatePassword(guideId, oldPassword, newPassword);
        // Only success is handled here; the error path is left to ErrorHandlingCallback.
        ApiRequest apiRequest = new ApiRequest(this, request, new ErrorHandlingCallback(this) {
            @Override
            public void onResponse(Object response) {
                // Stored as strings, "false" and an empty message, so the weak-password warning no
                // longer shows.
                UserPrefs.getInstance(SetPasswordActivity.this).putString("weakPassword", "false");
                UserPrefs.getInstance(SetPasswordActivity.this).putString("weakPasswordMsg", "");
                // Not cancelable, so the only way on is OK and logout.
                new AlertDialog.Builder(SetPasswordActivity.this)
                        .setCancelable(false)
                        .setMessage(R.string.set_password_success)
                        .setPositiveButton(R.string.alert_ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Back to the login screen, to log in with the new password.
                                LogoutHelper.logout(SetPasswordActivity.this);
                            }
                        }).show();
            }
        });
        // The request is sent here; onResponse runs when it succeeds.
        apiRequest.execute();
    }
}
