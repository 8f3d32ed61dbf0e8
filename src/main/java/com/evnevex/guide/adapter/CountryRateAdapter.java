/*
 * Shows currency names and rates from a JSON array string, one row per array element, with an
 * inner holder for the two text views. The string is parsed once in the constructor, and each bind
 * reads currencyName and currencyRate from its element. Clicks pass the original JSON string and
 * the row position to a CountryClickListener, which reads the element itself.
 */
package com.evnevex.guide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnevex.guide.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CountryRateAdapter extends RecyclerView.Adapter {

    Context context;
    String json;
    JSONArray rates;
    private CountryClickListener clickListener;
    public CountryRateAdapter(String json,Context context){
        this.json = json;
        this.context = context;
        try {
            // A parse failure is only printed and rates stays null, so the json must be a valid
            // array for getItemCount to work.
            rates = new JSONArray(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRateHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindRate((CountryRateViewHolder)holder,position);
    }

    @Override
    public int getItemCount() {
        return rates.length();
    }

    public CountryRateViewHolder createRateHolder(ViewGroup parent, int viewType) {
        View cView = LayoutInflater.from(context)
                .inflate(
                        R.layout.choose_counrty_rate_item, parent,
                        false);
        CountryRateViewHolder holder = new CountryRateViewHolder(cView);
        return holder;
    }

    public void setClickListener(CountryClickListener listener){
        this.clickListener = listener;
    }

    public void bindRate(CountryRateViewHolder holder,final int position) {
        try {
            JSONObject rate = rates.getJSONObject(position);
            // getString throws when a key is missing, and the catch below then leaves that row's
            // texts unset.
            String currencyName = rate.getString("currencyName");
            String currencyRate = rate.getString("currencyRate");
            holder.nameView.setText(currencyName);
            holder.valueView.setText(currencyRate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The listener is read at bind time, so one set after rows are bound reaches them only
        // when they are bound again.
        if(clickListener!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Every row passes the same raw json, and only the position differs.
                    clickListener.onCountryClick(json,position);
                }
            });
        }

    }
    public class CountryRateViewHolder extends RecyclerView.ViewHolder{

        TextView nameView ;
        TextView valueView;

        public CountryRateViewHolder(View view) {
            super(view);
            nameView = (TextView)view.findViewById(R.id.choose_counrty_rate_item_tv_name);
            valueView = (TextView)view.findViewById(R.id.choose_counrty_rate_item_tv_value);
        }
    }

    public interface CountryClickListener{
        void onCountryClick(String json, int position);
    }
}
