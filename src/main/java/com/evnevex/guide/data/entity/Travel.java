/*
 * Holds one day's itinerary as optional, typed sections. setJourneyPOAList puts the non-null
 * sections, each tagged with a showTypeName key, into one ordered list, and classify does this for
 * a whole list of days. The list stays empty until that method runs after the fields are filled.
 */
package com.evnevex.guide.data.entity;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class Travel {

    private String dateStr;
    /**
     * Selection state that is changed only through setSelect. JSON parsing does not affect it.
     */
    private boolean isSelectBtn;
    /**
     * 接机
     */
    JourneyAirPOAImpl pickup;

    JourneyDetailPOAImpl journey;            //自由行
    JourneyAirPOAImpl transfer;
    JourneySMVPOAImpl guideMeal;        //导游用餐
    JourneySMVPOAImpl guideStay;        //导游留宿
    JourneySMVPOAImpl hotelInfo;

    /**
     * 自由行是否有详情、贴士
     */
    private boolean HasDetailUrl = false;

    /**
     * 自由行无详情时显示
     */
    String emptyMsg;


    /**
     * 兼职
     */
    JourneyJob job;


    /**
     * Starts empty and is replaced by a new list on every setJourneyPOAList call. References held
     * to the old list do not see the rebuild.
     */
    List<JourneyPOA> journeyDetails = new ArrayList<JourneyPOA>();

    public boolean isSelect() {
        return isSelectBtn;
    }

    public void setSelect(boolean selectBtn) {
        isSelectBtn = selectBtn;
    }

    public String getEmptyMsg() {
        return emptyMsg;
    }

    public List<JourneyPOA> getJourneyPOAList() {
        return journeyDetails;
    }

    /**
     * Built only when emptyMsg is non-empty. It carries that message as a placeholder entry in the
     * list.
     */
    JourneyNoDetailJourneyPOAImpl journeyNoDetailJourneyPOA;

    /**
     * Adds the sections in a fixed order: pickup, journey, the empty-message placeholder,
     * transfer, guideMeal, guideStay, hotelInfo, job. Example: with only pickup and hotelInfo set,
     * the list is [pickup tagged "pickup", hotelInfo tagged "hotelInfo"]. It changes each
     * section's showTypeName. Calling it twice gives the same list, not duplicates.
     */
    public void setJourneyPOAList() {

        journeyDetails = new ArrayList<>();

        if (pickup != null) {
            pickup.showTypeName = "pickup";
            journeyDetails.add(pickup);
        }
        if (journey != null) {
            journey.showTypeName = "journey";
            // Copied from journey. When journey is null, the flag keeps its earlier value, which
            // is false by default.
            setHasDetailUrl(journey.hasDetailUrl);
            journeyDetails.add(journey);
        }
        // TextUtils.isEmpty treats null and "" alike, so both leave the placeholder out.
        if (!TextUtils.isEmpty(emptyMsg)) {
            journeyNoDetailJourneyPOA = new JourneyNoDetailJourneyPOAImpl();
            journeyNoDetailJourneyPOA.emptyMsg = emptyMsg;
            journeyNoDetailJourneyPOA.showTypeName = "emptyMsg";
            journeyDetails.add(journeyNoDetailJourneyPOA);
        }
        if (transfer != null) {
            transfer.showTypeName = "transfer";
            journeyDetails.add(transfer);
        }
        if (guideMeal != null) {
            guideMeal.showTypeName = "guideMeal";
            journeyDetails.add(guideMeal);
        }
        if (guideStay != null) {
            guideStay.showTypeName = "guideStay";
            journeyDetails.add(guideStay);
        }
        if (hotelInfo != null) {
            hotelInfo.showTypeName = "hotelInfo";
            journeyDetails.add(hotelInfo);
        }
        if (job != null) {
            job.showTypeName = "job";
            journeyDetails.add(job);
        }

    }

    /**
     * Replaces the list outright. A later setJourneyPOAList call throws this list away.
     */
    public void setJourneyDetails(List<JourneyPOA> journeyDetails) {
        this.journeyDetails = journeyDetails;
    }

    public JourneyJob getJob() {
        return job;
    }

    public boolean isHasDetailUrl() {
        return HasDetailUrl;
    }

    public void setHasDetailUrl(boolean hasDetailUrl) {
        HasDetailUrl = hasDetailUrl;
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public JourneyAirPOAImpl getPickup() {
        return pickup;
    }

    public void setPickup(JourneyAirPOAImpl pickup) {
        this.pickup = pickup;
    }

    public JourneyDetailPOAImpl getJourney() {
        return journey;
    }

    public void setJourney(JourneyDetailPOAImpl journey) {
        this.journey = journey;
    }

    public JourneyAirPOAImpl getTransfer() {
        return transfer;
    }

    public void setTransfer(JourneyAirPOAImpl transfer) {
        this.transfer = transfer;
    }


    /**
     * Returns at once for a null or empty list. Otherwise each Travel rebuilds its own list in
     * place, and nothing is returned.
     */
    public static void classify(List<Travel> travelList) {
        if (travelList == null || travelList.size() == 0)
            return;
        for (Travel bean : travelList) {
            bean.setJourneyPOAList();
        }
    }


}
