package com.evnevex.guide.widget.order;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import util.DensityUtils;
import util.EventTracker;
import util.UrlRouter;

import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.R;
import com.evnevex.guide.data.entity.Order;
import com.evnevex.guide.utils.net.ImageLoader;

import inject.ViewInjector;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * Order detail banner that loads the order's advert picture and opens the advert link when tapped.
 */
public class OrderBannerView extends BaseOrderView {

    @ViewInject(R.id.banner_layout_image)
    ImageView bannerImage;

    public OrderBannerView(Context context) {
        this(context, null);
    }

    public OrderBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = inflate(context, R.layout.order_banner_layout, this);
        ViewInjector.getInstance().inject(view, this);
    }

    @Override
    public void bindOrder(Activity activity, Order order) {
        super.bindOrder(activity, order);
        // Requires an advert with a non-empty picture and an order that is in service; the picture
        // is loaded at the full screen width.
        if (this.order.getFxAdvert() != null && !TextUtils.isEmpty(this.order.getFxAdvert().getPicture()) && this.order.isServing()) {
            this.setVisibility(GONE);
            ImageLoader.getInstance().displayImage(YDJApplication.instance, bannerImage, this.order.getFxAdvert().getPicture(), DensityUtils.getScreenWidth(getContext()));
        } else {
            this.setVisibility(GONE);
        }
    }

    @Event({R.id.banner_layout_image})
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.banner_layout_image:
                String urlAddress = order.getFxAdvert().getUrlAddress();
                // An empty link makes the tap do nothing at all, including the click tracking.
                if (!TextUtils.isEmpty(urlAddress)) {
                    EventTracker.getInstance().track("click_fx_banner", "banner_url", urlAddress, "order_type", order.getOrderType().getName());
                    // The advert link is embedded in an hbcg route string, and UrlRouter
                    // dispatches that route to open it.
                    UrlRouter.getIns().doAction(getContext(), Uri.parse("hbcg://?{'t':2,'v':37,'d':{'u':'" + urlAddress + "','t':0}}"));
                }
                break;
        }
    }

}
