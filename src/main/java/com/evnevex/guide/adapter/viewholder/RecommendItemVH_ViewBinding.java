/*
 * Assigns the five RecommendItemVH view fields from a card's view tree and resets them on unbind.
 * Construction is marked for the UI thread, and unbind may be called once per instance.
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

public class RecommendItemVH_ViewBinding implements Unbinder {
    /**
     * Set once in the constructor; null afterwards means unbind has already run.
     */
    private RecommendItemVH target;

    @UiThread
    public RecommendItemVH_ViewBinding(RecommendItemVH target, View source) {
        this.target = target;

        // The quoted field name appears in the exception message when the id is missing or the
        // view has another class.
        target.recommendImageView = Utils.findRequiredViewAsType(source, R.id.recommond_image_view, "field 'recommendImageView'", ImageView.class);
        target.recommendTitleView = Utils.findRequiredViewAsType(source, R.id.recommond_goods_title_view, "field 'recommendTitleView'", TextView.class);
        target.recommendTimeInfo = Utils.findRequiredViewAsType(source, R.id.recommond_goods_time_info, "field 'recommendTimeInfo'", TextView.class);
        target.recommendCityInfo = Utils.findRequiredViewAsType(source, R.id.recommond_goods_city_info, "field 'recommendCityInfo'", TextView.class);
        // No type check here, because createTravelView is declared as View.
        target.createTravelView = Utils.findRequiredView(source, R.id.recommond_goods_create_travel_view, "field 'createTravelView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendItemVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first means a second unbind throws instead of repeating the work.
        this.target = null;

        target.recommendImageView = null;
        target.recommendTitleView = null;
        target.recommendTimeInfo = null;
        target.recommendCityInfo = null;
        target.createTravelView = null;
    }
}
