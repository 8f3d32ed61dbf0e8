/*
 * Shared base for the order detail views. It keeps the activity and order given by bindOrder,
 * holds the listeners subclasses report to, and supplies navigation and clipboard helpers. The
 * status hooks are empty, so a subclass reacts only to the states it overrides.
 */
package com.evnevex.guide.widget.order;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.evnevex.guide.data.entity.Order;
import com.evnevex.guide.utils.MapUtils;
import com.evnevex.guide.utils.ToastUtils;

import callback2.OrderActionView;

/**
 * Base of the order detail views. OrderInfoActivity binds the order with bindOrder, then calls the
 * one status hook that matches the order state (or showMissed for a missed order). The hooks do
 * nothing here; each view overrides the ones it reacts to.
 */
public class BaseOrderView extends LinearLayout {

    /**
     * Both are null until bindOrder runs, so hooks that read them need it called first.
     */
    protected Activity activity;
    protected Order order;

    /** Told when a service step changed the order (true: the page is refreshed next). */
    protected OnStatusChangedListener statusListener;
    /** Receives dial and feedback requests from the assessment view. */
    protected OnOrderViewListener listener;
    /** Receives copy requests from the contact views. */
    protected OnCopyListener copyTarget;
    /** Receives tips, dialogs and results of order actions. */
    protected OrderActionView actionView;

    public BaseOrderView(Context context) {
        this(context, null);
    }

    public BaseOrderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public BaseOrderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /**
     * Stores references only; nothing is redrawn until a status hook runs.
     */
    public void bindOrder(Activity activity, Order order) {
        this.activity = activity;
        this.order = order;
    }

    public void setStatusListener(OnStatusChangedListener statusListener) {
        this.statusListener = statusListener;
    }

    public void setCopyTarget(OnCopyListener copyTarget) {
        this.copyTarget = copyTarget;
    }

    /**
     * Offers the installed map apps for a route from the guide's location to the tagged address.
     */
    protected void openNavigation(AddressTag tag, Activity activity) {
        // Without a tag or an activity, nothing is shown.
        if (tag == null || activity == null) {
            return;
        }
        // Country 0 is passed when no order is bound.
        int countryId = order != null ? order.getServiceCountryId() : 0;
        // This view, the guide's location and the address POI go to MapUtils, which offers the map
        // apps.
        MapUtils.getInstance().show(activity, this, tag.location, tag.poi, countryId, "");
    }

    /**
     * Puts the text on the clipboard and tells the guide with the tip.
     */
    protected void copyText(Context context, String text, String tip) {
        // The label "text" is the clip's description; only the text itself is pasted.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        // The tip toast is shown after the clip is set.
        ToastUtils.showToast(tip);
    }

    /**
     * Empty by default, like every status hook below; subclasses override the ones they react to.
     */
    public void showMissed() {
    }

    public void showInitState() {
    }

    public void showAgree() {
    }

    public void showGet() {
    }

    public void showArrived() {
    }

    public void showPickedUp() {
    }

    public void showStrokeEnd() {
    }

    public void showNotEvaluated() {
    }

    public void showComplete() {
    }

    public void showCancelled() {
    }

    public void showComplaint() {
    }

    /**
     * refresh tells the listener whether to reload the page after the change.
     */
    public interface OnStatusChangedListener {
        void onStatusChanged(boolean refresh);
    }

    public interface OnOrderViewListener {
        /**
         * entrance is passed through unchanged to the listener.
         */
        void dialPhone(String phone, int entrance);

        void showFaceback(String orderNo, String userName);
    }

    /**
     * type is passed through to the listener unchanged, to tell which contact field the text came
     * from.
     */
    public interface OnCopyListener {
        void copyText(String text, int type);

        void copyContact(String content, String name, int type);
    }
}
