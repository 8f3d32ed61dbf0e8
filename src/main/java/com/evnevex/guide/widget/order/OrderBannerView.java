/*
 * Shows an advertising banner image on an order that is being served and opens the advert's link
 * when the banner is tapped. bindOrder relies on BaseOrderView.bindOrder to store the order, then
 * decides visibility and loads the picture; the click handler reads the same order to log a
 * tracking event and hand a route to SchemaTools.
 */
package com.evnevex.guide.widget.order;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.evnevex.guide.utils.DeviceUtils;
import com.evnevex.guide.utils.StatisticsTracker;
import com.evnevex.guide.utils.SchemaTools;

import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.R;
import com.evnevex.guide.data.entity.Order;
import com.evnevex.guide.utils.GlideUtils;

import org.xutils.x;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class OrderBannerView extends BaseOrderView {

    @ViewInject(R.id.banner_layout_image)
    ImageView bannerImage;

    public OrderBannerView(Context context) {
        this(context, null);
    }

    public OrderBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = inflate(context, R.layout.order_banner_layout, this);
        x.view().inject(view, this);
    }

    @Override
    public void bindOrder(Activity activity, Order order) {
        super.bindOrder(activity, order);
        // The banner appears only when all three hold: an advert exists, its picture is non-empty,
        // and the order is serving; otherwise it is GONE.
        if (this.order.getFxAdvert() != null && !TextUtils.isEmpty(this.order.getFxAdvert().getPicture()) && this.order.isServing()) {
            this.setVisibility(VISIBLE);
            // The picture is loaded scaled to the device's screen width so it fills the banner
            // horizontally.
            GlideUtils.loadImageScaledToWidth(YDJApplication.instance, bannerImage, this.order.getFxAdvert().getPicture(), DeviceUtils.getScreenWidth(getContext()));
        } else {
            this.setVisibility(GONE);
        }
    }

    @Event({R.id.banner_layout_image})
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.banner_layout_image:
                // A GONE view gets no clicks, so this runs only after bindOrder found a non-null
                // advert.
                String urlAddress = order.getFxAdvert().getUrlAddress();
                // An empty link makes the tap a no-op, with no tracking event and no navigation.
                if (!TextUtils.isEmpty(urlAddress)) {
                    // The tracking event records both the link and the order type's name.
                    StatisticsTracker.getInstance().trackEventWithParams("click_fx_banner", "banner_url", urlAddress, "order_type", order.getOrderType().getName());
                    // The advert link is embedded in an hbcg route string, and SchemaTools
                    // dispatches that route to open it.
                    SchemaTools.getIns().doAction(getContext(), Uri.parse("hbcg://?{'t':2,'v':37,'d':{'u':'" + urlAddress + "','t':0}}"));
                }
                break;
        }
    }

}
