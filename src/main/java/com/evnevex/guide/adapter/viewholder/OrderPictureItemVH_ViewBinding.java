/*
 * Looks up each view of an OrderPictureItemVH row by id and writes it into the holder's public
 * fields, then clears them again on unbind. One instance serves one holder, and unbind may run
 * once; after that the instance holds nothing.
 */
package com.evnevex.guide.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class OrderPictureItemVH_ViewBinding implements Unbinder {
    /**
     * Holder being filled; unbind sets it to null, which marks the bindings as cleared.
     */
    private OrderPictureItemVH target;

    @UiThread
    public OrderPictureItemVH_ViewBinding(OrderPictureItemVH target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the quoted field if the id is absent
        // from source or the view is not of the given class.
        target.orderPicture = Utils.findRequiredViewAsType(source, R.id.order_picture_item, "field 'orderPicture'", ImageView.class);
        target.takeOrderPicture = Utils.findRequiredViewAsType(source, R.id.order_picture_item_take_select, "field 'takeOrderPicture'", ImageView.class);
        target.orderPictureLocation = Utils.findRequiredViewAsType(source, R.id.order_picture_item_location, "field 'orderPictureLocation'", TextView.class);
        target.orderPictureDesc = Utils.findRequiredViewAsType(source, R.id.order_picture_item_desc, "field 'orderPictureDesc'", TextView.class);
        target.orderPictureIntro = Utils.findRequiredViewAsType(source, R.id.order_picture_item_intro, "field 'orderPictureIntro'", TextView.class);
        // The container is declared as a plain View, so only its presence is checked, not its
        // type.
        target.orderPictureContainer = Utils.findRequiredView(source, R.id.order_picture_item_container, "field 'orderPictureContainer'");
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderPictureItemVH target = this.target;
        // A second unbind finds target null and fails here instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.orderPicture = null;
        target.takeOrderPicture = null;
        target.orderPictureLocation = null;
        target.orderPictureDesc = null;
        target.orderPictureIntro = null;
        target.orderPictureContainer = null;
    }
}
