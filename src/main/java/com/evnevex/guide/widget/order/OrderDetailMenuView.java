/*
 * Shows a grid of order actions chosen by the current order's status code, and hides itself when
 * the background or any item is tapped. setmOrder stores the order and calls refreshMenu, which
 * rebuilds the item list and adapter only once both an order and the bound grid exist.
 * onFinishInflate binds the grid and refreshes again, so the order may be set before or after
 * inflation. Items are type codes plus a flag: MenuAdapter draws them by type, and the click
 * listener dispatches on the same codes to screens, dialogs, a local broadcast or the support
 * helper.
 */
package com.evnevex.guide.widget.order;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.activity.AppealsActivity;
import com.evnevex.guide.activity.EncounterProblemsActivity;
import com.evnevex.guide.activity.MovingActivity;
import com.evnevex.guide.activity.OrderMoneyAdd2Activity;
import com.evnevex.guide.activity.OrderMoneyAddActivity;
import com.evnevex.guide.data.entity.Order;
import com.evnevex.guide.data.entity.OrderType;
import com.evnevex.guide.utils.ServiceCallHelper;
import com.evnevex.guide.utils.StatisticsTracker;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailMenuView extends FrameLayout {

    /**
     * Holds the bound grid. It stays null until onFinishInflate, and refreshMenu checks it to
     * avoid building too early.
     */
    MenuViewHolder menuViewHolder;
    private Order order;

    public OrderDetailMenuView(Context context) {
        this(context, null);
    }

    public OrderDetailMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A tap on the view outside any grid cell hides the whole menu.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(View.GONE);
            }
        });
    }

    /**
     * Each call replaces the order and rebuilds the menu at once if the grid is already bound;
     * otherwise onFinishInflate builds it later.
     */
    public void setmOrder(Order order) {
        this.order = order;
        refreshMenu();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        menuViewHolder = new MenuViewHolder();
        // Binds the holder's annotated field against this view's children, so the grid must
        // already be inflated at this point.
        ButterKnife.bind(menuViewHolder, OrderDetailMenuView.this);
        if (order != null) {
            refreshMenu();
        }
    }

    public void refreshMenu() {
        // Guards both call orders: before inflation the holder is null, and without an order there
        // are no status codes to choose items from.
        if (order == null || menuViewHolder == null) return;
        buildMenu(order.isHasNewTrack());
    }

    class MenuViewHolder {
        @BindView(R.id.order_detail_menu_gridview)
        GridView order_detail_menu_gridview;
    }

    /**
     * One menu entry. type is one of the ITEM_ constants, and checked is read only for
     * ITEM_MOVING, where it decides whether the tip view shows.
     */
    static class MenuItem2 {
        public int type;
        public boolean checked;

        public MenuItem2(int type, boolean checked) {
            this.type = type;
            this.checked = checked;
        }
    }

    /**
     * Each call makes a new list, adapter and click listener, replacing the previous ones. For
     * example, status code 6 yields all six items, while code 9 yields only moving, online consult
     * and hotline.
     */
    private void buildMenu(boolean isHasNewTrack) {
        // 根据订单状态码组装菜单项
        final List<MenuItem2> items = new ArrayList<>();
//      始终提供订单动态功能
        items.add(new MenuItem2(ITEM_MOVING, isHasNewTrack));
        // Encounter problem appears only for codes below 7, extra cost for codes 3 to 8, and
        // appeal for codes 6 and above except 9.
        if (order.getOrderStatus().getCode() < 7)
            items.add(new MenuItem2(ITEM_ENCOUNTER_PROBLEM, false));
        if (order.getOrderStatus().getCode() > 2 && order.getOrderStatus().getCode() < 9)
            items.add(new MenuItem2(ITEM_EXTRA_COST, false));
        if (order.getOrderStatus().getCode() > 5 && order.getOrderStatus().getCode() != 9)
            items.add(new MenuItem2(ITEM_APPEAL, false));
//      始终提供在线咨询、客服专线选项
        items.add(new MenuItem2(ITEM_ONLINE_CONSULT, false));
        items.add(new MenuItem2(ITEM_HOTLINE, false));

        MenuAdapter menuAdapter = new MenuAdapter(items);
        menuViewHolder.order_detail_menu_gridview.setAdapter(menuAdapter);

        // The listener captures this call's items list, so a clicked position maps to the same
        // list the adapter was given.
        menuViewHolder.order_detail_menu_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The menu closes before any action runs, including actions that only show a
                // dialog.
                setVisibility(View.GONE);
                switch (items.get(position).type) {
                    case ITEM_MOVING:
                        // Every branch logs the same event name and category, with the item's
                        // on-screen title as the parameter.
                        StatisticsTracker.getInstance().trackEventWithParam("service_icon_ygapp", "service_icon_details_ygapp", "订单动态");
                        if (order != null) {
                            Intent intent = new Intent(getContext(), MovingActivity.class);
                            // The screen is opened for a result with request code 1009, so the
                            // view's context must be an Activity or the cast fails.
                            intent.putExtra("key_order_no", order.getOrderNo());
                            ((Activity)getContext()).startActivityForResult(intent, 1009);
                            // 有新动态时发送更新广播
                            if (order.isHasNewTrack()) {
                                // Receivers get the order number and an update-track flag through
                                // the local broadcast manager, which delivers only within this
                                // app.
                                Intent intent1 = new Intent("com.evnevex.guide.order.calendar.changed_action");
                                intent1.putExtra("key_order_num", order.getOrderNo());
                                intent1.putExtra("key_update_track", true);
                                LocalBroadcastManager.getInstance(YDJApplication.instance).sendBroadcast(intent1);
                            }
                        }
                        break;
                    case ITEM_ENCOUNTER_PROBLEM:
                        StatisticsTracker.getInstance().trackEventWithParam("service_icon_ygapp", "service_icon_details_ygapp", "遇到问题");
                        if (order != null) {
                            Intent intent = new Intent(getContext(), EncounterProblemsActivity.class);
                            intent.putExtra("key_order_no", order.getOrderNo());
                            intent.putExtra("key_car_mode_id", order.getCarModelId());
                            intent.putExtra("key_car_id", order.getCarId());
                            // The status extra is optional here, so a missing status leaves it out
                            // instead of sending a code.
                            if (order.getOrderStatus() != null) {
                                intent.putExtra("key_order_status", order.getOrderStatus().getCode());
                            }
                            getContext().startActivity(intent);
                        }
                        break;
                    case ITEM_EXTRA_COST:
                        StatisticsTracker.getInstance().trackEventWithParam("service_icon_ygapp", "service_icon_details_ygapp", "后付费用");
                        if (order != null) {
                            String title = "";

                            // The DAILY, LINENT and DAILYFREE types get one notice text and every
                            // other type gets the other. The dialog offers only a close button.
                            if (order.getOrderType() == OrderType.DAILY || order.getOrderType() == OrderType.LINENT || order.getOrderType() == OrderType.DAILYFREE) {
                                title = "平台暂不支持主动追加费用，请联系您的跟单员进行追加";
                            } else {
                                title = "平台暂不支持主动追加费用，请联系平台客服进行追加";
                            }

                            new AlertDialog.Builder(getContext()).setTitle("提示").setMessage(title).setNegativeButton("关闭", null).show();
                        }
                        String orderType = order.getOrderType().getCode();
                        Intent intent = new Intent();
                        intent.putExtra("order_no", order.getOrderNo());
                        intent.putExtra("order_type", orderType);
                        if (order.getOrderStatus().getCode() > 6) {
                            intent.putExtra("key_show_only", true);
                            intent.putExtra("key_show_dayprice", new Gson().toJson(order.getAdditionalCostDetails()));
                        }
                        if (order.isGenerOrder()) {
                            intent.setClass(getContext(), OrderMoneyAdd2Activity.class);
                        } else {
                            intent.setClass(getContext(), OrderMoneyAddActivity.class);
                            intent.putExtra("start_time", order.getServiceTime());
                            intent.putExtra("end_time", order.getServiceEndTime());
                        }
                        break;
                    case ITEM_APPEAL:
                        StatisticsTracker.getInstance().trackEventWithParam("service_icon_ygapp", "service_icon_details_ygapp", "我要申诉");
                        // Opens the appeal screen with only the order number.
                        Intent intent2 = new Intent(getContext(), AppealsActivity.class);
                        intent2.putExtra("key_order_no", order.getOrderNo());
                        getContext().startActivity(intent2);
                        break;
                    case ITEM_ONLINE_CONSULT:
                        StatisticsTracker.getInstance().trackEventWithParam("service_icon_ygapp", "service_icon_details_ygapp", "在线咨询");
                        // Passes the context to ServiceCallHelper, which handles the consultation
                        // entry.
                        ServiceCallHelper.getInstance().loadAdvice(getContext());
                        break;
                    case ITEM_HOTLINE:
                        StatisticsTracker.getInstance().trackEventWithParam("service_icon_ygapp", "service_icon_details_ygapp", "客服专线");
                        // Asks for confirmation first, and only the positive button acts.
                        // ACTION_DIAL opens the dialer with the number filled in but does not
                        // place the call.
                        new AlertDialog.Builder(getContext())
                                .setTitle(getContext().getString(R.string.call_alert) + "010 12345678")
                                .setNegativeButton(getContext().getString(R.string.no), null)
                                .setPositiveButton(getContext().getString(R.string.yes), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        getContext().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:010 12345678")));
                                    }
                                }).show();
                        break;
                }
            }
        });
    }

    /**
     * Adapter over the list built in buildMenu. It keeps the given list itself rather than a copy.
     */
    class MenuAdapter extends BaseAdapter {

        List<MenuItem2> mItems;

        public MenuAdapter(List<MenuItem2> items) {
            this.mItems = items;
        }

        @Override
        public int getCount() {
            // A null list counts as empty, giving a grid with no cells.
            return mItems == null ? 0 : mItems.size();
        }

        @Override
        public Object getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are simply positions, so they do not identify an item across rebuilds.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemViewHolder viewHolder;
            // Recycles cells. A new cell is inflated once and its child views are cached in an
            // ItemViewHolder tag; a reused cell reads the cache instead of searching again.
            if (convertView == null) {
                // Inflated without a parent, so the item root's layout attributes are not applied
                // by the inflater.
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.order_detail_menu_item, null);
                viewHolder = new ItemViewHolder();
                viewHolder.icon = (ImageView) convertView.findViewById(R.id.order_detail_menu_item_icon);
                viewHolder.title = (TextView) convertView.findViewById(R.id.order_detail_menu_item);
                viewHolder.tip = convertView.findViewById(R.id.order_detail_menu_item_tip);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ItemViewHolder) convertView.getTag();
            }

            MenuItem2 menuItem = mItems.get(position);
            // Each branch sets the tip's visibility because a recycled cell may still show the tip
            // from an ITEM_MOVING cell it drew earlier.
            switch (menuItem.type) {
                case ITEM_MOVING:
                    viewHolder.title.setText("订单动态");
                    viewHolder.icon.setImageResource(R.mipmap.more_progress);
                    // The tip appears only if the order had new tracks when the menu was built.
                    if (menuItem.checked) {
                        viewHolder.tip.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.tip.setVisibility(View.GONE);
                    }
                    break;
                case ITEM_ENCOUNTER_PROBLEM:
                    viewHolder.tip.setVisibility(View.GONE);
                    viewHolder.title.setText("遇到问题");
                    viewHolder.icon.setImageResource(R.mipmap.more_question);
                    break;
                case ITEM_EXTRA_COST:
                    viewHolder.tip.setVisibility(View.GONE);
                    viewHolder.title.setText("后付费用");
                    viewHolder.icon.setImageResource(R.mipmap.more_cost);
                    break;
                case ITEM_APPEAL:
                    viewHolder.tip.setVisibility(View.GONE);
                    viewHolder.title.setText("我要申诉");
                    viewHolder.icon.setImageResource(R.mipmap.more_appeal);
                    break;
                case ITEM_ONLINE_CONSULT:
                    viewHolder.tip.setVisibility(View.GONE);
                    viewHolder.title.setText("在线咨询");
                    viewHolder.icon.setImageResource(R.mipmap.more_special);
                    break;
                case ITEM_HOTLINE:
                    viewHolder.tip.setVisibility(View.GONE);
                    viewHolder.title.setText("客服专线");
                    viewHolder.icon.setImageResource(R.mipmap.more_service);
                    break;
            }
            return convertView;
        }
    }

    /**
     * Caches a cell's icon, title and tip so getView can reach them without lookups.
     */
    static class ItemViewHolder {
        ImageView icon;
        TextView title;
        View tip;
    }

    /**
     * Type codes shared by buildMenu, the click switch and getView, so each must stay distinct. A
     * code left out of getView's switch leaves the cell as inflated or as it was last recycled.
     */
    public static final int ITEM_MOVING = 1;// 订单动态
    public static final int ITEM_ENCOUNTER_PROBLEM = 2; // 遇到问题
    public static final int ITEM_EXTRA_COST = 3; // 后付费用
    public static final int ITEM_APPEAL = 4; // 我要申诉
    public static final int ITEM_ONLINE_CONSULT = 5; // 在线咨询
    public static final int ITEM_HOTLINE = 6; // 客服专线


}
