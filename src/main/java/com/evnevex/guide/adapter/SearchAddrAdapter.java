/*
 * Fills each search_addr_item row with a place's name and address: convert casts the library's
 * holder and item to SearchAddrVH and SearchAddrBean and hands them to bindAddress.
 */
package com.evnevex.guide.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnevex.guide.R;
import com.evnevex.guide.adapter.viewholder.SearchAddrVH;
import com.evnevex.guide.data.bean.SearchAddrBean;

public class SearchAddrAdapter extends BaseQuickAdapter {
    public SearchAddrAdapter() {
        super(R.layout.search_addr_item, null);
    }

    protected void bindAddress(SearchAddrVH viewHolder, SearchAddrBean addrBean){
        viewHolder.tvTitle.setText(addrBean.getPlaceName());
        viewHolder.tvContent.setText(addrBean.getPlaceAddress());
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        // These casts hold only while the adapter is given SearchAddrBean items and builds
        // SearchAddrVH holders; anything else throws ClassCastException.
        bindAddress((SearchAddrVH) baseViewHolder,(SearchAddrBean)o);
    }

}
