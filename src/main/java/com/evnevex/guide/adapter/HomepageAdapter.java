/*
 * Drives a homepage list built from single-entry maps, where each map's key picks the row type and
 * its value carries that row's data. The header takes a profile or a String, the info block a
 * profile, a review an Evaluate, review tags a List, and the empty and offline rows take nothing.
 * getItemViewType and onBindViewHolder both read the first key of the map, so each map should hold
 * one entry. Callers fill the list through the setters, which always notify a full data change,
 * and should register listeners before rows bind. The header bind saves the tab widget so
 * getTabViewScreenY and selectTab can reach it later.
 */
package com.evnevex.guide.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnevex.guide.R;
import com.evnevex.guide.adapter.viewholder.EvaluateTagVH;
import com.evnevex.guide.adapter.viewholder.EvaluateVH;
import com.evnevex.guide.data.bean.MyProfileBean;
import com.evnevex.guide.data.entity.Evaluate;
import com.evnevex.guide.widget.homepage.HomePageAlbumView;
import com.evnevex.guide.widget.homepage.HomePageBasicInfoView;
import com.evnevex.guide.widget.homepage.HomePageCarsView;
import com.evnevex.guide.widget.homepage.HomePageHeader;
import com.evnevex.guide.widget.homepage.HomePageStoryView;
import com.evnevex.guide.widget.homepage.HomePageTabView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HomepageAdapter extends RecyclerView.Adapter {
    /**
     * Row types double as the map keys in items; onCreateViewHolder returns null for any key
     * outside these six.
     */
    public static final int TYPE_HEADER = 0x0;
    public static final int TYPE_INFO = 0x1;
    public static final int TYPE_EVALUATE = 0x2;
    public static final int TYPE_NO_COMMENT = 0x3;
    public static final int TYPE_NO_NETWORK = 0x4;
    public static final int TYPE_EVALUATE_TAG = 0x5;

    /**
     * Owned list: the setters copy the caller's entries into it, so later edits to the caller's
     * list do not show until the next setter call.
     */
    private List<Map<Integer, Object>> items;

    private Context context;
    private HomePageHeader.OnCoverFilterListener headerListener;
    /**
     * Taken from the most recently bound header holder; stays null until a header row binds.
     */
    private HomePageTabView tabView;
    private HomePageBasicInfoView.BasicInfoListener basicInfoListener;
    private HomePageTabView.TabListener tabListener;

    private RetryListener retryListener;

    public HomepageAdapter(Context context){
        items = new ArrayList<>();
        this.context = context;
    }

    public void setTabListener(HomePageTabView.TabListener tabListener) {
        this.tabListener = tabListener;
    }

    public void setHeaderListener(HomePageHeader.OnCoverFilterListener headerListener){
        this.headerListener = headerListener;
    }

    public void setBasicInfoListener(HomePageBasicInfoView.BasicInfoListener basicInfoListener){
        this.basicInfoListener = basicInfoListener;
    }

    public void setRetryListener(RetryListener retryListener){
        this.retryListener = retryListener;
    }

    /**
     * Replaces every row, the first one included, with the given entries.
     */
    public void setItems(List<Map<Integer, Object>> items){
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Keeps only the first row and appends newItem after it, e.g. [header, info, review, review]
     * becomes [header, newItem]. On an empty list newItem becomes the only row, so it takes the
     * first slot.
     */
    public void replaceWithItem(Map<Integer, Object> newItem) {
        if (items != null && items.size() > 0) {
            Map<Integer, Object> headerItem = items.get(0);
            items.clear();
            items.add(headerItem);
        }
        if (items != null) {
            items.add(newItem);
        }
        notifyDataSetChanged();
    }

    /**
     * Same first-row rule as replaceWithItem, but appends every entry of items after the kept row.
     */
    public void setItemsKeepHeader(List<Map<Integer, Object>> items) {
        if (this.items != null && this.items.size() > 0) {
            Map<Integer, Object> headerItem = this.items.get(0);
            this.items.clear();
            this.items.add(headerItem);
        }
        if (this.items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * Adds rows at the end and still refreshes the whole list rather than only the inserted range.
     */
    public void appendItems(List<Map<Integer, Object>> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HEADER:
                return new HomeHeaderViewHolder(View.inflate(context, R.layout.homepage_header_item_layout, null));
            case TYPE_INFO:
                return new HomeInfoViewHolder(View.inflate(context, R.layout.homepage_info_item, null));
            case TYPE_EVALUATE:
                return new EvaluateVH(View.inflate(context, R.layout.item_evaluate, null));
            case TYPE_NO_COMMENT:
                return new NoCommentViewHolder(View.inflate(context, R.layout.homepage_nocomment_layout, null));
            case TYPE_NO_NETWORK:
                return new NoNetworkViewHolder(View.inflate(context, R.layout.homepage_network_error, null));
            case TYPE_EVALUATE_TAG:
                return new EvaluateTagVH(View.inflate(context, R.layout.item_evaluate_tag, null));
            default:
                break;
        }
        // Reached for an unknown viewType; the null goes back to RecyclerView, so map keys must
        // stay within the six constants.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Map<Integer, Object> item = items.get(position);
        Set<Integer> itemKeySet = item.keySet();
        // Dispatches on the map's first key, the same value getItemViewType returned, so each
        // holder cast below matches the holder built for that type.
        switch (itemKeySet.iterator().next()) {
            case TYPE_HEADER:
                Object headValue = item.get(TYPE_HEADER);
                HomeHeaderViewHolder holderHead = (HomeHeaderViewHolder) holder;
                // A String payload means no profile: the header is cleared with null and no cover
                // click listener is set.
                if (headValue instanceof String) {
                    holderHead.homePageHeader.setHeaderValue(null);
                } else {
                    MyProfileBean headerValue = (MyProfileBean) headValue;
                    holderHead.homePageHeader.setHeaderValue(headerValue);
                    holderHead.homePageHeader.setCoverImageClickListener(headerListener);
                }
                // Saved on every header bind so the tab accessors reach the most recently bound
                // header.
                tabView = holderHead.homePageTabView;
                holderHead.homePageTabView.setListener(tabListener);
                break;
            case TYPE_INFO:
                MyProfileBean infoValue = (MyProfileBean) item.get(TYPE_INFO);
                HomeInfoViewHolder holderInfo = (HomeInfoViewHolder) holder;
                holderInfo.homePageAlbumView.setValue(infoValue);
                holderInfo.homePageBasicInfoView.setValue(infoValue);
                holderInfo.homePageCcarsView.setValue(infoValue);
                holderInfo.homePageStoryView.setValue(infoValue);
                // Skipped when no listener is set, so a holder rebound after the listener was
                // cleared keeps its earlier one.
                if (basicInfoListener != null) {
                    holderInfo.homePageBasicInfoView.setPopTagsListener(basicInfoListener);
                }
                break;
            case TYPE_EVALUATE:
                Evaluate evaluateItem = (Evaluate) item.get(TYPE_EVALUATE);
                EvaluateVH evaluateviewHolder = (EvaluateVH) holder;
                evaluateviewHolder.bind(context, evaluateItem, false);
                break;
            case TYPE_NO_COMMENT:
                break;
            case TYPE_NO_NETWORK:
                NoNetworkViewHolder noNetViewHolder = (NoNetworkViewHolder) holder;
                noNetViewHolder.refresh.getPaint().setAntiAlias(true);
                noNetViewHolder.refresh.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                // retryListener is read at click time, so a listener set after this row was bound
                // still gets onRetry2.
                noNetViewHolder.refresh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (retryListener != null) {
                            retryListener.onRetry2();
                        }
                    }
                });
                break;
            case TYPE_EVALUATE_TAG:
                Object tagsValue = item.get(TYPE_EVALUATE_TAG);
                // Non-list payloads leave the tag holder showing whatever it last displayed.
                if (tagsValue instanceof List) {
                    List guideLabels = (List) tagsValue;
                    EvaluateTagVH evaluateTagVH = (EvaluateTagVH)holder;
                    evaluateTagVH.bindTags(guideLabels);
                }
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The map's first key is the view type; an empty map would throw NoSuchElementException
        // here.
        Map<Integer, Object> item = items.get(position);
        Set<Integer> itemKeySet = item.keySet();
        return itemKeySet.iterator().next();
    }

    /**
     * Holds the profile header and the tab strip; ButterKnife fills both fields from the row view
     * when the holder is constructed.
     */
    static class HomeHeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.home_header_container)
        HomePageHeader homePageHeader;
        @BindView(R.id.homepage_tab_view)
        HomePageTabView homePageTabView;

        public HomeHeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class HomeInfoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.homepage_baisc_container)
        HomePageBasicInfoView homePageBasicInfoView;
        @BindView(R.id.homepage_album_container)
        HomePageAlbumView homePageAlbumView;
        @BindView(R.id.homepage_story_container)
        HomePageStoryView homePageStoryView;
        @BindView(R.id.homepage_cars_container)
        HomePageCarsView homePageCcarsView;

        public HomeInfoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Binds nothing: the no-comment row only shows its static layout.
     */
    static class NoCommentViewHolder extends RecyclerView.ViewHolder {

        public NoCommentViewHolder(View view) {
            super(view);
        }
    }

    static class NoNetworkViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.homepage_refresh)
        public TextView refresh;

        public NoNetworkViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public int getTabViewScreenY(){
        // Returns the tab strip's top edge in screen pixels, since location[1] is the y
        // coordinate. It returns 0 before any header has bound.
        if(tabView != null){
            int[] location = new int[2];
            tabView.getLocationOnScreen(location);
            return location[1];
        }
        return 0;
    }

    public void selectTab(int position){
        // Does nothing until a header row has been bound.
        if(tabView != null){
            tabView.selectTab(position);
        }
    }

    /**
     * Receives taps on the offline row's refresh text.
     */
    public interface RetryListener{
        void onRetry2();
    }
}
