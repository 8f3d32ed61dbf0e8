/*
 * Shows missed orders in a RecyclerView, with one summary header always at position 0 and one row
 * per Order after it. getItemViewType and onCreateViewHolder choose the header or row layout by
 * position alone, and onBindViewHolder maps adapter position p to orders index p - 1. The header
 * reads missedInfo, which setMissedInfo only stores without calling any notify method, so the
 * caller must refresh the adapter itself. Each row is filled by bindItem: price, reason and time
 * first, then a type label, color and address chosen by the order type code, and finally the line
 * name through bindLineName.
 */
package com.evnevex.guide.adapter;

import android.content.Context;
import android.text.Layout;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnevex.guide.R;
import com.evnevex.guide.data.entity.MissOrderEntity;
import com.evnevex.guide.data.entity.Order;
import com.evnevex.guide.data.entity.PriceGuideLocal;
import com.evnevex.guide.utils.DateUtils;
import com.evnevex.guide.utils.NumberFormatter;

import java.util.List;

public class MissOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Header is type 0 and rows type 1; getItemViewType picks between them by position only.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;

    /**
     * Kept by reference, so changes the caller makes to this list appear once the adapter is
     * notified.
     */
    private List<Order> orders;
    private Context context;
    /**
     * Null until setMissedInfo is called; while null the header hides its content.
     */
    private MissOrderEntity.MissedInfo missedInfo;

    public MissOrderAdapter(List<Order> orders, Context context) {
        this.orders = orders;
        this.context = context;
    }

    public void setMissedInfo(MissOrderEntity.MissedInfo missedInfo) {
        this.missedInfo = missedInfo;
    }

    @Override
    public int getItemCount() {
        // Always one more than the order count: a null or empty list still yields the header
        // alone, and 3 orders give 4 positions.
        final int headerCount = 1;
        return orders != null ? orders.size() + headerCount : headerCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        if (viewType == TYPE_HEADER) {
            return new MissOrderHeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.miss_order_title, parent, false));
        } else {
            return new MissOrderViewHolder(LayoutInflater.from(context).inflate(R.layout.miss_order_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Position 0 is always the header, matching getItemViewType, so these casts agree with the
        // holder created for that type; position 3 shows orders.get(2).
        if (position == 0) {
            MissOrderHeaderViewHolder headHolder = (MissOrderHeaderViewHolder) holder;
            bindHeader(headHolder);
        } else {
            MissOrderViewHolder itemHolder = (MissOrderViewHolder) holder;
            Order order = orders.get(position - 1);
            bindItem(itemHolder, order);
        }
    }

    private void bindHeader(MissOrderHeaderViewHolder holder) {
        if (missedInfo != null) {
            holder.headerContentLayout.setVisibility(View.VISIBLE);
            holder.headerLine.setVisibility(View.VISIBLE);
            // The header always prefixes RMB, while rows may show a local currency instead.
            holder.missOrderMoney.setText("RMB " + NumberFormatter.formatInteger(missedInfo.missedMoney));
            holder.yesterdayMissorderCount.setText(missedInfo.missedTotal + "单");
            // A zero count hides its whole sub-layout instead of showing 0单; any other value,
            // including a negative one, is shown.
            if (missedInfo.unDealMissed == 0) {
                holder.unDealMissedLayout.setVisibility(View.GONE);
            } else {
                holder.unDealMissedLayout.setVisibility(View.VISIBLE);
                holder.unDealMissCount.setText(missedInfo.unDealMissed + "单");
            }
            if (missedInfo.unreadMissed == 0) {
                holder.unReadMissedLayout.setVisibility(View.GONE);
            } else {
                holder.unReadMissedLayout.setVisibility(View.VISIBLE);
                holder.unreadMissCount.setText(missedInfo.unreadMissed + "单");
            }
        }else{
            // With no summary, the content is hidden but the divider line stays visible.
            holder.headerContentLayout.setVisibility(View.GONE);
            holder.headerLine.setVisibility(View.VISIBLE);
        }
    }

    private void bindItem(MissOrderViewHolder holder, Order order) {
        // Any exception thrown while binding is caught and ignored, so the row can be left partly
        // filled, keeping values the recycled holder had from an earlier order.
        try {
            // A local price guide takes precedence and shows its own currency, e.g. currency X and
            // price 120 display as X, a space, then the formatted 120; without one the row falls
            // back to RMB with getPriceGuide.
            PriceGuideLocal priceGuideLocal = order.getPriceGuideLocal();
            if (priceGuideLocal != null) {
                String unitPrice = priceGuideLocal.getCurrency() + " " + NumberFormatter.formatInteger(priceGuideLocal.getPrice());
                holder.missOrderMoeny.setText(unitPrice);
            } else {
                holder.missOrderMoeny.setText("RMB " + NumberFormatter.formatInteger(order.getPriceGuide()));
            }

            holder.missType.setText(order.getMissedReason());
            holder.missOrderTime.setText(DateUtils.formatDate(order.getServiceTime()));
            // The tag is hidden first so a recycled row drops an old tag; only the codes 1 and 2
            // below can show it again.
            holder.frag_order_item_tag_service_type.setVisibility(View.GONE);

            // With no order type, binding stops here after the type label, address and line name
            // are cleared.
            if (order.getOrderType() == null) {
                holder.missOrderType.setText("");
                holder.missOrderAddress.setText("");
                holder.missOrderContent.setVisibility(View.GONE);
                return;
            }

            // Codes 1 and 2 also get a service tag for additional types 2, 3 or 4; 3 and 6 share
            // the daily label; an unknown code leaves the type text, color and address as the
            // recycled holder had them.
            switch (order.getOrderType().getCode()) {
                case "1":
                    holder.missOrderType.setText("[" + context.getString(R.string.pickup) + "]");
                    // Each known branch sets its own color because a recycled row keeps the
                    // previous one.
                    holder.missOrderType.setTextColor(0xFF24B5FF);
                    holder.missOrderAddress.setText(order.getServiceCityName());

                    if (order.getAdditionalType() == 2) {
                        holder.frag_order_item_tag_service_type.setText("捷应接机");
                        holder.frag_order_item_tag_service_type.setVisibility(View.VISIBLE);
                        holder.frag_order_item_tag_service_type.setBackgroundResource(R.drawable.order_list_tag_service_type_bg_youxuan);
                    } else if (order.getAdditionalType() == 3) {
                        holder.frag_order_item_tag_service_type.setText("安心接机");
                        holder.frag_order_item_tag_service_type.setVisibility(View.VISIBLE);
                        holder.frag_order_item_tag_service_type.setBackgroundResource(R.drawable.order_list_tag_service_type_bg_anxin);
                    } else if (order.getAdditionalType() == 4) {
                        holder.frag_order_item_tag_service_type.setText("管家接机");
                        holder.frag_order_item_tag_service_type.setVisibility(View.VISIBLE);
                        holder.frag_order_item_tag_service_type.setBackgroundResource(R.drawable.order_list_tag_service_type_bg_guanjia);
                    } else {
                        holder.frag_order_item_tag_service_type.setVisibility(View.GONE);
                    }
                    break;
                case "2":
                    holder.missOrderType.setText("[" + context.getString(R.string.transfer_send) + "]");
                    holder.missOrderType.setTextColor(0xFF09D3AF);
                    holder.missOrderAddress.setText(order.getServiceCityName());

                    if (order.getAdditionalType() == 2) {
                        holder.frag_order_item_tag_service_type.setText("捷应送机");
                        holder.frag_order_item_tag_service_type.setVisibility(View.VISIBLE);
                        holder.frag_order_item_tag_service_type.setBackgroundResource(R.drawable.order_list_tag_service_type_bg_youxuan);
                    } else if (order.getAdditionalType() == 3) {
                        holder.frag_order_item_tag_service_type.setText("安心送机");
                        holder.frag_order_item_tag_service_type.setVisibility(View.VISIBLE);
                        holder.frag_order_item_tag_service_type.setBackgroundResource(R.drawable.order_list_tag_service_type_bg_anxin);
                    } else if (order.getAdditionalType() == 4) {
                        holder.frag_order_item_tag_service_type.setText("管家送机");
                        holder.frag_order_item_tag_service_type.setVisibility(View.VISIBLE);
                        holder.frag_order_item_tag_service_type.setBackgroundResource(R.drawable.order_list_tag_service_type_bg_guanjia);
                    } else {
                        holder.frag_order_item_tag_service_type.setVisibility(View.GONE);
                    }
                    break;
                case "3":
                case "6":
                    holder.missOrderType.setText("[" + context.getString(R.string.daily) + "]");
                    holder.missOrderType.setTextColor(0xFFFFCE00);
                    // City names are joined with dashes and the trailing dash removed, so a list
                    // of A and B gives A-B; a null or empty list clears the address.
                    if (order.getCityList() != null && order.getCityList().size() > 0) {
                        StringBuffer sb = new StringBuffer();
                        for (String cityName : order.getCityList()) {
                            sb.append(cityName);
                            sb.append("-");
                        }
                        // Every loop pass appends a dash, so the buffer is never empty at this
                        // point.
                        if (sb.length() > 0) {
                            sb.delete(sb.length() - 1, sb.length());
                        }
                        holder.missOrderAddress.setText(sb.toString());
                    } else {
                        holder.missOrderAddress.setText("");
                    }
                    break;
                case "5":
                    holder.missOrderType.setText("[" + context.getString(R.string.fixline) + "]");
                    holder.missOrderType.setTextColor(0xFFFA573D);
                    holder.missOrderAddress.setText(order.getServiceCityName());
                    break;
                case "4":
                    holder.missOrderType.setText("[" + context.getString(R.string.rent) + "]");
                    holder.missOrderType.setTextColor(0xFFFF0141);
                    holder.missOrderAddress.setText(order.getServiceCityName());
                    break;
                case "888":
                    holder.missOrderType.setText("[" + context.getString(R.string.compose) + "]");
                    holder.missOrderType.setTextColor(0xFFF0821E);
                    holder.missOrderAddress.setText(order.getServiceCityName() + "-包车");
                    break;
                default:
                    break;
            }

            // A second pass on the initial order type: code 7 replaces the label with a traffic
            // label joined to the current type's name, then resets the color and address; for
            // current codes other than 1, 2 and 4 the label from the first switch stays. A null
            // initial type throws into the catch below, which skips bindLineName.
            switch (order.getOrderTypeInit().getCode()) {
                case "7":
                    switch (order.getOrderType().getCode()) {
                        case "1":
                            holder.missOrderType.setText("[" + context.getString(R.string.traffic) + "/接机" + "]");
                            break;
                        case "2":
                            holder.missOrderType.setText("[" + context.getString(R.string.traffic) + "/送机" + "]");
                            break;
                        case "4":
                            holder.missOrderType.setText("[" + context.getString(R.string.traffic) + "/单次接送" + "]");
                            break;
                    }
                    holder.missOrderType.setTextColor(0xFF00A8BD);
                    holder.missOrderAddress.setText(order.getServiceCityName());
                    break;
            }

            // Runs last so the price text set above is the text it measures.
            bindLineName(holder, order);

        } catch (Exception e) {
        }
    }

    // Shows the line name for order types 5 and 7, keeping it clear of the price text
    private void bindLineName(MissOrderViewHolder holder, Order order) {
        // Keyed on the initial type rather than the current one, so a code-7 order shows its line
        // name whatever its current type.
        if (order.getOrderTypeInit().getCode().equals("5") || order.getOrderTypeInit().getCode().equals("7")) {
            TextPaint textPaint = holder.missOrderMoeny.getPaint();
            // Width in pixels of the whole price string drawn with the price view's own paint; a
            // price drawing 80 px wide becomes an 80 px right margin on the line name.
            int len = (int) Layout.getDesiredWidth(holder.missOrderMoeny.getText().toString(), 0, holder.missOrderMoeny.getText().length(), textPaint);
            // The cast requires missOrderContent to sit directly in a RelativeLayout; any other
            // parent throws ClassCastException, which bindItem's catch absorbs.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.missOrderContent.getLayoutParams();
            params.setMargins(0, 0, len, 0);//4个参数按顺序分别是左上右下
            holder.missOrderContent.setLayoutParams(params);
            holder.missOrderContent.setText(order.getLineName());
            holder.missOrderContent.setVisibility(View.VISIBLE);
        } else {
            // Hidden for other types so a recycled row shows no earlier line name.
            holder.missOrderContent.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * Header holder; ButterKnife.bind fills its fields through the matching _ViewBinding class.
     */
    static class MissOrderHeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.yesterday_missorder_count)
        TextView yesterdayMissorderCount;
        @BindView(R.id.unread_missed)
        TextView unreadMissCount;
        @BindView(R.id.undeal_missed)
        TextView unDealMissCount;
        @BindView(R.id.miss_order_money)
        TextView missOrderMoney;
        @BindView(R.id.header_content_layout)
        View headerContentLayout;
        @BindView(R.id.header_line)
        View headerLine;
        @BindView(R.id.unread_missed_layout)
        View unReadMissedLayout;
        @BindView(R.id.undeal_missed_layout)
        View unDealMissedLayout;

        public MissOrderHeaderViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means every field is set before the first
            // onBindViewHolder call.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row holder for one order; missOrderMoeny holds the price text that bindLineName measures.
     */
    static class MissOrderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.miss_type)
        TextView missType;
        @BindView(R.id.miss_order_type)
        TextView missOrderType;
        @BindView(R.id.miss_order_content)
        TextView missOrderContent;
        @BindView(R.id.miss_order_address)
        TextView missOrderAddress;
        @BindView(R.id.miss_order_time)
        TextView missOrderTime;
        @BindView(R.id.miss_order_money)
        TextView missOrderMoeny;
        @BindView(R.id.frag_order_item_tag_service_type)
        TextView frag_order_item_tag_service_type;

        public MissOrderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
