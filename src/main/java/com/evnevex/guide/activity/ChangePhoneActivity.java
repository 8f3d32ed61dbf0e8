/*
 * Lets the user move the account to a new phone number. The user picks an area code from
 * CountryChooseActivity, enters the new mobile number and requests a verification code, then
 * submits that code with the password. A TextWatcher on the four inputs enables or disables the
 * send-code and submit buttons as the fields change. After a code is sent, a background thread
 * posts a 30-second countdown to a main-thread Handler that keeps the send button locked. The
 * chosen area code is kept in countryCode without a leading plus, and a successful change stores
 * the new number in UserPrefs and sends the user back to LoginActivity.
 */
package com.evnevex.guide.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;

import app.config.UserPrefs;

import api.request.SendUpdateMobileCaptchaRequest;
import api.request.UpdateContact;

public class ChangePhoneActivity extends BaseMessageHandlerActivity {

    /**
     * Intent extra holding the current number, which is substituted into the old-phone label.
     */
    public static final String PHONE_EXTRA_KEY = "key_phone";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.change_phone_old_phone)
    TextView oldPhoneTextView;
    @BindView(R.id.change_phone_areacode)
    TextView areaCodeTextView;
    @BindView(R.id.change_phone_mobile)
    EditText mobileEditText;
    @BindView(R.id.change_phone_code)
    EditText codeEditText;
    @BindView(R.id.change_phone_password)
    EditText passwordEditText;
    @BindView(R.id.change_phone_getcode)
    Button snedCodeBtn;
    @BindView(R.id.mime_setpas_ok)
    Button submitBtn;

    /**
     * Set only by onActivityResult. It stays null until a country is picked, which stops both
     * sending and submitting in isSendCodeInputValid.
     */
    String countryCode;
    String countryName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only because setSupportActionBar ran on the line
        // above.
        getSupportActionBar().setTitle(getTitle());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if (getIntent() != null) {
            oldPhoneTextView.setText(String.format(getString(R.string.change_phone_label_old_phone), getIntent().getStringExtra(PHONE_EXTRA_KEY)));
        }

        // The area-code label is watched as well, so filling it from onActivityResult re-runs the
        // button checks without any typing.
        areaCodeTextView.addTextChangedListener(inputWatcher);
        mobileEditText.addTextChangedListener(inputWatcher);
        codeEditText.addTextChangedListener(inputWatcher);
        passwordEditText.addTextChangedListener(inputWatcher);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.change_phone_areacode, R.id.change_phone_getcode, R.id.mime_setpas_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.change_phone_areacode:
                Intent intent = new Intent(this, CountryChooseActivity.class);
                // 10010 is the request code for the country picker, and onActivityResult compares
                // the same number against the result code.
                startActivityForResult(intent, 10010);
                break;
            case R.id.change_phone_getcode:
                onRetry2();
                break;
            case R.id.mime_setpas_ok:
                submitPhoneChange();
                break;
        }
    }

    /**
     * Sends a code only when an area code has been chosen and the mobile field is non-empty.
     * Otherwise isSendCodeInputValid shows a toast and no request is made.
     */
    private void onRetry2() {
        if (isSendCodeInputValid()) {
            String mobile = mobileEditText.getText().toString();
            sendCode(countryCode, mobile);
        }
    }

    /**
     * 验证获取验证码输入数据
     */
    private boolean isSendCodeInputValid() {
        // Checks countryCode rather than the label text, so the area code must come from the
        // picker.
        if (TextUtils.isEmpty(countryCode)) {
            Toast.makeText(this, R.string.change_phone_error_area, Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(mobileEditText.getText().toString())) {
            mobileEditText.requestFocus();
            Toast.makeText(this, R.string.change_phone_error_phone, Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }


    /**
     * 验证表单提交前输入
     */
    private void submitPhoneChange() {

        // The checks run in a fixed order: area code, mobile, code, then password. The first empty
        // one shows its toast and, for the text fields, takes focus. Values are passed as typed,
        // without trimming.
        if (isSendCodeInputValid()) {
            String mobile = mobileEditText.getText().toString();
            String code = codeEditText.getText().toString();

            if (TextUtils.isEmpty(code)) {
                codeEditText.requestFocus();
                Toast.makeText(this, R.string.change_phone_error_code, Toast.LENGTH_SHORT).show();
                return;
            }

            String newPassword = passwordEditText.getText().toString();
            if (TextUtils.isEmpty(newPassword)) {
                passwordEditText.requestFocus();
                Toast.makeText(this, R.string.change_phone_error_pwd, Toast.LENGTH_SHORT).show();
                return;
            }

            changePhone(countryCode, mobile, code, newPassword);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only data that carries result code 10010 is applied, and any other result leaves the
        // previous area code in place.
        if (resultCode == 10010 && data != null) {
            Bundle bundle = data.getExtras();
            countryCode = bundle.getString("countryCode");

            areaCodeTextView.setVisibility(View.VISIBLE);

            // Normalises the code to bare digits. A picked "+44" is shown as "+44" and stored as
            // "44", while "44" is shown as "+44" and stored unchanged.
            if (countryCode.startsWith("+")) {
                areaCodeTextView.setText(countryCode);
                countryCode = countryCode.substring(1);
            } else {
                areaCodeTextView.setText("+" + countryCode);
            }

            countryName = bundle.getString("countryName");
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void sendCode(String areaCode, String mobile) {

        SendUpdateMobileCaptchaRequest req = new SendUpdateMobileCaptchaRequest(areaCode, mobile);

        ApiRequest apiRequest = new ApiRequest(this, req, new ErrorHandlingCallback(this) {
            @Override
            public void onResponse(Object obj) {

                new AlertDialog.Builder(ChangePhoneActivity.this)
                        .setCancelable(false)
                        .setMessage(R.string.change_phone_success_code)
                        .setPositiveButton(R.string.alert_ok, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                snedCodeBtn.setEnabled(false);

                                // The countdown runs off the UI thread so that sleeping does not
                                // freeze the screen. It posts 30, 29 and so on down to 0, one per
                                // second, which is 31 messages, and the Handler turns each one
                                // into button text on the main thread.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        int timerTime = 30;
                                        while (timerTime >= 0) {
                                            countdownHandler.sendEmptyMessage(timerTime);
                                            try {
                                                Thread.sleep(1 * 1000);
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                            timerTime--;
                                        }
                                    }
                                }).start();
                            }
                        }).show();
            }
        });
        apiRequest.setView(this.snedCodeBtn);
        apiRequest.execute();
    }

    /**
     * 根据输入状态更新获取验证码按钮
     */
    private void updateSendCodeButton(boolean processing) {
        // Enables the button only when asked and only while its label still equals the plain
        // get-code text. During a countdown the label shows the remaining seconds, so form edits
        // cannot re-enable the button early.
        if (processing && getResources().getString(R.string.change_phone_get_code).equals(
                snedCodeBtn.getText().toString().trim())) {
            snedCodeBtn.setEnabled(true);
        } else {
            snedCodeBtn.setEnabled(false);
        }
    }

    // 倒计时：收到 0 时恢复按钮，否则显示剩余秒数
    private final Handler countdownHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // A what value of 0 is the countdown thread's last message. Restoring the label here
            // is what lets updateSendCodeButton enable the button again.
            if (msg.what == 0) {
                snedCodeBtn.setEnabled(true);
                snedCodeBtn.setText(getResources().getString(R.string.change_phone_get_code));
            } else {
                snedCodeBtn.setText("重新获取(" + msg.what + ")");
            }
            super.handleMessage(msg);
        }

    };

    // 1: 区号或手机号为空, 2: 验证码或密码为空, 3: 全部已填写
    private int getFormState() {
        // The values are trimmed, so a field holding only whitespace counts as empty.
        if (TextUtils.isEmpty(areaCodeTextView.getText().toString().trim())) {
            return 1;
        }
        if (TextUtils.isEmpty(mobileEditText.getText().toString().trim())) {
            return 1;
        }

        if (TextUtils.isEmpty(codeEditText.getText().toString().trim())) {
            return 2;
        }
        if (TextUtils.isEmpty(passwordEditText.getText().toString().trim())) {
            return 2;
        }
        return 3;
    }

    TextWatcher inputWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // State 1 disables both buttons, and state 2 allows sending a code but not submitting.
            // State 3 allows both, with the send button still subject to the countdown check in
            // updateSendCodeButton.
            int formState = getFormState();
            if (formState == 3) {
                updateSendCodeButton(true);
                submitBtn.setEnabled(true);
            } else if (formState == 2) {
                updateSendCodeButton(true);
                submitBtn.setEnabled(false);
            } else {
                updateSendCodeButton(false);
                submitBtn.setEnabled(false);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private void changePhone(final String areaCode, final String mobile, String captcha, String password) {

        UpdateContact req = new UpdateContact(areaCode, mobile, captcha, password);
        ApiRequest apiRequest = new ApiRequest(this, req, new ErrorHandlingCallback(this) {
            @Override
            public void onResponse(Object obj) {

                new AlertDialog.Builder(ChangePhoneActivity.this).setMessage(R.string.change_phone_success_change).setPositiveButton(R.string.alert_ok, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Saves the picked country name, the area code without its plus sign and
                        // the new mobile number before logging out.
                        UserPrefs.getInstance(ChangePhoneActivity.this).putString("areaName", countryName);
                        UserPrefs.getInstance(ChangePhoneActivity.this).putString("areaCode", areaCode);
                        UserPrefs.getInstance(ChangePhoneActivity.this).putString("userphone", mobile);
                        logout();
                    }
                }).show();
            }
        });
        apiRequest.setView(this.submitBtn);
        apiRequest.execute();
    }

    private void logout() {
        // Blanks the stored user id, closes every open activity through the application, and then
        // starts LoginActivity with the task-clearing flag.
        UserPrefs.getInstance(this).putString("userid", "");
        YDJApplication.getInstance().finishAllActivities();

        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setClass(ChangePhoneActivity.this, LoginActivity.class);
        startActivity(intent);
    }
}
