/*
 * Base class for popup plan views. It holds the activity, record, container and optional listener,
 * and create() picks a subclass from the plan type. Subclasses implement show and hide, and
 * performAction hides the view before running the record's action.
 */
package com.evnevex.guide.msg.view;

import android.app.Activity;
import android.view.ViewGroup;

import callback.DataCallback;

import com.evnevex.guide.data.bean.PopupPlanGetRecord;
import com.evnevex.guide.utils.SchemaTools;

public abstract class MessageView {

    public static MessageView create(Activity activity, PopupPlanGetRecord record, ViewGroup container, DataCallback listener) {
        MessageView view = null;
        // Plan type 2 gives FullScreenMessageView, which is built without the listener; type 1 and
        // every other type give DynamicViewUI. The record must be non-null here.
        switch (record.getPlanType()) {
            case 1:
                view = new DynamicViewUI(activity, record, container, listener);
                break;
            case 2:
                view = new FullScreenMessageView(activity, record, container);
                break;
            default:
                view = new DynamicViewUI(activity, record, container, listener);
                break;
        }
        return view;
    }

    protected ViewGroup container;
    protected Activity activity;
    protected PopupPlanGetRecord record;
    protected DataCallback listener;

    /**
     * Lets a caller attach a listener after construction; FullScreenMessageView's shown code never
     * reads it.
     */
    public void setListener(DataCallback listener) {
        this.listener = listener;
    }

    public MessageView(Activity activity, PopupPlanGetRecord record, ViewGroup container) {
        this(activity, record, container, null);
    }
    public MessageView(Activity activity, PopupPlanGetRecord record, ViewGroup container, DataCallback listener) {
        this.activity = activity;
        this.record = record;
        this.container = container;
        this.listener = listener;
    }

    public abstract void show();

    public abstract void hide(boolean isRemoveRecord);

    public void performAction(SchemaTools.SchemaAction schemaAction) {
        // The view is hidden and its record removed before the action runs, and a null action
        // still hides it.
        this.hide(true);
        if (null != schemaAction) {
            SchemaTools.getIns().doType(activity, schemaAction);
        }
    }
}
