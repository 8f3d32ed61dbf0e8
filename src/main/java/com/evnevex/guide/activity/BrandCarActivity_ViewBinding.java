/*
 * Binds a BrandCarActivity's toolbar and chooseGroupView fields to views found by id under a root
 * view, and clears them again in unbind. The one-argument constructor uses the window's decor view
 * as that root. A second unbind finds target already null and throws.
 */
package com.evnevex.guide.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;
import com.evnevex.guide.widget.linkageRecyclerView.SlideGroupRecyclerView;

public class BrandCarActivity_ViewBinding implements Unbinder {
    private BrandCarActivity target;

    @UiThread
    public BrandCarActivity_ViewBinding(BrandCarActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BrandCarActivity_ViewBinding(BrandCarActivity target, View source) {
        this.target = target;

        // Butter Knife's findRequiredViewAsType throws when the id is absent or the view has
        // another type. The quoted field name goes into that error message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.chooseGroupView = Utils.findRequiredViewAsType(source, R.id.choose_group_view, "field 'chooseGroupView'", SlideGroupRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BrandCarActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.chooseGroupView = null;
    }
}
