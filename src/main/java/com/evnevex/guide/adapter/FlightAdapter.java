/*
 * Lists flights in a list view. Each row shows a title plus departure and arrival time and airport
 * from one FlightBean. The list is replaced or extended from outside, and neither method refreshes
 * the view, so the caller must call notifyDataSetChanged afterwards.
 */
package com.evnevex.guide.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evnevex.guide.R;
import com.evnevex.guide.data.bean.FlightBean;

import java.util.ArrayList;
import java.util.List;

public class FlightAdapter extends BaseAdapter{

    /**
     * Public and reassignable: setFlights can make this the caller's own list object.
     */
    public List<FlightBean> flights = new ArrayList<>();
    private ViewHolder holder;
    private LayoutInflater inflater;

    public FlightAdapter(Activity activity){
        this.inflater = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    }

    /**
     * Appends without notifying the list view.
     */
    public void addFlights(List<FlightBean> flightBeans){
        flights.addAll(flightBeans);
    }

    /**
     * A non-null list is adopted as is, not copied. Null clears whatever list is currently held,
     * which after an earlier call is the caller's own list.
     */
    public void setFlights(List<FlightBean> flightBeans){
        if(null != flightBeans){
            this.flights = flightBeans;
        }else {
            this.flights.clear();
        }
    }

    @Override
    public int getCount() {
        return flights.size();
    }

    @Override
    public Object getItem(int position) {
        return flights.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder is inflated and its views looked up once per new row; recycled rows take the
        // holder back from their tag.
        if(convertView ==null){
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_flight,null,false);
            holder.titleView = (TextView) convertView.findViewById(R.id.item_flight_title);
            holder.fromTimeView = (TextView) convertView.findViewById(R.id.from_city_time);
            holder.fromCityView = (TextView) convertView.findViewById(R.id.from_city);
            holder.toTimeView = (TextView) convertView.findViewById(R.id.end_city_time);
            holder.toCityView = (TextView) convertView.findViewById(R.id.end_city);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        FlightBean bean = flights.get(position);
        // With no company name the title is just the flight number; otherwise the company and
        // flight number are joined by two spaces.
        if(TextUtils.isEmpty(bean.company))
            holder.titleView.setText(bean.flightNo);
        else
            holder.titleView.setText(bean.company +"  " + bean.flightNo);
        holder.fromTimeView.setText(bean.depTime);
        holder.toTimeView.setText(bean.arrTime);
        holder.fromCityView.setText(bean.depAirport);
        holder.toCityView.setText(bean.arrAirport);
        return convertView;
    }

    class ViewHolder {
        public TextView titleView;
        public TextView fromTimeView;
        public TextView fromCityView;
        public TextView toTimeView;
        public TextView toCityView;
    }
}
