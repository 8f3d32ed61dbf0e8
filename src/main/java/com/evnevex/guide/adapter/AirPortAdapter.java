/*
 * Feeds a ListView of airports grouped into lettered sections, binding each AirPort to a row built
 * from the chooseairitem layout and recycled through a view holder. Rows flagged isFirst open a
 * section and show its cityFirstLetter as a header. That header gets a top divider for any label
 * other than the two fixed header labels. findPositionByLetter lets a side index jump to a
 * section, and setAirPorts swaps the whole list and redraws.
 */
package com.evnevex.guide.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evnevex.guide.R;
import com.evnevex.guide.data.bean.AirPort;

import java.util.ArrayList;

public class AirPortAdapter extends BaseAdapter {

    private ArrayList<AirPort> airPorts;
    private Context context;

    public AirPortAdapter(ArrayList<AirPort> airPorts, Context context) {
        this.airPorts = airPorts;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be created before any data arrives.
        return airPorts == null ? 0 : airPorts.size();
    }

    @Override
    public Object getItem(int position) {
        return airPorts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AirPort airPort = airPorts.get(position);
        AirPortViewHolder holder = null;
        // Views are looked up once per inflated row and cached in the holder with setTag, and a
        // recycled convertView reuses that holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.chooseairitem, null);
            holder = new AirPortViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            holder.catalogView = (TextView) convertView.findViewById(R.id.catalog);
            holder.codeView = (TextView) convertView.findViewById(R.id.code);
            holder.bottomLine=convertView.findViewById(R.id.section_bottom_line);
            holder.topLine=convertView.findViewById(R.id.section_top_line);
            convertView.setTag(holder);
        } else {
            holder = (AirPortViewHolder) convertView.getTag();
        }
            // Both branches set the catalog and top line visibility because a recycled row keeps
            // whatever state the previous item left on it.
            if(airPort.isFirst){
                holder.catalogView.setVisibility(View.VISIBLE);
                holder.catalogView.setText(airPorts.get(position).cityFirstLetter);
                if(!"热门机场".equals(airPort.cityFirstLetter)
                        &&!"搜索历史".equals(airPort.cityFirstLetter)){
                    holder.topLine.setVisibility(View.VISIBLE);
                }else{
                    holder.topLine.setVisibility(View.GONE);
                }
            }else {
                holder.bottomLine.setVisibility(View.GONE);
                holder.topLine.setVisibility(View.GONE);
                holder.catalogView.setVisibility(View.GONE);
            }

        // The dash appears only when airportName is non-empty: city "X" with airport "Y" shows
        // "X-Y", and with an empty airport name only "X" shows.
        holder.titleView.setText(airPorts.get(position).cityName + (TextUtils.isEmpty(airPorts.get(position).airportName) ? "" : "-") + airPorts.get(position).airportName);
        holder.codeView.setVisibility(View.GONE);
        return convertView;
    }

    /**
     * Returns the first index whose cityFirstLetter contains the letter, or -1 if none does; for
     * labels A, A, B and input "B" the result is 2. Matching uses contains, so a longer label
     * matches any letter inside it.
     */
    public int findPositionByLetter(String letter) {
        for (int i = 0; i < getCount(); i++) {
            if (airPorts.get(i).cityFirstLetter.contains(letter)) {
                return i;
            }
        }
        return -1;
    }

    public class AirPortViewHolder {
        public TextView titleView;
        public TextView catalogView;
        public TextView codeView;
        public View topLine;
        public View bottomLine;
    }

    public void setAirPorts(ArrayList<AirPort> airPorts) {
        this.airPorts = airPorts;
        notifyDataSetChanged();
    }
}
