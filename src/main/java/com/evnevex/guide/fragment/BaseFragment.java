/*
 * Defers data loading until the fragment's view exists and is visible to the user, and implements
 * the LoadingView contract with a blocking loading dialog and error reports. onCreateView and
 * setUserVisibleHint both call isCanLoadData, which does nothing until isInit is set, so the load
 * works whichever of the two runs first. isLoad records that a load has run, so hiding the
 * fragment calls stopLoadFromVisible only after one. Subclasses supply the view through initViews
 * and may override the two load hooks.
 */
package com.evnevex.guide.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.data.entity.RequestResult;
import com.evnevex.guide.utils.ApiErrorHandler;
import com.evnevex.guide.utils.net.APIException;
import com.evnevex.guide.widget.LoadingDialog;

import mvp.LoadingView;

import api.request.ApiRequest;

public abstract class BaseFragment extends Fragment implements LoadingView {

    protected LayoutInflater inflater;
    protected ViewGroup container;
    private View view;
    /**
     * True only between onCreateView and onDestroyView; it keeps the load hooks from running
     * without a view.
     */
    protected boolean isInit = false;
    protected boolean isLoad = false;
    protected final String TAG = "FgBaseTravel";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.container = container;
        this.inflater = inflater;
        // Must be set before isCanLoadData below, or a fragment that is already visible when its
        // view is created would never load.
        isInit = true;
        view = initViews();
        //判断是否可以加载数据
        isCanLoadData();
        return view;
    }

    /**
     * 视图是否已经对用户可见，系统的方法
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isCanLoadData();
    }

    /**
     * 是否可以加载数据 可以加载数据的条件： 1.视图已经初始化 2.视图对用户可见
     */
    private void isCanLoadData() {
        if (!isInit) {
            return;
        }

        // loadDataFromVisible runs on every change to visible, not just the first; isLoad does not
        // prevent a second load.
        if (getUserVisibleHint()) {
            loadDataFromVisible();
            isLoad = true;
        } else {
            if (isLoad) {
                stopLoadFromVisible();
            }
        }
    }

    protected void loadDataFromVisible() {

    }

    protected void stopLoadFromVisible() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting both flags makes the next view creation start the visibility check over.
        isInit = false;
        isLoad = false;
    }

    private LoadingDialog zProgressDialog;

    @Override
    public void showLoading() {
        try {
            // A new non-cancelable dialog is made only when none is showing and the activity is
            // not finishing; any exception is printed and not passed to the caller.
            if (zProgressDialog == null || !zProgressDialog.isShowing()) {//请求时可能会空指针
                if (!getActivity().isFinishing()) {
                    zProgressDialog = new LoadingDialog(getActivity());
                    zProgressDialog.setCancelable(false);
                    zProgressDialog.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideLoading() {
        try {
            if (zProgressDialog != null && zProgressDialog.isShowing()) {
                if (!getActivity().isFinishing()) {
                    zProgressDialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showNetErrorToastMsg(APIException e) {
        try {
            // Uses the application instance instead of getActivity(), so the message does not
            // depend on the fragment having an activity.
            ApiErrorHandler.showNetworkError(YDJApplication.instance, e);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void showLogicExecption(ApiRequest request, RequestResult result) {
        try {
            ApiErrorHandler.handleError(getActivity(), request,
                    result.getMessage(), result.getStatus());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from onCreateView after inflater and container are stored in the fields; the view it
     * returns becomes the fragment's root.
     */
    protected abstract View initViews();
}
