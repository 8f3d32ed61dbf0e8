/*
 * Binds the single serviceOrderState text of a ServiceOrderViewHolder after the base order row
 * fields, and clears it before the base fields on unbind.
 */
package com.evnevex.guide.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class ServiceOrderViewHolder_ViewBinding extends BaseOrderListItemViewHolder_ViewBinding {
    private ServiceOrderViewHolder target;

    @UiThread
    public ServiceOrderViewHolder_ViewBinding(ServiceOrderViewHolder target, View source) {
        // Base bindings come first, so a missing base id fails before the state text is looked up.
        super(target, source);
        this.target = target;

        target.serviceOrderState = Utils.findRequiredViewAsType(source, R.id.order_work_item_state_text, "field 'serviceOrderState'", TextView.class);
    }

    @Override
    public void unbind() {
        ServiceOrderViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.serviceOrderState = null;

        // Inherited fields are released last.
        super.unbind();
    }
}
