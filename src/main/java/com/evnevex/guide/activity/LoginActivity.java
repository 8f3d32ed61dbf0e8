/*
 * Signing in runs as a chain of callbacks, so each step starts only after the previous reply.
 * submitLogin checks the two fields and then runs login, fetching an access key first if none is
 * stored. A successful login stores the user and the area code and mobile. It then starts
 * bindDevice, which waits for nothing, and checkPassword. Every outcome of checkPassword (success,
 * refusal or network error) stores the weak-password flag, opens MainActivity and finishes this
 * screen. UserPrefs holds all the state that is shared across steps and launches.
 */
package com.evnevex.guide.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.evnevex.guide.MainActivity;
import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.data.entity.RequestResult;
import com.evnevex.guide.data.entity.User;
import com.evnevex.guide.utils.net.APIException;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;
import com.evnevex.guide.utils.net.ResponseCallback;

import org.json.JSONObject;

import app.config.UserPrefs;

import api.request.BaseRequest;
import api.request.CheckPasswordRequest;
import api.request.DeviceInfoRequest;
import api.request.DeviceLoginRequest;
import api.request.LoginRequest;

/**
 * Logs the guide in with area code, mobile and password. A device without an access key (the
 * "session", sent as the ak header) fetches one first. On success the guide is stored, the
 * device is bound to the guide for push, the password is checked for weakness (MainActivity
 * warns about a weak one) and the main screen opens. A refused login shows the server's message
 * through the app's error handling.
 */
public class LoginActivity extends BasicActivity {

    /**
     * These fields are filled by LoginActivity_ViewBinding, which also sends clicks on the area
     * code and the submit button to onClick.
     */
    @BindView(R.id.login_areacode)
    TextView areaCodeTextView;
    @BindView(R.id.login_mobile)
    EditText mobileEditText;
    @BindView(R.id.login_password)
    EditText passwordEditText;
    @BindView(R.id.login_submit)
    Button loginButton;

    /**
     * The area code without a leading plus, e.g. "86".
     */
    String areaCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The last area code and mobile (a login or a phone change stores them) are filled in.
        areaCode = UserPrefs.getInstance(this).getString("areaCode", "");
        // Falls back to 86 when no code is stored, as on a first launch.
        if (TextUtils.isEmpty(areaCode)) {
            areaCode = "86";
        }
        // Only the display shows the plus sign. The field stays without it because it is passed as
        // it is to LoginRequest and CheckPasswordRequest.
        areaCodeTextView.setText("+" + areaCode);
        mobileEditText.setText(UserPrefs.getInstance(this).getString("userphone", ""));
    }

    @OnClick({R.id.login_areacode, R.id.login_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_areacode:
                Intent intent = new Intent(this, CountryChooseActivity.class);
                startActivityForResult(intent, CountryChooseActivity.REQUEST_CODE_COUNTRY);
                break;
            case R.id.login_submit:
                submitLogin();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The chooser answers with REQUEST_CODE_COUNTRY as its result code.
        if (resultCode == CountryChooseActivity.REQUEST_CODE_COUNTRY && data != null) {
            String code = data.getStringExtra(CountryChooseActivity.EXTRA_COUNTRY_CODE);
            if (!TextUtils.isEmpty(code)) {
                // For example, "+852" becomes "852", and "44" is kept as it is. An empty or
                // missing code leaves the previous one in place.
                areaCode = code.startsWith("+") ? code.substring(1) : code;
                areaCodeTextView.setText("+" + areaCode);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void submitLogin() {
        // The mobile is trimmed but the password is not, so spaces typed in the password are sent.
        String mobile = mobileEditText.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            mobileEditText.requestFocus();
            Toast.makeText(this, R.string.login_error_phone, Toast.LENGTH_SHORT).show();
            return;
        }
        String password = passwordEditText.getText().toString();
        if (TextUtils.isEmpty(password)) {
            passwordEditText.requestFocus();
            Toast.makeText(this, R.string.login_error_password, Toast.LENGTH_SHORT).show();
            return;
        }
        // The keyboard is hidden only after both fields pass their checks.
        collapseSoftInputMethod(passwordEditText);
        // With no stored session the device has no access key yet, so one is fetched first. An
        // existing key goes straight to login.
        if (TextUtils.isEmpty(UserPrefs.getInstance(this).getString("session", ""))) {
            requestAccessKey(areaCode, mobile, password);
        } else {
            login(areaCode, mobile, password);
        }
    }

    /**
     * Registers the device with the passport service, which answers with the device's access key;
     * it is stored as "session" and the login follows.
     */
    private void requestAccessKey(final String areaCode, final String mobile, final String password) {
        DeviceInfoRequest request = new DeviceInfoRequest(this, DeviceInfoRequest.DeviceRequestType.REQUEST_TYPE_NEW);
        ApiRequest apiRequest = new ApiRequest(this, request, new ErrorHandlingCallback(this) {
            @Override
            public void onResponse(Object response) {
                String accessKey = readAccessKey((String) response);
                // An empty key is not stored, but login still follows, so the login is then sent
                // without a session.
                if (!TextUtils.isEmpty(accessKey)) {
                    UserPrefs.getInstance(LoginActivity.this).putString("session", accessKey);
                }
                login(areaCode, mobile, password);
            }
        });
        apiRequest.execute();
    }

    /**
     * The reply's data is the key itself, or an object holding it under "accessKey".
     */
    static String readAccessKey(String data) {
        // Examples: null gives "". " abc " gives "abc". {"accessKey":"k"} gives "k". {} gives ""
        // because optString defaults to an empty string. Text that starts with "{" but is not
        // valid JSON also gives "".
        if (data == null) {
            return "";
        }
        String text = data.trim();
        if (text.startsWith("{")) {
            try {
                return new JSONObject(text).optString("accessKey");
            } catch (Exception e) {
                return "";
            }
        }
        return text;
    }

    private void login(final String areaCode, final String mobile, final String password) {
        LoginRequest request = new LoginRequest(areaCode, mobile, password);
        ApiRequest apiRequest = new ApiRequest(this, request, new ErrorHandlingCallback(this) {
            @Override
            public void onResponse(Object response) {
                User user = (User) response;
                // A null user ends the chain here: nothing is stored and the login screen stays
                // open.
                if (user == null) {
                    return;
                }
                UserPrefs prefs = UserPrefs.getInstance(LoginActivity.this);
                prefs.saveUser(user);
                // The area code and mobile are stored only after a successful login, so onCreate
                // later refills the last login that worked.
                prefs.putString("areaCode", areaCode);
                prefs.putString("userphone", mobile);
                // Binding and the password check are started one after the other without waiting,
                // and only the password check leads to the main screen.
                bindDevice(user.getGuideId());
                checkPassword(areaCode, mobile, password);
            }
        });
        apiRequest.execute();
    }

    /**
     * Binds this device's push registration to the guide; sent in the background.
     */
    private void bindDevice(String guideId) {
        DeviceLoginRequest request = new DeviceLoginRequest(JPushInterface.getRegistrationID(this), guideId);
        // The request is built on the application instance, not this activity, and has no callback
        // and no progress dialog. Its reply is ignored.
        ApiRequest apiRequest = new ApiRequest(YDJApplication.instance, request, null);
        apiRequest.setShowDialog(false);
        apiRequest.execute();
    }

    /**
     * Asks whether the password is weak and stores the answer ("weakPassword" "true" or "false",
     * and the server's "weakPasswordMsg") for MainActivity. The main screen opens whatever the
     * answer; a failed check counts as not weak.
     */
    private void checkPassword(String areaCode, String mobile, String password) {
        CheckPasswordRequest request = new CheckPasswordRequest(areaCode, mobile, password);
        ApiRequest apiRequest = new ApiRequest(this, request, new ResponseCallback<Object>() {
            @Override
            public void onResponse(Object response) {
                // These defaults are kept when the reply cannot be read as JSON, so an unreadable
                // answer counts as not weak.
                String weak = "false";
                String message = "";
                try {
                    JSONObject data = new JSONObject((String) response);
                    // optBoolean reads true or "true". String.valueOf then stores the text "true"
                    // or "false".
                    weak = String.valueOf(data.optBoolean("weakPassword", false));
                    message = data.optString("weakPasswordMsg");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The flag is stored before the main screen opens, so MainActivity reads the
                // answer for this login.
                storeWeakPassword(weak, message);
                openMain();
            }

            @Override
            public void onFailure(BaseRequest failed, RequestResult error) {
                // The failure paths still write "false" and an empty message, which replaces a
                // flag left over from an earlier login.
                storeWeakPassword("false", "");
                openMain();
            }

            @Override
            public void onNetworkError(APIException e) {
                storeWeakPassword("false", "");
                openMain();
            }
        });
        apiRequest.execute();
    }

    private void storeWeakPassword(String weak, String message) {
        UserPrefs.getInstance(this).putString("weakPassword", weak);
        UserPrefs.getInstance(this).putString("weakPasswordMsg", message);
    }

    private void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing keeps the back button from returning to the login screen.
        finish();
    }
}
