/*
 * Fills each view field of BaseOrderListItemViewHolder from a row view and clears those fields
 * later. The constructor finds every field by its resource id in source and assigns it to the
 * target. unbind drops the target and sets each field to null. A new bound field in the holder
 * needs both a lookup here and a matching null in unbind, or it stays null or keeps its view.
 */
package com.evnevex.guide.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class BaseOrderListItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind. unbind uses null to detect a second call.
     */
    private BaseOrderListItemViewHolder target;

    /**
     * Runs on the main thread. Each required lookup throws if the id is missing from source or the
     * view has a different type, and the quoted field name appears in that error. A layout missing
     * any of these ids therefore fails at bind time rather than at first use.
     */
    @UiThread
    public BaseOrderListItemViewHolder_ViewBinding(BaseOrderListItemViewHolder target, View source) {
        this.target = target;

        target.mFlageName = Utils.findRequiredViewAsType(source, R.id.order_list_item_type, "field 'mFlageName'", TextView.class);
        target.mFlagQuick = Utils.findRequiredViewAsType(source, R.id.order_list_item_urgent_icon, "field 'mFlagQuick'", TextView.class);
        target.mFlagCarpool = Utils.findRequiredViewAsType(source, R.id.order_list_item_carpooling, "field 'mFlagCarpool'", TextView.class);
        target.mWaySize = Utils.findRequiredViewAsType(source, R.id.order_list_item_distance, "field 'mWaySize'", TextView.class);
        target.mWayLabel = Utils.findRequiredViewAsType(source, R.id.order_list_item_order_days, "field 'mWayLabel'", TextView.class);
        target.mStatus = Utils.findRequiredViewAsType(source, R.id.frag_order_item_status, "field 'mStatus'", TextView.class);

        // A plain View lookup with no type cast, matching the field's declared View type.
        target.noContactIcon = Utils.findRequiredView(source, R.id.no_contact_icon, "field 'noContactIcon'");

        //tags
        target.orderTagsLayout = Utils.findRequiredView(source, R.id.order_list_tags_layout, "field 'orderTagsLayout'");
        target.mFlagCla = Utils.findRequiredViewAsType(source, R.id.frag_order_item_tag_cla, "field 'mFlagCla'", TextView.class);
        target.mFlagInsted = Utils.findRequiredViewAsType(source, R.id.frag_order_item_tag_insted, "field 'mFlagInsted'", TextView.class);
        target.mFlagSpecify = Utils.findRequiredViewAsType(source, R.id.frag_order_item_tag_specify, "field 'mFlagSpecify'", TextView.class);
        target.mFlagTheWay = Utils.findRequiredViewAsType(source, R.id.frag_order_item_tag_theway, "field 'mFlagTheWay'", TextView.class);
        target.mFlagFavOrder = Utils.findRequiredViewAsType(source, R.id.frag_order_item_tag_order_like,"field 'mFlagFavOrder'", TextView.class);
        target.mFlagServiceType = Utils.findRequiredViewAsType(source, R.id.frag_order_item_tag_service_type, "field 'mFlagServiceType'", TextView.class);

        target.simpleOrderAddressLayout = Utils.findRequiredView(source,R.id.order_list_item_simple_order_address_layout,"field 'simpleOrderAddressLayout'");

        target.mContentFrom = Utils.findRequiredViewAsType(source, R.id.frag_order_work_item_from, "field 'mContentFrom'", TextView.class);
        target.mContentTo = Utils.findRequiredViewAsType(source, R.id.frag_order_work_item_to, "field 'mContentTo'", TextView.class);
        target.mContentCitys = Utils.findRequiredViewAsType(source, R.id.frag_order_work_item_citys, "field 'mContentCitys'", TextView.class);
        target.mContentCompose = Utils.findRequiredViewAsType(source, R.id.order_list_item_compose_order_info, "field 'mContentCompose'", LinearLayout.class);
        target.mContentDate = Utils.findRequiredViewAsType(source, R.id.frag_order_work_item_daily_date, "field 'mContentDate'", TextView.class);
        target.mLineName = Utils.findRequiredViewAsType(source, R.id.order_list_item_line, "field 'mLineName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseOrderListItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the guard above trips on any later call.
        this.target = null;

        // Nulling each field drops the holder's references to the row's views.
        target.mFlageName = null;
        target.mFlagQuick = null;
        target.mFlagCarpool = null;
        target.mWaySize = null;
        target.mWayLabel = null;
        target.mStatus = null;

        target.noContactIcon = null;

        //tags
        target.orderTagsLayout = null;
        target.mFlagCla = null;
        target.mFlagInsted = null;
        target.mFlagSpecify = null;
        target.mFlagTheWay = null;
        target.mFlagFavOrder = null;
        target.mFlagServiceType = null;

        target.simpleOrderAddressLayout = null;

        target.mContentFrom = null;
        target.mContentTo = null;
        target.mContentCitys = null;
        target.mContentCompose = null;
        target.mContentDate = null;
        target.mLineName = null;
    }
}
