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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.activity.BasicActivity;
import com.evnevex.guide.data.bean.GetRegisterCarInfo;
import com.evnevex.guide.utils.ImagePickHelper;
import com.evnevex.tools.Logger2;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

/**
 * 车辆照片: the last step of the car editor. Each of the five pictures is uploaded into carPhoto1
 * to carPhoto5; with all five the record is handed on to be sent (4).
 */
public class ServiceCarPicUploadFragment extends RegisterFragment {
    @BindView(R.id.car_pic_toolbar)
    Toolbar toolbar;
    @BindView(R.id.step1)
    View step1;
    @BindView(R.id.step2)
    View step2;
    @BindView(R.id.step3)
    View step3;
    @BindViews({R.id.car_pic1, R.id.car_pic2, R.id.car_pic3, R.id.car_pic4, R.id.car_pic5})
    List<ImageView> pictures;
    @BindViews({R.id.camra1_layout, R.id.camra2_layout, R.id.camra3_layout, R.id.camra4_layout, R.id.camra5_layout})
    List<View> cameraHints;
    @BindViews({R.id.car_pic_name1, R.id.car_pic_name2, R.id.car_pic_name3, R.id.car_pic_name4, R.id.car_pic_name5})
    List<TextView> names;

    GetRegisterCarInfo getRegisterCarInfo;

    public static ServiceCarPicUploadFragment newInstance(Bundle bundle) {
        ServiceCarPicUploadFragment fragment = new ServiceCarPicUploadFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getRegisterCarInfo = (GetRegisterCarInfo) getArguments().getSerializable("registerCarInfo");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service_car_pic, container, false);
        uploadImgUtils = new ImagePickHelper(getContext(), inflater);
        ButterKnife.bind(this, view);
        ((BasicActivity) getActivity()).setSupportActionBar(toolbar);
        ((BasicActivity) getActivity()).getSupportActionBar().setTitle(R.string.car_pic_title);
        ((BasicActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setHasOptionsMenu(true);
        int done = getResources().getColor(R.color.order_info_toolbar_label_daily);
        step1.setBackgroundColor(done);
        step2.setBackgroundColor(done);
        step3.setBackgroundColor(done);
        String[] titles = getResources().getStringArray(R.array.car_pic_names);
        for (int i = 0; i < 5; i++) {
            names.get(i).setText(titles[i]);
            showPicture(i + 1, getPhoto(i + 1));
        }
        return view;
    }

    @OnClick({R.id.car_pic1, R.id.car_pic2, R.id.car_pic3, R.id.car_pic4, R.id.car_pic5, R.id.car_pic_submit})
    public void onClick(View v) {
        if (v.getId() == R.id.car_pic_submit) {
            for (int i = 1; i <= 5; i++) {
                if (TextUtils.isEmpty(getPhoto(i))) {
                    Toast.makeText(YDJApplication.instance, R.string.car_pic_input, Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            onNext(4, getRegisterCarInfo);
        } else {
            uploadImgUtils.setSelectedIndex(pictures.indexOf(v) + 1);
            uploadImgUtils.showChooseDialog(new ImagePickHelper.ImageChooseListener() {
                @Override
                public void onCamera() {
                    grantPermission(ServiceCarPicUploadFragment.this, Manifest.permission.CAMERA);
                }

                @Override
                public void onAlbum() {
                    grantPermission(ServiceCarPicUploadFragment.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            });
        }
    }

    private String getPhoto(int index) {
        switch (index) {
            case 1: return getRegisterCarInfo.carPhoto1;
            case 2: return getRegisterCarInfo.carPhoto2;
            case 3: return getRegisterCarInfo.carPhoto3;
            case 4: return getRegisterCarInfo.carPhoto4;
            default: return getRegisterCarInfo.carPhoto5;
        }
    }

    private void setPhoto(int index, String path) {
        switch (index) {
            case 1: getRegisterCarInfo.carPhoto1 = path; break;
            case 2: getRegisterCarInfo.carPhoto2 = path; break;
            case 3: getRegisterCarInfo.carPhoto3 = path; break;
            case 4: getRegisterCarInfo.carPhoto4 = path; break;
            default: getRegisterCarInfo.carPhoto5 = path; break;
        }
    }

    private void showPicture(int index, String path) {
        if (!TextUtils.isEmpty(path)) {
            uploadImgUtils.showImage(pictures.get(index - 1), path);
            cameraHints.get(index - 1).setVisibility(View.GONE);
        }
    }

    /**
     * The picture is uploaded, then its address goes into the slot chosen before the pick.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        final int index = uploadImgUtils.getSelectedIndex();
        ImagePickHelper.OnImageUploadListener uploaded = new ImagePickHelper.OnImageUploadListener() {
            @Override
            public void onUploaded(String path, String localPath) {
                setPhoto(index, path);
                showPicture(index, localPath);
            }
        };
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            uploadImgUtils.uploadImagePath(uploaded, YDJApplication.instance.getExternalFilesDir("image").getPath() + File.separator + cameraPhotoName);
        } else if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            try {
                uploadImgUtils.saveBitmapAndUpload(getContext(), BitmapFactory.decodeStream(getActivity().getContentResolver().openInputStream(data.getData())), uploaded);
            } catch (FileNotFoundException e) {
                Logger2.logWarn("读取照片失败");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            getActivity().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
