/*
 * ButterKnife binding that finds the service_car_container FrameLayout in the activity's decor
 * view and stores it in the activity's container field; unbind clears that field again.
 */
package com.evnevex.guide.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class ServiceCarSettingActivity_ViewBinding implements Unbinder {
    private ServiceCarSettingActivity activity;

    @UiThread
    public ServiceCarSettingActivity_ViewBinding(ServiceCarSettingActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ServiceCarSettingActivity_ViewBinding(ServiceCarSettingActivity activity, View source) {
        this.activity = activity;
        activity.container = Utils.findRequiredViewAsType(source, R.id.service_car_container, "field 'container'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceCarSettingActivity activity = this.activity;
        // A second unbind finds the activity reference already nulled and throws, so each binding
        // can be released only once.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;

            activity.container = null;
        }
    }
}
