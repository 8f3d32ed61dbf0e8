/*
 * Binds HomePageHeader's fields to its views by id and routes clicks on the filter view to the
 * header's onClick. The filter view is bound both to the fillterView field and as the only click
 * source. It is also saved in filterView so unbind can remove the listener after the target's
 * fields are nulled. unbind works once; a second call throws.
 */
package com.evnevex.guide.widget.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class HomePageHeader_ViewBinding implements Unbinder {
  private HomePageHeader target;

  private View filterView;

  @UiThread
  public HomePageHeader_ViewBinding(HomePageHeader target) {
    // Uses the header itself as the source, which holds the inflated layout because HomePageHeader
    // inflates into itself.
    this(target, target);
  }

  @UiThread
  public HomePageHeader_ViewBinding(final HomePageHeader target, View source) {
    this.target = target;

    View view;
    target.frontCoverImage = Utils.findRequiredViewAsType(source, R.id.homepage_front_cover_image, "field 'frontCoverImage'", ImageView.class);
    // The description names both the field and the method, so a missing id reports every binding
    // that needs it.
    view = Utils.findRequiredView(source, R.id.homepage_filter_view, "field 'fillterView' and method 'onClick'");
    target.fillterView = view;
    filterView = view;
    // Debounced: repeat clicks are ignored until the current one has been handled and clicks are
    // re-enabled on the next frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.guideName = Utils.findRequiredViewAsType(source, R.id.homepage_guide_name, "field 'guideName'", TextView.class);
    target.guideNo = Utils.findRequiredViewAsType(source, R.id.homepage_guide_no, "field 'guideNo'", TextView.class);
    target.orderAmmount = Utils.findRequiredViewAsType(source, R.id.homepage_order_ammount, "field 'orderAmmount'", TextView.class);
    target.commentAmmount = Utils.findRequiredViewAsType(source, R.id.homepage_commont_ammount, "field 'commentAmmount'", TextView.class);
    target.starValue = Utils.findRequiredViewAsType(source, R.id.homepage_star_value, "field 'starValue'", TextView.class);
    target.favoriteAmmount = Utils.findRequiredViewAsType(source, R.id.homepage_favorite_ammount, "field 'favoriteAmmount'", TextView.class);
    target.emptyCoverTipView = Utils.findRequiredViewAsType(source, R.id.homepage_guide_cover_empty_tip, "field 'emptyCoverTipView'", TextView.class);
    target.infoLayout = Utils.findRequiredView(source, R.id.homepage_info_layout, "field 'infoLayout'");
    // Any missing id or wrong view class in these lookups throws during construction. So the
    // header layout must contain all of them with the declared types.
    target.guideCity = Utils.findRequiredViewAsType(source, R.id.homepage_guide_city, "field 'guideCity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind throw instead of running twice.
    this.target = null;

    target.frontCoverImage = null;
    target.fillterView = null;
    target.guideName = null;
    target.guideNo = null;
    target.orderAmmount = null;
    target.commentAmmount = null;
    target.starValue = null;
    target.favoriteAmmount = null;
    target.emptyCoverTipView = null;
    target.infoLayout = null;
    target.guideCity = null;

    // The listener is removed through the saved filterView, because target.fillterView was nulled
    // above.
    filterView.setOnClickListener(null);
    filterView = null;
  }
}
