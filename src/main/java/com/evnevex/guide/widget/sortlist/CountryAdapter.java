/*
 * Feeds an AdapterView with Country rows, each showing the name and code joined by "+". A letter
 * header appears above the first row of each initial-letter group. getView finds a row's section
 * with getSectionForPosition and shows the header only when getPositionForSection returns that
 * same row. Each group therefore gets one header, at its first occurrence, so the list must be
 * sorted by pinyin for the groups to be contiguous. setCountries swaps the list and refreshes the
 * views; showSections can turn headers off.
 */
package com.evnevex.guide.widget.sortlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.evnevex.guide.R;
import com.evnevex.guide.data.entity.Country;

import java.util.List;

public class CountryAdapter extends BaseAdapter implements SectionIndexer{
	private List<Country> countries;
	private final Context context;
	private boolean showSections = true;
	public void setShowSections(boolean showSections) {
		this.showSections = showSections;
	}
	public CountryAdapter(Context context, List<Country> countries) {
		super();
		this.context = context;
		this.countries = countries;
	}
	public CountryAdapter(Context context, List<Country> countries, boolean showSections) {
		this(context, countries);
		this.showSections = showSections;
	}
	public void setCountries(List<Country> countries) {
		this.countries = countries;
		this.notifyDataSetChanged();
	}
	public int getCount() {
		// A null list is treated as empty, so the view asks for no rows.
		return countries == null ? 0 : countries.size();
	}
	public Object getItem(int position) {
		return countries.get(position);
	}
	public long getItemId(int position) {
		return position;
	}
	public View getView(int position, View convertView, ViewGroup parent) {
		CountryViewHolder holder;
		Country nextCountry = countries.get(position);
		// Only a fresh row is inflated and has its child views cached in a holder stored as the
		// view's tag. A recycled row reuses that holder and skips findViewById.
		if (convertView == null) {
			holder = new CountryViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.sortlist_country_item, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.title); // 国家名
			holder.catalogView = (TextView) convertView.findViewById(R.id.catalog); // 字母目录
			holder.codeView = (TextView) convertView.findViewById(R.id.code); // 国家区号
			holder.bottomLineView = convertView.findViewById(R.id.section_bottom_line);
			holder.topLineView = convertView.findViewById(R.id.section_top_line);
			convertView.setTag(holder);
		} else {
			holder = (CountryViewHolder) convertView.getTag();
		}
		int section = getSectionForPosition(position);
		// Example with rows "A", "A", "B". Row 2 has section 'B' (66), and
		// getPositionForSection(66) returns 2, so B's header shows there. Row 1 maps back to 0,
		// which is not 1, so it gets no header.
		if (position == getPositionForSection(section) && showSections) {
			holder.catalogView.setVisibility(View.VISIBLE);
			holder.catalogView.setText(nextCountry.getFirstPy());
			if(position == 0){ //第一个item顶部分隔线不显示
				holder.topLineView.setVisibility(View.GONE);
			}else{
				holder.topLineView.setVisibility(View.VISIBLE);
			}
			holder.bottomLineView.setVisibility(View.VISIBLE);
		} else {
			// All three header views are hidden explicitly because a recycled row may still be
			// showing them from an earlier position.
			holder.catalogView.setVisibility(View.GONE);
			holder.bottomLineView.setVisibility(View.GONE);
			holder.topLineView.setVisibility(View.GONE);
		}

		holder.titleView.setText(countries.get(position).getName()+"+"+countries.get(position).getCode());
		// The code is already part of the title text, so its separate view stays hidden.
		holder.codeView.setVisibility(View.GONE);
		return convertView;
	}

	static final class CountryViewHolder {
		TextView catalogView; // 字母目录
		TextView titleView; // 国家名
		TextView codeView; // 国家区号
		View bottomLineView; // 分隔线
		View topLineView; // 顶部分隔线
	}

	/**
	 * The section number is the char code of the pinyin's first character, e.g. 'C' gives 67. Null
	 * pinyin gives 0. getPositionForSection skips null pinyin, so such a row never maps back to
	 * itself and gets no header.
	 */
	public int getSectionForPosition(int position) {
		if(countries.get(position).getFirstPy()==null){
			return 0;
		}else{
			return countries.get(position).getFirstPy().charAt(0);
		}
	}
	public Object[] getSections() {
		return null;
	}
	public int getPositionForSection(int sectionIndex) {
		// Linear scan from the top, so each getView call may walk the whole list.
		for (int i = 0; i < getCount(); i++) {
			String firstPy = countries.get(i).getFirstPy();// 实体类，获取中文排序首字母
			if(firstPy!=null){
				// Only this side is uppercased before comparing with the section number.
				char firstChar = firstPy.toUpperCase().charAt(0);
				if (firstChar == sectionIndex) {
					return i;
				}
			}
		}
		// Returned when no row starts with the requested character.
		return -1;
	}
	private String toSectionLetter(String string) {
		String letter = string.trim().substring(0, 1).toUpperCase();
		if (letter.matches("[A-Z]"))
			return letter;
		return "#";
	}
}
