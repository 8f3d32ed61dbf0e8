/*
 * Edits the driving-licence part of a GetRegisterCarInfo passed in the arguments under
 * "registerCarInfo". Dates and pictures are written into that object as soon as they are chosen,
 * while the licence number is read from its field only when Next is pressed. Pictures follow one
 * path: choosePicture records the slot and asks for a permission, and the pick comes back in
 * onActivityResult with request code 1 for the camera or 2 for the album. After upload, the
 * uploaded address goes into the record and the local file is shown. Next validates in field order
 * and hands the same object to onNext with step 2.
 */
package com.evnevex.guide.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.activity.BasicActivity;
import com.evnevex.guide.data.bean.GetRegisterCarInfo;
import com.evnevex.guide.utils.DatePickerHelper;
import com.evnevex.guide.utils.ImagePickHelper;
import com.evnevex.tools.Logger2;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * 驾驶证: the first step of the car editor. The driver's licence number, first issue date, expiry
 * and two pictures (the licence, and the ID card held with it) go into the record, which step 2
 * (car info) gets next.
 */
public class DrivingDocumentFragment extends RegisterFragment {
    @BindView(R.id.drivice_document_toolbar)
    Toolbar toolbar;
    @BindView(R.id.setting_service_car_info_layout)
    RelativeLayout buttonNext;
    @BindView(R.id.step1)
    View step1;
    @BindView(R.id.step2)
    View step2;
    @BindView(R.id.step3)
    View step3;
    @BindView(R.id.driver_license_number)
    EditText driver_license_number;
    @BindView(R.id.drvier_license_get_date)
    RelativeLayout drvier_license_get_date;
    @BindView(R.id.drvier_license_get_date_edit)
    TextView drvier_license_get_date_edit;
    @BindView(R.id.drvier_license_out_of_date)
    RelativeLayout drvier_license_out_of_date;
    @BindView(R.id.drvier_license_out_of_date_edit)
    TextView drvier_license_out_of_date_edit;
    @BindView(R.id.img1_layout)
    FrameLayout img1_layout;
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.img2_layout)
    FrameLayout img2_layout;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.camra1_layout)
    RelativeLayout camra1_layout;
    @BindView(R.id.camra2_layout)
    RelativeLayout camra2_layout;

    /**
     * The record every handler edits in place and Next passes to onNext.
     */
    GetRegisterCarInfo getRegisterCarInfo;

    public static DrivingDocumentFragment newInstance(Bundle bundle) {
        DrivingDocumentFragment fragment = new DrivingDocumentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing bundle throws here, and a missing record throws in onCreateView at the first
        // field read.
        getRegisterCarInfo = (GetRegisterCarInfo) getArguments().getSerializable("registerCarInfo");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_driving_document, container, false);
        // Created before binding and before showPicture below, which depends on it.
        uploadImgUtils = new ImagePickHelper(getContext(), inflater);
        ButterKnife.bind(this, view);
        ((BasicActivity) getActivity()).setSupportActionBar(toolbar);
        ((BasicActivity) getActivity()).getSupportActionBar().setTitle(R.string.driving_document_title);
        ((BasicActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Needed so the toolbar's home arrow reaches onOptionsItemSelected.
        setHasOptionsMenu(true);
        // Only step1 is coloured, marking the first of the three steps.
        step1.setBackgroundColor(getResources().getColor(R.color.order_info_toolbar_label_daily));
        driver_license_number.setText(getRegisterCarInfo.drivingLicenceNo);
        drvier_license_get_date_edit.setText(getRegisterCarInfo.driveStart);
        drvier_license_out_of_date_edit.setText(getRegisterCarInfo.drivingLicenceDate);
        // Saved pictures replace their camera placeholders; empty paths leave the placeholder
        // showing.
        showPicture(image1, camra1_layout, getRegisterCarInfo.drivingLicenceSrc);
        showPicture(image2, camra2_layout, getRegisterCarInfo.identityDrivingSrc);
        return view;
    }

    private void showPicture(ImageView image, View camera, String path) {
        // Only hides the placeholder and never shows it again, so a slot with a picture keeps an
        // image until a new one replaces it.
        if (!TextUtils.isEmpty(path)) {
            uploadImgUtils.showImage(image, path);
            camera.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.setting_service_car_info_layout, R.id.drvier_license_get_date, R.id.drvier_license_out_of_date, R.id.image1, R.id.image2})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.drvier_license_get_date:
                // The current value opens the picker, and the choice is written to both the label
                // and the record at once.
                new DatePickerHelper(getContext(), getRegisterCarInfo.driveStart, "1", new DatePickerHelper.DateSelectListener() {
                    @Override
                    public void onDateSelected(String date) {
                        drvier_license_get_date_edit.setText(date);
                        getRegisterCarInfo.driveStart = date;
                    }
                });
                break;
            case R.id.drvier_license_out_of_date:
                new DatePickerHelper(getContext(), getRegisterCarInfo.drivingLicenceDate, "2", new DatePickerHelper.DateSelectListener() {
                    @Override
                    public void onDateSelected(String date) {
                        drvier_license_out_of_date_edit.setText(date);
                        getRegisterCarInfo.drivingLicenceDate = date;
                    }
                });
                break;
            case R.id.image1:
                choosePicture(1);
                break;
            case R.id.image2:
                choosePicture(2);
                break;
            case R.id.setting_service_car_info_layout:
                // The number is only read here, so text typed but not followed by Next never
                // reaches the record.
                getRegisterCarInfo.drivingLicenceNo = driver_license_number.getText().toString().trim();
                if (check()) {
                    onNext(2, getRegisterCarInfo);
                }
                break;
        }
    }

    private boolean check() {
        // 0 means nothing is missing; resource ids are never 0, so it cannot clash with a message
        // id.
        int missing = 0;
        // Checked in screen order, and only the first gap is reported: with a number but no dates,
        // the toast asks for the issue date and check returns false.
        if (TextUtils.isEmpty(getRegisterCarInfo.drivingLicenceNo)) {
            missing = R.string.driving_document_input_no;
        } else if (TextUtils.isEmpty(getRegisterCarInfo.driveStart)) {
            missing = R.string.driving_document_input_get_date;
        } else if (TextUtils.isEmpty(getRegisterCarInfo.drivingLicenceDate)) {
            missing = R.string.driving_document_input_valid_date;
        } else if (TextUtils.isEmpty(getRegisterCarInfo.drivingLicenceSrc)) {
            missing = R.string.driving_document_input_pic;
        } else if (TextUtils.isEmpty(getRegisterCarInfo.identityDrivingSrc)) {
            missing = R.string.driving_document_input_identity_pic;
        }
        if (missing != 0) {
            Toast.makeText(YDJApplication.instance, missing, Toast.LENGTH_SHORT).show();
        }
        return missing == 0;
    }

    private void choosePicture(int index) {
        // Set before the dialog so that onActivityResult can later tell which slot the picture is
        // for.
        uploadImgUtils.setSelectedIndex(index);
        uploadImgUtils.showChooseDialog(new ImagePickHelper.ImageChooseListener() {
            @Override
            public void onCamera() {
                // The camera asks for CAMERA and the album for WRITE_EXTERNAL_STORAGE, each
                // through RegisterFragment's grantPermission.
                grantPermission(DrivingDocumentFragment.this, Manifest.permission.CAMERA);
            }

            @Override
            public void onAlbum() {
                grantPermission(DrivingDocumentFragment.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        });
    }

    /**
     * The picture is uploaded, then its address goes into the slot chosen before the pick.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ImagePickHelper.OnImageUploadListener uploaded = new ImagePickHelper.OnImageUploadListener() {
            @Override
            public void onUploaded(String path, String localPath) {
                // Slot 1 is the licence picture, and any other index goes to the ID picture. The
                // record keeps the uploaded path while the screen shows the local file.
                if (uploadImgUtils.getSelectedIndex() == 1) {
                    getRegisterCarInfo.drivingLicenceSrc = path;
                    showPicture(image1, camra1_layout, localPath);
                } else {
                    getRegisterCarInfo.identityDrivingSrc = path;
                    showPicture(image2, camra2_layout, localPath);
                }
            }
        };
        // Request code 1 is the camera: the photo is read back from the app's external image
        // directory under cameraPhotoName.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            uploadImgUtils.uploadImagePath(uploaded, YDJApplication.instance.getExternalFilesDir("image").getPath() + File.separator + cameraPhotoName);
        } else if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            try {
                uploadImgUtils.saveBitmapAndUpload(getContext(), BitmapFactory.decodeStream(getActivity().getContentResolver().openInputStream(data.getData())), uploaded);
            } catch (FileNotFoundException e) {
                Logger2.logWarn("读取照片失败");
            }
        }
        // Always forwarded, including cancelled results, which change nothing here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow acts like the back key, and returning true consumes the
            // event.
            getActivity().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
