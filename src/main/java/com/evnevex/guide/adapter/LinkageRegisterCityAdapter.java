/*
 * Shows a list of City entries in a linkage recycler view: Chinese and English names, a hot-city
 * marker, a selected style and, optionally, a section letter heading. onCreateViewHolder inflates
 * a comm_city_item row, and CityHolder binds its fields through ButterKnife. onBindViewHolder then
 * fills those fields from data, the list kept by LinkageAdapter. Section headings come from
 * getSectionCode and getItemType together: a row shows its letter only if it is the first row
 * whose initial matches. setShowSection only sets a flag that is read during binding, so rows that
 * are already bound change only when they are bound again.
 */
package com.evnevex.guide.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnevex.guide.R;
import com.evnevex.guide.data.entity.City;
import com.evnevex.guide.widget.linkageRecyclerView.LinkageAdapter;

import java.util.List;

public class LinkageRegisterCityAdapter extends LinkageAdapter<City> {

    private Context context;
    /**
     * Off by default, so no section letters show until setShowSection(true).
     */
    private boolean showSection = false;
    public LinkageRegisterCityAdapter(List<City> dataList, Context context) {
        super(dataList);
        this.context = context;
    }

    public void setShowSection(boolean isShow) {
        this.showSection = isShow;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CityHolder(LayoutInflater.from(this.context).inflate(R.layout.comm_city_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CityHolder cityHolder = (CityHolder) holder;
        final City city = data.get(position);
        cityHolder.cityName.setText(city.getCityName());
        cityHolder.cityEnName.setText(city.getEnName());
        // Only the value 1 marks a hot city; GONE removes the marker's space from the row.
        if (city.getIsHotCity() == 1) {
            cityHolder.hotIcon.setVisibility(View.VISIBLE);
        } else {
            cityHolder.hotIcon.setVisibility(View.GONE);
        }
        if (showSection) {
            int section = getSectionCode(position);
            // For rows with initials A, A, B, position 1 gets code 65, and getItemType(65) returns
            // 0. Because 0 is not 1, the heading is hidden, and only position 0 shows 'A'. This
            // runs a full scan for each bound row.
            if (position == getItemType(section)) {
                cityHolder.section.setVisibility(View.VISIBLE);
                cityHolder.section.setText(city.getFirstPy());
            } else {
                cityHolder.section.setVisibility(View.GONE);
            }
        } else {
            cityHolder.section.setVisibility(View.GONE);
        }
        // Both branches set colour and icon visibility, so a recycled row never keeps the previous
        // city's selected style.
        if (city.selected) {
            cityHolder.cityName.setTextColor(0xFFFFC100);
            cityHolder.cityEnName.setTextColor(0xFFFFC100);
            cityHolder.selectIcon.setVisibility(View.VISIBLE);
        } else {
            cityHolder.cityName.setTextColor(0xFF111111);
            cityHolder.cityEnName.setTextColor(0xFF898989);
            cityHolder.selectIcon.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A plain click is passed to itemLongClickListener, and only when one is set and
                // the city is enabled. The position passed is the one captured when the row was
                // bound.
                if (itemLongClickListener != null && city.enable) {
                    itemLongClickListener.onItemLongClick(city, position);
                }
            }
        });
    }

    /**
     * Returns the raw first character of the pinyin initial as an int, without upper-casing it. An
     * empty or null initial gives 0, and getItemType finds no row for 0.
     */
    public int getSectionCode(int i) {
        if (TextUtils.isEmpty(data.get(i).getFirstPy())) {
            return 0;
        }
        return data.get(i).getFirstPy().charAt(0);
    }

    // Position of the first city whose upper-cased pinyin initial equals the code, or -1.
    @Override
    public int getItemType(int code) {
        for (int i = 0; i < this.getItemCount(); i++) {
            String letters = data.get(i).getFirstPy();
            if (TextUtils.isEmpty(letters)) {
                continue;
            }
            int sectionCode = letters.toUpperCase().charAt(0);
            if (sectionCode == code) {
                return i;
            }
        }
        // -1 never equals a row position, so a code with no matching row shows no heading.
        return -1;
    }

    class CityHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.section_letter)
        TextView section;
        @BindView(R.id.comm_city_name)
        TextView cityName;
        @BindView(R.id.comm_city_en_name)
        TextView cityEnName;
        @BindView(R.id.comm_city_hot)
        View hotIcon;
        @BindView(R.id.selected_icon)
        View selectIcon;

        public CityHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
