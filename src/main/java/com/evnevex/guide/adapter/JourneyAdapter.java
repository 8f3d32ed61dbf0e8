/*
 * Renders an order's travel list as one RecyclerView card per Travel entry, filling date,
 * itinerary text, pickup and transfer addresses, flight and airport notes, distance, a collapsible
 * remark, fee attachments and special-service tags. Each of these is read from whichever of the
 * entry's journey, pickup or transfer objects is present. Every bind sets each section's
 * visibility on both branches, so a recycled card never keeps another item's rows. The confirm
 * button enforces an order: an item can be confirmed only after the item before it, and confirming
 * reports the Travel through OnSelectListener, marks it selected and redraws the whole list. The
 * map and airport-map links open a detail screen or an airport-picture screen with data taken from
 * the bound Travel.
 */
package com.evnevex.guide.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnevex.guide.R;
import com.evnevex.guide.activity.OrderAirportPictureActivity;
import com.evnevex.guide.activity.OrderJourneyDetailActivity;
import com.evnevex.guide.data.entity.JourneyDetailPOAImpl;
import com.evnevex.guide.data.entity.JourneyPOA;
import com.evnevex.guide.data.entity.Travel;
import com.evnevex.guide.widget.ExpandTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JourneyAdapter extends RecyclerView.Adapter<JourneyAdapter.JourneyViewHolder> {

    /**
     * Held by reference, not copied: confirm taps write the select flag straight into these Travel
     * objects, and item count and positions are read from it directly, so outside changes need a
     * notify call to show.
     */
    private List<Travel> travels;

    private Context context;
    /**
     * One-based index of the item whose confirm button is drawn active: bind gives position p the
     * active style when this equals p + 1, so 3 highlights the item at index 2. A value below 1
     * makes onClick ignore every confirm tap.
     */
    private int selectedPosition;
    /**
     * Each holder copies this when it is created, so it must be set before the list first creates
     * its holders; holders made earlier keep the value they were given.
     */
    private OnSelectListener selectListener = null;
    /**
     * When true, bind hides the flight-number and airport rows for every item, whatever data the
     * item holds.
     */
    private boolean hideFlightInfo = false; // 是否隐藏所有航班信息

    /**
     * Takes effect only on the next bind; no refresh is triggered here.
     */
    public void setHideFlightInfo(boolean hideFlightInfo) {
        this.hideFlightInfo = hideFlightInfo;
    }


    public JourneyAdapter(Context context, List<Travel> travels, int selectedPosition) {
        this.context = context;
        this.travels = travels;
        this.selectedPosition = selectedPosition;
    }

    /**
     * Only changes which button bind styles as active; the caller must trigger a refresh for the
     * new value to show.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public JourneyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_journey_list_adapter, parent, false);
        return new JourneyViewHolder(view, selectListener);
    }

    @Override
    public void onBindViewHolder(JourneyViewHolder holder, int position) {
        holder.bind(travels.get(position), position);
    }

    @Override
    public int getItemCount() {
        return travels.size();
    }

    class JourneyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView timeView;//日期

        private TextView mapView;//地图按钮

        private LinearLayout desLayout;//行程安排
        private TextView desView;//行程安排内容
        private TextView desTimeView;//行程安排时间

        private LinearLayout startAddressLayout;//集合
        private TextView startAddressView;//集合地点

        private LinearLayout pickupLayout;//接机
        private TextView pickupView;

        private LinearLayout transferLayout;//送机
        private TextView transferView;


        private LinearLayout getOnTimeLayout;//上车时间
        private TextView getOnTimeView;

        private LinearLayout flightNoLayout;//flightNo
        private TextView flightNoView;

        private LinearLayout transportLayout;//终点名称
        private TextView transportView;
        private TextView transportDesView;

        private LinearLayout getOnLayout;
        private TextView getOnView;//始发名称
        private TextView getOnDesView;//始发详细信息

        private LinearLayout distanceLayout;//距离
        private TextView distanceView;

        private LinearLayout transferDesLayout;//送机目的地
        private TextView transferDesView;

        private LinearLayout airportLayout;
        private TextView airportView;
        private TextView airportMapView;

        private RelativeLayout remarkLayout;
        private ExpandTextView remarkExpandView;

        private TextView confirmView;//确认行程
        private ImageView confirmIcon;//确认行程
        private RelativeLayout confirmLayout;//确认行程

        private RecyclerView serviceRecycler;
        private RecyclerView feeRecycler;
        /**
         * Each holder owns its layout managers because a LinearLayoutManager can be attached to
         * only one RecyclerView at a time, and these are reused on every bind.
         */
        private LinearLayoutManager serviceLayoutManager = new LinearLayoutManager(context);
        private LinearLayoutManager feeLayoutManager = new LinearLayoutManager(context);
        private JourneyServiceAdapter checkInAdapter;
        private JourneyAttachmentAdapter attachmentAdapter;

        private OnSelectListener selectListener;

        public JourneyViewHolder(View view, OnSelectListener selectListener) {
            super(view);
            timeView = (TextView) view.findViewById(R.id.order_journey_list_adapter_time);
            mapView = (TextView) view.findViewById(R.id.order_journey_list_adapter_map);

            desLayout = (LinearLayout) view.findViewById(R.id.order_journey_list_adapter_des_ll);
            desView = (TextView) view.findViewById(R.id.order_journey_list_adapter_des);
            desTimeView = (TextView) view.findViewById(R.id.order_journey_list_adapter_des_time);

            startAddressLayout = (LinearLayout) view.findViewById(R.id.order_journey_list_adapter_startaddress_ll);
            startAddressView = (TextView) view.findViewById(R.id.order_journey_list_adapter_startaddress);

            pickupLayout = (LinearLayout) view.findViewById(R.id.order_journey_list_adapter_pickup_ll);
            pickupView = (TextView) view.findViewById(R.id.order_journey_list_adapter_pickup);

            transferLayout = (LinearLayout) view.findViewById(R.id.order_journey_list_adapter_transfer_ll);
            transferView = (TextView) view.findViewById(R.id.order_journey_list_adapter_transfer);

            getOnTimeLayout = (LinearLayout) view.findViewById(R.id.order_journey_list_adapter_getontime_ll);
            getOnTimeView = (TextView) view.findViewById(R.id.order_journey_list_adapter_getontime);

            flightNoLayout = (LinearLayout) view.findViewById(R.id.order_journey_list_adapter_flightNo_ll);
            flightNoView = (TextView) view.findViewById(R.id.order_journey_list_adapter_flightNo);

            transportLayout = (LinearLayout) view.findViewById(R.id.order_journey_list_adapter_transport_ll);
            transportView = (TextView) view.findViewById(R.id.order_journey_list_adapter_transport);
            transportDesView = (TextView) view.findViewById(R.id.order_journey_list_adapter_transport_des);

            getOnLayout = (LinearLayout) view.findViewById(R.id.order_journey_list_adapter_getOn_ll);
            getOnView = (TextView) view.findViewById(R.id.order_journey_list_adapter_getOn);
            getOnDesView = (TextView) view.findViewById(R.id.order_journey_list_adapter_getOn_des);

            distanceLayout = (LinearLayout) view.findViewById(R.id.order_journey_list_adapter_distance_ll);
            distanceView = (TextView) view.findViewById(R.id.order_journey_list_adapter_distance);

            transferDesLayout = (LinearLayout) view.findViewById(R.id.order_journey_list_adapter_transfer_des_ll);
            transferDesView = (TextView) view.findViewById(R.id.order_journey_list_adapter_transfer_des);

            airportLayout = (LinearLayout) view.findViewById(R.id.order_journey_list_adapter_airport_ll);
            airportView = (TextView) view.findViewById(R.id.order_journey_list_adapter_airport);
            airportMapView = (TextView) view.findViewById(R.id.order_journey_list_adapter_airport_map);

            remarkLayout = (RelativeLayout) view.findViewById(R.id.order_journey_list_adapter_remark_rl);
            remarkExpandView = (ExpandTextView) view.findViewById(R.id.order_journey_list_adapter_remark_expand);

            confirmView = (TextView) view.findViewById(R.id.order_journey_list_adapter_confirm_tv);
            confirmIcon = (ImageView) view.findViewById(R.id.order_journey_list_adapter_confirm_iv);
            confirmLayout = (RelativeLayout) view.findViewById(R.id.order_journey_list_adapter_confirm_rl);
            serviceRecycler = (RecyclerView) view.findViewById(R.id.order_journey_list_adapter_service_rv);
            feeRecycler = (RecyclerView) view.findViewById(R.id.order_journey_list_adapter_fee_rv);

            // Captured once here; later calls to setSelectListener on the adapter do not reach
            // this holder.
            this.selectListener = selectListener;

            mapView.setOnClickListener(this);
            airportMapView.setOnClickListener(this);
            confirmLayout.setOnClickListener(this);
            confirmView.setOnClickListener(this);
            // The root card view is also routed to onClick, but its id matches no case, so a tap
            // on the card body does nothing.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Confirm taps, from either the text or its surrounding layout, pass three gates
                // in order: confirming must be enabled at all, this item must not already be
                // confirmed, and the item before it must already be confirmed, which index 0
                // skips. Only then is the listener told, the flag set and every card redrawn, so
                // this card switches to its confirmed look in bind.
                case R.id.order_journey_list_adapter_confirm_tv:
                case R.id.order_journey_list_adapter_confirm_rl:
                    if (selectedPosition < 1) {
                        return;
                    }
                    if (travels.get(getPosition()).isSelect()) {
                        return;
                    }
                    if (getPosition() > 0) {
                        if (!travels.get(getPosition() - 1).isSelect()) {//第一个Item可以点，其他需要上一个确认后才能点
                            return;
                        }
                    }
                    if (selectListener != null) {
                        // The listener runs before the flag is set, so it still sees this Travel
                        // as unconfirmed.
                        selectListener.onSelect(v, getPosition(), travels.get(getPosition()));
                    }
                    travels.get(getPosition()).setSelect(true);
                    notifyDataSetChanged();
                    break;
                case R.id.order_journey_list_adapter_map:
                    // A JourneyDetailPOAImpl must be among this Travel's POA entries; without one
                    // the tap does nothing.
                    JourneyDetailPOAImpl detailPOA = findDetailPoa(travels.get(getAdapterPosition()));
                    if (detailPOA != null) {
                        Intent intent = new Intent(context, OrderJourneyDetailActivity.class);
                        intent.putExtra("key_order_date_str", travels.get(getAdapterPosition()).getDateStr());
                        intent.putExtra("key_order_detail_entity", detailPOA);
                        context.startActivity(intent);
                    }
                    break;
                case R.id.order_journey_list_adapter_airport_map:
                    // The journey's own pickup airport list takes precedence; the Travel's
                    // top-level pickup is the fallback, and when neither list has entries nothing
                    // opens.
                    if (travels.get(getAdapterPosition()).getJourney() != null && travels.get(getAdapterPosition()).getJourney().pickup != null && travels.get(getAdapterPosition()).getJourney().pickup.airportExtends != null && travels.get(getAdapterPosition()).getJourney().pickup.airportExtends.size() > 0) {
                        Intent intent = new Intent(v.getContext(), OrderAirportPictureActivity.class);
                        intent.putExtra("key_order_airport_infos", travels.get(getAdapterPosition()).getJourney().pickup.airportExtends);
                        v.getContext().startActivity(intent);
                    } else if (travels.get(getAdapterPosition()).getPickup() != null && travels.get(getAdapterPosition()).getPickup().airportExtends != null && travels.get(getAdapterPosition()).getPickup().airportExtends.size() > 0) {
                        Intent intent = new Intent(v.getContext(), OrderAirportPictureActivity.class);
                        intent.putExtra("key_order_airport_infos", travels.get(getAdapterPosition()).getPickup().airportExtends);
                        v.getContext().startActivity(intent);
                    }
                    break;
                default:
                    break;
            }
        }

        /**
         * Several sections read the same fact from two places, the Travel's journey sub-objects
         * and its top-level pickup or transfer, and each section picks its own precedence. The
         * order of blocks matters where one later block overrides an earlier one, as the
         * description block does for the map link.
         */
        public void bind(Travel travel, int position) {
            timeView.setText(travel.getDateStr());

            //地图按钮
            if (travel.getPickup() == null && travel.getTransfer() == null) {
                mapView.setVisibility(View.VISIBLE);
            } else {
                mapView.setVisibility(View.GONE);
            }
            //确认按钮/已确认按钮
            if (travel.isSelect()) {
                confirmView.setClickable(false);
                confirmView.setBackgroundResource(R.drawable.order_journey_list_confirm_ok_bg);
                confirmView.setTextColor(Color.parseColor("#E6E6E6"));
                confirmView.setText("已确认");
                if (!TextUtils.isEmpty(travel.getEmptyMsg())) {
                    confirmIcon.setVisibility(View.GONE);
                } else {
                    confirmIcon.setVisibility(View.VISIBLE);
                }
            } else {
                // Only the item at index selectedPosition - 1 gets the active red style; for
                // example selectedPosition 2 activates index 1, while every other unconfirmed item
                // gets the faded style.
                if (selectedPosition == position + 1) {
                    confirmView.setBackgroundResource(R.drawable.order_journey_list_confirm_no_bg);
                    confirmView.setTextColor(Color.parseColor("#CC2222"));
                    confirmView.setClickable(true);
                } else {
                    confirmView.setClickable(false);
                    confirmView.setBackgroundResource(R.drawable.order_journey_list_confirm_next_bg);
                    confirmView.setTextColor(Color.parseColor("#35CC2222"));
                }
                confirmView.setText("确认本日行程");
                confirmIcon.setVisibility(View.GONE);
            }

            // The description gets the stay-city text appended after a comma when present, so
            // description "X" and stay city "Y" show "X,Y". The time label is the journey's first
            // label name, so labels must hold at least one entry on this branch.
            if (travel.getJourney() != null && !TextUtils.isEmpty(travel.getJourney().description)) {
                desLayout.setVisibility(View.VISIBLE);
                String str = travel.getJourney().description;
                if (!TextUtils.isEmpty(travel.getJourney().stayCityInfo)) {
                    str = str + "," + travel.getJourney().stayCityInfo;
                }
                desView.setText(str);
                desTimeView.setText(travel.getJourney().labels.get(0).name);
                desTimeView.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(travel.getEmptyMsg())) {
                desLayout.setVisibility(View.VISIBLE);
                mapView.setVisibility(View.GONE);
                desView.setText(travel.getEmptyMsg());
                desTimeView.setVisibility(View.GONE);
            } else {
                desLayout.setVisibility(View.GONE);
            }

            if (travel.getPickup() != null && !TextUtils.isEmpty(travel.getPickup().startAddress)) {
                pickupLayout.setVisibility(View.VISIBLE);
                pickupView.setText("接机：" + travel.getPickup().startAddress);
            } else {
                pickupLayout.setVisibility(View.GONE);
            }

            if (travel.getTransfer() != null && !TextUtils.isEmpty(travel.getTransfer().destAddress)) {
                transferLayout.setVisibility(View.VISIBLE);
                transferView.setText("送机：" + travel.getTransfer().destAddress);
            } else {
                transferLayout.setVisibility(View.GONE);
            }

            //上车时间
            if (travel.getTransfer() != null) {
                if (!TextUtils.isEmpty(travel.getTransfer().serviceTimeStr)) {
                    getOnTimeLayout.setVisibility(View.VISIBLE);
                    getOnTimeView.setText(travel.getTransfer().serviceTimeStr);
                } else {
                    getOnTimeLayout.setVisibility(View.GONE);
                }
            } else {
                if (null != travel.getJourney()) {
                    if (null != travel.getJourney().transfer) {
                        if (!TextUtils.isEmpty(travel.getJourney().transfer.serviceTimeStr)) {
                            getOnTimeLayout.setVisibility(View.VISIBLE);
                            getOnTimeView.setText(travel.getJourney().transfer.serviceTimeStr);
                        } else {
                            getOnTimeLayout.setVisibility(View.GONE);
                        }
                    } else {
                        getOnTimeLayout.setVisibility(View.GONE);
                    }
                } else {
                    getOnTimeLayout.setVisibility(View.GONE);
                }
            }

            //集合地点
            if (null != travel.getJourney()) {
                if (null != travel.getJourney().pickup) {
                    if (!TextUtils.isEmpty(travel.getJourney().pickup.startAddress)) {
                        startAddressLayout.setVisibility(View.VISIBLE);
                        startAddressView.setText(travel.getJourney().pickup.startAddress);
                    } else {
                        startAddressLayout.setVisibility(View.GONE);
                    }
                } else {
                    startAddressLayout.setVisibility(View.GONE);
                }
            } else {
                startAddressLayout.setVisibility(View.GONE);
            }

            //航班号、机场信息
            if (hideFlightInfo) {
                flightNoLayout.setVisibility(View.GONE);
                airportLayout.setVisibility(View.GONE);
            } else {
                if (travel.getJourney() != null) {
                    if (travel.getJourney().pickup != null && !TextUtils.isEmpty(travel.getJourney().pickup.flightNo)) {
                        flightNoLayout.setVisibility(View.VISIBLE);
                        flightNoView.setText(travel.getJourney().pickup.flightNo + "(预计" + travel.getJourney().pickup.serviceTimeStr + "到达)");
                    } else {
                        flightNoLayout.setVisibility(View.GONE);
                    }

                    if (travel.getJourney().pickup != null && travel.getJourney().pickup.airportExtends != null && travel.getJourney().pickup.airportExtends.size() > 0) {
                        airportLayout.setVisibility(View.VISIBLE);
                        airportView.setText(travel.getJourney().pickup.airportExtends.get(0).pickupDesc);
                    } else {
                        airportLayout.setVisibility(View.GONE);
                    }
                } else if (travel.getPickup() != null) {
                    if (!TextUtils.isEmpty(travel.getPickup().flightNo)) {
                        flightNoLayout.setVisibility(View.VISIBLE);
                        flightNoView.setText(travel.getPickup().flightNo + "(预计" + travel.getPickup().serviceTimeStr + "到达)");
                    } else {
                        flightNoLayout.setVisibility(View.GONE);
                    }

                    if (travel.getPickup().airportExtends != null && travel.getPickup().airportExtends.size() > 0) {
                        airportLayout.setVisibility(View.VISIBLE);
                        airportView.setText(travel.getPickup().airportExtends.get(0).pickupDesc);
                    } else {
                        airportLayout.setVisibility(View.GONE);
                    }
                } else {
                    flightNoLayout.setVisibility(View.GONE);
                    airportLayout.setVisibility(View.GONE);
                }
            }

            //终点名称, pickup
            if (travel.getPickup() != null) {
                if (!TextUtils.isEmpty(travel.getPickup().destAddress)) {
                    transportLayout.setVisibility(View.VISIBLE);
                    transportView.setText(travel.getPickup().destAddress);
                    if (TextUtils.isEmpty(travel.getPickup().destAddressDetail)) {
                        transportDesView.setVisibility(View.GONE);
                    } else {
                        transportDesView.setVisibility(View.VISIBLE);
                        transportDesView.setText(travel.getPickup().destAddressDetail);
                    }
                } else {
                    transportLayout.setVisibility(View.GONE);
                }
            } else {
                transportLayout.setVisibility(View.GONE);
            }


            // The transfer destination row uses only the journey's transfer.
            if (travel.getJourney() != null && travel.getJourney().transfer != null) {
                if (!TextUtils.isEmpty(travel.getJourney().transfer.destAddress)) {
                    transferDesLayout.setVisibility(View.VISIBLE);
                    transferDesView.setText(travel.getJourney().transfer.destAddress);
                } else {
                    transferDesLayout.setVisibility(View.GONE);
                }
            } else {
                transferDesLayout.setVisibility(View.GONE);
            }


            //始发名称
            if (travel.getTransfer() != null && !TextUtils.isEmpty(travel.getTransfer().startAddress)) {
                getOnLayout.setVisibility(View.VISIBLE);
                getOnView.setText(travel.getTransfer().startAddress);
                if (TextUtils.isEmpty(travel.getTransfer().startAddressDetail)) {
                    getOnDesView.setVisibility(View.GONE);
                } else {
                    getOnDesView.setVisibility(View.VISIBLE);
                    getOnDesView.setText(travel.getTransfer().startAddressDetail);
                }
            } else {
                getOnLayout.setVisibility(View.GONE);
            }

            //里程
            if (travel.getPickup() != null && travel.getPickup().distance != 0) {
                distanceLayout.setVisibility(View.VISIBLE);
                String distance = travel.getPickup().distance + "公里";
                distanceView.setText(distance);
            } else if (travel.getTransfer() != null && travel.getTransfer().distance != 0) {
                distanceLayout.setVisibility(View.VISIBLE);
                String distance = travel.getTransfer().distance + "公里";
                distanceView.setText(distance);
            } else {
                distanceLayout.setVisibility(View.GONE);
            }

            //备注
            if (travel.getJourney() != null && !TextUtils.isEmpty(travel.getJourney().remark)) {
                remarkLayout.setVisibility(View.VISIBLE);
                remarkExpandView.setCollapseTextColor(Color.parseColor("#477AAC"));
                remarkExpandView.setExpandTextColor(Color.parseColor("#477AAC"));
                final String remarkStr = removeWhitespace(travel.getJourney().remark);

                remarkExpandView.setExpandableText("                   " + remarkStr, travel.getJourney().isState(), new ExpandTextView.ExpandListener() {
                    @Override
                    public void onExpand() {
                        travel.getJourney().setState(!travel.getJourney().isState());
                        remarkExpandView.setChanged(travel.getJourney().isState());
                    }

                    @Override
                    public void onCollapse() {
                        travel.getJourney().setState(!travel.getJourney().isState());
                        remarkExpandView.setChanged(travel.getJourney().isState());
                    }
                });
            } else {
                remarkLayout.setVisibility(View.GONE);
            }

            //附加费
            if (travel.getJob() != null && travel.getJob().attachments != null && travel.getJob().attachments.size() > 0) {
                feeRecycler.setVisibility(View.VISIBLE);
                attachmentAdapter = new JourneyAttachmentAdapter(travel.getJob().attachments);
                feeRecycler.setLayoutManager(feeLayoutManager);
                feeRecycler.setAdapter(attachmentAdapter);
            }else {
                feeRecycler.setVisibility(View.GONE);
            }

            //特殊需求
            if (travel.getJourney() != null) {
                if ((travel.getJourney().transfer != null && travel.getJourney().transfer.isCheckin == 1) || (travel.getJourney().pickup != null && travel.getJourney().pickup.isFlightSign == 1) || (travel.getJourney().pickup != null && travel.getJourney().pickup.isHotelCheckIn == 1)) {
                    serviceRecycler.setVisibility(View.VISIBLE);
                    List<String> strings = new ArrayList<>();
                    if (travel.getJourney().pickup != null && travel.getJourney().pickup.isFlightSign == 1) {
                        strings.add("需要举牌接机");
                    }
                    if (travel.getJourney().pickup != null && travel.getJourney().pickup.isHotelCheckIn == 1) {
                        strings.add("需要协助酒店check in");
                    }
                    if (travel.getJourney().transfer != null && travel.getJourney().transfer.isCheckin == 1) {
                        strings.add("需要协助值机");
                    }
                    checkInAdapter = new JourneyServiceAdapter(strings);
                    serviceRecycler.setLayoutManager(serviceLayoutManager);
                    serviceRecycler.setAdapter(checkInAdapter);
                } else {
                    serviceRecycler.setVisibility(View.GONE);
                }
            } else if (travel.getPickup() != null) {
                if (travel.getPickup().isFlightSign == 1 || travel.getPickup().isHotelCheckIn == 1) {
                    serviceRecycler.setVisibility(View.VISIBLE);
                    List<String> strings = new ArrayList<>();
                    if (travel.getPickup().isFlightSign == 1) {
                        strings.add("需要举牌接机");
                    }
                    if (travel.getPickup().isHotelCheckIn == 1) {
                        strings.add("需要协助酒店check in");
                    }
                    checkInAdapter = new JourneyServiceAdapter(strings);
                    serviceRecycler.setLayoutManager(serviceLayoutManager);
                    serviceRecycler.setAdapter(checkInAdapter);
                } else {
                    serviceRecycler.setVisibility(View.GONE);
                }
            } else if (travel.getTransfer() != null) {
                if (travel.getTransfer().isCheckin == 1) {
                    serviceRecycler.setVisibility(View.VISIBLE);
                    List<String> strings = new ArrayList<>();
                    if (travel.getTransfer().isCheckin == 1) {
                        strings.add("需要协助值机");
                    }
                    checkInAdapter = new JourneyServiceAdapter(strings);
                    serviceRecycler.setLayoutManager(serviceLayoutManager);
                    serviceRecycler.setAdapter(checkInAdapter);
                } else {
                    serviceRecycler.setVisibility(View.GONE);
                }
            } else {
                serviceRecycler.setVisibility(View.GONE);
            }
        }

        /**
         * Scans the whole list and keeps the last JourneyDetailPOAImpl found, returning null when
         * there is none; the list itself must be non-null because the loop iterates it directly.
         */
        private JourneyDetailPOAImpl findDetailPoa(Travel travel) {
            JourneyDetailPOAImpl impl = null;
            for (JourneyPOA poa : travel.getJourneyPOAList()) {
                if (poa instanceof JourneyDetailPOAImpl) {
                    impl = (JourneyDetailPOAImpl) poa;
                }
            }
            return impl;
        }

        /**
         * The first alternative \s* already matches every whitespace run, tabs and line breaks
         * included, so all whitespace is removed: "a b\nc" becomes "abc". The pattern is compiled
         * again on each call.
         */
        public String removeWhitespace(String str) {
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            return m.replaceAll("");
        }
    }

    /**
     * Gets the tapped view, the item's position and its Travel, called before the Travel is marked
     * selected.
     */
    public interface OnSelectListener {
        void onSelect(View view, int position, Travel travel);
    }
}
