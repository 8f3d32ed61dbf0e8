/*
 * Collects a guide's personal details during registration and passes them to the next step. The
 * fragment gets a RegisterPersonalInfo from its arguments and prefills the form from it in
 * fillView. Each picker then writes straight back into that same object: dialogs set gender and
 * education, a date picker sets the birthday, and ChooseHometownActivity returns the hometown
 * under request code 102. Camera and album results (codes 1 and 2) are uploaded, and the callback
 * stores them through showImageNew. When the user taps next step, check validates the form and
 * copies the typed fields into the object, and only then is it sent to mListener with step 2.
 */
package com.evnevex.guide.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AlertDialog.Builder;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.activity.ChooseHometownActivity;
import com.evnevex.guide.data.entity.RegisterPersonalInfo;
import com.evnevex.guide.utils.DateUtils;
import com.evnevex.guide.utils.DatePickerHelper;
import com.evnevex.guide.utils.FileUriUtils;
import com.evnevex.guide.utils.GlideUtils;
import com.evnevex.guide.utils.ImagePickHelper;
import com.evnevex.guide.utils.StringUtils;
import com.evnevex.tools.Logger2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class RegisterPersonalInfoFragment extends RegisterFragment {
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.iv_portrait)
    ImageView ivPortrait;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.tv_gender)
    TextView tv_gender;
    @BindView(R.id.tv_degree)
    TextView tv_degree;
    @BindView(R.id.tv_original_hometown)
    TextView tv_original_hometown;
    @BindView(R.id.et_wechat_no)
    EditText et_wechat_no;//微信号
    @BindView(R.id.et_current_career)
    EditText et_current_career;//目前职业
    @BindView(R.id.et_email_addr)
    EditText etEmail;//邮箱

    /**
     * This object is the form's whole state. Every picker and check() write into it, and the same
     * instance goes to the listener. It is set from the arguments in onCreate and must be non-null
     * before onCreateView calls fillView.
     */
    public RegisterPersonalInfo registerPersonalInfo;

    /**
     * The info is stored under "key_personalinfo", which is the key onCreate reads back. The two
     * places must change together.
     */
    public static RegisterPersonalInfoFragment newInstance(RegisterPersonalInfo registerPersonalInfo) {
        RegisterPersonalInfoFragment registerPersonalInfoFragment = new RegisterPersonalInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable("key_personalinfo", registerPersonalInfo);
        registerPersonalInfoFragment.setArguments(args);
        return registerPersonalInfoFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            registerPersonalInfo = (RegisterPersonalInfo) getArguments().getSerializable("key_personalinfo");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_personal_info, container, false);
        ButterKnife.bind(this, view);
        // The helper is built here, before any click can reach selectPicture, because both
        // selectPicture and onActivityResult use it.
        uploadImgUtils = new ImagePickHelper(getActivity(), inflater);
        fillView();
        return view;
    }

    /**
     * Prefills the form only when a name is already stored. An empty guideName counts as a fresh
     * form, and every view is left blank, including birthday, hometown and portrait.
     */
    private void fillView() {
        if (TextUtils.isEmpty(registerPersonalInfo.guideName)) {
            return;
        }
        et_name.setText(registerPersonalInfo.guideName);
        tv_birthday.setText(DateUtils.formatBirthday(registerPersonalInfo.birthday));
        String[] stringArray = YDJApplication.instance.getResources().getStringArray(R.array.gender_array);
        // Gender is stored 1-based. A value of 1 shows gender_array[0] and 2 shows
        // gender_array[1]. Null or 0 leaves the text empty.
        if (registerPersonalInfo.gender != null && registerPersonalInfo.gender > 0) {
            tv_gender.setText(stringArray[registerPersonalInfo.gender - 1]);
        }
        if (!TextUtils.isEmpty(registerPersonalInfo.jobName)){
            et_current_career.setText(registerPersonalInfo.jobName);
        }
        String[] degree_array = YDJApplication.instance.getResources().getStringArray(R.array.register_degree_array);
        // Education is also 1-based and is checked against the array length. For example, with
        // four degrees a stored 5 shows nothing, while 3 shows degree_array[2].
        if (registerPersonalInfo.education != null && registerPersonalInfo.education > 0 && registerPersonalInfo.education <= degree_array.length) {
            tv_degree.setText(degree_array[registerPersonalInfo.education - 1]);
        }
        tv_original_hometown.setText(registerPersonalInfo.hometownName);
        et_wechat_no .setText(registerPersonalInfo.weixin);
        etEmail.setText(registerPersonalInfo.email);
        // The locally compressed file takes precedence over the avatar value. In both cases the
        // default head image is what is shown in its place.
        if (!TextUtils.isEmpty(registerPersonalInfo.localAvatar)) {
            GlideUtils.loadLocalImageWithPlaceholder(YDJApplication.instance, ivPortrait, registerPersonalInfo.localAvatar, R.mipmap.ic_guide_default_head);
        } else if (!TextUtils.isEmpty(registerPersonalInfo.avatar)) {
            GlideUtils.loadImageWithFallbackDrawable(YDJApplication.instance, ivPortrait, registerPersonalInfo.avatar, ContextCompat.getDrawable(YDJApplication.instance, R.mipmap.ic_guide_default_head));
        }
    }

    /**
     * Every branch first hides the keyboard using the window token of et_wechat_no. Any view in
     * the same window gives that token, so whichever field is focused loses its keyboard.
     */
    @OnClick({R.id.register_header_layout, R.id.tv_birthday, R.id.tv_gender, R.id.tv_degree, R.id.tv_original_hometown, R.id.next_step})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.register_header_layout:
                hideSoftInput(et_wechat_no);
                selectPicture();
                break;
            case R.id.tv_birthday:
                hideSoftInput(et_wechat_no);
                selectBirthday();
                break;
            case R.id.tv_gender:
                hideSoftInput(et_wechat_no);
                selectGender();
                break;
            case R.id.tv_degree:
                hideSoftInput(et_wechat_no);
                selectDegree();
                break;
            case R.id.tv_original_hometown:
                hideSoftInput(et_wechat_no);
                Intent intent = new Intent(getActivity(), ChooseHometownActivity.class);
                // The request code 102 must match the case in onActivityResult that reads cityName
                // and cityId.
                startActivityForResult(intent, 102);
                break;
            case R.id.next_step:
                // check() runs only when a listener is set, because of the short-circuit. It is
                // the step that copies name, WeChat, job and email into the object, so without it
                // stale values would be sent.
                if (mListener != null && check()) {
                    hideSoftInput(et_wechat_no);
                    mListener.onFragmentInteraction(2, registerPersonalInfo);
                }
                break;
        }
    }

    /**
     * Checks run in a fixed order: avatar, name, gender, birthday, age, education, WeChat, then
     * email format. The first failure shows a toast and returns false. Name and WeChat are written
     * as soon as they pass, so a later failure still leaves them updated.
     */
    private boolean check() {
        // avatar holds the upload key that showImageNew stores. A photo therefore has to have
        // finished uploading, not merely been picked.
        if (TextUtils.isEmpty(registerPersonalInfo.avatar)) {
            Toast.makeText(YDJApplication.instance, R.string.register_input_upload_photo, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(et_name.getText().toString())) {
            Toast.makeText(YDJApplication.instance, R.string.register_input_name, Toast.LENGTH_SHORT).show();
            return false;
        }
        registerPersonalInfo.guideName = et_name.getText().toString();
        if (registerPersonalInfo.gender == null) {
            Toast.makeText(YDJApplication.instance, R.string.register_input_gender, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(registerPersonalInfo.birthday)) {
            Toast.makeText(YDJApplication.instance, R.string.register_input_birthday, Toast.LENGTH_SHORT).show();
            return false;
        }
        // The age bounds 20 and 60 are passed here; how the ends of the range are treated is
        // decided by DateUtils.isAgeInRange.
        if (!DateUtils.isAgeInRange(registerPersonalInfo.birthday, 20, 60)) {
            Toast.makeText(YDJApplication.instance, "您的年龄不符合 20-60 周岁的标准", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (registerPersonalInfo.education == null) {
            Toast.makeText(YDJApplication.instance, R.string.register_input_degree, Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(et_wechat_no .getText().toString().trim())) {
            Toast.makeText(YDJApplication.instance, R.string.register_input_wechat, Toast.LENGTH_SHORT).show();
            return false;
        }
        registerPersonalInfo.weixin = et_wechat_no.getText().toString().trim();
        // An empty email is allowed. Only non-empty input is checked by StringUtils.isValidEmail.
        if (!TextUtils.isEmpty(etEmail.getText().toString().trim()) && !StringUtils.isValidEmail(etEmail.getText().toString().trim())) {
            Toast.makeText(YDJApplication.instance, "请检查Email格式", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Job and email are optional. Empty input leaves any earlier stored value in place instead
        // of clearing it.
        if (!TextUtils.isEmpty(et_current_career.getText().toString().trim())) {
            registerPersonalInfo.jobName = et_current_career.getText().toString().trim();
        }

        if (!TextUtils.isEmpty(etEmail.getText().toString().trim())) {
            registerPersonalInfo.email = etEmail.getText().toString().trim();
        }
        return true;
    }

    /**
     * Choosing the camera asks for CAMERA permission and choosing the album asks for
     * WRITE_EXTERNAL_STORAGE, both through grantPermission. Camera results are handled in
     * onActivityResult as request code 1 and album results as code 2.
     */
    private void selectPicture() {
        uploadImgUtils.showChooseDialog(new ImagePickHelper.ImageChooseListener() {
            @Override
            public void onCamera() {
                grantPermission(RegisterPersonalInfoFragment.this, Manifest.permission.CAMERA);
            }

            @Override
            public void onAlbum() {
                grantPermission(RegisterPersonalInfoFragment.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        });
    }

    /**
     * path is the upload key, stored as avatar, which is what check() requires. compressPath is
     * the local file, stored as localAvatar, which is what fillView prefers. The file is turned
     * into a Uri through FileUriUtils so Glide can load it.
     */
    private void showImageNew(String path, String compressPath) {
        registerPersonalInfo.avatar = path;
        registerPersonalInfo.localAvatar = compressPath;
        File imgFile = new File(compressPath);
        Uri imageUri = FileUriUtils.getFileUri(YDJApplication.instance, imgFile);
        GlideUtils.loadUriImage(YDJApplication.instance, ivPortrait, imageUri, ContextCompat.getDrawable(YDJApplication.instance, R.mipmap.ic_guide_default_head));
    }

    /**
     * The picker starts from the date currently shown, or from DateUtils' default when the text is
     * empty. The chosen string is written both to the view and to the object, so the two stay
     * identical.
     */
    private void selectBirthday() {
        String birthday = tv_birthday.getText().toString();
        if (TextUtils.isEmpty(birthday)) {
            birthday = DateUtils.getDefaultBirthday();
        }
        new DatePickerHelper(getActivity(), birthday, "1", new DatePickerHelper.DateSelectListener() {

            @Override
            public void onDateSelected(String birthday) {
                Logger2.logInfo("Choose date is " + birthday);
                tv_birthday.setText(birthday);
                registerPersonalInfo.birthday = birthday;
            }
        });
    }

    private void selectGender() {
        final CharSequence[] items = YDJApplication.instance.getResources().getStringArray(R.array.gender_array);
        Builder builder = new Builder(getActivity());
        // getGender turns the stored value into a dialog index: 2 becomes 1, and any other value,
        // including 1, becomes 0. A null gender gives -1, which leaves no item checked.
        int geneder = registerPersonalInfo.gender != null ? getGender(registerPersonalInfo.gender) : -1;
        builder.setSingleChoiceItems(items, geneder, new OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int item) {
                String selected = items[item].toString();
                tv_gender.setText(selected);
                dialog.dismiss();
                // The index is stored plus one, so the first item becomes 1 and the second becomes
                // 2, matching the gender - 1 lookup in fillView.
                registerPersonalInfo.gender = item + 1;
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
    }

    private int getGender(int gender) {
        return gender == 2 ? 1 : 0;
    }

    private void selectDegree() {
        final CharSequence[] itemDegree = YDJApplication.instance.getResources().getStringArray(R.array.register_degree_array);
        Builder builder = new Builder(getActivity());
        builder.setTitle(R.string.register_input_degree);
        // The preselection stays -1 (nothing checked) when education is missing or out of range.
        // Otherwise it is the 1-based value minus one; for example, 3 checks the third item.
        int education = -1;
        if (registerPersonalInfo.education != null && registerPersonalInfo.education > 0 && registerPersonalInfo.education <= itemDegree.length) {
            education = registerPersonalInfo.education - 1;
        }
        builder.setSingleChoiceItems(itemDegree, education, new OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int item) {
                String selected = itemDegree[item].toString();
                tv_degree.setText(selected);
                dialog.dismiss();
                // The chosen item is stored 1-based, matching the education - 1 lookup in
                // fillView.
                registerPersonalInfo.education = item + 1;
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
    }

    /**
     * Handles three request codes. super is called after the switch for every code, so the
     * superclass still sees each result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    // The photo path is rebuilt from the app's external "image" directory plus
                    // cameraPhotoName. It has to match the place where the capture was saved.
                    final String imgPath = YDJApplication.instance.getExternalFilesDir("image").getPath() + File.separator + cameraPhotoName;
                    uploadImgUtils.uploadImagePath(new ImagePickHelper.OnImageUploadListener() {
                        @Override
                        public void onUploaded(String uploadKey, String imagePath) {
                            Logger2.logInfo(uploadKey + "--" + imagePath);
                            // The portrait and stored avatar change only when this callback runs,
                            // and it receives both the upload key and the local path.
                            showImageNew(uploadKey, imagePath);
                        }
                    }, imgPath);
                } else {
                    Logger2.logInfo("取消拍照");
                }
                break;
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    ContentResolver resolver = YDJApplication.instance.getContentResolver();
                    Bitmap mphotoBitmap = null;
                    try {
                        // The whole image is decoded from the content Uri into a bitmap, which the
                        // helper then saves and uploads. If openInputStream throws
                        // FileNotFoundException, only the stack trace is printed and the avatar is
                        // left unchanged.
                        InputStream is = resolver.openInputStream(uri);
                        mphotoBitmap = BitmapFactory.decodeStream(is);
                        uploadImgUtils.saveBitmapAndUpload(YDJApplication.instance, mphotoBitmap, new ImagePickHelper.OnImageUploadListener() {
                            @Override
                            public void onUploaded(String uploadKey, String imagePath) {
                                Logger2.logInfo(uploadKey + "--" + imagePath);
                                showImageNew(uploadKey, imagePath);
                            }
                        });
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    Logger2.logInfo("取消选择照片");
                }
                break;
            case 102:
                // Only a null Intent is skipped. Otherwise the city name is shown and stored
                // together with the cityId read from the same extras.
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    String city = bundle.getString("cityName");
                    tv_original_hometown.setText(city);
                    registerPersonalInfo.hometownId = bundle.getInt("cityId");
                    registerPersonalInfo.hometownName = city;
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Closes the soft keyboard for the window of the given view. If the InputMethodManager is
     * null, nothing happens.
     */
    private void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
