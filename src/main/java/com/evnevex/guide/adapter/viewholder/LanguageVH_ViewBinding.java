/*
 * Fills LanguageVH's root layout, name and image fields from the row view and nulls them on
 * unbind. The order of the lookups does not matter, because each field is resolved on its own by
 * id.
 */
package com.evnevex.guide.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class LanguageVH_ViewBinding implements Unbinder {
  private LanguageVH target;

  @UiThread
  public LanguageVH_ViewBinding(LanguageVH target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the id is absent under source or the view
    // has another class.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.query_language_item_layout, "field 'rootLayout'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.query_language_item_name, "field 'tvName'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.query_language_item_img, "field 'ivImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageVH target = this.target;
    // A repeated unbind throws here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.tvName = null;
    target.ivImg = null;
  }
}
