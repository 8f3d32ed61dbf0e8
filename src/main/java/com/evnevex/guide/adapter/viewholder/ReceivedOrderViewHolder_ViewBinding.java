/*
 * Binds the three price fields of a ReceivedOrderViewHolder on top of the base order row bindings,
 * and clears them in reverse order of layering on unbind.
 */
package com.evnevex.guide.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class ReceivedOrderViewHolder_ViewBinding extends BaseOrderListItemViewHolder_ViewBinding {
    private ReceivedOrderViewHolder target;

    @UiThread
    public ReceivedOrderViewHolder_ViewBinding(ReceivedOrderViewHolder target, View source) {
        // Base fields are bound first; if one is missing, construction fails before any price
        // field is looked up.
        super(target, source);
        this.target = target;

        target.mPrice = Utils.findRequiredViewAsType(source, R.id.order_list_item_rmb_price, "field 'mPrice'", TextView.class);
        target.mPriceLocal = Utils.findRequiredViewAsType(source, R.id.order_list_item_local_price, "field 'mPriceLocal'", TextView.class);
        target.mIncrease = Utils.findRequiredViewAsType(source, R.id.order_local_price_increase, "field 'mIncrease'", TextView.class);
    }

    @Override
    public void unbind() {
        ReceivedOrderViewHolder target = this.target;
        // Calling unbind twice throws here, before super.unbind is reached.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPrice = null;
        target.mPriceLocal = null;
        target.mIncrease = null;

        // Own fields are cleared first, and then the base binding's unbind runs for the inherited
        // ones.
        super.unbind();
    }
}
