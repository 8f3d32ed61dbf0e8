/*
 * Builds a two-level, day-by-day itinerary in which each group is one Travel showing its date and
 * each child is one JourneyPOA entry of that day. getChildView reuses a cached holder and calls
 * bindChild, which picks a bind method from the entry's showTypeName and casts the entry to the
 * matching subclass. bindChild then sets the detail indent and the vertical line. The icon width
 * and spacings are measured once in the constructor and shared by every bind. When a day has a
 * detail URL, tapping its location text opens OrderJourneyDetailActivity with that day's journey
 * entry.
 */
package com.evnevex.guide.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.activity.OrderJourneyDetailActivity;
import com.evnevex.guide.data.entity.JourneyAirPOAImpl;
import com.evnevex.guide.data.entity.JourneyDetailPOAImpl;
import com.evnevex.guide.data.entity.JourneyJob;
import com.evnevex.guide.data.entity.JourneyNoDetailJourneyPOAImpl;
import com.evnevex.guide.data.entity.JourneyPOA;
import com.evnevex.guide.data.entity.JourneySMVPOAImpl;
import com.evnevex.guide.data.entity.Travel;
import com.evnevex.guide.utils.DeviceUtils;
import com.evnevex.guide.widget.order.OrderStrokeJourneryJobsView;
import com.evnevex.guide.widget.order.OrderStrokeJourneyDetailView;
import com.evnevex.guide.widget.order.OrderStrokeJourneyPickupView;
import com.evnevex.guide.widget.order.OrderStrokeJourneyTransferView;

import java.util.List;

public class JourneyExpandableAdapter extends BaseExpandableListAdapter {

    private List<Travel> travels;
    private LayoutInflater inflater;
    private Context context;

    /**
     * Indent in pixels for non-journey rows: the icon width plus a 10 dp gap, so their details sit
     * to the right of the icon column.
     */
    private int normalLeftMargin;
    /**
     * Intrinsic pixel width of the meal icon drawable, used as the icon column width for every
     * row.
     */
    private int iconWidth;
    /**
     * A fixed 10 dp spacing in pixels that is handed to the journey detail view.
     */
    private int DESC_SPACING;

    /**
     * Only travels and context are stored. The layout metrics are computed here, so the
     * application instance must already exist when the adapter is built.
     */
    public JourneyExpandableAdapter(List<Travel> travels, Context context, String emptyMsg, String endPoint) {
        this.travels = travels;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        initMargins();
    }

    private void initMargins() {
        // The drawable is read through the application instance, not through the context passed
        // in.
        iconWidth = ContextCompat.getDrawable(YDJApplication.instance, R.mipmap.order_journey_eat_icon).getIntrinsicWidth();
        normalLeftMargin = iconWidth + DeviceUtils.dpToPx(10);
        DESC_SPACING = DeviceUtils.dpToPx(10);
    }

    @Override
    public int getGroupCount() {
        // A null travels list yields zero groups. The other accessors index into the list without
        // this check.
        return travels == null ? 0 : travels.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each Travel must return a non-null entry list, or this call throws.
        return travels.get(groupPosition).getJourneyPOAList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return travels.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return travels.get(groupPosition).getJourneyPOAList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which is consistent with hasStableIds returning false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder viewHolder = null;
        if (null == convertView) {
            viewHolder = new GroupViewHolder();
            convertView = inflater.inflate(R.layout.order_journey_date_layout, null);
            viewHolder.dateText = (TextView) convertView.findViewById(R.id.journey_date_view);
            viewHolder.locationText = (TextView) convertView.findViewById(R.id.order_has_location_text);
            // The holder is kept in the view's tag, so a recycled convertView skips the
            // findViewById lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GroupViewHolder) convertView.getTag();
        }

        final Travel travel = travels.get(groupPosition);
        viewHolder.dateText.setText(travel.getDateStr());
        // The listener is replaced on each bind and cleared when the link is hidden, so a recycled
        // row never opens the day it showed before.
        if (travel.isHasDetailUrl()) {
            viewHolder.locationText.setVisibility(View.VISIBLE);
            viewHolder.locationText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The journey entry is looked up at tap time, not at bind time. If the day has
                    // none, the tap does nothing.
                    JourneyDetailPOAImpl findDetail = findDetailPoa(travel);
                    if (findDetail != null) {
                        Intent intent = new Intent(context, OrderJourneyDetailActivity.class);
                        intent.putExtra("key_order_date_str", travel.getDateStr());
                        // putExtra only accepts this entity if JourneyDetailPOAImpl is
                        // Serializable or Parcelable.
                        intent.putExtra("key_order_detail_entity", findDetail);
                        JourneyExpandableAdapter.this.context.startActivity(intent);
                    }
                }
            });
        } else {
            viewHolder.locationText.setVisibility(View.GONE);
            viewHolder.locationText.setOnClickListener(null);
        }
        return convertView;
    }

    /**
     * Scans every entry and overwrites the result on each match, so with several journey entries
     * the last one wins. Returns null when there is none.
     */
    private JourneyDetailPOAImpl findDetailPoa(Travel travel) {
        JourneyDetailPOAImpl result = null;
        for (JourneyPOA poa : travel.getJourneyPOAList()) {
            if (poa instanceof JourneyDetailPOAImpl) {
                result = (JourneyDetailPOAImpl) poa;
            }
        }
        return result;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder viewHolder = null;
        if (null == convertView) {
            viewHolder = new ChildViewHolder();
            convertView = inflater.inflate(R.layout.order_journey_detail_layout, null);
            viewHolder.titleText = (TextView) convertView.findViewById(R.id.journey_title_view);
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.journey_icon);
            viewHolder.detailLayout = (LinearLayout) convertView.findViewById(R.id.journey_detail_item_layout);
            viewHolder.titleLayout = (LinearLayout) convertView.findViewById(R.id.journey_title_layout);
            viewHolder.jobsContainer = (OrderStrokeJourneryJobsView) convertView.findViewById(R.id.journey_order_job_container);
            viewHolder.lineView = (View) convertView.findViewById(R.id.order_journey_line);
            viewHolder.specLine = convertView.findViewById(R.id.order_detail_spe_line);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChildViewHolder) convertView.getTag();
        }

        JourneyPOA item = travels.get(groupPosition).getJourneyPOAList().get(childPosition);
        bindChild(item, viewHolder);

        // The separator is shown only under the last entry of a day, marking the end of that day's
        // block. With 4 entries, only childPosition 3 shows it.
        if (childPosition == travels.get(groupPosition).getJourneyPOAList().size() - 1) {
            viewHolder.specLine.setVisibility(View.VISIBLE);
        } else {
            viewHolder.specLine.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Each showTypeName must come with its matching subclass, or the cast throws
     * ClassCastException. A name outside these branches binds no content here and only gets the
     * indent and line handling below.
     */
    private void bindChild(JourneyPOA item, ChildViewHolder viewHolder) {
        // pickup/tranfer/journey/guideMeal/guideStay/hotelInfo/job
        if ("pickup".equals(item.showTypeName) || "transfer".equals(item.showTypeName)) {
            bindAirItem((JourneyAirPOAImpl) item, viewHolder);
        } else if ("journey".equals(item.showTypeName)) {
            bindDetailItem((JourneyDetailPOAImpl) item, viewHolder);
        } else if (item.showTypeName.equals("emptyMsg")) {
            bindEmptyItem((JourneyNoDetailJourneyPOAImpl) item, viewHolder);
        } else if ("guideMeal".equals(item.showTypeName) || "guideStay".equals(item.showTypeName) || "hotelInfo".equals(item.showTypeName)) {
            bindMealStayItem((JourneySMVPOAImpl) item, viewHolder);
        } else if ("job".equals(item.showTypeName)) {
            bindJobItem((JourneyJob) item, viewHolder);
        }

        // The indent is applied after the content is bound. Journey rows start at the left edge
        // and hand iconWidth to their detail view instead, while every other type is pushed right
        // by normalLeftMargin.
        LinearLayout.LayoutParams detailLayoutParams = (LinearLayout.LayoutParams) viewHolder.detailLayout.getLayoutParams();
        if ("journey".equals(item.showTypeName)) {
            detailLayoutParams.leftMargin = 0;
            JourneyDetailPOAImpl journey = (JourneyDetailPOAImpl) item;
            // The vertical line appears only when the journey has sub-items, and it is centred
            // under the icon. With a 48 px icon, for example, its left margin is 24 px.
            if (journey.itemList != null && journey.itemList.size() > 0) {
                viewHolder.lineView.setVisibility(View.VISIBLE);
                FrameLayout.LayoutParams lineLayoutParams = (FrameLayout.LayoutParams) viewHolder.lineView.getLayoutParams();
                lineLayoutParams.leftMargin = iconWidth / 2;
            } else {
                viewHolder.lineView.setVisibility(View.GONE);
            }
        } else {
            // Visibility and margin are set on every branch because one holder may be reused
            // across different entry types.
            detailLayoutParams.leftMargin = normalLeftMargin;
            viewHolder.lineView.setVisibility(View.GONE);
        }
    }

    private void bindAirItem(JourneyAirPOAImpl item, ChildViewHolder viewHolder) {
        viewHolder.titleLayout.setVisibility(View.VISIBLE);
        viewHolder.detailLayout.setVisibility(View.VISIBLE);
        viewHolder.jobsContainer.setVisibility(View.GONE);
        // Removes views left by an earlier bind before adding the pickup or transfer view, since
        // every entry type shares detailLayout.
        viewHolder.detailLayout.removeAllViews();
        // Any non-pickup entry that reaches this method is drawn as a transfer, with the
        // destination address in the title. Both cases use the same pickup icon.
        if ("pickup".equals(item.showTypeName)) {
            viewHolder.icon.setImageResource(R.mipmap.order_journey_pickup_icon);
            viewHolder.titleText.setText("接机:" + item.startAddress);
            OrderStrokeJourneyPickupView pickupView = new OrderStrokeJourneyPickupView(context);
            pickupView.setJourneyPickup(item);
            viewHolder.detailLayout.addView(pickupView);
        } else {
            viewHolder.icon.setImageResource(R.mipmap.order_journey_pickup_icon);
            viewHolder.titleText.setText("送机:" + item.destAddress);
            OrderStrokeJourneyTransferView transferView = new OrderStrokeJourneyTransferView(context);
            transferView.setJourneyTransfter(item);
            viewHolder.detailLayout.addView(transferView);
        }
    }

    private void bindDetailItem(JourneyDetailPOAImpl item, ChildViewHolder viewHolder) {
        viewHolder.titleLayout.setVisibility(View.VISIBLE);
        viewHolder.jobsContainer.setVisibility(View.GONE);
        viewHolder.icon.setImageResource(R.mipmap.order_journey_stroke_icon);

        // With description "A" and stayCityInfo "B", the title becomes "A,B". A null or empty city
        // leaves the description unchanged.
        String title = item.description;
        if (!TextUtils.isEmpty(item.stayCityInfo)) {
            title = title + "," + item.stayCityInfo;
        }
        viewHolder.titleText.setText(title);

        viewHolder.detailLayout.setVisibility(View.VISIBLE);

        // A new detail view is built on every bind instead of reusing the old one.
        OrderStrokeJourneyDetailView detailView = new OrderStrokeJourneyDetailView(context);
        detailView.setJourneyDetail(item, iconWidth, DESC_SPACING);
        viewHolder.detailLayout.removeAllViews();
        viewHolder.detailLayout.addView(detailView);
    }

    /**
     * Only the title line shows. The detail area is hidden but not cleared.
     */
    private void bindEmptyItem(JourneyNoDetailJourneyPOAImpl item, ChildViewHolder viewHolder) {
        viewHolder.titleLayout.setVisibility(View.VISIBLE);
        viewHolder.icon.setImageResource(R.mipmap.order_journey_stroke_icon);
        viewHolder.titleText.setText(item.emptyMsg);
        viewHolder.detailLayout.setVisibility(View.GONE);
        viewHolder.jobsContainer.setVisibility(View.GONE);
    }

    private void bindMealStayItem(JourneySMVPOAImpl item, ChildViewHolder viewHolder) {
        viewHolder.jobsContainer.setVisibility(View.GONE);
        viewHolder.titleLayout.setVisibility(View.VISIBLE);
        viewHolder.detailLayout.removeAllViews();
        if ("guideMeal".equals(item.showTypeName)) {
            viewHolder.icon.setImageResource(R.mipmap.order_journey_eat_icon);
        } else if ("guideStay".equals(item.showTypeName)) {
            viewHolder.icon.setImageResource(R.mipmap.order_journey_sleep_icon);
        } else if ("hotelInfo".equals(item.showTypeName)) {
            viewHolder.icon.setImageResource(R.mipmap.icon_hotel);
        }
        viewHolder.titleText.setText(item.content);
        // Null or empty tips hide the detail area. Otherwise a fresh tips row is inflated and its
        // text is wrapped in parentheses, so tips "x" shows "(x)".
        if (TextUtils.isEmpty(item.tips)) {
            viewHolder.detailLayout.setVisibility(View.GONE);
        } else {
            viewHolder.detailLayout.setVisibility(View.VISIBLE);
            View view = inflater.inflate(R.layout.order_journey_detail_meal_or_stay_view, null);
            viewHolder.detailLayout.addView(view);
            TextView tv = (TextView) view.findViewById(R.id.order_journey_item_descrption);
            tv.setText("(" + item.tips + ")");
        }
    }

    /**
     * Job entries hide both the title and detail areas and show only the jobs container, which
     * receives the whole entry.
     */
    private void bindJobItem(JourneyJob item, ChildViewHolder viewHolder) {
        viewHolder.titleLayout.setVisibility(View.GONE);
        viewHolder.detailLayout.setVisibility(View.GONE);
        viewHolder.detailLayout.removeAllViews();
        viewHolder.jobsContainer.setVisibility(View.VISIBLE);
        viewHolder.jobsContainer.setJobs(item);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are not selectable, so the list raises no child-click events for them.
        return false;
    }

    /**
     * View cache for a date row, stored in that row's tag.
     */
    class GroupViewHolder {
        public TextView dateText;
        public TextView locationText;
    }

    /**
     * View cache for an entry row. Each bind method sets the visibility of titleLayout,
     * detailLayout and jobsContainer for itself.
     */
    class ChildViewHolder {
        public ImageView icon;
        public TextView titleText;
        public LinearLayout detailLayout;
        public LinearLayout titleLayout;
        public View lineView;
        public OrderStrokeJourneryJobsView jobsContainer;
        public View specLine;
    }
}
