/*
 * Feeds a ListView with cities grouped under initial-letter headers, one row per WorldCity.
 * getView asks getSectionForPosition for the character code of the row's initial, then asks
 * getPositionForSection for the first row carrying that code. The header and its divider lines
 * show only when the two positions match and showSection is on. Grouping is decided only by first
 * occurrence, so the list is expected to arrive already ordered by initial. placeNameMode decides
 * whether a second line with the place name appears.
 */
package com.evnevex.guide.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.evnevex.guide.R;
import com.evnevex.guide.data.entity.WorldCity;

import java.util.List;

public class CitySortAdapter extends BaseAdapter implements SectionIndexer {

    /**
     * May be null after the one-argument constructor; getCount then reports 0, but getItem,
     * getView and the section methods index it directly, so it must be set before rows are
     * requested.
     */
    private List<WorldCity> cities;
    private final Context context;
    /**
     * 0 hides the place-name line and any other value shows it; setPlaceNameMode does not refresh,
     * so the change appears on rows bound afterwards.
     */
    private int placeNameMode = 0;
    /**
     * When false, no row shows a section header, whatever its initial.
     */
    private boolean showSection = true;

    public CitySortAdapter(Context context) {
        super();
        this.context = context;
    }

    public CitySortAdapter(Context context, List<WorldCity> cities) {
        super();
        this.context = context;
        this.cities = cities;
    }

    /**
     * Takes effect only on rows bound afterwards; this setter does not redraw the list.
     */
    public void setShowSection(boolean showSection) {
        this.showSection = showSection;
    }

    public CitySortAdapter(Context context, List<WorldCity> cities, boolean showSection) {
        this(context, cities);
        this.showSection = showSection;
    }

    /**
     * Stores the given list object itself and redraws, so later changes to that list show on the
     * next refresh.
     */
    public void setCities(List<WorldCity> cities) {
        this.cities = cities;
        notifyDataSetChanged();
    }

    public int getCount() {
        return cities == null ? 0 : cities.size();
    }

    public Object getItem(int position) {
        return cities.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        final WorldCity city = cities.get(position);
        CityViewHolder viewHolder;
        // Only a new row is inflated and has its child views cached in a holder tag; a recycled
        // row reuses that holder, so the lookups run once per row view.
        if (convertView == null) {
            viewHolder = new CityViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.sortlist_country_item, null);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.title);
            viewHolder.catalogView = (TextView) convertView.findViewById(R.id.catalog);
            viewHolder.codeView = (TextView) convertView.findViewById(R.id.code);
            viewHolder.bottomLine = convertView.findViewById(R.id.section_bottom_line);
            viewHolder.topLine = convertView.findViewById(R.id.section_top_line);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CityViewHolder) convertView.getTag();
        }
        // 根据position 获取分类的首字母的Char ascii值
        int section = getSectionForPosition(position);
        // 如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
        if ((position == getPositionForSection(section)) && showSection) {
            viewHolder.catalogView.setVisibility(View.VISIBLE);
            viewHolder.catalogView.setText(city.getInitial());
            if (position == 0) { //第一个，不显示顶部分割线
                viewHolder.topLine.setVisibility(View.GONE);
            } else {
                viewHolder.topLine.setVisibility(View.VISIBLE);
            }
            viewHolder.bottomLine.setVisibility(View.VISIBLE);
        } else {
            // Both branches set every line and the header, because a recycled row may still carry
            // the header of its previous item.
            viewHolder.catalogView.setVisibility(View.GONE);
            viewHolder.bottomLine.setVisibility(View.GONE);
            viewHolder.topLine.setVisibility(View.GONE);
        }
        viewHolder.titleView.setText(city.getCnName());
        if (placeNameMode == 0) {
            viewHolder.codeView.setVisibility(View.GONE);
        } else {
            viewHolder.codeView.setVisibility(View.VISIBLE);
            viewHolder.codeView.setText(city.getPlaceName());
        }
        return convertView;
    }

    /**
     * 提取首字母
     */
    public int getSectionForPosition(int position) {
        if (TextUtils.isEmpty(cities.get(position).getInitial())) {
            return 0;
        } else {
            return cities.get(position).getInitial().charAt(0);
        }
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            String sortStr = cities.get(i).getInitial();
            if (TextUtils.isEmpty(sortStr)) {
                continue;
            }
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 提取英文的首字母，非英文字母用#代替。
     */
    private String getSectionLetter(String initial) {
        // Trims the text, takes the first character and uppercases it; anything outside A to Z
        // becomes #. An empty trimmed string throws from substring.
        String section = initial.trim().substring(0, 1).toUpperCase();
        if (section.matches("[A-Z]")) {
            return section;
        } else {
            return "#";
        }
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    public void replaceCities(List list) {
        this.cities = list;
        notifyDataSetChanged();
    }

    /**
     * Stored as the row view's tag so rebinding can skip the view lookups.
     */
    final static class CityViewHolder {
        TextView catalogView;
        TextView titleView;
        TextView codeView;
        View bottomLine;
        View topLine;
    }

    /**
     * 切换地名展示模式
     *
     * @param mode 0 不展示地名，非0展示地名
     */
    public void setPlaceNameMode(int mode) {
        this.placeNameMode = mode;
    }
}
