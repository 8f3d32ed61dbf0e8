/*
 * Renders an order's price breakdown into a white panel: the guide price in its own currency and
 * in yuan, a car-fee income section, an optional add-on service section with its own total, two
 * optional itemized fee lists, and any appendment orders in a RecyclerView. bindOrder hands the
 * order to the base class and then calls refreshPriceInfo, which copies the price info and
 * appendment list into fields before updatePriceViews and its helpers read them. Each section
 * empties its container before adding rows, so a second refresh replaces rows instead of stacking
 * them. Every row uses the same item layout, and a positive detail type adds a tappable marker
 * that opens a popup in OrderInfoActivity.
 */
package com.evnevex.guide.widget.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.activity.AdditionalOrderActivity;
import com.evnevex.guide.activity.OrderInfoActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnevex.guide.adapter.AppendMainListAdapter;
import com.evnevex.guide.data.entity.AppendmentMainList;
import com.evnevex.guide.data.entity.Order;
import com.evnevex.guide.data.entity.OrderPrice;
import com.evnevex.guide.data.entity.OrderTypeInit;
import com.evnevex.guide.utils.LocalStorage;
import com.evnevex.guide.utils.NumberFormatter;
import com.evnevex.guide.utils.PreferenceStore;

import java.util.List;

public class OrderPriceView extends BaseOrderView {

    /**
     * Shows priceGuide as the currency code, a space, then the price passed through
     * NumberFormatter.formatInteger.
     */
    @BindView(R.id.order_price_currency_value)
    TextView orderPriceTotalValue;

    @BindView(R.id.order_price_cny_value)
    TextView orderPriceCNYValue;

    @BindView(R.id.order_price_service_item_layout)
    LinearLayout orderPriceContainsIncomeLayout;

    /**
     * Despite its id, this shows the car fee, set in updateCarFee.
     */
    @BindView(R.id.order_price_attatchment_real_income)
    TextView orderPriceRealIncome;

    @BindView(R.id.order_price_add_income_layout)
    ViewGroup order_price_add_income_layout;

    @BindView(R.id.order_price_add_item_layout)
    LinearLayout order_price_add_item_layout;

    @BindView(R.id.order_price_add_real_income)
    TextView order_price_add_real_income;

    @BindView(R.id.order_price_attatchment_container)
    ViewGroup orderPriceAttatchmentContainerParent;

    @BindView(R.id.order_price_attatchment_layout)
    LinearLayout orderPriceContainerAttatchmentLayout;

    @BindView(R.id.order_price_attatchment_total_value)
    TextView orderAttachmentTotalFee;

    @BindView(R.id.order_price_additional_container)
    ViewGroup order_price_additional_container;

    @BindView(R.id.order_price_additional_layout)
    LinearLayout orderPriceContainerAdditionalLayout;

    @BindView(R.id.order_price_additional_total_value)
    TextView order_price_additional_total_value;

    /**
     * Both fields are refreshed only in refreshPriceInfo; the update helpers read them rather than
     * the order.
     */
    OrderPrice priceInfo;
    List<AppendmentMainList> appendmentList;

    public OrderPriceView(Context context) {
        this(context, null);
    }

    /**
     * This constructor inflates the layout and binds views. The one-argument constructor
     * delegates here with a null AttributeSet.
     */
    public OrderPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as root attaches the inflated layout as children of this view, and binding
        // must follow so the @BindView ids can be found.
        View v = inflate(context, R.layout.order_price_layout, this);
        ButterKnife.bind(this, v);
        setBackgroundColor(Color.WHITE);
    }

    @Override
    public void bindOrder(Activity activity, Order order) {
        // The base call comes first, because refreshPriceInfo then reads the inherited order and
        // activity fields.
        super.bindOrder(activity,order);
        refreshPriceInfo();
    }

    public void refreshPriceInfo() {
        // order must be non-null here; a null priceInfo makes updatePriceViews return early, so
        // the earlier text and visibility stay on screen.
        priceInfo = order.getPriceInfo();
        appendmentList = order.getAppendmentMainList();
        updatePriceViews();
        // The appendment list is bound only when it has at least one entry; otherwise the
        // RecyclerView keeps whatever adapter it already had.
        if (appendmentList != null && appendmentList.size() > 0) {
            bindAppendments();
        }
    }

    private void updatePriceViews() {
        if (priceInfo == null) return;
        if (priceInfo.priceGuide != null)
            orderPriceTotalValue.setText(priceInfo.priceGuide.currency + " " + NumberFormatter.formatInteger(priceInfo.priceGuide.price));
        if (priceInfo.priceGuideRmb != null) {
            String priceInt = NumberFormatter.formatInteger(priceInfo.priceGuideRmb.price);
            // The yuan line always uses the "¥ " prefix and ignores any currency field on
            // priceGuideRmb.
            orderPriceCNYValue.setText("¥ " + priceInt);
        }
        // Sections are filled in this order, and each one decides its own visibility, so a missing
        // one does not stop the rest.
        updateCarFee();
        updateAddIncome();
        updateAttachments();
        updateAdditionals();
    }

    private void updateCarFee() {
        if (priceInfo.carFee != null)
            orderPriceRealIncome.setText(priceInfo.carFee.currency + " " + NumberFormatter.formatInteger(priceInfo.carFee.price));
        // Income items are rebuilt even when carFee is null, because that method also adds package
        // and advance-fee rows.
        updateIncomeItems();
    }

    private void updateAddIncome() {
        // When the section is hidden, its old rows are not cleared; they are just out of sight
        // until the next visible refresh rebuilds them.
        if (priceInfo.hasContainsServiceMoney()) {
            order_price_add_income_layout.setVisibility(VISIBLE);
            updateAddItems();
        } else {
            order_price_add_income_layout.setVisibility(GONE);
        }
    }

    private void updateAddItems() {
        order_price_add_item_layout.removeAllViews();
        // The total takes the currency of the last non-null item and adds up all prices as if they
        // shared it. For example, flight 100 and child seat 50 gives a total of 150 shown with the
        // child seat's currency. With no items set, the text is a leading space followed by the
        // formatted zero.
        String currency = "";
        double addFeeMoney = 0;
        if (priceInfo.priceGuideFlightBrand != null) {//接机服务费
            // Detail type 0 adds no marker, so this row is not tappable.
            addPriceItem(YDJApplication.instance.getString(R.string.order_info_item_price_flight), order_price_add_item_layout, priceInfo.priceGuideFlightBrand.currency + " " + NumberFormatter.formatInteger(priceInfo.priceGuideFlightBrand.price), 0);
            addFeeMoney += priceInfo.priceGuideFlightBrand.price;
            currency = priceInfo.priceGuideFlightBrand.currency;

        }
        if (priceInfo.priceGuideCheckin != null) {//航班值机费
            addPriceItem(YDJApplication.instance.getString(R.string.order_info_item_price_checkin), order_price_add_item_layout, priceInfo.priceGuideCheckin.currency + " " + NumberFormatter.formatInteger(priceInfo.priceGuideCheckin.price), 0);
            addFeeMoney += priceInfo.priceGuideCheckin.price;
            currency = priceInfo.priceGuideCheckin.currency;
        }
        if (priceInfo.priceChildSeat != null) {//儿童座椅费用
            addPriceItem(YDJApplication.instance.getString(R.string.order_info_item_price_childseat), order_price_add_item_layout, priceInfo.priceChildSeat.currency + " " + NumberFormatter.formatInteger(priceInfo.priceChildSeat.price), 0);
            addFeeMoney += priceInfo.priceChildSeat.price;
            currency = priceInfo.priceChildSeat.currency;
        }
        if (priceInfo.priceHotelCheckIn != null) {//入住酒店费
            // Detail type 1 makes the marker open the hotel check-in popup with the order's guide
            // description.
            addPriceItem(YDJApplication.instance.getString(R.string.order_info_item_price_checkin_hotel), order_price_add_item_layout, priceInfo.priceHotelCheckIn.currency + " " + NumberFormatter.formatInteger(priceInfo.priceHotelCheckIn.price), 1);
            addFeeMoney += priceInfo.priceHotelCheckIn.price;
            currency = priceInfo.priceHotelCheckIn.currency;
        }
        if (priceInfo.sameGuidePrice != null) {//司导服务费
            // Detail type 3 opens a popup using the order's same-guide title and tips.
            addPriceItem(YDJApplication.instance.getString(R.string.order_info_item_price_sidao), order_price_add_item_layout, priceInfo.sameGuidePrice.currency + " " + NumberFormatter.formatInteger(priceInfo.sameGuidePrice.price), 3);
            addFeeMoney += priceInfo.sameGuidePrice.price;
            currency = priceInfo.sameGuidePrice.currency;
        }
        order_price_add_real_income.setText(currency + " " + NumberFormatter.formatInteger(addFeeMoney));
    }

    private void updateAttachments() {
        // The commission list dItems is shown only when this check passes; it must be non-null
        // then, because fillAttachmentItems iterates it.
        if (priceInfo.hasCommissionTaskoney()) {
            orderPriceAttatchmentContainerParent.setVisibility(VISIBLE);
            fillAttachmentItems(orderPriceContainerAttatchmentLayout, orderAttachmentTotalFee, priceInfo.dItems);
        } else {
            orderPriceAttatchmentContainerParent.setVisibility(GONE);
        }
    }

    private void updateAdditionals() {
        // Works the same way as the commission section, but over zItems.
        if (priceInfo.hasAdditionalMoney()) {
            order_price_additional_container.setVisibility(VISIBLE);
            fillAttachmentItems(orderPriceContainerAdditionalLayout, order_price_additional_total_value, priceInfo.zItems);
        } else {
            order_price_additional_container.setVisibility(GONE);
        }
    }

    /**
     * 收益部分的明细项
     */
    private void updateIncomeItems() {
        orderPriceContainsIncomeLayout.removeAllViews();
        // Both branches add the same car-fee row; only LINENT and TRAFFIC orders also list their
        // packages.
        if (!(order.getOrderTypeInit() == OrderTypeInit.LINENT || order.getOrderTypeInit() == OrderTypeInit.TRAFFIC)) {
            if (priceInfo.carFee != null) { // 乘车费
                if (priceInfo.advancePrice != null) {
                    // The car fee is shown net of the advance price: carFee 500 and advancePrice
                    // 20 show 480.
                    addPriceItem(YDJApplication.instance.getString(R.string.order_info_item_car_fee2), orderPriceContainsIncomeLayout, priceInfo.carFee.currency + " " + NumberFormatter.formatInteger(priceInfo.carFee.price - priceInfo.advancePrice.price), 0);
                } else {
                    addPriceItem(YDJApplication.instance.getString(R.string.order_info_item_car_fee2), orderPriceContainsIncomeLayout, priceInfo.carFee.currency + " " + NumberFormatter.formatInteger(priceInfo.carFee.price), 0);
                }
            }
        } else {
            if (priceInfo.carFee != null) { // 乘车费
                if (priceInfo.advancePrice != null) {
                    addPriceItem(YDJApplication.instance.getString(R.string.order_info_item_car_fee2), orderPriceContainsIncomeLayout, priceInfo.carFee.currency + " " + NumberFormatter.formatInteger(priceInfo.carFee.price - priceInfo.advancePrice.price), 0);
                } else {
                    addPriceItem(YDJApplication.instance.getString(R.string.order_info_item_car_fee2), orderPriceContainsIncomeLayout, priceInfo.carFee.currency + " " + NumberFormatter.formatInteger(priceInfo.carFee.price), 0);
                }
            }
            // For each package, a switch value of 1 shows the price times the quantity in yuan
            // (200 × 3 shows 600); any other value shows a fixed "already paid" label instead of
            // an amount.
            if (order.getPackageRefList() != null && order.getPackageRefList().size() > 0) {
                for (int i = 0; i < order.getPackageRefList().size(); i++) {
                    if (order.getPackageRefList().get(i).getGuideSettSwitch() == 1) {
                        addIncomeLabelItem("【" + order.getPackageRefList().get(i).getPackageName() + "】 费用", "¥ " + NumberFormatter.formatInteger(order.getPackageRefList().get(i).getPackagePrice() * order.getPackageRefList().get(i).getBuyNumber()));
                    } else {
                        addIncomeLabelItem("【" + order.getPackageRefList().get(i).getPackageName() + "】 费用", "已支付");
                    }
                }
            }
        }
        // The advance fee gets its own row after the car-fee and package rows, only when it is
        // present and not zero, and it uses detail type 2 for its explanation popup.
        if (priceInfo.advancePrice != null && priceInfo.advancePrice.price != 0) { // 预付手续费
            addPriceItem(YDJApplication.instance.getString(R.string.order_info_item_price_yufu_shouxufei), orderPriceContainsIncomeLayout, priceInfo.advancePrice.currency + " " + NumberFormatter.formatInteger(priceInfo.advancePrice.price), 2);
        }
    }

    /**
     * A null root returns the item as a standalone view, which is then added to parentLayout.
     * title and tips are final so the anonymous listener can capture them, and only type 99 reads
     * them.
     */
    private void addPriceItemWithDetail(String labelText, LinearLayout parentLayout, String valueText, final int detailType, final String title, final String tips) {
        View itemView = inflate(getContext(), R.layout.order_info_price_pickup_layout, null);
        ((TextView) itemView.findViewById(R.id.order_price_service_item_income)).setText(valueText);
        ((TextView) itemView.findViewById(R.id.order_price_service_item_income_label)).setText(labelText);
        // A positive type shows the marker, but only types 1, 2, 3 and 99 make a tap do anything.
        if (detailType > 0) {
            itemView.findViewById(R.id.order_price_service_item_income_label_detail).setVisibility(VISIBLE);
            itemView.findViewById(R.id.order_price_service_item_income_label_detail).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The panel may sit in an activity other than OrderInfoActivity; in that case
                    // a tap does nothing, since only that class provides showCommonPop.
                    if (activity == null || !(activity instanceof OrderInfoActivity)) return;
                    if (detailType == 1) {
                        ((OrderInfoActivity) activity).showCommonPop(YDJApplication.instance.getString(R.string.order_yundijie_hotel_checkin), order.getGuideReDesc());
                    }else if(detailType == 2){
                        ((OrderInfoActivity) activity).showCommonPop(YDJApplication.instance.getString(R.string.order_yundijie_what_advancePrice_price), order.getAdvanceTips());
                    }else if(detailType == 3){
                        ((OrderInfoActivity) activity).showCommonPop(order.getSameGuideTitle(), order.getSameGuideTips());
                    }else if(detailType == 99){
                        ((OrderInfoActivity) activity).showCommonPop(title, tips);
                    }
                }
            });
        }
        parentLayout.addView(itemView);
    }

    private void addPriceItem(String labelText, LinearLayout parentLayout, String valueText, int detailType) {

        // Passes empty title and tips, which only detail type 99 would use.
        addPriceItemWithDetail(labelText, parentLayout, valueText, detailType, "", "");
    }

    /**
     * This row always goes into the income layout and has no detail marker.
     */
    private void addIncomeLabelItem(String noTitle, String noRightTitle) {
        View itemView = inflate(getContext(), R.layout.order_info_price_pickup_layout, null);
        ((TextView) itemView.findViewById(R.id.order_price_service_item_income)).setText(noRightTitle);
        ((TextView) itemView.findViewById(R.id.order_price_service_item_income_label)).setText(noTitle);
        orderPriceContainsIncomeLayout.addView(itemView);
    }


    /**
     * Clears the container, adds one yuan row per entry, and writes the summed money into
     * totalText. For example, entries of 30 and 45.5 give a total of 75.5 before formatting. The
     * list must not be null.
     */
    private void fillAttachmentItems(LinearLayout parentLayout, TextView totalText, List<OrderPrice.AttatchmentPriceMoney> list) {
        parentLayout.removeAllViews();
        double attatchTotalFee = 0;
        for (OrderPrice.AttatchmentPriceMoney attatchPrice : list) {
            attatchTotalFee += attatchPrice.money;
            // The literal on the left keeps the comparison false rather than throwing when type is
            // null, and type 99 passes the entry's own title and tips to the popup.
            if ("99".equals(attatchPrice.type)) {
                //该类型有特殊点击事件
                addPriceItemWithDetail(attatchPrice.typeName, parentLayout, "¥ " + NumberFormatter.formatInteger(attatchPrice.money), 99, attatchPrice.title, attatchPrice.tips);
            } else {
                addPriceItem(attatchPrice.typeName, parentLayout, "¥ " + NumberFormatter.formatInteger(attatchPrice.money), 0);
            }
        }
        totalText.setText("¥ " + NumberFormatter.formatInteger(attatchTotalFee));
    }

    private void bindAppendments(){
        // For every detail of every appendment, the cached values stored under its tid plus a
        // suffix are reset to null in both PreferenceStore and LocalStorage. Each detail list must
        // be non-null.
        for (int i = 0; i < appendmentList.size(); i++) {
            List<AppendmentMainList.AppendmentDetailList> appendmentDetailList = appendmentList.get(i).getAppendmentDetailList();
            for (int k = 0; k < appendmentDetailList.size(); k++) {

                //清空附加单缓存
                PreferenceStore.getInstance(activity).putList(appendmentDetailList.get(k).getTid() + "yfr", null);
                PreferenceStore.getInstance(activity).putString(appendmentDetailList.get(k).getTid() + "yname",null);
                PreferenceStore.getInstance(activity).putString(appendmentDetailList.get(k).getTid() + "yrate",null);
                PreferenceStore.getInstance(activity).putString(appendmentDetailList.get(k).getTid() + "ymoney",null);
                LocalStorage.getInstance(activity).putList(appendmentDetailList.get(k).getTid() + "image", null);
                LocalStorage.getInstance(activity).putString(appendmentDetailList.get(k).getTid() + "name",null);
                LocalStorage.getInstance(activity).putString(appendmentDetailList.get(k).getTid() + "rate", null);
                LocalStorage.getInstance(activity).putString(appendmentDetailList.get(k).getTid() + "money",null);
            }
        }

        // A tap on an appendment opens AdditionalOrderActivity with that entry's appendNo as the
        // "appendNo" extra.
        AppendMainListAdapter adapter = new AppendMainListAdapter(appendmentList,activity);
        adapter.setOnAppendClickListener(new AppendMainListAdapter.OnAppendClickListener() {
            @Override
            public void onAppendClick(List<AppendmentMainList> appendmentMainList, int position) {
                if (appendmentMainList != null) {
                    String appendNo = appendmentMainList.get(position).getAppendNo();
                    Intent intent = new Intent(activity, AdditionalOrderActivity.class);
                    intent.putExtra("appendNo", appendNo);
                    ((OrderInfoActivity)activity).startActivity(intent);
                }
            }
        });

        // The list is found by id on each bind and gets a new layout manager and adapter every
        // time.
        RecyclerView appendList = findViewById(R.id.order_price_append_list);
        appendList.setLayoutManager(new LinearLayoutManager(activity));
        appendList.setAdapter(adapter);

        double convertAmount =0;
        double priceGuide=0;
        for (int i = 0; i < appendmentList.size(); i++) {
            //计算附加单汇总价格
            convertAmount +=appendmentList.get(i).getConvertAmount();
            priceGuide +=appendmentList.get(i).getPriceGuide();
        }

    }

}
