/*
 * Lays out voucher photos as a title header, one row per OrderVoucherPicsBean, and a footer with
 * an action button, an optional extra button and an optional text input. Item rows switch between
 * a take-photo prompt and the local photo depending on whether the bean has a local path, and
 * route taps to the OrderPictureListener. The footer is driven by a caller-supplied
 * OrderPictureFooterState, which must be set before the footer binds, and its buttons only report
 * actions once every bean has a non-empty url. Typed text is written back into that state so it
 * survives rebinding.
 */
package com.evnevex.guide.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.adapter.viewholder.OrderPictureHeaderVH;
import com.evnevex.guide.adapter.viewholder.OrderPictureItemFooterVH;
import com.evnevex.guide.adapter.viewholder.OrderPictureItemVH;
import com.evnevex.guide.data.bean.OrderVoucherPicsBean;
import com.evnevex.guide.utils.DeviceUtils;

import java.io.File;
import java.util.List;

public class OrderPictureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * TYPE_TITLE aliases TYPE_HEADER and TYPE_ITEM_ALT aliases TYPE_ITEM, so the distinct view
     * types are just 1, 0 and 2.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_TITLE = TYPE_HEADER;
    public static final int TYPE_FOOTER = 2;

    public static final int TYPE_ITEM_ALT = TYPE_ITEM;

    /**
     * Null until setFooterState is called; while null the footer row is left unbound.
     */
    private OrderPictureFooterState footerState;

    /**
     * 0 selects one upload icon with a grey background for empty slots; any other value selects
     * the other icon and drawable.
     */
    private int displayMode;

    OrderPictureListener listener;

    private List<OrderVoucherPicsBean> pictures;

    private Context context;

    private SpannableString title = new SpannableString("");

    private String subtitle = "";

    public OrderPictureAdapter(List<OrderVoucherPicsBean> pictures, Context context, OrderPictureListener listener, int displayMode) {
        this.pictures = pictures;
        this.context = context;
        this.listener = listener;
        this.displayMode = displayMode;
    }

    public void setTitle(SpannableString title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public OrderPictureFooterState getFooterState() {
        return footerState;
    }

    public void setFooterState(OrderPictureFooterState footerState) {
        this.footerState = footerState;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case TYPE_TITLE:
                viewHolder = new OrderPictureHeaderVH(LayoutInflater.from(context).inflate(R.layout.order_picture_item_title_layout, parent, false));
                break;
            case TYPE_FOOTER:
                viewHolder = new OrderPictureItemFooterVH(LayoutInflater.from(context).inflate(R.layout.order_picture_item_footer, parent, false));
                break;
            default:
                viewHolder = new OrderPictureItemVH(LayoutInflater.from(context).inflate(R.layout.order_picture_item_layout, parent, false));
                break;
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Header first, footer last, items between: with 3 pictures the count is 5, positions 1 to
        // 3 are items and position 4 is the footer.
        if (position == 0) {
            return TYPE_TITLE;
        } else if (position == getItemCount() - 1 && position != 0) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        if (pictures != null) {
            // Header and footer are always counted, so a null list still yields the two fixed
            // rows.
            return 2 + pictures.size();
        } else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any exception while binding, such as a holder of an unexpected class, is caught and
        // ignored, leaving that row as it was.
        try {
            if (position == 0) {
                bindHeader((OrderPictureHeaderVH) holder);
            } else {
                if (position == getItemCount() - 1) {
                    bindFooter((OrderPictureItemFooterVH) holder);
                } else {
                    // Item rows are offset by one for the header.
                    bindItem((OrderPictureItemVH) holder, pictures.get(position - 1));
                }
            }
        } catch (Exception e) {

        }
    }

    private void bindHeader(OrderPictureHeaderVH holder) {
        holder.orderPictureTitle.setText(title);
        if (TextUtils.isEmpty(subtitle)) {
            holder.orderPictureSubTitle.setVisibility(View.GONE);
        } else {
            holder.orderPictureSubTitle.setVisibility(View.VISIBLE);
            holder.orderPictureSubTitle.setText(subtitle);
        }
    }

    private void bindItem(OrderPictureItemVH holder, final OrderVoucherPicsBean voucher) {
        // Each thumbnail is a third of the screen width at a 120:90 ratio; on a 1080-pixel-wide
        // screen the width is (int)359.64 = 359 and the height 90*359/120 = 269 after integer
        // division.
        int imageWidth = (int) (DeviceUtils.getScreenWidth(context) * 0.333f);
        int imageHeight = 90 * imageWidth / 120;
        holder.orderPicture.getLayoutParams().width = imageWidth;
        holder.orderPicture.getLayoutParams().height = imageHeight;

        // The time and address lines each hide when empty, so a recycled holder does not keep an
        // earlier bean's text.
        if (!TextUtils.isEmpty(voucher.getShowTime())) {
            holder.orderPictureDesc.setVisibility(View.VISIBLE);
            String descStr = "\u2022 " + voucher.getShowTime();
            holder.orderPictureDesc.setText(descStr);
        } else {
            holder.orderPictureDesc.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(voucher.getAddress())) {
            holder.orderPictureLocation.setVisibility(View.VISIBLE);
            holder.orderPictureLocation.setText("\u2022 " + voucher.getAddress());
        } else {
            holder.orderPictureLocation.setVisibility(View.GONE);
        }

        holder.orderPictureIntro.setText(voucher.getName());

        // No local file yet: the take-photo overlay is shown and its tap goes to onTakePhotoClick,
        // while the picture itself gets no listener.
        if (TextUtils.isEmpty(voucher.getLocalPicPath())) {
            if (displayMode == 0) {
                holder.takeOrderPicture.setImageResource(R.mipmap.register_upload_photo2);
                holder.orderPictureContainer.setBackgroundColor(0xffeeeeee);
            } else {
                holder.takeOrderPicture.setImageResource(R.mipmap.register_upload_photo1);
                holder.orderPictureContainer.setBackgroundResource(R.drawable.photo_xz);
            }
            holder.takeOrderPicture.setVisibility(View.VISIBLE);
            holder.takeOrderPicture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onTakePhotoClick(voucher);
                    }
                }
            });
            holder.orderPicture.setOnClickListener(null);
            // A demo url, when present, fills the slot as a sample; otherwise the bitmap is
            // cleared so a recycled view shows no stale image.
            if (!TextUtils.isEmpty(voucher.getDemoUrl())) {
                Glide.with(context).load(voucher.getDemoUrl()).apply(new RequestOptions().override(imageWidth, imageHeight)).into(holder.orderPicture);
            } else {
                holder.orderPicture.setImageBitmap(null);
            }
        } else {
            // A local file is shown at the same size, the overlay is hidden and its listener
            // dropped, and tapping the picture calls onPictureClick instead.
            Glide.with(context).load(new File(voucher.getLocalPicPath())).apply(new RequestOptions().override(imageWidth, imageHeight)).into(holder.orderPicture);

            holder.takeOrderPicture.setVisibility(View.GONE);
            holder.takeOrderPicture.setOnClickListener(null);
            holder.orderPicture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onPictureClick(voucher);
                    }
                }
            });
        }
    }

    private void bindFooter(final OrderPictureItemFooterVH holder) {
        if (footerState == null) {
            return;
        }
        // The action button looks active only when allUploaded is true; otherwise it is greyed,
        // and its listener then reports nothing.
        holder.inputContainer.setVisibility(footerState.showInput ? View.VISIBLE : View.GONE);
        holder.actionBtn.setText(footerState.actionText);
        if (allUploaded()) {
            holder.actionBtn.setTextColor(Color.WHITE);
            holder.actionBtn.setBackgroundResource(R.drawable.order_picture_item_action_btn_focus_bg);
        } else {
            holder.actionBtn.setTextColor(0xffadadad);
            holder.actionBtn.setBackgroundResource(R.drawable.order_picture_item_action_btn_normal_bg);
        }
        holder.actionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The button is disabled for 500 ms so repeated taps within that window are
                // ignored.
                view.setEnabled(false);
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (view != null) {
                            view.setEnabled(true);
                        }
                    }
                }, 500);
                if (allUploaded() && listener != null) {
                    // actionType 5 reports type 4; otherwise the reported type is 3 when the input
                    // is shown and 1 when it is not, each time with the current text.
                    if (footerState.actionType == 5) {
                        listener.onFooterAction(4, readText(holder.inputText));
                    } else {
                        listener.onFooterAction(footerState.showInput ? 3 : 1, readText(holder.inputText));
                    }
                    // Focus moves off the input onto the button after an action is reported.
                    holder.inputText.clearFocus();
                    holder.actionBtn.requestFocus();
                }
            }
        });
        // The extra button's text is only set while it is visible, but its click listener is
        // attached in either case.
        holder.extraActionBtn.setVisibility(footerState.showExtraButton ? View.VISIBLE : View.GONE);
        if (holder.extraActionBtn.getVisibility() == View.VISIBLE) {
            holder.extraActionBtn.setText(footerState.extraActionText);
        }
        holder.extraActionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until every bean has a url, a tap only shows a short toast asking for a picture
                // first.
                if (allUploaded()) {
                    if (listener != null) {
                        listener.onExtraAction(readText(holder.inputText));
                    }
                    holder.inputText.clearFocus();
                    holder.extraActionBtn.requestFocus();
                } else {
                    Toast.makeText(YDJApplication.instance, "请先选择图片", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The input's minimum height is 17.2% of the screen height, e.g. (int)(1920 * 0.172) = 330
        // pixels.
        holder.inputText.setMinHeight((int) (DeviceUtils.getScreenHeight(YDJApplication.instance) * 0.172f));
        // The watcher is added before the final setText so that restoring saved text also updates
        // the remaining-count label.
        holder.inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The label shows 500 minus the current length, so 120 typed characters show 380;
                // the text is also mirrored into footerState.inputContent.
                if (s != null) {
                    footerState.inputContent = s.toString();
                    holder.inputTextNav.setText("可输入" + (500 - s.length()) + "字");
                } else {
                    holder.inputTextNav.setText("可输入" + 500 + "字");
                }
            }
        });
        // Restores the text saved in the footer state so it reappears after the row is rebound.
        holder.inputText.setText(footerState.inputContent);
    }

    private String readText(EditText editText) {
        // Returns the field's text, or an empty string when it is empty.
        return !TextUtils.isEmpty(editText.getText().toString()) ? editText.getText().toString() : "";
    }

    private boolean allUploaded() {
        // A null list counts as not uploaded, while an empty list passes because the loop finds no
        // bean without a url.
        if (pictures == null) {
            return false;
        }
        for (OrderVoucherPicsBean bean : pictures) {
            if (TextUtils.isEmpty(bean.getUrl())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Mutable footer settings shared by the caller and the adapter; inputContent is updated by the
     * adapter as the user types.
     */
    public static class OrderPictureFooterState {
        public boolean showInput;
        public String actionText;
        public boolean showExtraButton;
        public SpannableString extraActionText;
        public int actionType;
        public String inputContent;
    }

    /**
     * Callbacks for taps on item rows and footer buttons; each call site checks for a null
     * listener first.
     */
    public interface OrderPictureListener {
        void onExtraAction(String inputContent);

        void onTakePhotoClick(OrderVoucherPicsBean voucher);

        void onFooterAction(int type, String inputContent);

        void onPictureClick(OrderVoucherPicsBean voucherPicsBean);
    }
}
