/*
 * Connects the views of the self-order editor layout to BaseSelfOrderEditorActivity's fields and
 * sends clicks from four of them to the activity's single onClicks handler. The constructors do
 * all the lookups and listener wiring at once. unbind reverses this: it clears every field and
 * listener and can run only once per binding.
 */
package com.evnevex.guide.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class BaseSelfOrderEditorActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; a null value marks a binding that has already been
     * cleared.
     */
    private BaseSelfOrderEditorActivity target;

    /**
     * Keeps the four clickable views so that unbind can detach their listeners after the
     * activity's own fields are nulled.
     */
    private View viewSelfOrderSave;
    private View viewSelfOrderCnCode;
    private View viewSelfOrderDelete;
    private View viewSelfOrderEndTime;

    @UiThread
    public BaseSelfOrderEditorActivity_ViewBinding(BaseSelfOrderEditorActivity target) {
        // Looks views up from the window's decor view, so the activity's content view has to be
        // set before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseSelfOrderEditorActivity_ViewBinding(final BaseSelfOrderEditorActivity target, View source) {
        this.target = target;

        View view;
        // Utils.findRequiredViewAsType throws an IllegalStateException naming the quoted field
        // when the id is missing or the view has another type, so a layout change fails at bind
        // time rather than later.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The save, country-code, delete and end-time views all share onClicks, so that handler
        // must branch on the clicked view's id.
        view = Utils.findRequiredView(source, R.id.self_order_save, "field 'menuSave' and method 'onClicks'");
        target.menuSave = Utils.castView(view, R.id.self_order_save, "field 'menuSave'", TextView.class);
        viewSelfOrderSave = view;
        // DebouncingOnClickListener drops a further click that arrives before the pending one has
        // been handled, which keeps a double tap from running onClicks twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.self_order_cn_code, "field 'selfOrderPhoneNumCnCode' and method 'onClicks'");
        target.selfOrderPhoneNumCnCode = Utils.castView(view, R.id.self_order_cn_code, "field 'selfOrderPhoneNumCnCode'", TextView.class);
        viewSelfOrderCnCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
        target.selfOrderPhoneNum = Utils.findRequiredViewAsType(source, R.id.self_order_phone_num, "field 'selfOrderPhoneNum'", EditText.class);
        target.selfOrderCustomName = Utils.findRequiredViewAsType(source, R.id.self_order_custom_name, "field 'selfOrderCustomName'", EditText.class);
        target.selfOrderLocalCalendarSwitch = Utils.findRequiredViewAsType(source, R.id.self_order_add_local_calendar, "field 'selfOrderLocalCalendarSwitch'", Switch.class);
        target.selfOrderRemark = Utils.findRequiredViewAsType(source, R.id.self_order_remark, "field 'selfOrderRemark'", EditText.class);
        view = Utils.findRequiredView(source, R.id.self_order_delete, "field 'selfOrderDelete' and method 'onClicks'");
        // The delete control is bound as a plain View without a cast, so its layout element can be
        // of any view type.
        target.selfOrderDelete = view;
        viewSelfOrderDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
        // The title layout and its underline are bound as plain Views, presumably only for
        // visibility changes; the title text itself is bound as a TextView.
        target.modifyOrderTitleLayout = Utils.findRequiredView(source, R.id.modify_order_title_layout, "field 'modifyOrderTitleLayout'");
        target.modifyOrderTitle = Utils.findRequiredViewAsType(source, R.id.modify_order_title, "field 'modifyOrderTitle'", TextView.class);
        target.modifyOrderTitleUnderLine = Utils.findRequiredView(source, R.id.modify_order_title_underline, "field 'modifyOrderTitleUnderLine'");
        view = Utils.findRequiredView(source, R.id.self_order_end_time, "field 'selfEndTime' and method 'onClicks'");
        target.selfEndTime = Utils.castView(view, R.id.self_order_end_time, "field 'selfEndTime'", TextView.class);
        viewSelfOrderEndTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseSelfOrderEditorActivity target = this.target;
        // A second unbind on the same binding throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.menuSave = null;
        target.selfOrderPhoneNumCnCode = null;
        target.selfOrderPhoneNum = null;
        target.selfOrderCustomName = null;
        target.selfOrderLocalCalendarSwitch = null;
        target.selfOrderRemark = null;
        target.selfOrderDelete = null;
        target.modifyOrderTitleLayout = null;
        target.modifyOrderTitle = null;
        target.modifyOrderTitleUnderLine = null;
        target.selfEndTime = null;

        // Detaching the listeners stops the views from keeping a path back to the activity through
        // the anonymous listeners after unbind.
        viewSelfOrderSave.setOnClickListener(null);
        viewSelfOrderSave = null;
        viewSelfOrderCnCode.setOnClickListener(null);
        viewSelfOrderCnCode = null;
        viewSelfOrderDelete.setOnClickListener(null);
        viewSelfOrderDelete = null;
        viewSelfOrderEndTime.setOnClickListener(null);
        viewSelfOrderEndTime = null;
    }
}
