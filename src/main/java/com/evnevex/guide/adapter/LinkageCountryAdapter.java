/*
 * Lists countries with a letter header on the first row of each first letter, and gives selected
 * countries a darker background. A row counts as the first of its letter when getItemType,
 * scanning from the top, returns that row's own position for the letter given by getLetterAt. Taps
 * go to the base class's item-click listener with the country and its position.
 */
package com.evnevex.guide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnevex.guide.R;
import com.evnevex.guide.data.entity.Country;
import com.evnevex.guide.widget.linkageRecyclerView.LinkageAdapter;

import java.util.List;

public class LinkageCountryAdapter extends LinkageAdapter<Country> {

    private Context context;

    public LinkageCountryAdapter(List data, Context context) {
        super(data);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CountryViewHolder(LayoutInflater.from(context).inflate(R.layout.sortlist_country_item, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final CountryViewHolder countryViewHolder = (CountryViewHolder) holder;
        final Country country = (Country) data.get(position);

        // For example, with first letters A, A, B: row 1 gets 'A', whose first index is 0, so it
        // shows no header. Row 2 gets 'B', first found at index 2, so its header shows.
        if (position == getItemType(getLetterAt(position))) {//改首字母Item
            countryViewHolder.tvLetter.setVisibility(View.VISIBLE);
            countryViewHolder.tvLetter.setText(country.getFirstPy());
            // Row 0 has nothing above it, so its top divider is hidden.
            if (position == 0) {//第一个有首字母的
                countryViewHolder.sectionTopLine.setVisibility(View.GONE);
            } else {
                countryViewHolder.sectionTopLine.setVisibility(View.VISIBLE);
            }
            countryViewHolder.sectionBottomLine.setVisibility(View.VISIBLE);
        } else {
            countryViewHolder.tvLetter.setVisibility(View.GONE);
            countryViewHolder.sectionBottomLine.setVisibility(View.GONE);
            countryViewHolder.sectionTopLine.setVisibility(View.GONE);
        }
        countryViewHolder.tvTitle.setText(data.get(position).getName());
        // Country codes are never shown in this list.
        countryViewHolder.tvCode.setVisibility(View.GONE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(country, position);
                }
            }
        });
        // Set on every bind because recycled rows keep their old background.
        if (country.selected)
            holder.itemView.setBackgroundColor(0xffededed);
        else
            holder.itemView.setBackgroundColor(0xffffffff);
    }

    static class CountryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.catalog)
        TextView tvLetter;
        @BindView(R.id.title)
        TextView tvTitle;

        @BindView(R.id.code)
        TextView tvCode;

        @BindView(R.id.section_top_line)
        View sectionTopLine;
        @BindView(R.id.section_bottom_line)
        View sectionBottomLine;

        public CountryViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //获取该位置的首字母
    public int getLetterAt(int position) {
        // Returns the char code of the first letter, e.g. 66 for 'B', or 0 when firstPy is null.
        if (data.get(position).getFirstPy() == null) return 0;
        return data.get(position).getFirstPy().charAt(0);
    }

    //根据首字母 获取position
    @Override
    public int getItemType(int letter) {
        // Linear scan that returns the first index whose uppercased first letter equals letter, or
        // -1 when none does. Every bind calls it, so binding a row takes time proportional to the
        // list length.
        for (int i = 0; i < getItemCount(); i++) {
            String titile = ((Country) data.get(i)).getFirstPy();
            if (titile == null)
                continue;
            if (titile.toUpperCase().charAt(0) == letter) {
                return i;
            }
        }
        return -1;
    }
}
