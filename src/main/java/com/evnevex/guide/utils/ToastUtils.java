/*
 * Shows centered custom toasts, using the application instance as the context. The four public
 * methods differ only in duration (SHORT or LONG) and in whether the layout includes an icon. Both
 * private builders inflate a layout, put the message into toast_tv, set CENTER gravity with zero
 * offsets and then show the toast. YDJApplication.instance must be set before any call.
 */
package com.evnevex.guide.utils;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;

public class ToastUtils {
    //有图片Toast
    public static void showIconToast(String msg, int resId) {
        showToastWithIcon(msg, Toast.LENGTH_SHORT, resId);
    }

    //无Icon，显示 Toast
    public static void showToast(String msg) {
        showTextToast(msg, Toast.LENGTH_SHORT);
    }

    //有图片土司
    public static void showLongIconToast(String msg, int resId) {
        showToastWithIcon(msg, Toast.LENGTH_LONG, resId);
    }

    //无Icon，显示 LondToast
    public static void showLongToast(String msg) {
        showTextToast(msg, Toast.LENGTH_LONG);
    }

    /**
     * resId goes to setImageResource, so it must name a drawable resource. The layout is inflated
     * with no parent because the toast owns the view.
     */
    private static void showToastWithIcon(String msg, int duration, int resId) {
        YDJApplication application = YDJApplication.instance;
        View view = LayoutInflater.from(application).inflate(R.layout.toast_layout, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.toast_iv);
        imageView.setImageResource(resId);
        TextView tv = (TextView) view.findViewById(R.id.toast_tv);
        tv.setText(msg);
        Toast toast = new Toast(application);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(duration);
        toast.setView(view);
        toast.show();
    }

    /**
     * The same steps as showToastWithIcon, but with the text-only layout and no image.
     */
    private static void showTextToast(String msg, int duration) {
        YDJApplication application = YDJApplication.instance;
        View view = LayoutInflater.from(application).inflate(R.layout.toast_string_layout, null);
        TextView tv = (TextView) view.findViewById(R.id.toast_tv);
        tv.setText(msg);
        Toast toast = new Toast(application);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(duration);
        toast.setView(view);
        toast.show();
    }
}
