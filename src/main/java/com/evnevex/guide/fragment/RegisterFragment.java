/*
 * Base fragment for registration form steps. The host activity must implement
 * OnFragmentInteractionListener or onAttach throws, and onNext forwards an action and value to it
 * while attached. grantPermission requests one permission and, once it is granted, opens the
 * camera with request code 1 or the image picker with code 2.
 */
package com.evnevex.guide.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garravex.mobile.permission.PermissionUtils;
import com.evnevex.guide.utils.ImagePickHelper;

public class RegisterFragment extends Fragment {

    /**
     * Name of the last requested camera photo: the current milliseconds followed by pic.jpg; empty
     * until the camera path runs.
     */
    public String cameraPhotoName = "";

    /**
     * Not assigned in this class; it must be set before grantPermission's callback runs.
     */
    public ImagePickHelper uploadImgUtils;

    public void onNext(int action, Object param) {
        // Calls after onDetach are dropped, because the listener is cleared there.
        if (mListener != null) {
            mListener.onFragmentInteraction(action, param);
        }
    }

    protected OnFragmentInteractionListener mListener;

    public interface OnFragmentInteractionListener<V> {
        void onFragmentInteraction(int action, V param);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * 请求表单中照片需要的权限
     * 相机和读写权限
     */
    public void grantPermission(Fragment fragment, String property) {

        // Permissions other than camera and storage write lead to no action. The intents are
        // started from this fragment, not from the fragment argument.
        PermissionUtils.requestPermissions(fragment, (permission, extra) -> {
            if (Manifest.permission.CAMERA.equals(permission)) {
                cameraPhotoName = System.currentTimeMillis() + "pic.jpg";
                Intent cameraIntent = uploadImgUtils.createCameraIntentNamed(cameraPhotoName);
                startActivityForResult(cameraIntent, 1);
            } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
                Intent intent = uploadImgUtils.createPickImageIntent();
                startActivityForResult(intent, 2);
            }
        }, property);
    }
}
