// A stand-in for the NetEase NIM UIKit (com.netease.nim.uikit), which is not served on Maven Central.
// Written from the calls this tree makes; state is held in memory in this process.
package com.netease.nim.uikit.business.session.viewholder;

import android.text.TextUtils;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.model.location.LocationProvider;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment;

import java.util.Locale;

/**
 * The kit's own row of a location message: a pin and the address (the coordinates when it has
 * none). A tap shows the place through the app's location provider.
 */
public class MsgViewHolderLocation extends MsgViewHolderBase {

    public MsgViewHolderLocation(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_location;
    }

    @Override
    protected void inflateContentView() {
    }

    @Override
    protected void bindContentView() {
        // With no address, latitude 31.2 and longitude 121.5 show as "31.20000, 121.50000":
        // latitude comes first, and Locale.US keeps a point as the decimal sign.
        LocationAttachment location = (LocationAttachment) message.getAttachment();
        ((TextView) findViewById(R.id.nim_message_item_location_address)).setText(TextUtils.isEmpty(location.getAddress())
                ? String.format(Locale.US, "%.5f, %.5f", location.getLatitude(), location.getLongitude()) : location.getAddress());
    }

    @Override
    protected void onItemClick() {
        LocationProvider provider = NimUIKitImpl.getLocationProvider();
        if (provider != null) {
            LocationAttachment location = (LocationAttachment) message.getAttachment();
            provider.openMap(context, location.getLongitude(), location.getLatitude(), location.getAddress());
        }
    }

    @Override
    protected int leftBackground() {
        return R.drawable.im_chat_bg_left_white;
    }

    @Override
    protected int rightBackground() {
        return R.drawable.im_chat_bg_right_white;
    }
}
