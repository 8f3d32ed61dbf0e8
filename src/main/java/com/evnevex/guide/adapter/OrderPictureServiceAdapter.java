/*
 * Reuses the picture list adapter for a header plus one wide photo row per voucher, with no footer
 * row. It keeps its own copies of the list, context, title and subtitle and overrides counting,
 * view types, holder creation and binding to use them, so the inherited footer binding is never
 * reached. Every photo tap, whether the slot is empty or already filled, goes to
 * ServicePictureListener.onTakePhotoClick.
 */
package com.evnevex.guide.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evnevex.guide.R;
import com.evnevex.guide.adapter.viewholder.OrderPictureHeaderVH;
import com.evnevex.guide.adapter.viewholder.OrderPictureItemServiceVH;
import com.evnevex.guide.data.bean.OrderVoucherPicsBean;
import com.evnevex.guide.utils.DeviceUtils;

import java.io.File;
import java.util.List;

public class OrderPictureServiceAdapter extends OrderPictureAdapter {

    public static final int TYPE_SERVICE_ITEM = 0;
    public static final int TYPE_SERVICE_HEADER = 1;
    public static final int TYPE_SERVICE_TITLE = TYPE_SERVICE_HEADER;
    public static final int TYPE_SERVICE_FOOTER = 2;

    public static final int TYPE_SERVICE_ITEM_ALT = TYPE_SERVICE_ITEM;

    ServicePictureListener serviceListener;

    private List<OrderVoucherPicsBean> vouchers;
    private SpannableString serviceTitle = new SpannableString("");
    private String serviceSubtitle = "";
    private Context serviceContext;

    public OrderPictureServiceAdapter(List<OrderVoucherPicsBean> vouchers, Context context, ServicePictureListener serviceListener, int displayMode) {
        // The superclass receives the same listener cast to OrderPictureListener; this class calls
        // it through serviceListener.
        super(vouchers, context, (OrderPictureListener) serviceListener, displayMode);
        this.vouchers = vouchers;
        this.serviceContext = context;
        this.serviceListener = serviceListener;
    }

    /**
     * Title and subtitle go into this class's own fields, which only this class's bindHeader
     * reads; the superclass fields stay empty.
     */
    @Override
    public void setTitle(SpannableString title) {
        this.serviceTitle = title;
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.serviceSubtitle = subtitle;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Only the title type gets a header holder; every other view type, including 2, gets a
        // service item holder.
        switch (viewType) {
            case TYPE_SERVICE_TITLE:
                viewHolder = new OrderPictureHeaderVH(LayoutInflater.from(serviceContext).inflate(R.layout.order_picture_item_title_layout, parent, false));
                break;
            default:
                viewHolder = new OrderPictureItemServiceVH(LayoutInflater.from(serviceContext).inflate(R.layout.order_picture_item_service_layout, parent, false));
        }
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        if (vouchers != null) {
            // One header row plus one row per voucher; a null list gives only the header.
            return 1 + vouchers.size();
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // Row n binds vouchers[n-1]; binding exceptions are caught and ignored as in the
            // superclass.
            if (position == 0) {
                bindHeader((OrderPictureHeaderVH) holder);
            } else {
                bindServiceItem((OrderPictureItemServiceVH) holder, vouchers.get(position - 1));
            }
        } catch (Exception e) {

        }
    }

    private void bindHeader(OrderPictureHeaderVH holder) {
        holder.orderPictureTitle.setText(serviceTitle);
        if (TextUtils.isEmpty(serviceSubtitle)) {
            holder.orderPictureSubTitle.setVisibility(View.GONE);
        } else {
            holder.orderPictureSubTitle.setVisibility(View.VISIBLE);
            holder.orderPictureSubTitle.setText(serviceSubtitle);
        }
    }

    private void bindServiceItem(OrderPictureItemServiceVH holder, final OrderVoucherPicsBean voucher) {
        // Photos span 91% of the screen width at a 120:90 ratio: on a 1080-pixel screen,
        // (int)982.8 = 982 wide and 90*982/120 = 736 high.
        int imageWidth = (int) (DeviceUtils.getScreenWidth(serviceContext) * 0.91f);
        int imageHeight = 90 * imageWidth / 120;
        holder.orderPicture.getLayoutParams().width = imageWidth;
        holder.orderPicture.getLayoutParams().height = imageHeight;

        // The address is appended after the time only when a time exists; with no time the whole
        // line, address included, is hidden.
        if (!TextUtils.isEmpty(voucher.getShowTime())) {
            holder.orderPictureDesc.setVisibility(View.VISIBLE);
            String descStr = voucher.getShowTime();
            if (!TextUtils.isEmpty(voucher.getAddress())) {
                descStr += " 拍摄于 " + voucher.getAddress();
            }
            holder.orderPictureDesc.setText(descStr);
        } else {
            holder.orderPictureDesc.setVisibility(View.GONE);
        }

        // Empty slots show the demo url as a sample or a cleared bitmap; both branches set a
        // listener, so a recycled holder never keeps the previous voucher's tap.
        if (TextUtils.isEmpty(voucher.getLocalPicPath())) {
            holder.orderPicture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (serviceListener != null) {
                        serviceListener.onTakePhotoClick(voucher);
                    }
                }
            });
            if (!TextUtils.isEmpty(voucher.getDemoUrl())) {
                Glide.with(serviceContext).load(voucher.getDemoUrl()).apply(new RequestOptions().override(imageWidth, imageHeight)).into(holder.orderPicture);
            } else {
                holder.orderPicture.setImageBitmap(null);
            }
        } else {
            // A local photo is loaded at the same size, and tapping it still calls
            // onTakePhotoClick.
            Glide.with(serviceContext).load(new File(voucher.getLocalPicPath())).apply(new RequestOptions().override(imageWidth, imageHeight)).into(holder.orderPicture);
            holder.orderPicture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (serviceListener != null) {
                        serviceListener.onTakePhotoClick(voucher);
                    }
                }
            });
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Only two view types are used here: 1 for the header and 0 for every voucher row.
        if (position == 0) {
            return TYPE_SERVICE_TITLE;
        } else {
            return TYPE_SERVICE_ITEM;
        }
    }


    /**
     * Declares the same four callbacks as OrderPictureListener, but only onTakePhotoClick is
     * invoked by this adapter.
     */
    public interface ServicePictureListener {

        void onTakePhotoClick(OrderVoucherPicsBean voucher);

        void onFooterAction(int type, String inputContent);

        void onPictureClick(OrderVoucherPicsBean voucherPicsBean);

        void onExtraAction(String inputContent);
    }
}
