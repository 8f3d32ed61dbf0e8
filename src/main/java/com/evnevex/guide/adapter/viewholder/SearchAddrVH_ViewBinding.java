/*
 * Looks up the title and content texts of a SearchAddrVH by id and assigns them, then nulls both
 * on a single permitted unbind.
 */
package com.evnevex.guide.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class SearchAddrVH_ViewBinding implements Unbinder {
    private SearchAddrVH target;

    @UiThread
    public SearchAddrVH_ViewBinding(SearchAddrVH target, View source) {
        this.target = target;

        // Throws if either id is absent from the row or is not a TextView.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.search_addr_item_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.search_addr_item_content, "field 'tvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchAddrVH target = this.target;
        // A second call fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvContent = null;
    }
}
