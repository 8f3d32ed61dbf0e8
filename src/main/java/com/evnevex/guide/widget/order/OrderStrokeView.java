/*
 * Renders the itinerary part of an order screen. The constructor inflates the layout and binds the
 * views. After that, bindOrder records the order's type code, category and complex type, and shows
 * or hides the journey detail view. For four type codes it also fills an expandable list of daily
 * travels. showJourneyList builds a JourneyExpandableAdapter from the order's journey list, opens
 * every day and locks them open, then hands off to showJourneyDownload. That method shows the
 * download bar only when the order has a journey file path, and the download button passes that
 * path to the download view. Private builders assemble a sample Travel list out of entries of each
 * kind.
 */
package com.evnevex.guide.widget.order;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnevex.guide.R;
import com.evnevex.guide.adapter.JourneyExpandableAdapter;
import com.evnevex.guide.data.bean.OrderAirPortInfo;
import com.evnevex.guide.data.entity.JourneyAirPOAImpl;
import com.evnevex.guide.data.entity.JourneyDetailPOAImpl;
import com.evnevex.guide.data.entity.JourneyJob;
import com.evnevex.guide.data.entity.JourneyNoDetailJourneyPOAImpl;
import com.evnevex.guide.data.entity.JourneyPOA;
import com.evnevex.guide.data.entity.JourneySMVPOAImpl;
import com.evnevex.guide.data.entity.Order;
import com.evnevex.guide.data.entity.OrderPrice;
import com.evnevex.guide.data.entity.Travel;
import com.evnevex.guide.widget.JourneyDetailView;

import java.util.ArrayList;
import java.util.List;

public class OrderStrokeView extends BaseOrderView {

    @BindView(R.id.journey_detail_layout)
    JourneyDetailView journeyDetailLayout;
    @BindView(R.id.order_info_daily_listview)
    ExpandableListView addressLineListView;
    @BindView(R.id.journey_download_layout)
    JourneyDownloadView journeyDownloadLayout;

    /**
     * Stays empty until bindOrder runs; showJourneyList reads orderCategory and complexType from
     * these fields rather than from the order.
     */
    String orderTypeCode = "";
    int orderCategory = 0;
    JourneyExpandableAdapter journeyAdapter;
    String complexType = "";

    public OrderStrokeView(Context context) {
        this(context, null);
    }

    public OrderStrokeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view itself is passed as the root, so the layout is attached to it. ButterKnife.bind
        // must follow so that the @BindView fields are filled before bindOrder touches them.
        View contentView = inflate(context, R.layout.order_info_stroke_layout, this);
        ButterKnife.bind(this,contentView);
    }

    /**
     * Writes into the inherited order and hides the list view, so an order must already be set
     * before this runs.
     */
    private List<Travel> buildSampleTravels() {

        order.setJourneyFilePath("https://files.example/file/20170524/1495628719910-236.07K$$重构流程图.pdf");
        addressLineListView.setVisibility(GONE);

        List<Travel> list1 = new ArrayList<Travel>();

        Travel t1 = new Travel();
        t1.setHasDetailUrl(true);
        t1.setDateStr("11月8号");

        List<JourneyPOA> items = new ArrayList<JourneyPOA>();
        items.add(getPickUp());
        items.add(getJourneyDetail());
        items.add(getMeal());
        items.add(getStay());
        items.add(getNoJourneyDetail());
        items.add(getSend());
        items.add(getJobs());

        t1.setJourneyDetails(items);


        // The same Travel instance is added twice, so both days share one list of journey entries.
        list1.add(t1);
        list1.add(t1);

        return list1;
    }

    /**
     * showTypeName tags the kind of entry; the other builders set "journey", "guideMeal",
     * "guideStay", "emptyMsg", "transfer" and "job".
     */
    private JourneyPOA getPickUp() {
        JourneyAirPOAImpl journeyAirPOA = new JourneyAirPOAImpl();
        journeyAirPOA.serviceTimeStr = "3:00";
        journeyAirPOA.startAddress = "羽田国际机场";
        journeyAirPOA.distance = 323.23f;
        journeyAirPOA.expectedCompTime = 432;
        journeyAirPOA.destAddressDetail = "东京那个区那条街那一号，这个你要说明白";
        journeyAirPOA.flightBrandSign = "换没过";
        journeyAirPOA.destAddress = "大板酒席";
        journeyAirPOA.showTypeName = "pickup";

        ArrayList<OrderAirPortInfo> list = new ArrayList<OrderAirPortInfo>();
        OrderAirPortInfo item = new OrderAirPortInfo();
        item.pickupDesc = "机场描述";
        item.pickupPicL = "https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo/bd_logo1_31bdc765.png";
        list.add(item);
        // The same OrderAirPortInfo object appears twice in the airport list.
        list.add(item);
        journeyAirPOA.airportExtends = list;

        return journeyAirPOA;
    }


    private JourneyPOA getNoJourneyDetail() {
        JourneyNoDetailJourneyPOAImpl journeyPOA = new JourneyNoDetailJourneyPOAImpl();
        journeyPOA.showTypeName = "emptyMsg";
        journeyPOA.emptyMsg = "今日客人自己游玩，不需要包车";
        return journeyPOA;
    }


    private JourneyPOA getJourneyDetail() {

        JourneyDetailPOAImpl item = new JourneyDetailPOAImpl();
        item.showTypeName = "journey";
        item.description = "行程的标题";
        item.remark = "行程说明：9点到指定地点接到客人，然后开始先去XXX景点，然后到XXX景点，然后去XXX，最后在XXX结束第一天的行程";

        List<JourneyDetailPOAImpl.JourneyDetailLabel> labels = new ArrayList<>();
        JourneyDetailPOAImpl.JourneyDetailLabel label1 = new JourneyDetailPOAImpl.JourneyDetailLabel();
        label1.name = "* 按固定线路游玩(客人不可调整行程)";
        JourneyDetailPOAImpl.JourneyDetailLabel label2 = new JourneyDetailPOAImpl.JourneyDetailLabel();
        label2.name = "* 自定义线路游玩(客人不可调整行程)";
        labels.add(label1);
        labels.add(label2);
        item.labels = labels;

        // The casts hold because getPickUp and getSend both build a JourneyAirPOAImpl. Each call
        // returns a new object, not the one added to the day list.
        item.pickup = (JourneyAirPOAImpl) getPickUp();
        item.transfer = (JourneyAirPOAImpl) getSend();


        List<JourneyDetailPOAImpl.JourneyDetailPOAItem> itemList = new ArrayList<>();
        // Builds three sub items of 3 hours each. Items with i = 0 and i = 2 get the long
        // description and i = 1 gets the short one.
        for (int i = 0; i < 3; i++) {
            JourneyDetailPOAImpl.JourneyDetailPOAItem subitem = new JourneyDetailPOAImpl.JourneyDetailPOAItem();
            subitem.hours = "3";
            if (i % 2 == 0) {
                subitem.description = "去这玩儿会儿，再去那玩儿会儿,去这玩儿会儿，再去那玩儿会儿";

            } else {
                subitem.description = "去这玩儿会儿，再去那会儿";
            }
            itemList.add(subitem);
        }
        item.itemList = itemList;
        return item;
    }

    private JourneyPOA getMeal() {
        JourneySMVPOAImpl journeyMealPOA = new JourneySMVPOAImpl();
        journeyMealPOA.showTypeName = "guideMeal";
        journeyMealPOA.content = "司导餐食自理";
        journeyMealPOA.tips = "订单收入已含司导餐费";
        return journeyMealPOA;
    }

    private JourneyPOA getStay() {
        JourneySMVPOAImpl journeyMealPOA = new JourneySMVPOAImpl();
        journeyMealPOA.showTypeName = "guideStay";
        journeyMealPOA.content = "司导住宿自理";
        journeyMealPOA.tips = "订单收入已含司导住宿费";
        return journeyMealPOA;
    }

    private JourneyPOA getSend() {
        JourneyAirPOAImpl journeyAirPOA = new JourneyAirPOAImpl();
        journeyAirPOA.showTypeName = "transfer";
        journeyAirPOA.serviceTimeStr = "8:00";
        journeyAirPOA.startAddress = "东京XX酒店";
        journeyAirPOA.startAddressDetail = "东京XX酒店东京XX酒店东京XX酒店东京XX酒店东京XX酒店东京XX酒店";
        journeyAirPOA.flightNo = "MH370";
        journeyAirPOA.destAddress = "大板酒席";
        return journeyAirPOA;
    }

    /**
     * Builds three attachments of different types. The first two carry a local price in their own
     * currency, and the third has a receipt URL and no local price.
     */
    private JourneyPOA getJobs() {
        JourneyJob journeyJob = new JourneyJob();
        journeyJob.showTypeName = "job";
        journeyJob.attachments = new ArrayList<>();

        JourneyJob.Attachment attachment1 = new JourneyJob.Attachment();
        attachment1.attachmentType = "代订";
        attachment1.title = "吃的，大餐馆";
        attachment1.memo = "这是代订的，是别人帮忙花的钱";
        attachment1.localPrice = new OrderPrice.PriceMoney();
        attachment1.localPrice.currency = "VND";
        attachment1.localPrice.price = 34223.0;
        journeyJob.attachments.add(attachment1);

        JourneyJob.Attachment attachment2 = new JourneyJob.Attachment();
        attachment2.attachmentType = "代付";
        attachment2.title = "住的，大宿舍";
        attachment2.memo = "这是代订的，是别人帮忙花的钱";
        attachment2.attachmentDemand = "团餐备注信息团餐备注信息团餐备注信息团餐备注备注信息团餐备注信息团餐备注信息";
        attachment2.localPrice = new OrderPrice.PriceMoney();
        attachment2.localPrice.currency = "CNY";
        attachment2.localPrice.price = 3224.0;
        journeyJob.attachments.add(attachment2);

        JourneyJob.Attachment attachment3 = new JourneyJob.Attachment();
        attachment3.attachmentType = "代办";
        attachment3.title = "代办了逛夜场的门票";
        attachment3.memo = "这门的钱我们自己民经掏过了";
        attachment3.receiptUrl = "https://files.example/file/20170524/1495628719910-236.07K$$重构流程图.pdf";
        journeyJob.attachments.add(attachment3);
        return journeyJob;
    }



    @Override
    public void bindOrder(Activity activity, final Order data) {
        super.bindOrder(activity, data);
        // The code is kept as text and compared against string literals further down; complexType
        // is turned into a String because the adapter takes it in that form.
        orderTypeCode = data.getOrderType().getCode();
        orderCategory = data.getOrderCategory();
        complexType = String.valueOf(data.getComplexType());

        // The detail view is visible only when the order carries a journey detail, so rebinding to
        // an order without one hides it again.
        if (data.getJourneyDetail() != null) {
            journeyDetailLayout.setVisibility(View.VISIBLE);
            journeyDetailLayout.setData(data.getJourneyDetail());
        } else {
            journeyDetailLayout.setVisibility(View.GONE);
        }

        // Only these four type codes fill the daily list and the download bar. For any other code
        // both keep whatever visibility they already had.
        if ("3".equals(orderTypeCode)
                || "5".equals(orderTypeCode)
                || "6".equals(orderTypeCode)
                || "888".equals(orderTypeCode)) {
            showJourneyList();
        }
    }

    /**
     * Nothing changes in this view for the missed state.
     */
    @Override
    public void showMissed() {

    }



    @OnClick({
            R.id.journey_download_btn_layout
    })
    public void onClick(View v) {
        // Only the download button is wired to this handler, so no other id reaches it.
        switch (v.getId()) {
            case R.id.journey_download_btn_layout://查看／下载行程单
                journeyDownloadLayout.openOrDownload(order.getJourneyFilePath());
                break;
        }
    }


    /**
     * 显示每日行程
     */
    private void showJourneyList() {
        // A null or empty list hides the list view, but the download bar is still evaluated below
        // either way.
        List<Travel> journeyList = order.getJourneyList();
        if (journeyList != null && journeyList.size() > 0) {
            addressLineListView.setVisibility(View.VISIBLE);
            addressLineListView.setFocusable(false);
            // Each bind creates a new adapter, replacing any earlier one. expandAllGroups reads
            // this field, so it must run after the assignment.
            journeyAdapter = new JourneyExpandableAdapter(journeyList, getContext(), String.valueOf(orderCategory),complexType);
            addressLineListView.setAdapter(journeyAdapter);
            expandAllGroups();
        } else {
            addressLineListView.setVisibility(View.GONE);
        }
        showJourneyDownload();
    }

    /**
     * 显示行程单下载
     */
    private void showJourneyDownload() {
        // TextUtils.isEmpty is true for both null and "", so either value hides the download bar.
        if (TextUtils.isEmpty(order.getJourneyFilePath())) {
            journeyDownloadLayout.setVisibility(View.GONE);
        } else {
            journeyDownloadLayout.setVisibility(View.VISIBLE);
            journeyDownloadLayout.setProgressView(order.getJourneyFilePath());
        }
    }

    /**
     * 展开所有日行程
     */
    private void expandAllGroups() {
        // With two days, for example, the count is 2, and groups 0 and 1 are expanded.
        int groupCount = journeyAdapter.getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            addressLineListView.expandGroup(i);
        }
        // Returning true consumes every group click, so a day header can never collapse its
        // expanded content.
        addressLineListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                return true;
            }
        });
    }
}
